/*
 * Binds the fragment_question_bank layout, whose root is a SwipeRefreshLayout, to typed fields for
 * its image views, linear and relative layouts, ShapeLinearLayout panels, text views and one plain
 * View. inflate builds the tree without attaching it and hands the root to bind, which looks up
 * thirty-four children by id in a fixed order and constructs the binding only after every lookup
 * succeeds. The root is held twice, as the private rootView returned by getRoot and as the public
 * refreshlayout field, and both refer to the same object.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class FragmentQuestionBankBinding implements ViewBinding {
  /**
   * Same object as refreshlayout; typed as SwipeRefreshLayout so getRoot returns the concrete root
   * type.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView ivPractiseListening;

  @NonNull
  public final ImageView ivPractiseRead;

  @NonNull
  public final ImageView ivPractiseWrite;

  @NonNull
  public final LinearLayout llHt;

  @NonNull
  public final LinearLayout llLx;

  @NonNull
  public final LinearLayout llMyColloction;

  @NonNull
  public final LinearLayout llSx;

  @NonNull
  public final LinearLayout llWrong;

  @NonNull
  public final LinearLayout llZj;

  @NonNull
  public final LinearLayout llZl;

  /**
   * Set from the root view itself in bind rather than from a lookup, so it is always identical to
   * getRoot(); listeners set through either reference act on one view.
   */
  @NonNull
  public final SwipeRefreshLayout refreshlayout;

  @NonNull
  public final RelativeLayout rlKyJj;

  @NonNull
  public final RelativeLayout rlTlJj;

  @NonNull
  public final RelativeLayout rlXzJj;

  @NonNull
  public final RelativeLayout rlYdJj;

  /**
   * Typed as the library class ShapeLinearLayout, so the views under sll_listen, sll_read and
   * sll_write must be of that class, or the generic lookup's assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ShapeLinearLayout sllListen;

  @NonNull
  public final ShapeLinearLayout sllRead;

  @NonNull
  public final ShapeLinearLayout sllWrite;

  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvB;

  @NonNull
  public final TextView tvC;

  @NonNull
  public final TextView tvD;

  @NonNull
  public final TextView tvFraction;

  @NonNull
  public final TextView tvHt;

  @NonNull
  public final TextView tvListen;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvSx;

  @NonNull
  public final TextView tvTx;

  @NonNull
  public final TextView tvUpdateNumA;

  @NonNull
  public final TextView tvUpdateNumB;

  @NonNull
  public final TextView tvUpdateNumC;

  @NonNull
  public final TextView tvUpdateNumD;

  @NonNull
  public final TextView tvWrite;

  /**
   * Declared as plain View, so any view type under v_b_line satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View vBLine;

  /**
   * Receives views already resolved by bind; the constructor is private and bind is its only
   * caller, which is what keeps every public field non-null.
   */
  private FragmentQuestionBankBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView ivPractiseListening, @NonNull ImageView ivPractiseRead,
      @NonNull ImageView ivPractiseWrite, @NonNull LinearLayout llHt, @NonNull LinearLayout llLx,
      @NonNull LinearLayout llMyColloction, @NonNull LinearLayout llSx, @NonNull LinearLayout llWrong,
      @NonNull LinearLayout llZj, @NonNull LinearLayout llZl,
      @NonNull SwipeRefreshLayout refreshlayout, @NonNull RelativeLayout rlKyJj,
      @NonNull RelativeLayout rlTlJj, @NonNull RelativeLayout rlXzJj,
      @NonNull RelativeLayout rlYdJj, @NonNull ShapeLinearLayout sllListen,
      @NonNull ShapeLinearLayout sllRead, @NonNull ShapeLinearLayout sllWrite, @NonNull TextView tvA,
      @NonNull TextView tvAccuracy, @NonNull TextView tvB, @NonNull TextView tvC,
      @NonNull TextView tvD, @NonNull TextView tvFraction, @NonNull TextView tvHt,
      @NonNull TextView tvListen, @NonNull TextView tvRead, @NonNull TextView tvSx,
      @NonNull TextView tvTx, @NonNull TextView tvUpdateNumA, @NonNull TextView tvUpdateNumB,
      @NonNull TextView tvUpdateNumC, @NonNull TextView tvUpdateNumD, @NonNull TextView tvWrite,
      @NonNull View vBLine) {
    this.rootView = rootView;
    this.ivPractiseListening = ivPractiseListening;
    this.ivPractiseRead = ivPractiseRead;
    this.ivPractiseWrite = ivPractiseWrite;
    this.llHt = llHt;
    this.llLx = llLx;
    this.llMyColloction = llMyColloction;
    this.llSx = llSx;
    this.llWrong = llWrong;
    this.llZj = llZj;
    this.llZl = llZl;
    this.refreshlayout = refreshlayout;
    this.rlKyJj = rlKyJj;
    this.rlTlJj = rlTlJj;
    this.rlXzJj = rlXzJj;
    this.rlYdJj = rlYdJj;
    this.sllListen = sllListen;
    this.sllRead = sllRead;
    this.sllWrite = sllWrite;
    this.tvA = tvA;
    this.tvAccuracy = tvAccuracy;
    this.tvB = tvB;
    this.tvC = tvC;
    this.tvD = tvD;
    this.tvFraction = tvFraction;
    this.tvHt = tvHt;
    this.tvListen = tvListen;
    this.tvRead = tvRead;
    this.tvSx = tvSx;
    this.tvTx = tvTx;
    this.tvUpdateNumA = tvUpdateNumA;
    this.tvUpdateNumB = tvUpdateNumB;
    this.tvUpdateNumC = tvUpdateNumC;
    this.tvUpdateNumD = tvUpdateNumD;
    this.tvWrite = tvWrite;
    this.vBLine = vBLine;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is returned detached, and the caller adds getRoot() to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned View is the layout root, not parent; parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_question_bank, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; the root is added before bind
      // runs, so if bind then throws, the root is already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionBankBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception.
    int id;
    // The labeled block lets each failed lookup exit with one break; id always holds the id tried
    // last, so the exception after the block names the first missing view in this order.
    missingId: {
      id = R.id.iv_practise_listening;
      ImageView ivPractiseListening = ViewBindings.findChildViewById(rootView, id);
      if (ivPractiseListening == null) {
        break missingId;
      }

      id = R.id.iv_practise_read;
      ImageView ivPractiseRead = ViewBindings.findChildViewById(rootView, id);
      if (ivPractiseRead == null) {
        break missingId;
      }

      id = R.id.iv_practise_write;
      ImageView ivPractiseWrite = ViewBindings.findChildViewById(rootView, id);
      if (ivPractiseWrite == null) {
        break missingId;
      }

      id = R.id.ll_ht;
      LinearLayout llHt = ViewBindings.findChildViewById(rootView, id);
      if (llHt == null) {
        break missingId;
      }

      id = R.id.ll_lx;
      LinearLayout llLx = ViewBindings.findChildViewById(rootView, id);
      if (llLx == null) {
        break missingId;
      }

      id = R.id.ll_myColloction;
      LinearLayout llMyColloction = ViewBindings.findChildViewById(rootView, id);
      if (llMyColloction == null) {
        break missingId;
      }

      id = R.id.ll_sx;
      LinearLayout llSx = ViewBindings.findChildViewById(rootView, id);
      if (llSx == null) {
        break missingId;
      }

      id = R.id.ll_wrong;
      LinearLayout llWrong = ViewBindings.findChildViewById(rootView, id);
      if (llWrong == null) {
        break missingId;
      }

      id = R.id.ll_zj;
      LinearLayout llZj = ViewBindings.findChildViewById(rootView, id);
      if (llZj == null) {
        break missingId;
      }

      id = R.id.ll_zl;
      LinearLayout llZl = ViewBindings.findChildViewById(rootView, id);
      if (llZl == null) {
        break missingId;
      }

      // No lookup for refreshlayout: the root is itself the refresh layout and is cast directly,
      // so a root of another type throws ClassCastException here, before the rl_ lookups that
      // follow run.
      SwipeRefreshLayout refreshlayout = (SwipeRefreshLayout) rootView;

      // The pattern resumes after the cast; a missing rl_ky_jj, for example, leaves id equal to
      // R.id.rl_ky_jj and the message reports that name.
      id = R.id.rl_ky_jj;
      RelativeLayout rlKyJj = ViewBindings.findChildViewById(rootView, id);
      if (rlKyJj == null) {
        break missingId;
      }

      id = R.id.rl_tl_jj;
      RelativeLayout rlTlJj = ViewBindings.findChildViewById(rootView, id);
      if (rlTlJj == null) {
        break missingId;
      }

      id = R.id.rl_xz_jj;
      RelativeLayout rlXzJj = ViewBindings.findChildViewById(rootView, id);
      if (rlXzJj == null) {
        break missingId;
      }

      id = R.id.rl_yd_jj;
      RelativeLayout rlYdJj = ViewBindings.findChildViewById(rootView, id);
      if (rlYdJj == null) {
        break missingId;
      }

      // Each sll_ lookup both checks presence and, through the generic return type, checks that
      // the found view is a ShapeLinearLayout.
      id = R.id.sll_listen;
      ShapeLinearLayout sllListen = ViewBindings.findChildViewById(rootView, id);
      if (sllListen == null) {
        break missingId;
      }

      id = R.id.sll_read;
      ShapeLinearLayout sllRead = ViewBindings.findChildViewById(rootView, id);
      if (sllRead == null) {
        break missingId;
      }

      id = R.id.sll_write;
      ShapeLinearLayout sllWrite = ViewBindings.findChildViewById(rootView, id);
      if (sllWrite == null) {
        break missingId;
      }

      // Text views are checked in field order, which puts tv_accuracy between tv_a and tv_b; with
      // both tv_b and tv_write missing, the message names tv_b.
      id = R.id.tv_a;
      TextView tvA = ViewBindings.findChildViewById(rootView, id);
      if (tvA == null) {
        break missingId;
      }

      id = R.id.tv_accuracy;
      TextView tvAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracy == null) {
        break missingId;
      }

      id = R.id.tv_b;
      TextView tvB = ViewBindings.findChildViewById(rootView, id);
      if (tvB == null) {
        break missingId;
      }

      id = R.id.tv_c;
      TextView tvC = ViewBindings.findChildViewById(rootView, id);
      if (tvC == null) {
        break missingId;
      }

      id = R.id.tv_d;
      TextView tvD = ViewBindings.findChildViewById(rootView, id);
      if (tvD == null) {
        break missingId;
      }

      id = R.id.tv_fraction;
      TextView tvFraction = ViewBindings.findChildViewById(rootView, id);
      if (tvFraction == null) {
        break missingId;
      }

      id = R.id.tv_ht;
      TextView tvHt = ViewBindings.findChildViewById(rootView, id);
      if (tvHt == null) {
        break missingId;
      }

      id = R.id.tv_listen;
      TextView tvListen = ViewBindings.findChildViewById(rootView, id);
      if (tvListen == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_sx;
      TextView tvSx = ViewBindings.findChildViewById(rootView, id);
      if (tvSx == null) {
        break missingId;
      }

      id = R.id.tv_tx;
      TextView tvTx = ViewBindings.findChildViewById(rootView, id);
      if (tvTx == null) {
        break missingId;
      }

      // The four tv_update_num_ views are separate required lookups; a layout that drops any one
      // of them makes bind throw.
      id = R.id.tv_update_num_a;
      TextView tvUpdateNumA = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateNumA == null) {
        break missingId;
      }

      id = R.id.tv_update_num_b;
      TextView tvUpdateNumB = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateNumB == null) {
        break missingId;
      }

      id = R.id.tv_update_num_c;
      TextView tvUpdateNumC = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateNumC == null) {
        break missingId;
      }

      id = R.id.tv_update_num_d;
      TextView tvUpdateNumD = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateNumD == null) {
        break missingId;
      }

      id = R.id.tv_write;
      TextView tvWrite = ViewBindings.findChildViewById(rootView, id);
      if (tvWrite == null) {
        break missingId;
      }

      // Last lookup; getting past it means all thirty-four children were found.
      id = R.id.v_b_line;
      View vBLine = ViewBindings.findChildViewById(rootView, id);
      if (vBLine == null) {
        break missingId;
      }

      // rootView is cast once more for the first parameter; it is the same object already passed
      // as refreshlayout.
      return new FragmentQuestionBankBinding((SwipeRefreshLayout) rootView, ivPractiseListening,
          ivPractiseRead, ivPractiseWrite, llHt, llLx, llMyColloction, llSx, llWrong, llZj, llZl,
          refreshlayout, rlKyJj, rlTlJj, rlXzJj, rlYdJj, sllListen, sllRead, sllWrite, tvA,
          tvAccuracy, tvB, tvC, tvD, tvFraction, tvHt, tvListen, tvRead, tvSx, tvTx, tvUpdateNumA,
          tvUpdateNumB, tvUpdateNumC, tvUpdateNumD, tvWrite, vBLine);
    }
    // Reached only via break; getResourceName turns the numeric id into its package:type/entry
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a missing required view fail at bind time instead of surfacing later as
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
