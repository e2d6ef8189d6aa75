/*
 * Binds the dlg_mode_switching layout, whose LinearLayout root holds three ImageViews, two
 * LinearLayouts, three RelativeLayouts, three SwitchButtons and an included section. Both inflate
 * overloads build the tree and pass it to bind. bind resolves the twelve children in a fixed order
 * and stops at the first one missing. The included section at ll_bottom_3 is wrapped in its own
 * TingxieModeBinding, so callers reach its inner views through llBottom3 rather than through a
 * plain View. Every field is assigned once in the private constructor and is non-null afterwards.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;
import com.alvenia.ielts.ui.custom.SwitchButton;

/**
 * dialog-切换模式
 */
public final class DlgModeSwitchingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivA;

  @NonNull
  public final ImageView ivB;

  @NonNull
  public final ImageView ivC;

  @NonNull
  public final LinearLayout llBottom1;

  @NonNull
  public final LinearLayout llBottom2;

  /**
   * This field holds a nested binding for the included view, not the view itself; its root view is
   * the one found at ll_bottom_3.
   */
  @NonNull
  public final TingxieModeBinding llBottom3;

  @NonNull
  public final RelativeLayout llM1;

  @NonNull
  public final RelativeLayout llM2;

  @NonNull
  public final RelativeLayout llM3;

  @NonNull
  public final SwitchButton sbM00;

  @NonNull
  public final SwitchButton sbM01;

  @NonNull
  public final SwitchButton sbM10;

  private DlgModeSwitchingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivA,
      @NonNull ImageView ivB, @NonNull ImageView ivC, @NonNull LinearLayout llBottom1,
      @NonNull LinearLayout llBottom2, @NonNull TingxieModeBinding llBottom3,
      @NonNull RelativeLayout llM1, @NonNull RelativeLayout llM2, @NonNull RelativeLayout llM3,
      @NonNull SwitchButton sbM00, @NonNull SwitchButton sbM01, @NonNull SwitchButton sbM10) {
    this.rootView = rootView;
    this.ivA = ivA;
    this.ivB = ivB;
    this.ivC = ivC;
    this.llBottom1 = llBottom1;
    this.llBottom2 = llBottom2;
    this.llBottom3 = llBottom3;
    this.llM1 = llM1;
    this.llM2 = llM2;
    this.llM3 = llM3;
    this.sbM00 = sbM00;
    this.sbM01 = sbM01;
    this.sbM10 = sbM10;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgModeSwitchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgModeSwitchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; if attachToParent is true, addView attaches
    // the view and requires a non-null parent.
    View root = inflater.inflate(R.layout.dlg_mode_switching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgModeSwitchingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in a fixed order, from iv_a through sb_m_1_0. Because id is reassigned before
    // each lookup, a layout missing both iv_b and sb_m_1_0 reports only iv_b.
    missingId: {
      id = R.id.iv_a;
      ImageView ivA = ViewBindings.findChildViewById(rootView, id);
      if (ivA == null) {
        break missingId;
      }

      id = R.id.iv_b;
      ImageView ivB = ViewBindings.findChildViewById(rootView, id);
      if (ivB == null) {
        break missingId;
      }

      id = R.id.iv_c;
      ImageView ivC = ViewBindings.findChildViewById(rootView, id);
      if (ivC == null) {
        break missingId;
      }

      id = R.id.ll_bottom_1;
      LinearLayout llBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (llBottom1 == null) {
        break missingId;
      }

      id = R.id.ll_bottom_2;
      LinearLayout llBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (llBottom2 == null) {
        break missingId;
      }

      id = R.id.ll_bottom_3;
      // The view is found with the plain View type because it is not stored directly; only its
      // non-null check happens here.
      View llBottom3 = ViewBindings.findChildViewById(rootView, id);
      if (llBottom3 == null) {
        break missingId;
      }
      // The included view is handed to TingxieModeBinding.bind, so any checks that class makes on
      // its own children run at this point, before the remaining lookups below.
      TingxieModeBinding binding_llBottom3 = TingxieModeBinding.bind(llBottom3);

      id = R.id.ll_m_1;
      RelativeLayout llM1 = ViewBindings.findChildViewById(rootView, id);
      if (llM1 == null) {
        break missingId;
      }

      id = R.id.ll_m_2;
      RelativeLayout llM2 = ViewBindings.findChildViewById(rootView, id);
      if (llM2 == null) {
        break missingId;
      }

      id = R.id.ll_m_3;
      RelativeLayout llM3 = ViewBindings.findChildViewById(rootView, id);
      if (llM3 == null) {
        break missingId;
      }

      id = R.id.sb_m_0_0;
      SwitchButton sbM00 = ViewBindings.findChildViewById(rootView, id);
      if (sbM00 == null) {
        break missingId;
      }

      id = R.id.sb_m_0_1;
      SwitchButton sbM01 = ViewBindings.findChildViewById(rootView, id);
      if (sbM01 == null) {
        break missingId;
      }

      id = R.id.sb_m_1_0;
      SwitchButton sbM10 = ViewBindings.findChildViewById(rootView, id);
      if (sbM10 == null) {
        break missingId;
      }

      // By this point all twelve lookups have passed; the root must still be a LinearLayout, or
      // the cast throws ClassCastException.
      return new DlgModeSwitchingBinding((LinearLayout) rootView, ivA, ivB, ivC, llBottom1,
          llBottom2, binding_llBottom3, llM1, llM2, llM3, sbM00, sbM01, sbM10);
    }
    // Example: if only ll_m_2 is missing, the block breaks with id equal to R.id.ll_m_2, and the
    // message ends in "id/ll_m_2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
