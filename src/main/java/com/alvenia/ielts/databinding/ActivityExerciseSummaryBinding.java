/*
 * Holds typed references to the views of the activity_exercise_summary layout: a FrameLayout root
 * with a back container, a tab strip, a toolbar and a ViewPager2. Callers can inflate the layout
 * through either inflate overload, or pass an already inflated root to bind. Both paths end in
 * bind, which looks up each view by id and hands them to the private constructor. A binding is
 * built only once every view is found, so the public fields are never null.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alvenia.ielts.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityExerciseSummaryBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to FrameLayout, so the layout's top element
   * must be one or a ClassCastException follows.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llToobarBack;

  @NonNull
  public final TabLayout summaryTablayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 vpSummary;

  private ActivityExerciseSummaryBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llToobarBack, @NonNull TabLayout summaryTablayout,
      @NonNull Toolbar toolbar, @NonNull ViewPager2 vpSummary) {
    this.rootView = rootView;
    this.llToobarBack = llToobarBack;
    this.summaryTablayout = summaryTablayout;
    this.toolbar = toolbar;
    this.vpSummary = vpSummary;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExerciseSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExerciseSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params while
    // leaving attachment to the next step. A true attachToParent with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.activity_exercise_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExerciseSummaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.llToobarBack;
      LinearLayout llToobarBack = ViewBindings.findChildViewById(rootView, id);
      if (llToobarBack == null) {
        break missingId;
      }

      id = R.id.summaryTablayout;
      TabLayout summaryTablayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryTablayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vp_summary;
      ViewPager2 vpSummary = ViewBindings.findChildViewById(rootView, id);
      if (vpSummary == null) {
        break missingId;
      }

      // Reached only when all four lookups have succeeded, in the order back container, tabs,
      // toolbar, pager.
      return new ActivityExerciseSummaryBinding((FrameLayout) rootView, llToobarBack,
          summaryTablayout, toolbar, vpSummary);
    }
    // id still holds the constant of the failed lookup. If only vp_summary is absent, the message
    // reads like 'Missing required view with ID: <package>:id/vp_summary'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
