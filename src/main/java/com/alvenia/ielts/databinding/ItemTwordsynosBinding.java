/*
 * Binds the item_twordsynos layout: a LinearLayout root holding an ImageView, an inner
 * LinearLayout ll_hide, a RecyclerView and two TextViews. inflate produces the view and forwards
 * it to bind, which resolves all five children by id in a fixed order. The holder exists only when
 * every lookup succeeded, so callers can use rvTwordsynosInner and llHide without null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class ItemTwordsynosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivJiantou;

  @NonNull
  public final LinearLayout llHide;

  /**
   * Only the view is bound here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvTwordsynosInner;

  @NonNull
  public final TextView tvPos;

  @NonNull
  public final TextView tvTwordsynosTran;

  private ItemTwordsynosBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivJiantou,
      @NonNull LinearLayout llHide, @NonNull RecyclerView rvTwordsynosInner,
      @NonNull TextView tvPos, @NonNull TextView tvTwordsynosTran) {
    this.rootView = rootView;
    this.ivJiantou = ivJiantou;
    this.llHide = llHide;
    this.rvTwordsynosInner = rvTwordsynosInner;
    this.tvPos = tvPos;
    this.tvTwordsynosTran = tvTwordsynosTran;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTwordsynosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTwordsynosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the returned view even when a parent is given,
    // so bind can cast it; the parent still shapes its layout params.
    View root = inflater.inflate(R.layout.item_twordsynos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwordsynosBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.iv_jiantou;
      ImageView ivJiantou = ViewBindings.findChildViewById(rootView, id);
      if (ivJiantou == null) {
        break missingId;
      }

      id = R.id.ll_hide;
      // The lookup searches the root's children and their descendants, not the root itself, so
      // ll_hide must be nested inside the root rather than be the root.
      LinearLayout llHide = ViewBindings.findChildViewById(rootView, id);
      if (llHide == null) {
        break missingId;
      }

      id = R.id.rv_twordsynos_inner;
      RecyclerView rvTwordsynosInner = ViewBindings.findChildViewById(rootView, id);
      if (rvTwordsynosInner == null) {
        break missingId;
      }

      id = R.id.tv_pos;
      TextView tvPos = ViewBindings.findChildViewById(rootView, id);
      if (tvPos == null) {
        break missingId;
      }

      id = R.id.tv_twordsynos_tran;
      TextView tvTwordsynosTran = ViewBindings.findChildViewById(rootView, id);
      if (tvTwordsynosTran == null) {
        break missingId;
      }

      return new ItemTwordsynosBinding((LinearLayout) rootView, ivJiantou, llHide,
          rvTwordsynosInner, tvPos, tvTwordsynosTran);
    }
    // With several children missing, the error names the earliest one in check order: iv_jiantou,
    // then ll_hide, rv_twordsynos_inner, tv_pos and tv_twordsynos_tran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
