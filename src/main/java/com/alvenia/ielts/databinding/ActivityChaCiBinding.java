/*
 * Gives typed access to the views of the activity_cha_ci layout, whose root must be a
 * LinearLayout. inflate builds the tree and passes its root to bind, which looks up sixteen
 * required children in declaration order, from edSearch to tvWordName, and hands them to the
 * private constructor. If any is missing, bind throws a NullPointerException naming the first one
 * not found, so a returned binding has every field non-null. Fields are final and are set only in
 * the constructor.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class ActivityChaCiBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout, the type bind casts the inflated root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMyBackImg;

  @NonNull
  public final ImageView ivPlayA;

  @NonNull
  public final ImageView ivSeach;

  @NonNull
  public final LinearLayout llChaci;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llToobarBack;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBrefCn;

  @NonNull
  public final TextView tvBrefEn;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvPron;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvWordName;

  /**
   * Takes the root and sixteen views in the same order bind finds them. Private access keeps
   * construction inside bind.
   */
  private ActivityChaCiBinding(@NonNull LinearLayout rootView, @NonNull EditText edSearch,
      @NonNull ImageView ivClose, @NonNull ImageView ivMyBackImg, @NonNull ImageView ivPlayA,
      @NonNull ImageView ivSeach, @NonNull LinearLayout llChaci, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llToobarBack, @NonNull RecyclerView rvResult, @NonNull Toolbar toolbar,
      @NonNull TextView tvBrefCn, @NonNull TextView tvBrefEn, @NonNull TextView tvNoData,
      @NonNull TextView tvPron, @NonNull TextView tvSearch, @NonNull TextView tvWordName) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.ivClose = ivClose;
    this.ivMyBackImg = ivMyBackImg;
    this.ivPlayA = ivPlayA;
    this.ivSeach = ivSeach;
    this.llChaci = llChaci;
    this.llInfo = llInfo;
    this.llToobarBack = llToobarBack;
    this.rvResult = rvResult;
    this.toolbar = toolbar;
    this.tvBrefCn = tvBrefCn;
    this.tvBrefEn = tvBrefEn;
    this.tvNoData = tvNoData;
    this.tvPron = tvPron;
    this.tvSearch = tvSearch;
    this.tvWordName = tvWordName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChaCiBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attachment. The returned root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChaCiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, the inflater would return the parent, and bind
    // would then search and cast the parent instead of the layout's root.
    View root = inflater.inflate(R.layout.activity_cha_ci, parent, false);
    // When the flag is true, parent must be non-null for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChaCiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed check breaks to the throw after this block. id then holds the id of that check,
    // for example R.id.rv_result if only rvResult was missing.
    missingId: {
      id = R.id.ed_search;
      // The target type comes from this assignment. A view with id ed_search that is not an
      // EditText causes ClassCastException here, not the missing-view path.
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivMyBackImg;
      ImageView ivMyBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMyBackImg == null) {
        break missingId;
      }

      id = R.id.iv_play_a;
      ImageView ivPlayA = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayA == null) {
        break missingId;
      }

      id = R.id.ivSeach;
      ImageView ivSeach = ViewBindings.findChildViewById(rootView, id);
      if (ivSeach == null) {
        break missingId;
      }

      id = R.id.ll_chaci;
      LinearLayout llChaci = ViewBindings.findChildViewById(rootView, id);
      if (llChaci == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.llToobarBack;
      LinearLayout llToobarBack = ViewBindings.findChildViewById(rootView, id);
      if (llToobarBack == null) {
        break missingId;
      }

      id = R.id.rv_result;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_brefCn;
      TextView tvBrefCn = ViewBindings.findChildViewById(rootView, id);
      if (tvBrefCn == null) {
        break missingId;
      }

      id = R.id.tv_brefEn;
      TextView tvBrefEn = ViewBindings.findChildViewById(rootView, id);
      if (tvBrefEn == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_pron;
      TextView tvPron = ViewBindings.findChildViewById(rootView, id);
      if (tvPron == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_word_name;
      // This is the last lookup. If only tv_word_name is missing, the fifteen earlier views were
      // found and are then dropped when the exception is thrown.
      TextView tvWordName = ViewBindings.findChildViewById(rootView, id);
      if (tvWordName == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed.
      return new ActivityChaCiBinding((LinearLayout) rootView, edSearch, ivClose, ivMyBackImg,
          ivPlayA, ivSeach, llChaci, llInfo, llToobarBack, rvResult, toolbar, tvBrefCn, tvBrefEn,
          tvNoData, tvPron, tvSearch, tvWordName);
    }
    // getResourceName expands the stored id into a full name, such as package:id/rv_result for the
    // example above, and the throw puts it after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
