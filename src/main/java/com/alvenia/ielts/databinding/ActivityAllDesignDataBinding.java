/*
 * Binds the views of the activity_all_design_data layout: two LinearLayouts, an ImageView, a
 * Toolbar, a TextView, a TabLayout and a ViewPager2, under a LinearLayout root. inflate creates
 * the layout detached, optionally adds it to a parent, and passes the root to bind. bind resolves
 * the seven child ids in a fixed order, stops at the first one not found, and throws a
 * NullPointerException carrying that id's resource name, so a returned instance has no null
 * fields.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alvenia.ielts.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityAllDesignDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a plain LinearLayout, with no nested binding object made for it.
   */
  @NonNull
  public final LinearLayout alldesigndadtaToolbar;

  @NonNull
  public final TabLayout designTablayout;

  @NonNull
  public final ImageView ivMyBackImg;

  @NonNull
  public final LinearLayout llToobarBack;

  /**
   * Typed as the AndroidX Toolbar; the generic lookup in bind assigns without a check, so a
   * different view class under this id throws ClassCastException there.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ViewPager2 vpDesign;

  private ActivityAllDesignDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alldesigndadtaToolbar, @NonNull TabLayout designTablayout,
      @NonNull ImageView ivMyBackImg, @NonNull LinearLayout llToobarBack,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull ViewPager2 vpDesign) {
    this.rootView = rootView;
    this.alldesigndadtaToolbar = alldesigndadtaToolbar;
    this.designTablayout = designTablayout;
    this.ivMyBackImg = ivMyBackImg;
    this.llToobarBack = llToobarBack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.vpDesign = vpDesign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllDesignDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so no layout params are resolved from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllDesignDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the parent only supplies layout params, and
    // adding happens on the next line when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_all_design_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllDesignDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any break jumps past the constructor call to the error code below, so one exit path serves
    // every missing view.
    missingId: {
      id = R.id.alldesigndadta_toolbar;
      LinearLayout alldesigndadtaToolbar = ViewBindings.findChildViewById(rootView, id);
      if (alldesigndadtaToolbar == null) {
        break missingId;
      }

      id = R.id.designTablayout;
      TabLayout designTablayout = ViewBindings.findChildViewById(rootView, id);
      if (designTablayout == null) {
        break missingId;
      }

      id = R.id.ivMyBackImg;
      ImageView ivMyBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMyBackImg == null) {
        break missingId;
      }

      id = R.id.llToobarBack;
      LinearLayout llToobarBack = ViewBindings.findChildViewById(rootView, id);
      if (llToobarBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.vp_design;
      ViewPager2 vpDesign = ViewBindings.findChildViewById(rootView, id);
      if (vpDesign == null) {
        break missingId;
      }

      // All seven lookups succeeded; the cast requires the layout's root to be a LinearLayout.
      return new ActivityAllDesignDataBinding((LinearLayout) rootView, alldesigndadtaToolbar,
          designTablayout, ivMyBackImg, llToobarBack, toolbar, toolbarTitle, vpDesign);
    }
    // If designTablayout is absent, the block exits right after its lookup and the message names
    // designTablayout; later ids such as vp_design are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
