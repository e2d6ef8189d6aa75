/*
 * Holds typed references to the views of the activity_clock_camp layout, whose root is a
 * FrameLayout. Both inflate overloads end in bind. bind looks up eleven required views by id in a
 * fixed order and passes them to the private constructor only when every lookup has found its
 * view. If a lookup returns null, bind throws a NullPointerException naming that id, so a returned
 * binding never has a null field.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityClockCampBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind fills it by casting the given view to
   * FrameLayout, so a root of another type fails with ClassCastException, and only after all
   * lookups have succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShapeableImageView ivItemA;

  @NonNull
  public final ShapeableImageView ivItemB;

  @NonNull
  public final ShapeableImageView ivItemC;

  @NonNull
  public final LinearLayout llTestPerson;

  @NonNull
  public final LinearLayout llXulianDaka;

  @NonNull
  public final RecyclerView rvJijieList;

  @NonNull
  public final TextView tvDayNum;

  @NonNull
  public final TextView tvRenshu;

  @NonNull
  public final TextView tvTiku;

  @NonNull
  public final TextView tvTodayTitle;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after all eleven
   * lookups are non-null.
   */
  private ActivityClockCampBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ShapeableImageView ivItemA, @NonNull ShapeableImageView ivItemB,
      @NonNull ShapeableImageView ivItemC, @NonNull LinearLayout llTestPerson,
      @NonNull LinearLayout llXulianDaka, @NonNull RecyclerView rvJijieList,
      @NonNull TextView tvDayNum, @NonNull TextView tvRenshu, @NonNull TextView tvTiku,
      @NonNull TextView tvTodayTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivItemA = ivItemA;
    this.ivItemB = ivItemB;
    this.ivItemC = ivItemC;
    this.llTestPerson = llTestPerson;
    this.llXulianDaka = llXulianDaka;
    this.rvJijieList = rvJijieList;
    this.tvDayNum = tvDayNum;
    this.tvRenshu = tvRenshu;
    this.tvTiku = tvTiku;
    this.tvTodayTitle = tvTodayTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClockCampBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached, and its root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClockCampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params and addView below does the attaching. When attachToParent is true, parent must
    // be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_clock_camp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClockCampBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it below.
    int id;
    // Each step stores its id before searching, so after a break id names the view that failed.
    // This order decides which id is reported when several are missing. For example, if iv_back is
    // found but ivItemA is not, the break leaves id = R.id.ivItemA and the nine later lookups
    // never run.
    missingId: {
      id = R.id.iv_back;
      // The result is assigned with a cast to the declared type, so a view with this id but of
      // another type throws ClassCastException here rather than breaking out.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivItemA;
      ShapeableImageView ivItemA = ViewBindings.findChildViewById(rootView, id);
      if (ivItemA == null) {
        break missingId;
      }

      id = R.id.ivItemB;
      ShapeableImageView ivItemB = ViewBindings.findChildViewById(rootView, id);
      if (ivItemB == null) {
        break missingId;
      }

      id = R.id.ivItemC;
      ShapeableImageView ivItemC = ViewBindings.findChildViewById(rootView, id);
      if (ivItemC == null) {
        break missingId;
      }

      id = R.id.ll_test_person;
      LinearLayout llTestPerson = ViewBindings.findChildViewById(rootView, id);
      if (llTestPerson == null) {
        break missingId;
      }

      id = R.id.ll_xulian_daka;
      LinearLayout llXulianDaka = ViewBindings.findChildViewById(rootView, id);
      if (llXulianDaka == null) {
        break missingId;
      }

      id = R.id.rv_jijie_list;
      RecyclerView rvJijieList = ViewBindings.findChildViewById(rootView, id);
      if (rvJijieList == null) {
        break missingId;
      }

      id = R.id.tv_day_num;
      TextView tvDayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNum == null) {
        break missingId;
      }

      id = R.id.tv_renshu;
      TextView tvRenshu = ViewBindings.findChildViewById(rootView, id);
      if (tvRenshu == null) {
        break missingId;
      }

      id = R.id.tv_tiku;
      TextView tvTiku = ViewBindings.findChildViewById(rootView, id);
      if (tvTiku == null) {
        break missingId;
      }

      id = R.id.tv_today_title;
      TextView tvTodayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new ActivityClockCampBinding((FrameLayout) rootView, ivBack, ivItemA, ivItemB,
          ivItemC, llTestPerson, llXulianDaka, rvJijieList, tvDayNum, tvRenshu, tvTiku,
          tvTodayTitle);
    }
    // The label and this local share the name missingId, which Java allows because labels live
    // apart from variables. getResourceName returns the full package:type/entry name that is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
