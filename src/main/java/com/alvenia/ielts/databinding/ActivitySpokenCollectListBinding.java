/*
 * Binds the activity_spoken_collect_list layout: a toolbar include wrapped as an
 * IncludeToolbarBinding, and a FrameLayout exposed as fragmentContainer. Both inflate methods end
 * in bind, which looks the two children up in order and returns a binding only if both exist.
 * Otherwise it throws, naming the first id that was not found.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class ActivitySpokenCollectListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeToolbarBinding collectionListToolbar;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivitySpokenCollectListBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeToolbarBinding collectionListToolbar,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.collectionListToolbar = collectionListToolbar;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpokenCollectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpokenCollectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_spoken_collect_list, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly. The returned binding still wraps the inflated root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpokenCollectListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.collection_list_toolbar;
      View collectionListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collectionListToolbar == null) {
        break missingId;
      }
      // The toolbar is bound before fragment_container is looked up, so a missing container still
      // discards an already built toolbar binding and then throws.
      IncludeToolbarBinding binding_collectionListToolbar = IncludeToolbarBinding.bind(collectionListToolbar);

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new ActivitySpokenCollectListBinding((LinearLayout) rootView,
          binding_collectionListToolbar, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
