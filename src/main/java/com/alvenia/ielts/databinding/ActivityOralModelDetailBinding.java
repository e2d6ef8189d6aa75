/*
 * Binds the oral model detail screen. bind finds, in order, a TabLayout, an included toolbar
 * wrapped as IncludeToolbarModelDetailNewBinding, and a ViewPager2, all under a LinearLayout root.
 * The fields only hold the views; this class does not connect the tabs to the pager's pages. Both
 * inflate overloads end in bind, so every path to an instance passes the same checks and yields
 * three non-null views.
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

public final class ActivityOralModelDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout subtitleTablayout;

  @NonNull
  public final IncludeToolbarModelDetailNewBinding tabModelDetail;

  @NonNull
  public final ViewPager2 vpOral;

  private ActivityOralModelDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout subtitleTablayout, @NonNull IncludeToolbarModelDetailNewBinding tabModelDetail,
      @NonNull ViewPager2 vpOral) {
    this.rootView = rootView;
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
  public static ActivityOralModelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOralModelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached, so the choice to attach rests only on attachToParent below;
    // a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_oral_model_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOralModelDetailBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with its id, which is reported below.
    int id;
    missingId: {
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
      // The toolbar id belongs to an include, so the found view is wrapped by the include's own
      // binding, which reads the toolbar's inner views.
      IncludeToolbarModelDetailNewBinding binding_tabModelDetail = IncludeToolbarModelDetailNewBinding.bind(tabModelDetail);

      id = R.id.vp_oral;
      ViewPager2 vpOral = ViewBindings.findChildViewById(rootView, id);
      if (vpOral == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, which matches getRoot's return
      // type.
      return new ActivityOralModelDetailBinding((LinearLayout) rootView, subtitleTablayout,
          binding_tabModelDetail, vpOral);
    }
    // id holds whichever id failed first; for example, with subtitleTablayout present but
    // tabModelDetail missing, the message names tabModelDetail and vp_oral is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
