/*
 * Wraps the activity_all_zhi_nan layout: an included toolbar held as its own binding, a TabLayout
 * and a ViewPager2. Inflating goes through bind, which finds the three ids in order, binds the
 * include, and throws naming the first id it cannot find; otherwise it returns an instance whose
 * fields are all set.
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

public final class ActivityAllZhiNanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as the include's own binding object rather than as a View.
   */
  @NonNull
  public final IncludeToolbarBinding collectionToolbar;

  @NonNull
  public final TabLayout subtitleTablayout;

  @NonNull
  public final ViewPager2 vpOral;

  private ActivityAllZhiNanBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeToolbarBinding collectionToolbar,
      @NonNull TabLayout subtitleTablayout, @NonNull ViewPager2 vpOral) {
    this.rootView = rootView;
    this.collectionToolbar = collectionToolbar;
    this.subtitleTablayout = subtitleTablayout;
    this.vpOral = vpOral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllZhiNanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllZhiNanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent, when given, only supplies layout params, and the view is
    // added on the next line only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_all_zhi_nan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllZhiNanBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.collection_toolbar;
      View collectionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collectionToolbar == null) {
        break missingId;
      }
      // The include is bound as soon as its root is found, before the tab and pager ids are
      // checked.
      IncludeToolbarBinding binding_collectionToolbar = IncludeToolbarBinding.bind(collectionToolbar);

      id = R.id.subtitleTablayout;
      TabLayout subtitleTablayout = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTablayout == null) {
        break missingId;
      }

      id = R.id.vp_oral;
      ViewPager2 vpOral = ViewBindings.findChildViewById(rootView, id);
      if (vpOral == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout, the type getRoot declares.
      return new ActivityAllZhiNanBinding((LinearLayout) rootView, binding_collectionToolbar,
          subtitleTablayout, vpOral);
    }
    // id is whichever lookup broke out; with only vp_oral absent, the first two lookups succeed
    // and the message names vp_oral.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
