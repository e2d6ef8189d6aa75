/*
 * Holds typed references to the views of the activity_clock_today layout, whose root is a
 * LinearLayout. Both inflate overloads funnel into bind. bind finds twelve required views by id in
 * a fixed order and wraps the toolbar include in its own nested binding. It builds the instance
 * only if every lookup succeeds, and otherwise throws a NullPointerException naming the first id
 * that was not found.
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
import com.alvenia.ielts.calendarView.CalendarView;
import com.alvenia.ielts.words.LearnDetailView;

public final class ActivityClockTodayBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind sets it by casting the given view to LinearLayout, so any other
   * root type fails with ClassCastException once all lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a view: bind finds the include's view and hands it to
   * IncludeToolbarBinding.bind.
   */
  @NonNull
  public final IncludeToolbarBinding cTodybar;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivNextM;

  @NonNull
  public final ImageView ivPreM;

  @NonNull
  public final LearnDetailView learView;

  @NonNull
  public final LinearLayout llSelDate;

  @NonNull
  public final LinearLayout llShareBottom;

  @NonNull
  public final LinearLayout llToReview;

  @NonNull
  public final LinearLayout llToShare;

  @NonNull
  public final TextView tvClockIn;

  @NonNull
  public final TextView tvMy;

  @NonNull
  public final TextView tvReviewGo;

  /**
   * Private, so only bind constructs it, and only once every argument has been checked non-null.
   */
  private ActivityClockTodayBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeToolbarBinding cTodybar, @NonNull CalendarView calendarView,
      @NonNull ImageView ivNextM, @NonNull ImageView ivPreM, @NonNull LearnDetailView learView,
      @NonNull LinearLayout llSelDate, @NonNull LinearLayout llShareBottom,
      @NonNull LinearLayout llToReview, @NonNull LinearLayout llToShare,
      @NonNull TextView tvClockIn, @NonNull TextView tvMy, @NonNull TextView tvReviewGo) {
    this.rootView = rootView;
    this.cTodybar = cTodybar;
    this.calendarView = calendarView;
    this.ivNextM = ivNextM;
    this.ivPreM = ivPreM;
    this.learView = learView;
    this.llSelDate = llSelDate;
    this.llShareBottom = llShareBottom;
    this.llToReview = llToReview;
    this.llToShare = llToShare;
    this.tvClockIn = tvClockIn;
    this.tvMy = tvMy;
    this.tvReviewGo = tvReviewGo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClockTodayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached, and its root receives no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClockTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only provides layout params, and addView below
    // attaches when asked. A true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_clock_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClockTodayBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it below.
    int id;
    // id is set before each search, so on a break it holds the failing view's id. For example, if
    // c_todybar and calendarView are found but iv_next_m is not, id = R.id.iv_next_m is what gets
    // reported.
    missingId: {
      id = R.id.c_todybar;
      View cTodybar = ViewBindings.findChildViewById(rootView, id);
      if (cTodybar == null) {
        break missingId;
      }
      // The wrap runs right after the null check and before the remaining lookups. The nested
      // binding is therefore built even if a later view is missing and the method then throws.
      IncludeToolbarBinding binding_cTodybar = IncludeToolbarBinding.bind(cTodybar);

      id = R.id.calendarView;
      // The found view is cast to the declared type on assignment, so a view with this id but
      // another class throws ClassCastException instead of breaking out.
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.iv_next_m;
      ImageView ivNextM = ViewBindings.findChildViewById(rootView, id);
      if (ivNextM == null) {
        break missingId;
      }

      id = R.id.iv_pre_m;
      ImageView ivPreM = ViewBindings.findChildViewById(rootView, id);
      if (ivPreM == null) {
        break missingId;
      }

      id = R.id.learView;
      LearnDetailView learView = ViewBindings.findChildViewById(rootView, id);
      if (learView == null) {
        break missingId;
      }

      id = R.id.ll_sel_date;
      LinearLayout llSelDate = ViewBindings.findChildViewById(rootView, id);
      if (llSelDate == null) {
        break missingId;
      }

      id = R.id.ll_share_bottom;
      LinearLayout llShareBottom = ViewBindings.findChildViewById(rootView, id);
      if (llShareBottom == null) {
        break missingId;
      }

      id = R.id.ll_to_review;
      LinearLayout llToReview = ViewBindings.findChildViewById(rootView, id);
      if (llToReview == null) {
        break missingId;
      }

      id = R.id.ll_to_share;
      LinearLayout llToShare = ViewBindings.findChildViewById(rootView, id);
      if (llToShare == null) {
        break missingId;
      }

      id = R.id.tv_clock_in;
      TextView tvClockIn = ViewBindings.findChildViewById(rootView, id);
      if (tvClockIn == null) {
        break missingId;
      }

      id = R.id.tv_my;
      TextView tvMy = ViewBindings.findChildViewById(rootView, id);
      if (tvMy == null) {
        break missingId;
      }

      id = R.id.tv_review_go;
      TextView tvReviewGo = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewGo == null) {
        break missingId;
      }

      // Reached only when all twelve lookups, including the toolbar include, returned non-null.
      return new ActivityClockTodayBinding((LinearLayout) rootView, binding_cTodybar, calendarView,
          ivNextM, ivPreM, learView, llSelDate, llShareBottom, llToReview, llToShare, tvClockIn,
          tvMy, tvReviewGo);
    }
    // The local reuses the label's name, which is legal because labels and variables are separate
    // in Java. The message carries the full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
