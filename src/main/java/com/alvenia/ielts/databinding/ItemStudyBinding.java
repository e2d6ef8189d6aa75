/*
 * Binds the item_study layout: a LinearLayout root with three ImageViews, a nested LinearLayout
 * and three TextViews. inflate creates the views and always hands the root to bind, which resolves
 * the seven children by id in declaration order and builds the binding once every one is found. If
 * a child is missing, the lookup stops at it and a NullPointerException names its id.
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

public final class ItemStudyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStudyA;

  @NonNull
  public final ImageView ivStudyB;

  @NonNull
  public final ImageView ivStudyC;

  @NonNull
  public final LinearLayout llGet;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private ItemStudyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStudyA,
      @NonNull ImageView ivStudyB, @NonNull ImageView ivStudyC, @NonNull LinearLayout llGet,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivStudyA = ivStudyA;
    this.ivStudyB = ivStudyB;
    this.ivStudyC = ivStudyC;
    this.llGet = llGet;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, which keeps the returned view as the item
    // root. addView does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Example: a layout missing tv_content and tv_title passes the four lookups before
      // tv_content. The break leaves id at R.id.tv_content, and tv_title is never searched.
      id = R.id.iv_study_a;
      ImageView ivStudyA = ViewBindings.findChildViewById(rootView, id);
      if (ivStudyA == null) {
        break missingId;
      }

      id = R.id.iv_study_b;
      ImageView ivStudyB = ViewBindings.findChildViewById(rootView, id);
      if (ivStudyB == null) {
        break missingId;
      }

      id = R.id.iv_study_c;
      ImageView ivStudyC = ViewBindings.findChildViewById(rootView, id);
      if (ivStudyC == null) {
        break missingId;
      }

      // llGet is typed LinearLayout, so an ll_get view of another class fails with
      // ClassCastException at this assignment rather than being reported as missing.
      id = R.id.ll_get;
      LinearLayout llGet = ViewBindings.findChildViewById(rootView, id);
      if (llGet == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven children are found.
      return new ItemStudyBinding((LinearLayout) rootView, ivStudyA, ivStudyB, ivStudyC, llGet,
          tvContent, tvName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
