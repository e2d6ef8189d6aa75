/*
 * Binds the item_b_words_option layout, whose RelativeLayout root holds two image views, two
 * LinearLayouts and four text views. Inflation goes through bind, which checks each child in field
 * order and throws on the first one absent. The root is exposed twice, through getRoot and through
 * the public rlItemRoot field, and both point at the same object.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class ItemBWordsOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llDefualt;

  @NonNull
  public final LinearLayout llError;

  /**
   * Same object as the private rootView; set from a cast in bind, never from an id lookup.
   */
  @NonNull
  public final RelativeLayout rlItemRoot;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvPos;

  @NonNull
  public final TextView tvTranCn;

  @NonNull
  public final TextView tvWord;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private ItemBWordsOptionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivError,
      @NonNull ImageView ivRight, @NonNull LinearLayout llDefualt, @NonNull LinearLayout llError,
      @NonNull RelativeLayout rlItemRoot, @NonNull TextView tvError, @NonNull TextView tvPos,
      @NonNull TextView tvTranCn, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.ivError = ivError;
    this.ivRight = ivRight;
    this.llDefualt = llDefualt;
    this.llError = llError;
    this.rlItemRoot = rlItemRoot;
    this.tvError = tvError;
    this.tvPos = tvPos;
    this.tvTranCn = tvTranCn;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBWordsOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBWordsOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size the root for that container without
    // attaching it; the manual addView below does the attach.
    View root = inflater.inflate(R.layout.item_b_words_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBWordsOptionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // A break from this labeled block skips the constructor call; id then holds the last value
    // assigned, which is the id whose lookup returned null.
    missingId: {
      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_defualt;
      LinearLayout llDefualt = ViewBindings.findChildViewById(rootView, id);
      if (llDefualt == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      // The root is taken by casting rather than by lookup, since findChildViewById searches
      // beneath the root; a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlItemRoot = (RelativeLayout) rootView;

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_pos;
      TextView tvPos = ViewBindings.findChildViewById(rootView, id);
      if (tvPos == null) {
        break missingId;
      }

      id = R.id.tv_tranCn;
      TextView tvTranCn = ViewBindings.findChildViewById(rootView, id);
      if (tvTranCn == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      return new ItemBWordsOptionBinding((RelativeLayout) rootView, ivError, ivRight, llDefualt,
          llError, rlItemRoot, tvError, tvPos, tvTranCn, tvWord);
    }
    // Example: if tv_pos is absent, id still equals R.id.tv_pos and the message ends with that
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
