/*
 * Binds the dlg_bc_setting layout, a LinearLayout root with a LinearLayout, three SwitchViews and
 * a TextView. bind looks the five children up by id one by one and constructs the binding only
 * when all are found. The inflate overloads differ only in whether and where the new root is
 * attached before bind runs.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;
import com.alvenia.ielts.words.SwitchView;

public final class DlgBcSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSx;

  /**
   * The element with id switchviewA must be a SwitchView from the words package, and the same
   * holds for B and C.
   */
  @NonNull
  public final SwitchView switchviewA;

  @NonNull
  public final SwitchView switchviewB;

  @NonNull
  public final SwitchView switchviewC;

  @NonNull
  public final TextView tvSxTips;

  private DlgBcSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSx,
      @NonNull SwitchView switchviewA, @NonNull SwitchView switchviewB,
      @NonNull SwitchView switchviewC, @NonNull TextView tvSxTips) {
    this.rootView = rootView;
    this.llSx = llSx;
    this.switchviewA = switchviewA;
    this.switchviewB = switchviewB;
    this.switchviewC = switchviewC;
    this.tvSxTips = tvSxTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgBcSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // The new root has no parent and no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgBcSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the new root, whereas true here would hand the parent
    // to bind instead.
    View root = inflater.inflate(R.layout.dlg_bc_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgBcSettingBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.ll_sx;
      LinearLayout llSx = ViewBindings.findChildViewById(rootView, id);
      if (llSx == null) {
        break missingId;
      }

      id = R.id.switchviewA;
      // The three switches are checked A, B, C in turn, so a layout missing both B and C reports
      // only switchviewB.
      SwitchView switchviewA = ViewBindings.findChildViewById(rootView, id);
      if (switchviewA == null) {
        break missingId;
      }

      id = R.id.switchviewB;
      SwitchView switchviewB = ViewBindings.findChildViewById(rootView, id);
      if (switchviewB == null) {
        break missingId;
      }

      id = R.id.switchviewC;
      SwitchView switchviewC = ViewBindings.findChildViewById(rootView, id);
      if (switchviewC == null) {
        break missingId;
      }

      id = R.id.tv_sx_tips;
      TextView tvSxTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSxTips == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DlgBcSettingBinding((LinearLayout) rootView, llSx, switchviewA, switchviewB,
          switchviewC, tvSxTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
