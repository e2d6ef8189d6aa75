/*
 * Binds the activity_red_model_detail layout, rooted in a LinearLayout, to typed final fields. The
 * inflate overloads build the view tree and hand it to bind, which looks up each required id in a
 * fixed order, wraps the included toolbar in IncludeToolbarModelDetailNewnewBinding, and returns a
 * full instance. The first id that is missing ends binding with a NullPointerException naming that
 * id, so no field of a returned instance is null.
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

public final class ActivityRedModelDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeZhinan;

  @NonNull
  public final LinearLayout llZhinanRead;

  @NonNull
  public final TabLayout subtitleTablayout;

  /**
   * Held as the include's binding, so the views inside that toolbar are typed and reached through
   * it.
   */
  @NonNull
  public final IncludeToolbarModelDetailNewnewBinding tabModelDetail;

  @NonNull
  public final ViewPager2 vpSpoken;

  /**
   * Private, so instances come only from bind, which supplies every argument after checking it is
   * non-null.
   */
  private ActivityRedModelDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeZhinan, @NonNull LinearLayout llZhinanRead,
      @NonNull TabLayout subtitleTablayout,
      @NonNull IncludeToolbarModelDetailNewnewBinding tabModelDetail,
      @NonNull ViewPager2 vpSpoken) {
    this.rootView = rootView;
    this.closeZhinan = closeZhinan;
    this.llZhinanRead = llZhinanRead;
    this.subtitleTablayout = subtitleTablayout;
    this.tabModelDetail = tabModelDetail;
    this.vpSpoken = vpSpoken;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedModelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedModelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent with false lets the inflater derive layout params without attaching; attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_red_model_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedModelDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id first, so a break out of this block leaves id naming the view that
    // was not found.
    missingId: {
      id = R.id.close_zhinan;
      ImageView closeZhinan = ViewBindings.findChildViewById(rootView, id);
      if (closeZhinan == null) {
        break missingId;
      }

      id = R.id.ll_zhinan_read;
      LinearLayout llZhinanRead = ViewBindings.findChildViewById(rootView, id);
      if (llZhinanRead == null) {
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
      // The include's root is found as a plain View and then wrapped, before vp_spoken is checked.
      IncludeToolbarModelDetailNewnewBinding binding_tabModelDetail = IncludeToolbarModelDetailNewnewBinding.bind(tabModelDetail);

      id = R.id.vp_spoken;
      ViewPager2 vpSpoken = ViewBindings.findChildViewById(rootView, id);
      if (vpSpoken == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; another type throws ClassCastException.
      return new ActivityRedModelDetailBinding((LinearLayout) rootView, closeZhinan, llZhinanRead,
          subtitleTablayout, binding_tabModelDetail, vpSpoken);
    }
    // For example, if only vp_spoken is missing, the four earlier lookups succeed, id stays at
    // R.id.vp_spoken, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
