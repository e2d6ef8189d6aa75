/*
 * Binds the activity_words_main layout: the bc_toolbar include (through IncludeToolbarBinding), an
 * ImageView, six LinearLayouts, a ProgressBar and eleven TextViews. inflate creates the view tree
 * and passes the root to bind, which resolves every id in the order its fields are declared. bind
 * stops at the first missing id and throws a NullPointerException naming it. The constructor runs
 * only after all nineteen lookups succeed, so a returned binding never holds a null view. The root
 * of the layout must be a LinearLayout.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class ActivityWordsMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The id bc_toolbar is also used by the words-info screen, but here it is bound as
   * IncludeToolbarBinding, so the toolbar's field names differ between the two screens.
   */
  @NonNull
  public final IncludeToolbarBinding bcToolbar;

  @NonNull
  public final ImageView ivBookImg;

  @NonNull
  public final LinearLayout llChaci;

  @NonNull
  public final LinearLayout llScb;

  @NonNull
  public final LinearLayout llSelBook;

  @NonNull
  public final LinearLayout llShushua;

  @NonNull
  public final LinearLayout llSsp;

  @NonNull
  public final LinearLayout llSst;

  /**
   * The accuracy bar is a ProgressBar; this binding only holds the reference, and callers set its
   * values.
   */
  @NonNull
  public final ProgressBar pbAccuracy;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvFuXi;

  @NonNull
  public final TextView tvGoWords;

  @NonNull
  public final TextView tvGoto;

  @NonNull
  public final TextView tvJingdu;

  @NonNull
  public final TextView tvNewStudy;

  @NonNull
  public final TextView tvReviewSum;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvToDayLearnedDuration;

  @NonNull
  public final TextView tvWordList;

  /**
   * Private, so every instance has passed the checks in bind; the parameters follow the same order
   * as the lookups there.
   */
  private ActivityWordsMainBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeToolbarBinding bcToolbar, @NonNull ImageView ivBookImg,
      @NonNull LinearLayout llChaci, @NonNull LinearLayout llScb, @NonNull LinearLayout llSelBook,
      @NonNull LinearLayout llShushua, @NonNull LinearLayout llSsp, @NonNull LinearLayout llSst,
      @NonNull ProgressBar pbAccuracy, @NonNull TextView tvDay, @NonNull TextView tvFuXi,
      @NonNull TextView tvGoWords, @NonNull TextView tvGoto, @NonNull TextView tvJingdu,
      @NonNull TextView tvNewStudy, @NonNull TextView tvReviewSum, @NonNull TextView tvSum,
      @NonNull TextView tvToDayLearnedDuration, @NonNull TextView tvWordList) {
    this.rootView = rootView;
    this.bcToolbar = bcToolbar;
    this.ivBookImg = ivBookImg;
    this.llChaci = llChaci;
    this.llScb = llScb;
    this.llSelBook = llSelBook;
    this.llShushua = llShushua;
    this.llSsp = llSsp;
    this.llSst = llSst;
    this.pbAccuracy = pbAccuracy;
    this.tvDay = tvDay;
    this.tvFuXi = tvFuXi;
    this.tvGoWords = tvGoWords;
    this.tvGoto = tvGoto;
    this.tvJingdu = tvJingdu;
    this.tvNewStudy = tvNewStudy;
    this.tvReviewSum = tvReviewSum;
    this.tvSum = tvSum;
    this.tvToDayLearnedDuration = tvToDayLearnedDuration;
    this.tvWordList = tvWordList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordsMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root, not the parent. A
    // non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_words_main, parent, false);
    // Attaching by hand needs a non-null parent; a null parent with true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordsMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Assigning id before each search is what lets the error below name the right view after a
      // break.
      id = R.id.bc_toolbar;
      View bcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bcToolbar == null) {
        break missingId;
      }
      // The include is bound at once, so a fault inside the toolbar is reported before any of the
      // later views here are checked.
      IncludeToolbarBinding binding_bcToolbar = IncludeToolbarBinding.bind(bcToolbar);

      id = R.id.iv_book_img;
      ImageView ivBookImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBookImg == null) {
        break missingId;
      }

      id = R.id.ll_chaci;
      LinearLayout llChaci = ViewBindings.findChildViewById(rootView, id);
      if (llChaci == null) {
        break missingId;
      }

      id = R.id.ll_scb;
      LinearLayout llScb = ViewBindings.findChildViewById(rootView, id);
      if (llScb == null) {
        break missingId;
      }

      id = R.id.ll_sel_book;
      LinearLayout llSelBook = ViewBindings.findChildViewById(rootView, id);
      if (llSelBook == null) {
        break missingId;
      }

      id = R.id.ll_shushua;
      LinearLayout llShushua = ViewBindings.findChildViewById(rootView, id);
      if (llShushua == null) {
        break missingId;
      }

      id = R.id.ll_ssp;
      LinearLayout llSsp = ViewBindings.findChildViewById(rootView, id);
      if (llSsp == null) {
        break missingId;
      }

      id = R.id.ll_sst;
      LinearLayout llSst = ViewBindings.findChildViewById(rootView, id);
      if (llSst == null) {
        break missingId;
      }

      // findChildViewById is generic, so the result takes the declared ProgressBar type; a view of
      // another class under this id fails with a cast error rather than the missing-view error.
      id = R.id.pb_accuracy;
      ProgressBar pbAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (pbAccuracy == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // These ids are tvFuXi and tvGoWords in camel case, unlike the snake_case ids around them;
      // the R.id names here must match the layout's ids exactly.
      id = R.id.tvFuXi;
      TextView tvFuXi = ViewBindings.findChildViewById(rootView, id);
      if (tvFuXi == null) {
        break missingId;
      }

      id = R.id.tvGoWords;
      TextView tvGoWords = ViewBindings.findChildViewById(rootView, id);
      if (tvGoWords == null) {
        break missingId;
      }

      id = R.id.tv_goto;
      TextView tvGoto = ViewBindings.findChildViewById(rootView, id);
      if (tvGoto == null) {
        break missingId;
      }

      id = R.id.tv_jingdu;
      TextView tvJingdu = ViewBindings.findChildViewById(rootView, id);
      if (tvJingdu == null) {
        break missingId;
      }

      id = R.id.tv_new_study;
      TextView tvNewStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvNewStudy == null) {
        break missingId;
      }

      // tv_reviewSum and tv_toDayLearnedDuration mix underscores and capitals, and their field
      // names drop the underscore.
      id = R.id.tv_reviewSum;
      TextView tvReviewSum = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewSum == null) {
        break missingId;
      }

      id = R.id.tv_sum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      id = R.id.tv_toDayLearnedDuration;
      TextView tvToDayLearnedDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvToDayLearnedDuration == null) {
        break missingId;
      }

      id = R.id.tv_word_list;
      TextView tvWordList = ViewBindings.findChildViewById(rootView, id);
      if (tvWordList == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout. The argument order must match the
      // constructor's, since many parameters share the TextView type and a swap would still
      // compile.
      return new ActivityWordsMainBinding((LinearLayout) rootView, binding_bcToolbar, ivBookImg,
          llChaci, llScb, llSelBook, llShushua, llSsp, llSst, pbAccuracy, tvDay, tvFuXi, tvGoWords,
          tvGoto, tvJingdu, tvNewStudy, tvReviewSum, tvSum, tvToDayLearnedDuration, tvWordList);
    }
    // For example, if tv_day alone is missing, the nine lookups before it pass and the message
    // names tv_day.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
