/*
 * Binds the include_toolbar_model_detail_new_b layout: a Toolbar with back controls, an ll_zhinan
 * container, and fields for three numbered parts. inflate produces the view tree, and bind
 * resolves thirteen children in a fixed order before calling the private constructor. All fields
 * are final, so callers can read the views but cannot swap them after construction.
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

import com.alvenia.ielts.R;

public final class IncludeToolbarModelDetailNewBBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, not ImageView, so only View members are available without a cast. The same
   * holds for ivIcon2 and ivIcon3.
   */
  @NonNull
  public final View ivIcon;

  @NonNull
  public final View ivIcon2;

  @NonNull
  public final View ivIcon3;

  @NonNull
  public final ImageView ivMyBackImg;

  @NonNull
  public final LinearLayout llPart1;

  @NonNull
  public final LinearLayout llPart2;

  @NonNull
  public final LinearLayout llPart3;

  @NonNull
  public final LinearLayout llToobarBack;

  @NonNull
  public final LinearLayout llZhinan;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * The argument order must match the call in bind exactly. Several parameters share a type, so
   * swapping two LinearLayouts or two TextViews would still compile.
   */
  private IncludeToolbarModelDetailNewBBinding(@NonNull LinearLayout rootView, @NonNull View ivIcon,
      @NonNull View ivIcon2, @NonNull View ivIcon3, @NonNull ImageView ivMyBackImg,
      @NonNull LinearLayout llPart1, @NonNull LinearLayout llPart2, @NonNull LinearLayout llPart3,
      @NonNull LinearLayout llToobarBack, @NonNull LinearLayout llZhinan, @NonNull Toolbar toolbar,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.ivMyBackImg = ivMyBackImg;
    this.llPart1 = llPart1;
    this.llPart2 = llPart2;
    this.llPart3 = llPart3;
    this.llToobarBack = llToobarBack;
    this.llZhinan = llZhinan;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarModelDetailNewBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarModelDetailNewBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here when attachToParent is false; it is used only to derive layout
    // params for the root.
    View root = inflater.inflate(R.layout.include_toolbar_model_detail_new_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarModelDetailNewBBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order from ivIcon to tv3, so when several ids are missing only
    // the first in that order is reported.
    missingId: {
      id = R.id.ivIcon;
      // findChildViewById searches below rootView for the id and yields null when no view has it.
      // The check below turns that null into a break.
      View ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivIcon2;
      View ivIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.ivIcon3;
      View ivIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon3 == null) {
        break missingId;
      }

      id = R.id.ivMyBackImg;
      ImageView ivMyBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMyBackImg == null) {
        break missingId;
      }

      id = R.id.ll_part1;
      LinearLayout llPart1 = ViewBindings.findChildViewById(rootView, id);
      if (llPart1 == null) {
        break missingId;
      }

      id = R.id.ll_part2;
      LinearLayout llPart2 = ViewBindings.findChildViewById(rootView, id);
      if (llPart2 == null) {
        break missingId;
      }

      id = R.id.ll_part3;
      LinearLayout llPart3 = ViewBindings.findChildViewById(rootView, id);
      if (llPart3 == null) {
        break missingId;
      }

      id = R.id.llToobarBack;
      LinearLayout llToobarBack = ViewBindings.findChildViewById(rootView, id);
      if (llToobarBack == null) {
        break missingId;
      }

      id = R.id.ll_zhinan;
      LinearLayout llZhinan = ViewBindings.findChildViewById(rootView, id);
      if (llZhinan == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded, so every view passed in is non-null.
      return new IncludeToolbarModelDetailNewBBinding((LinearLayout) rootView, ivIcon, ivIcon2,
          ivIcon3, ivMyBackImg, llPart1, llPart2, llPart3, llToobarBack, llZhinan, toolbar, tv1,
          tv2, tv3);
    }
    // Example: with ll_part3 missing, the six lookups before it succeed and id is left at
    // R.id.ll_part3. The exception message then carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
