/*
 * Binds the item_collection_write layout, a RelativeLayout root with three ShapeableImageViews, a
 * LinearLayout and four text views. Instances come only from bind, reached directly or through
 * either inflate overload. Bind finds each child by id in field order and throws
 * NullPointerException naming the first one missing. The root is published both by getRoot and as
 * the rlCollection field, which hold the same object.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCollectionWriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * If the view with this id is of another type, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivImageA;

  @NonNull
  public final ShapeableImageView ivImageB;

  @NonNull
  public final ShapeableImageView ivImageC;

  @NonNull
  public final LinearLayout llFw;

  @NonNull
  public final RelativeLayout rlCollection;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDt;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Private; bind is the sole caller.
   */
  private ItemCollectionWriteBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivImageA, @NonNull ShapeableImageView ivImageB,
      @NonNull ShapeableImageView ivImageC, @NonNull LinearLayout llFw,
      @NonNull RelativeLayout rlCollection, @NonNull TextView tvContent, @NonNull TextView tvDt,
      @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivImageA = ivImageA;
    this.ivImageB = ivImageB;
    this.ivImageC = ivImageC;
    this.llFw = llFw;
    this.rlCollection = rlCollection;
    this.tvContent = tvContent;
    this.tvDt = tvDt;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionWriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root whose layout params are not set by any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false regardless of the flag; the flag is applied through addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_collection_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionWriteBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // The three image lookups come first, so if ivImageB is missing the error names ivImageB and
    // ll_fw is never checked.
    missingId: {
      id = R.id.ivImageA;
      ShapeableImageView ivImageA = ViewBindings.findChildViewById(rootView, id);
      if (ivImageA == null) {
        break missingId;
      }

      id = R.id.ivImageB;
      ShapeableImageView ivImageB = ViewBindings.findChildViewById(rootView, id);
      if (ivImageB == null) {
        break missingId;
      }

      id = R.id.ivImageC;
      ShapeableImageView ivImageC = ViewBindings.findChildViewById(rootView, id);
      if (ivImageC == null) {
        break missingId;
      }

      id = R.id.ll_fw;
      LinearLayout llFw = ViewBindings.findChildViewById(rootView, id);
      if (llFw == null) {
        break missingId;
      }

      // rlCollection is the root itself, taken by cast since the id lookups search beneath the
      // root; this cast runs before the text views are checked.
      RelativeLayout rlCollection = (RelativeLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_dt;
      TextView tvDt = ViewBindings.findChildViewById(rootView, id);
      if (tvDt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast again here and passed as both rootView and rlCollection.
      return new ItemCollectionWriteBinding((RelativeLayout) rootView, ivImageA, ivImageB, ivImageC,
          llFw, rlCollection, tvContent, tvDt, tvTitle, tvType);
    }
    // The name read from resources follows the fixed prefix in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
