/*
 * Binds the activity_model_detail_xiezuo layout through the same four ids as the model detail
 * binding: subtitleTablayout, tabModelDetail, vMore and vp_spoken. This code differs from that
 * binding only in the layout it inflates and in wrapping the include in
 * IncludeToolbarModelDetailNewBinding. bind resolves the views in that order and hands them to the
 * private constructor. The first view not found ends binding with an exception naming its id.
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

public final class ActivityModelDetailXiezuoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout subtitleTablayout;

  /**
   * Nested binding whose own fields expose the children of the included layout.
   */
  @NonNull
  public final IncludeToolbarModelDetailNewBinding tabModelDetail;

  @NonNull
  public final View vMore;

  @NonNull
  public final ViewPager2 vpSpoken;

  private ActivityModelDetailXiezuoBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout subtitleTablayout,
      @NonNull IncludeToolbarModelDetailNewBinding tabModelDetail, @NonNull View vMore,
      @NonNull ViewPager2 vpSpoken) {
    this.rootView = rootView;
    this.subtitleTablayout = subtitleTablayout;
    this.tabModelDetail = tabModelDetail;
    this.vMore = vMore;
    this.vpSpoken = vpSpoken;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModelDetailXiezuoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModelDetailXiezuoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is acceptable unless attachToParent is true, since the parent is otherwise
    // used only for layout params.
    View root = inflater.inflate(R.layout.activity_model_detail_xiezuo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModelDetailXiezuoBinding bind(@NonNull View rootView) {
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
      // The include is bound as soon as its root view is found, so problems inside it surface
      // before the remaining lookups.
      IncludeToolbarModelDetailNewBinding binding_tabModelDetail = IncludeToolbarModelDetailNewBinding.bind(tabModelDetail);

      id = R.id.vMore;
      View vMore = ViewBindings.findChildViewById(rootView, id);
      if (vMore == null) {
        break missingId;
      }

      id = R.id.vp_spoken;
      ViewPager2 vpSpoken = ViewBindings.findChildViewById(rootView, id);
      if (vpSpoken == null) {
        break missingId;
      }

      return new ActivityModelDetailXiezuoBinding((LinearLayout) rootView, subtitleTablayout,
          binding_tabModelDetail, vMore, vpSpoken);
    }
    // Reached only after a break, with id holding the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
