/*
 * Gives typed access to the views of the item_course layout. Either inflate overload builds the
 * view tree from R.layout.item_course and passes its root to bind. bind looks up sixteen child
 * views by id and passes them, with the root cast to LinearLayout, to the private constructor.
 * bind can also be called on its own for a tree inflated elsewhere. Every reference is final and
 * set once, so a binding stays tied to the one tree it was built from.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final ShapeableImageView ivCoverB;

  @NonNull
  public final ShapeableImageView ivImageA;

  @NonNull
  public final ShapeableImageView ivImageB;

  @NonNull
  public final ShapeableImageView ivImageBA;

  @NonNull
  public final ShapeableImageView ivImageBB;

  @NonNull
  public final ShapeableImageView ivImageBC;

  @NonNull
  public final ShapeableImageView ivImageC;

  @NonNull
  public final LinearLayout llCourseA;

  @NonNull
  public final LinearLayout llCourseB;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseNameB;

  @NonNull
  public final TextView tvDescA;

  @NonNull
  public final TextView tvDescB;

  @NonNull
  public final TextView tvPeopleLearn;

  @NonNull
  public final TextView tvPeopleLearnb;

  private ItemCourseBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView ivCover,
      @NonNull ShapeableImageView ivCoverB, @NonNull ShapeableImageView ivImageA,
      @NonNull ShapeableImageView ivImageB, @NonNull ShapeableImageView ivImageBA,
      @NonNull ShapeableImageView ivImageBB, @NonNull ShapeableImageView ivImageBC,
      @NonNull ShapeableImageView ivImageC, @NonNull LinearLayout llCourseA,
      @NonNull LinearLayout llCourseB, @NonNull TextView tvCourseName,
      @NonNull TextView tvCourseNameB, @NonNull TextView tvDescA, @NonNull TextView tvDescB,
      @NonNull TextView tvPeopleLearn, @NonNull TextView tvPeopleLearnb) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivCoverB = ivCoverB;
    this.ivImageA = ivImageA;
    this.ivImageB = ivImageB;
    this.ivImageBA = ivImageBA;
    this.ivImageBB = ivImageBB;
    this.ivImageBC = ivImageBC;
    this.ivImageC = ivImageC;
    this.llCourseA = llCourseA;
    this.llCourseB = llCourseB;
    this.tvCourseName = tvCourseName;
    this.tvCourseNameB = tvCourseNameB;
    this.tvDescA = tvDescA;
    this.tvDescB = tvDescB;
    this.tvPeopleLearn = tvPeopleLearn;
    this.tvPeopleLearnb = tvPeopleLearnb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true. The parent is still
    // given so the root gets layout params made for that parent's type. Attaching, when asked for,
    // is done by hand below.
    View root = inflater.inflate(R.layout.item_course, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before searching. When a lookup returns null and breaks out
    // of this labeled block, id therefore names the first missing view. Example: if ivCover and
    // ivCoverB are found but ivImageA is not, the block exits with id equal to R.id.ivImageA, and
    // the later views are never searched.
    missingId: {
      id = R.id.ivCover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivCoverB;
      ShapeableImageView ivCoverB = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverB == null) {
        break missingId;
      }

      id = R.id.ivImageA;
      ShapeableImageView ivImageA = ViewBindings.findChildViewById(rootView, id);
      if (ivImageA == null) {
        break missingId;
      }

      id = R.id.ivImageB;
      ShapeableImageView ivImageB = ViewBindings.findChildViewById(rootView, id);
      if (ivImageB == null) {
        break missingId;
      }

      id = R.id.ivImageBA;
      ShapeableImageView ivImageBA = ViewBindings.findChildViewById(rootView, id);
      if (ivImageBA == null) {
        break missingId;
      }

      id = R.id.ivImageBB;
      ShapeableImageView ivImageBB = ViewBindings.findChildViewById(rootView, id);
      if (ivImageBB == null) {
        break missingId;
      }

      id = R.id.ivImageBC;
      ShapeableImageView ivImageBC = ViewBindings.findChildViewById(rootView, id);
      if (ivImageBC == null) {
        break missingId;
      }

      id = R.id.ivImageC;
      ShapeableImageView ivImageC = ViewBindings.findChildViewById(rootView, id);
      if (ivImageC == null) {
        break missingId;
      }

      id = R.id.ll_course_a;
      LinearLayout llCourseA = ViewBindings.findChildViewById(rootView, id);
      if (llCourseA == null) {
        break missingId;
      }

      id = R.id.ll_course_b;
      LinearLayout llCourseB = ViewBindings.findChildViewById(rootView, id);
      if (llCourseB == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvCourseNameB;
      TextView tvCourseNameB = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseNameB == null) {
        break missingId;
      }

      id = R.id.tvDescA;
      TextView tvDescA = ViewBindings.findChildViewById(rootView, id);
      if (tvDescA == null) {
        break missingId;
      }

      id = R.id.tvDescB;
      TextView tvDescB = ViewBindings.findChildViewById(rootView, id);
      if (tvDescB == null) {
        break missingId;
      }

      id = R.id.tvPeopleLearn;
      TextView tvPeopleLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleLearn == null) {
        break missingId;
      }

      id = R.id.tvPeopleLearnb;
      TextView tvPeopleLearnb = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleLearnb == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException if the
      // root of the tree passed in is not a LinearLayout.
      return new ItemCourseBinding((LinearLayout) rootView, ivCover, ivCoverB, ivImageA, ivImageB,
          ivImageBA, ivImageBB, ivImageBC, ivImageC, llCourseA, llCourseB, tvCourseName,
          tvCourseNameB, tvDescA, tvDescB, tvPeopleLearn, tvPeopleLearnb);
    }
    // Turns the numeric id into the package:type/entry name that Resources.getResourceName
    // returns, so the message names the view. This String shares its name with the block label,
    // which Java allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with an unchecked exception instead of returning null, so callers of bind never get a
    // null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
