/*
 * Binds the activity_jt_collection layout: a LinearLayout root with an included toolbar and a
 * RecyclerView named rvCollction. The inflate overloads build the view tree and pass it to bind.
 * bind finds the two children by id, wraps the toolbar in IncludeToolbarBinding, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class ActivityJtCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeToolbarBinding collectionToolbar;

  @NonNull
  public final RecyclerView rvCollction;

  private ActivityJtCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeToolbarBinding collectionToolbar, @NonNull RecyclerView rvCollction) {
    this.rootView = rootView;
    this.collectionToolbar = collectionToolbar;
    this.rvCollction = rvCollction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJtCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJtCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; a true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_jt_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJtCollectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.collection_toolbar;
      View collectionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collectionToolbar == null) {
        break missingId;
      }
      // Wrapping happens before rvCollction is looked up, so the toolbar binding is already built
      // when a later failed lookup makes the method throw.
      IncludeToolbarBinding binding_collectionToolbar = IncludeToolbarBinding.bind(collectionToolbar);

      id = R.id.rvCollction;
      RecyclerView rvCollction = ViewBindings.findChildViewById(rootView, id);
      if (rvCollction == null) {
        break missingId;
      }

      return new ActivityJtCollectionBinding((LinearLayout) rootView, binding_collectionToolbar,
          rvCollction);
    }
    // With only rvCollction absent, id was last set to that constant, so the message names
    // rvCollction and not the toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
