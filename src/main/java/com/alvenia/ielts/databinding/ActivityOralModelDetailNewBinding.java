/*
 * Binds the newer oral model detail layout, R.layout.activity_oral_model_detail_new. It holds the
 * same TabLayout, toolbar include and ViewPager2 ids as ActivityOralModelDetailBinding, plus a
 * close ImageView and a LinearLayout, which bind looks up first. The toolbar include is wrapped as
 * IncludeToolbarModelDetailNewnewBinding, so its inner views differ from the other class's
 * toolbar. Like its siblings, bind either returns a binding with all five views set or throws a
 * NullPointerException naming the first missing id.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alvenia.ielts.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityOralModelDetailNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeZhinan;

  @NonNull
  public final LinearLayout llZhinan;

  @NonNull
  public final TabLayout subtitleTablayout;

  @NonNull
  public final IncludeToolbarModelDetailNewnewBinding tabModelDetail;

  @NonNull
  public final ViewPager2 vpOral;

  /**
   * Private, so only bind builds instances, after each of the five views has been found.
   */
  private ActivityOralModelDetailNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeZhinan, @NonNull LinearLayout llZhinan,
      @NonNull TabLayout subtitleTablayout,
      @NonNull IncludeToolbarModelDetailNewnewBinding tabModelDetail, @NonNull ViewPager2 vpOral) {
    this.rootView = rootView;
    this.closeZhinan = closeZhinan;
    this.llZhinan = llZhinan;
    this.subtitleTablayout = subtitleTablayout;
    this.tabModelDetail = tabModelDetail;
    this.vpOral = vpOral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOralModelDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOralModelDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView does so only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_oral_model_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOralModelDetailNewBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.close_zhinan;
      // closeZhinan and llZhinan are checked first, so a layout missing both reports close_zhinan.
      ImageView closeZhinan = ViewBindings.findChildViewById(rootView, id);
      if (closeZhinan == null) {
        break missingId;
      }

      id = R.id.ll_zhinan;
      LinearLayout llZhinan = ViewBindings.findChildViewById(rootView, id);
      if (llZhinan == null) {
        break missingId;
      }

      id = R.id.subtitleTablayout;
      TabLayout subtitleTablayout = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTablayout == null) {
        break missingId;
      }

      id = R.id.tabModelDetail;
      View tabModelDetail = ViewBindings.findChildViewById(rootView, id);
      if (tabModelDetail == null) {
        break missingId;
      }
      // The same tabModelDetail id is used as in ActivityOralModelDetailBinding, but the view is
      // wrapped with a different include binding, so the include in this layout must match
      // IncludeToolbarModelDetailNewnewBinding.
      IncludeToolbarModelDetailNewnewBinding binding_tabModelDetail = IncludeToolbarModelDetailNewnewBinding.bind(tabModelDetail);

      id = R.id.vp_oral;
      ViewPager2 vpOral = ViewBindings.findChildViewById(rootView, id);
      if (vpOral == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a different root type throws
      // ClassCastException even after all lookups succeed.
      return new ActivityOralModelDetailNewBinding((LinearLayout) rootView, closeZhinan, llZhinan,
          subtitleTablayout, binding_tabModelDetail, vpOral);
    }
    // For example, if only vp_oral is absent, the other four views and the toolbar include have
    // already been bound, and the message names vp_oral.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
