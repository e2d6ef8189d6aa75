/*
 * Binds the item_sc_book_info layout, exposing ten children of a LinearLayout root: two
 * ImageViews, three LinearLayouts, four TextViews and one plain View. Either inflate overload
 * builds the tree and calls bind. bind finds the children in declaration order and only then calls
 * the private constructor. A missing child stops it with a NullPointerException naming the first
 * absent ID. The fields are final, so a binding always points at one fixed tree.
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

public final class ItemScBookInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSel;

  @NonNull
  public final ImageView ivWInfo;

  @NonNull
  public final LinearLayout llDefualt;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final TextView tvOneTran;

  @NonNull
  public final TextView tvWA;

  @NonNull
  public final TextView tvWordHead;

  @NonNull
  public final TextView tvWordb;

  /**
   * Typed as plain View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View vHide;

  /**
   * Private: instances come only from bind, which first checks each of the ten arguments for null.
   */
  private ItemScBookInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSel,
      @NonNull ImageView ivWInfo, @NonNull LinearLayout llDefualt, @NonNull LinearLayout llDetail,
      @NonNull LinearLayout llEdit, @NonNull TextView tvOneTran, @NonNull TextView tvWA,
      @NonNull TextView tvWordHead, @NonNull TextView tvWordb, @NonNull View vHide) {
    this.rootView = rootView;
    this.ivSel = ivSel;
    this.ivWInfo = ivWInfo;
    this.llDefualt = llDefualt;
    this.llDetail = llDetail;
    this.llEdit = llEdit;
    this.tvOneTran = tvOneTran;
    this.tvWA = tvWA;
    this.tvWordHead = tvWordHead;
    this.tvWordb = tvWordb;
    this.vHide = vHide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScBookInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent calls addView on parent, so parent must then be non-null; the result
   * always wraps the item root, not parent.
   */
  @NonNull
  public static ItemScBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it build layout params for the root without attaching it yet.
    View root = inflater.inflate(R.layout.item_sc_book_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScBookInfoBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the ID of the first missing view in id.
    int id;
    // The order of the checks fixes which ID is reported: a tree missing both ll_edit and tv_wordb
    // fails naming ll_edit.
    missingId: {
      id = R.id.iv_sel;
      ImageView ivSel = ViewBindings.findChildViewById(rootView, id);
      if (ivSel == null) {
        break missingId;
      }

      id = R.id.iv_w_info;
      ImageView ivWInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivWInfo == null) {
        break missingId;
      }

      id = R.id.ll_defualt;
      LinearLayout llDefualt = ViewBindings.findChildViewById(rootView, id);
      if (llDefualt == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.tv_one_tran;
      TextView tvOneTran = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTran == null) {
        break missingId;
      }

      id = R.id.tv_w_a;
      TextView tvWA = ViewBindings.findChildViewById(rootView, id);
      if (tvWA == null) {
        break missingId;
      }

      id = R.id.tv_wordHead;
      TextView tvWordHead = ViewBindings.findChildViewById(rootView, id);
      if (tvWordHead == null) {
        break missingId;
      }

      id = R.id.tv_wordb;
      TextView tvWordb = ViewBindings.findChildViewById(rootView, id);
      if (tvWordb == null) {
        break missingId;
      }

      id = R.id.v_hide;
      View vHide = ViewBindings.findChildViewById(rootView, id);
      if (vHide == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast requires the layout's top element to
      // be a LinearLayout.
      return new ItemScBookInfoBinding((LinearLayout) rootView, ivSel, ivWInfo, llDefualt, llDetail,
          llEdit, tvOneTran, tvWA, tvWordHead, tvWordb, vHide);
    }
    // id still holds the ID of the lookup that failed; getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
