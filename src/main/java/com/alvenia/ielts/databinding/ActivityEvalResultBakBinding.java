/*
 * Binds the views of the layout resource activity_eval_result_bak to typed fields, so callers can
 * reach each widget without calling findViewById themselves. Either inflate overload inflates the
 * layout and passes its root to bind. bind looks up every required child by resource id, in a
 * fixed order. If all of them are found, bind hands them to the private constructor, which stores
 * them in public final fields. If any is absent, bind throws a NullPointerException naming the
 * first absent id, so an instance never holds a null view.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;
import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * Instances can only come from bind, directly or through inflate, because the constructor is
 * private. The fields are final, so a binding stays tied to the one view tree it was built from.
 */
public final class ActivityEvalResultBakBinding implements ViewBinding {
  /**
   * This is the top of the bound tree and is handed out by getRoot. It is typed RelativeLayout
   * because bind casts the view it receives to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView exceed;

  @NonNull
  public final TextView grammarAndVocabularyRightNum;

  @NonNull
  public final ImageView ivABad;

  @NonNull
  public final ImageView ivAGood;

  @NonNull
  public final ImageView ivBL;

  @NonNull
  public final ImageView ivBR;

  @NonNull
  public final ImageView ivCL;

  @NonNull
  public final ImageView ivCR;

  @NonNull
  public final ImageView ivDL;

  @NonNull
  public final ImageView ivDR;

  @NonNull
  public final ImageView ivEL;

  @NonNull
  public final ImageView ivER;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ImageView ivMyBackImg;

  @NonNull
  public final TextView listenRightNum;

  @NonNull
  public final LinearLayout llAnInfo;

  /**
   * Declared as the third-party ShapeLinearLayout rather than a plain LinearLayout. The view with
   * id ll_eval_tips must be that class, or a subclass of it. Otherwise the assignment in bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final ShapeLinearLayout llEvalTips;

  @NonNull
  public final LinearLayout llToobarBack;

  @NonNull
  public final LinearLayout llUnlock;

  @NonNull
  public final TextView readRightNum;

  /**
   * Only the lookup happens here. Adapters and layout managers for this list are not set in this
   * class.
   */
  @NonNull
  public final RecyclerView rvA;

  /**
   * This is androidx.appcompat.widget.Toolbar, not android.widget.Toolbar. The view with id
   * toolbar must be the appcompat class for bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView totalRightNum;

  @NonNull
  public final TextView totalWrongNum;

  @NonNull
  public final TextView tvAPoor;

  @NonNull
  public final TextView tvBL;

  @NonNull
  public final TextView tvBR;

  @NonNull
  public final TextView tvCL;

  @NonNull
  public final TextView tvCR;

  @NonNull
  public final TextView tvDL;

  @NonNull
  public final TextView tvDR;

  @NonNull
  public final TextView tvEL;

  @NonNull
  public final TextView tvER;

  @NonNull
  public final TextView tvJs;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final TextView tvTyping;

  @NonNull
  public final TextView tvWide;

  @NonNull
  public final TextView tvanswerNum;

  @NonNull
  public final TextView tvcreateTime;

  /**
   * Does no checking of its own. It relies on bind having already verified that every argument is
   * non-null.
   */
  private ActivityEvalResultBakBinding(@NonNull RelativeLayout rootView, @NonNull TextView exceed,
      @NonNull TextView grammarAndVocabularyRightNum, @NonNull ImageView ivABad,
      @NonNull ImageView ivAGood, @NonNull ImageView ivBL, @NonNull ImageView ivBR,
      @NonNull ImageView ivCL, @NonNull ImageView ivCR, @NonNull ImageView ivDL,
      @NonNull ImageView ivDR, @NonNull ImageView ivEL, @NonNull ImageView ivER,
      @NonNull ImageView ivMedal, @NonNull ImageView ivMyBackImg, @NonNull TextView listenRightNum,
      @NonNull LinearLayout llAnInfo, @NonNull ShapeLinearLayout llEvalTips,
      @NonNull LinearLayout llToobarBack, @NonNull LinearLayout llUnlock,
      @NonNull TextView readRightNum, @NonNull RecyclerView rvA, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView totalRightNum,
      @NonNull TextView totalWrongNum, @NonNull TextView tvAPoor, @NonNull TextView tvBL,
      @NonNull TextView tvBR, @NonNull TextView tvCL, @NonNull TextView tvCR, @NonNull TextView tvDL,
      @NonNull TextView tvDR, @NonNull TextView tvEL, @NonNull TextView tvER,
      @NonNull TextView tvJs, @NonNull TextView tvMore, @NonNull TextView tvTotalNum,
      @NonNull TextView tvTyping, @NonNull TextView tvWide, @NonNull TextView tvanswerNum,
      @NonNull TextView tvcreateTime) {
    // These are plain field stores; their order has no effect.
    this.rootView = rootView;
    this.exceed = exceed;
    this.grammarAndVocabularyRightNum = grammarAndVocabularyRightNum;
    this.ivABad = ivABad;
    this.ivAGood = ivAGood;
    this.ivBL = ivBL;
    this.ivBR = ivBR;
    this.ivCL = ivCL;
    this.ivCR = ivCR;
    this.ivDL = ivDL;
    this.ivDR = ivDR;
    this.ivEL = ivEL;
    this.ivER = ivER;
    this.ivMedal = ivMedal;
    this.ivMyBackImg = ivMyBackImg;
    this.listenRightNum = listenRightNum;
    this.llAnInfo = llAnInfo;
    this.llEvalTips = llEvalTips;
    this.llToobarBack = llToobarBack;
    this.llUnlock = llUnlock;
    this.readRightNum = readRightNum;
    this.rvA = rvA;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.totalRightNum = totalRightNum;
    this.totalWrongNum = totalWrongNum;
    this.tvAPoor = tvAPoor;
    this.tvBL = tvBL;
    this.tvBR = tvBR;
    this.tvCL = tvCL;
    this.tvCR = tvCR;
    this.tvDL = tvDL;
    this.tvDR = tvDR;
    this.tvEL = tvEL;
    this.tvER = tvER;
    this.tvJs = tvJs;
    this.tvMore = tvMore;
    this.tvTotalNum = tvTotalNum;
    this.tvTyping = tvTyping;
    this.tvWide = tvWide;
    this.tvanswerNum = tvanswerNum;
    this.tvcreateTime = tvcreateTime;
  }

  /**
   * Returns the exact view that was passed to bind, as the ViewBinding contract requires. An
   * activity would typically pass it to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. Because there is no parent, LayoutInflater does
   * not turn the root element's layout_ attributes into LayoutParams.
   */
  @NonNull
  public static ActivityEvalResultBakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. Passing true with a null parent
   * reaches parent.addView and throws a NullPointerException.
   */
  @NonNull
  public static ActivityEvalResultBakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent. A
    // non-null parent is still used to build the root's LayoutParams. Attaching is then done
    // explicitly below.
    View root = inflater.inflate(R.layout.activity_eval_result_bak, parent, false);
    // addView runs before bind. So when attachToParent is true and a required view is missing, the
    // tree is already attached by the time bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // The result is bound from root, not from parent, so views elsewhere in the parent cannot
    // satisfy the lookups.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all 41 required ids, not only one produced by inflate.
   * rootView itself must be a RelativeLayout, or the cast before the constructor call throws a
   * ClassCastException.
   */
  @NonNull
  public static ActivityEvalResultBakBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labelled block lets one shared error path serve all 41 lookups. Any break skips the
    // return and falls through to the exception, with id still holding the id that failed.
    missingId: {
      id = R.id.exceed;
      // findChildViewById searches below rootView for the id. Its generic return is assigned
      // straight to the declared type. So a view of the wrong class fails right here, even when
      // the id is present.
      TextView exceed = ViewBindings.findChildViewById(rootView, id);
      if (exceed == null) {
        break missingId;
      }

      id = R.id.grammarAndVocabularyRightNum;
      TextView grammarAndVocabularyRightNum = ViewBindings.findChildViewById(rootView, id);
      if (grammarAndVocabularyRightNum == null) {
        break missingId;
      }

      // Resource names such as iv_a_bad differ from the camelCase field names. Renaming a view in
      // the layout changes the constant used here.
      id = R.id.iv_a_bad;
      ImageView ivABad = ViewBindings.findChildViewById(rootView, id);
      if (ivABad == null) {
        break missingId;
      }

      id = R.id.iv_a_good;
      ImageView ivAGood = ViewBindings.findChildViewById(rootView, id);
      if (ivAGood == null) {
        break missingId;
      }

      id = R.id.iv_b_l;
      ImageView ivBL = ViewBindings.findChildViewById(rootView, id);
      if (ivBL == null) {
        break missingId;
      }

      id = R.id.iv_b_r;
      ImageView ivBR = ViewBindings.findChildViewById(rootView, id);
      if (ivBR == null) {
        break missingId;
      }

      id = R.id.iv_c_l;
      ImageView ivCL = ViewBindings.findChildViewById(rootView, id);
      if (ivCL == null) {
        break missingId;
      }

      id = R.id.iv_c_r;
      ImageView ivCR = ViewBindings.findChildViewById(rootView, id);
      if (ivCR == null) {
        break missingId;
      }

      id = R.id.iv_d_l;
      ImageView ivDL = ViewBindings.findChildViewById(rootView, id);
      if (ivDL == null) {
        break missingId;
      }

      id = R.id.iv_d_r;
      ImageView ivDR = ViewBindings.findChildViewById(rootView, id);
      if (ivDR == null) {
        break missingId;
      }

      id = R.id.iv_e_l;
      ImageView ivEL = ViewBindings.findChildViewById(rootView, id);
      if (ivEL == null) {
        break missingId;
      }

      id = R.id.iv_e_r;
      ImageView ivER = ViewBindings.findChildViewById(rootView, id);
      if (ivER == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.ivMyBackImg;
      ImageView ivMyBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMyBackImg == null) {
        break missingId;
      }

      id = R.id.listenRightNum;
      TextView listenRightNum = ViewBindings.findChildViewById(rootView, id);
      if (listenRightNum == null) {
        break missingId;
      }

      id = R.id.ll_an_info;
      LinearLayout llAnInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAnInfo == null) {
        break missingId;
      }

      id = R.id.ll_eval_tips;
      // The declared type here is the library class, so a plain LinearLayout carrying this id
      // throws a ClassCastException rather than being reported as missing.
      ShapeLinearLayout llEvalTips = ViewBindings.findChildViewById(rootView, id);
      if (llEvalTips == null) {
        break missingId;
      }

      id = R.id.llToobarBack;
      LinearLayout llToobarBack = ViewBindings.findChildViewById(rootView, id);
      if (llToobarBack == null) {
        break missingId;
      }

      id = R.id.ll_unlock;
      LinearLayout llUnlock = ViewBindings.findChildViewById(rootView, id);
      if (llUnlock == null) {
        break missingId;
      }

      id = R.id.readRightNum;
      TextView readRightNum = ViewBindings.findChildViewById(rootView, id);
      if (readRightNum == null) {
        break missingId;
      }

      id = R.id.rv_a;
      RecyclerView rvA = ViewBindings.findChildViewById(rootView, id);
      if (rvA == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // A framework Toolbar with this id would not match the appcompat type and would throw a
      // ClassCastException on this assignment.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.totalRightNum;
      TextView totalRightNum = ViewBindings.findChildViewById(rootView, id);
      if (totalRightNum == null) {
        break missingId;
      }

      id = R.id.totalWrongNum;
      TextView totalWrongNum = ViewBindings.findChildViewById(rootView, id);
      if (totalWrongNum == null) {
        break missingId;
      }

      id = R.id.tv_a_poor;
      TextView tvAPoor = ViewBindings.findChildViewById(rootView, id);
      if (tvAPoor == null) {
        break missingId;
      }

      id = R.id.tv_b_l;
      TextView tvBL = ViewBindings.findChildViewById(rootView, id);
      if (tvBL == null) {
        break missingId;
      }

      id = R.id.tv_b_r;
      TextView tvBR = ViewBindings.findChildViewById(rootView, id);
      if (tvBR == null) {
        break missingId;
      }

      id = R.id.tv_c_l;
      TextView tvCL = ViewBindings.findChildViewById(rootView, id);
      if (tvCL == null) {
        break missingId;
      }

      id = R.id.tv_c_r;
      TextView tvCR = ViewBindings.findChildViewById(rootView, id);
      if (tvCR == null) {
        break missingId;
      }

      id = R.id.tv_d_l;
      TextView tvDL = ViewBindings.findChildViewById(rootView, id);
      if (tvDL == null) {
        break missingId;
      }

      id = R.id.tv_d_r;
      TextView tvDR = ViewBindings.findChildViewById(rootView, id);
      if (tvDR == null) {
        break missingId;
      }

      id = R.id.tv_e_l;
      TextView tvEL = ViewBindings.findChildViewById(rootView, id);
      if (tvEL == null) {
        break missingId;
      }

      id = R.id.tv_e_r;
      TextView tvER = ViewBindings.findChildViewById(rootView, id);
      if (tvER == null) {
        break missingId;
      }

      // The remaining lookups follow the same pattern. Their order only decides which id is
      // reported when more than one is missing.
      id = R.id.tv_js;
      TextView tvJs = ViewBindings.findChildViewById(rootView, id);
      if (tvJs == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_total_num;
      TextView tvTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNum == null) {
        break missingId;
      }

      id = R.id.tv_typing;
      TextView tvTyping = ViewBindings.findChildViewById(rootView, id);
      if (tvTyping == null) {
        break missingId;
      }

      id = R.id.tv_wide;
      TextView tvWide = ViewBindings.findChildViewById(rootView, id);
      if (tvWide == null) {
        break missingId;
      }

      id = R.id.tvanswerNum;
      TextView tvanswerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvanswerNum == null) {
        break missingId;
      }

      // This is the last check. Reaching the return below means all 41 views were found and none
      // is null.
      id = R.id.tvcreateTime;
      TextView tvcreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvcreateTime == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds. So for a non-RelativeLayout root that
      // also lacks a view, the missing-view exception is thrown instead of a ClassCastException.
      return new ActivityEvalResultBakBinding((RelativeLayout) rootView, exceed,
          grammarAndVocabularyRightNum, ivABad, ivAGood, ivBL, ivBR, ivCL, ivCR, ivDL, ivDR, ivEL,
          ivER, ivMedal, ivMyBackImg, listenRightNum, llAnInfo, llEvalTips, llToobarBack, llUnlock,
          readRightNum, rvA, toolbar, toolbarTitle, totalRightNum, totalWrongNum, tvAPoor, tvBL,
          tvBR, tvCL, tvCR, tvDL, tvDR, tvEL, tvER, tvJs, tvMore, tvTotalNum, tvTyping, tvWide,
          tvanswerNum, tvcreateTime);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name; for rv_a the
    // name ends in id/rv_a. Only the first failure is reported: if both tv_more and tv_wide were
    // absent, the message names tv_more, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object. The
    // message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
