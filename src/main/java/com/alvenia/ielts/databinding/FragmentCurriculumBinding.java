/*
 * Binds the views of the fragment_curriculum layout, whose root is a SwipeRefreshLayout, to typed
 * fields. The two inflate overloads build the layout and pass the new view to bind. bind looks up
 * sixteen child ids in a fixed order and takes the refresh layout from the root itself. It then
 * calls the private constructor, so a binding exists only when every required view was found. The
 * first missing child ends binding with a NullPointerException that names its id. The binding
 * holds only references, so all state lives in the views.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Every field is final and assigned once, so a binding stays tied to the tree it was built from;
 * re-inflating the layout needs a new binding.
 */
public final class FragmentCurriculumBinding implements ViewBinding {
  /**
   * The SwipeRefreshLayout at the top of the tree, reached from outside only through getRoot.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FrameLayout flBasicLass;

  @NonNull
  public final FrameLayout flOneOne;

  @NonNull
  public final ShapeableImageView ivToeflBasisA;

  @NonNull
  public final ShapeableImageView ivToeflBasisB;

  @NonNull
  public final ShapeableImageView ivToeflBasisC;

  @NonNull
  public final ShapeableImageView ivToeflOneVOneA;

  @NonNull
  public final ShapeableImageView ivToeflOneVOneB;

  @NonNull
  public final ShapeableImageView ivToeflOneVOneC;

  /**
   * The same object as rootView, because bind fills both from the root; a refresh listener set
   * through either one lands on the same widget.
   */
  @NonNull
  public final SwipeRefreshLayout refreshlayout;

  @NonNull
  public final RecyclerView rvMainCourse;

  @NonNull
  public final ShapeableImageView shImgOne;

  @NonNull
  public final ShapeableImageView shImgTwo;

  @NonNull
  public final TextView tvToeflBasis;

  @NonNull
  public final TextView tvToeflBasisNum;

  @NonNull
  public final TextView tvToeflOneVOne;

  @NonNull
  public final TextView tvToeflOneVOneNum;

  @NonNull
  public final TextView tvTuijian;

  /**
   * Private, so the only way in is bind, which guarantees each argument is non-null before this
   * runs.
   */
  private FragmentCurriculumBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FrameLayout flBasicLass, @NonNull FrameLayout flOneOne,
      @NonNull ShapeableImageView ivToeflBasisA, @NonNull ShapeableImageView ivToeflBasisB,
      @NonNull ShapeableImageView ivToeflBasisC, @NonNull ShapeableImageView ivToeflOneVOneA,
      @NonNull ShapeableImageView ivToeflOneVOneB, @NonNull ShapeableImageView ivToeflOneVOneC,
      @NonNull SwipeRefreshLayout refreshlayout, @NonNull RecyclerView rvMainCourse,
      @NonNull ShapeableImageView shImgOne, @NonNull ShapeableImageView shImgTwo,
      @NonNull TextView tvToeflBasis, @NonNull TextView tvToeflBasisNum,
      @NonNull TextView tvToeflOneVOne, @NonNull TextView tvToeflOneVOneNum,
      @NonNull TextView tvTuijian) {
    this.rootView = rootView;
    this.flBasicLass = flBasicLass;
    this.flOneOne = flOneOne;
    this.ivToeflBasisA = ivToeflBasisA;
    this.ivToeflBasisB = ivToeflBasisB;
    this.ivToeflBasisC = ivToeflBasisC;
    this.ivToeflOneVOneA = ivToeflOneVOneA;
    this.ivToeflOneVOneB = ivToeflOneVOneB;
    this.ivToeflOneVOneC = ivToeflOneVOneC;
    this.refreshlayout = refreshlayout;
    this.rvMainCourse = rvMainCourse;
    this.shImgOne = shImgOne;
    this.shImgTwo = shImgTwo;
    this.tvToeflBasis = tvToeflBasis;
    this.tvToeflBasisNum = tvToeflBasisNum;
    this.tvToeflOneVOne = tvToeflOneVOne;
    this.tvToeflOneVOneNum = tvToeflOneVOneNum;
    this.tvTuijian = tvTuijian;
  }

  /**
   * Returns the exact view given to bind, not a copy.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurriculumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached until a caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurriculumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; attaching is done explicitly below, so
    // the view is added at most once.
    View root = inflater.inflate(R.layout.fragment_curriculum, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the binding refers to the views now inside the parent.
    return bind(root);
  }

  /**
   * Checks ids in the order below and stops at the first one missing, so with both fl_one_one and
   * tv_tuijian absent the exception names fl_one_one. The view passed in must be this layout's
   * root.
   */
  @NonNull
  public static FragmentCurriculumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each break jumps past the closing brace, which skips the constructor call and leaves id set
    // to the id that failed.
    missingId: {
      id = R.id.fl_basic_lass;
      FrameLayout flBasicLass = ViewBindings.findChildViewById(rootView, id);
      if (flBasicLass == null) {
        break missingId;
      }

      id = R.id.fl_one_one;
      FrameLayout flOneOne = ViewBindings.findChildViewById(rootView, id);
      if (flOneOne == null) {
        break missingId;
      }

      id = R.id.iv_toeflBasis_a;
      ShapeableImageView ivToeflBasisA = ViewBindings.findChildViewById(rootView, id);
      if (ivToeflBasisA == null) {
        break missingId;
      }

      id = R.id.iv_toeflBasis_b;
      ShapeableImageView ivToeflBasisB = ViewBindings.findChildViewById(rootView, id);
      if (ivToeflBasisB == null) {
        break missingId;
      }

      id = R.id.iv_toeflBasis_c;
      ShapeableImageView ivToeflBasisC = ViewBindings.findChildViewById(rootView, id);
      if (ivToeflBasisC == null) {
        break missingId;
      }

      id = R.id.iv_toeflOneVOne_a;
      ShapeableImageView ivToeflOneVOneA = ViewBindings.findChildViewById(rootView, id);
      if (ivToeflOneVOneA == null) {
        break missingId;
      }

      id = R.id.iv_toeflOneVOne_b;
      ShapeableImageView ivToeflOneVOneB = ViewBindings.findChildViewById(rootView, id);
      if (ivToeflOneVOneB == null) {
        break missingId;
      }

      id = R.id.iv_toeflOneVOne_c;
      ShapeableImageView ivToeflOneVOneC = ViewBindings.findChildViewById(rootView, id);
      if (ivToeflOneVOneC == null) {
        break missingId;
      }

      // No id lookup here, because the refresh layout is the root view. The cast runs after the
      // first eight lookups, so a root of another type throws ClassCastException here when those
      // eight views are present, while a missing fl_one_one still throws NullPointerException
      // first.
      SwipeRefreshLayout refreshlayout = (SwipeRefreshLayout) rootView;

      id = R.id.rv_main_course;
      RecyclerView rvMainCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvMainCourse == null) {
        break missingId;
      }

      id = R.id.shImgOne;
      ShapeableImageView shImgOne = ViewBindings.findChildViewById(rootView, id);
      if (shImgOne == null) {
        break missingId;
      }

      id = R.id.shImgTwo;
      ShapeableImageView shImgTwo = ViewBindings.findChildViewById(rootView, id);
      if (shImgTwo == null) {
        break missingId;
      }

      id = R.id.tv_toeflBasis;
      TextView tvToeflBasis = ViewBindings.findChildViewById(rootView, id);
      if (tvToeflBasis == null) {
        break missingId;
      }

      id = R.id.tv_toeflBasis_num;
      TextView tvToeflBasisNum = ViewBindings.findChildViewById(rootView, id);
      if (tvToeflBasisNum == null) {
        break missingId;
      }

      id = R.id.tv_toeflOneVOne;
      TextView tvToeflOneVOne = ViewBindings.findChildViewById(rootView, id);
      if (tvToeflOneVOne == null) {
        break missingId;
      }

      id = R.id.tv_toeflOneVOne_num;
      TextView tvToeflOneVOneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvToeflOneVOneNum == null) {
        break missingId;
      }

      id = R.id.tv_tuijian;
      TextView tvTuijian = ViewBindings.findChildViewById(rootView, id);
      if (tvTuijian == null) {
        break missingId;
      }

      // rootView is cast again for the root argument, so getRoot and refreshlayout return one
      // instance.
      return new FragmentCurriculumBinding((SwipeRefreshLayout) rootView, flBasicLass, flOneOne,
          ivToeflBasisA, ivToeflBasisB, ivToeflBasisC, ivToeflOneVOneA, ivToeflOneVOneB,
          ivToeflOneVOneC, refreshlayout, rvMainCourse, shImgOne, shImgTwo, tvToeflBasis,
          tvToeflBasisNum, tvToeflOneVOne, tvToeflOneVOneNum, tvTuijian);
    }
    // getResourceName turns the failing id into a full name such as
    // com.alvenia.ielts:id/tv_tuijian for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as an unchecked NullPointerException, so callers need no try block, but a layout
    // that lacks a required view fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
