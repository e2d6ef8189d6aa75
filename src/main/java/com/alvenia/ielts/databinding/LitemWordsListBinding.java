/*
 * Wraps the litem_words_list layout, whose LinearLayout root holds two images, two text views and
 * a plain View. inflate creates the tree and delegates to bind, which resolves the five children
 * in field order. The binding is built only when all five are found. Its fields are final, so a
 * binding keeps referring to the views it was created with.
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

public final class LitemWordsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSc;

  @NonNull
  public final ImageView ivWinfo;

  @NonNull
  public final TextView tvOneTran;

  @NonNull
  public final TextView tvWordHead;

  /**
   * Typed as a plain View, so callers get only base View methods, such as visibility, without a
   * cast.
   */
  @NonNull
  public final View vHide;

  private LitemWordsListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSc,
      @NonNull ImageView ivWinfo, @NonNull TextView tvOneTran, @NonNull TextView tvWordHead,
      @NonNull View vHide) {
    this.rootView = rootView;
    this.ivSc = ivSc;
    this.ivWinfo = ivWinfo;
    this.tvOneTran = tvOneTran;
    this.tvWordHead = tvWordHead;
    this.vHide = vHide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LitemWordsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LitemWordsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout parameters for that
    // container while it can still be added elsewhere. The addView below runs only when
    // attachToParent is true and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.litem_words_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LitemWordsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Ids are checked in this order, so if both iv_sc and v_hide are missing, the message names
      // iv_sc.
      id = R.id.iv_sc;
      ImageView ivSc = ViewBindings.findChildViewById(rootView, id);
      if (ivSc == null) {
        break missingId;
      }

      id = R.id.iv_winfo;
      ImageView ivWinfo = ViewBindings.findChildViewById(rootView, id);
      if (ivWinfo == null) {
        break missingId;
      }

      id = R.id.tv_one_tran;
      TextView tvOneTran = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTran == null) {
        break missingId;
      }

      id = R.id.tv_wordHead;
      TextView tvWordHead = ViewBindings.findChildViewById(rootView, id);
      if (tvWordHead == null) {
        break missingId;
      }

      id = R.id.v_hide;
      View vHide = ViewBindings.findChildViewById(rootView, id);
      if (vHide == null) {
        break missingId;
      }

      return new LitemWordsListBinding((LinearLayout) rootView, ivSc, ivWinfo, tvOneTran,
          tvWordHead, vHide);
    }
    // Reached only through a break, with id left at the failed lookup's id; that id's resource
    // name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
