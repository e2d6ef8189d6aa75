/*
 * Wraps the item_dictionary_sel layout in a holder of typed, non-null references: a cover image
 * and four text views under a RelativeLayout root. Either inflate overload leads to bind, which
 * looks up each child once and hands them to the private constructor, so callers read fields
 * instead of calling findViewById. A layout that lacks any of these ids, or whose root is not a
 * RelativeLayout, fails at bind time rather than later.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemDictionarySelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final TextView tvBookTitle;

  @NonNull
  public final TextView tvSelBook;

  @NonNull
  public final TextView tvStudy;

  @NonNull
  public final TextView tvWordSize;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found; the fields are final and never change afterwards.
   */
  private ItemDictionarySelBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivCover, @NonNull TextView tvBookTitle,
      @NonNull TextView tvSelBook, @NonNull TextView tvStudy, @NonNull TextView tvWordSize) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvBookTitle = tvBookTitle;
    this.tvSelBook = tvSelBook;
    this.tvStudy = tvStudy;
    this.tvWordSize = tvWordSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictionarySelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML have no container to become
    // layout params, and the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictionarySelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the new root instead of the parent, which
    // is what bind needs; the parent only supplies layout params. Attaching is done by hand below,
    // so parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_dictionary_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictionarySelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_bookTitle;
      TextView tvBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTitle == null) {
        break missingId;
      }

      id = R.id.tv_sel_book;
      TextView tvSelBook = ViewBindings.findChildViewById(rootView, id);
      if (tvSelBook == null) {
        break missingId;
      }

      id = R.id.tv_study;
      TextView tvStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvStudy == null) {
        break missingId;
      }

      id = R.id.tv_wordSize;
      TextView tvWordSize = ViewBindings.findChildViewById(rootView, id);
      if (tvWordSize == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new ItemDictionarySelBinding((RelativeLayout) rootView, ivCover, tvBookTitle,
          tvSelBook, tvStudy, tvWordSize);
    }
    // Reached only after a break, with id still holding the first id that failed: if iv_cover is
    // found but tv_bookTitle is not, the message names tv_bookTitle and the three later views are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
