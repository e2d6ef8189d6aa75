/*
 * Gives typed access to six child views of the dlg_sc layout, rooted in a LinearLayout: an image,
 * a nested LinearLayout and four text views. Both inflate overloads build the view tree and hand
 * it to bind. Bind looks up each child by id in a fixed order and only then calls the private
 * constructor, so no instance can hold a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class DlgScBinding implements ViewBinding {
  /**
   * Returned by getRoot. Bind casts the passed view to LinearLayout, so a layout whose root is
   * another type fails with ClassCastException, but only after all six lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGou;

  @NonNull
  public final LinearLayout llNotip;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvQx;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private DlgScBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGou,
      @NonNull LinearLayout llNotip, @NonNull TextView tvOk, @NonNull TextView tvQx,
      @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivGou = ivGou;
    this.llNotip = llNotip;
    this.tvOk = tvOk;
    this.tvQx = tvQx;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgScBinding inflate(@NonNull LayoutInflater inflater) {
    // Works like inflating with a null parent and attachToParent false. The returned root has no
    // parent and no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgScBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlg_sc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgScBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order: iv_gou, ll_notip, tv_ok, tv_qx, tv_tips, tv_title. If tv_ok and
    // tv_title are both absent, the block exits at tv_ok and the exception names only that id.
    missingId: {
      id = R.id.iv_gou;
      ImageView ivGou = ViewBindings.findChildViewById(rootView, id);
      if (ivGou == null) {
        break missingId;
      }

      id = R.id.ll_notip;
      LinearLayout llNotip = ViewBindings.findChildViewById(rootView, id);
      if (llNotip == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_qx;
      TextView tvQx = ViewBindings.findChildViewById(rootView, id);
      if (tvQx == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DlgScBinding((LinearLayout) rootView, ivGou, llNotip, tvOk, tvQx, tvTips, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
