/*
 * Binds the activity_my_collection layout to three views: a tab layout, an included toolbar
 * wrapped in IncludeToolbarBinding, and a pager. Both inflate overloads lead into bind, which
 * checks the three ids in that order. It then builds the binding through the private constructor,
 * or throws naming the first id it could not find.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alvenia.ielts.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMyCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout collectionTablayout;

  /**
   * Nested binding created in bind from the view under the collection_toolbar id.
   */
  @NonNull
  public final IncludeToolbarBinding collectionToolbar;

  @NonNull
  public final ViewPager2 vpCollection;

  private ActivityMyCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout collectionTablayout, @NonNull IncludeToolbarBinding collectionToolbar,
      @NonNull ViewPager2 vpCollection) {
    this.rootView = rootView;
    this.collectionTablayout = collectionTablayout;
    this.collectionToolbar = collectionToolbar;
    this.vpCollection = vpCollection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching happens through addView, so a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCollectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.collectionTablayout;
      TabLayout collectionTablayout = ViewBindings.findChildViewById(rootView, id);
      if (collectionTablayout == null) {
        break missingId;
      }

      id = R.id.collection_toolbar;
      View collectionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collectionToolbar == null) {
        break missingId;
      }
      // Wrapping happens between the tab layout and pager lookups, so a failure inside the toolbar
      // binding pre-empts the check for vp_collection.
      IncludeToolbarBinding binding_collectionToolbar = IncludeToolbarBinding.bind(collectionToolbar);

      id = R.id.vp_collection;
      ViewPager2 vpCollection = ViewBindings.findChildViewById(rootView, id);
      if (vpCollection == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityMyCollectionBinding((LinearLayout) rootView, collectionTablayout,
          binding_collectionToolbar, vpCollection);
    }
    // id still holds whichever of the three lookups returned null, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
