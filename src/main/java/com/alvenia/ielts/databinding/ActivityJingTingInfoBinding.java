/*
 * Collects the nine views of the activity_jing_ting_info layout under a LinearLayout root: four
 * ShapeableImageViews (one named tvCover), three text views, a RecyclerView and an included
 * toolbar. Inflation and binding both funnel into bind. bind fetches each view by id in a fixed
 * order, stops at the first absent one, and only calls the private constructor once all are found.
 * The included toolbar is wrapped in its own IncludeToolbarBinding, so callers reach its views
 * through that field.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityJingTingInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivImageA;

  @NonNull
  public final ShapeableImageView ivImageB;

  @NonNull
  public final ShapeableImageView ivImageC;

  @NonNull
  public final IncludeToolbarBinding jintingTopicinfoToolbar;

  @NonNull
  public final RecyclerView rvTopic;

  /**
   * Although named with a tv prefix, this is a ShapeableImageView. bind looks it up as that type,
   * so the element under tvCover must be one or the assignment throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView tvCover;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPeopleLearn;

  @NonNull
  public final TextView tvTopicName;

  private ActivityJingTingInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivImageA, @NonNull ShapeableImageView ivImageB,
      @NonNull ShapeableImageView ivImageC, @NonNull IncludeToolbarBinding jintingTopicinfoToolbar,
      @NonNull RecyclerView rvTopic, @NonNull ShapeableImageView tvCover, @NonNull TextView tvDesc,
      @NonNull TextView tvPeopleLearn, @NonNull TextView tvTopicName) {
    this.rootView = rootView;
    this.ivImageA = ivImageA;
    this.ivImageB = ivImageB;
    this.ivImageC = ivImageC;
    this.jintingTopicinfoToolbar = jintingTopicinfoToolbar;
    this.rvTopic = rvTopic;
    this.tvCover = tvCover;
    this.tvDesc = tvDesc;
    this.tvPeopleLearn = tvPeopleLearn;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJingTingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJingTingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attachment happens through addView
    // below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_jing_ting_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJingTingInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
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

      id = R.id.ivImageC;
      ShapeableImageView ivImageC = ViewBindings.findChildViewById(rootView, id);
      if (ivImageC == null) {
        break missingId;
      }

      id = R.id.jinting_topicinfo_toolbar;
      View jintingTopicinfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (jintingTopicinfoToolbar == null) {
        break missingId;
      }
      // The raw include view is kept only long enough to wrap it; the constructor receives the
      // binding, not the View.
      IncludeToolbarBinding binding_jintingTopicinfoToolbar = IncludeToolbarBinding.bind(jintingTopicinfoToolbar);

      id = R.id.rvTopic;
      RecyclerView rvTopic = ViewBindings.findChildViewById(rootView, id);
      if (rvTopic == null) {
        break missingId;
      }

      id = R.id.tvCover;
      ShapeableImageView tvCover = ViewBindings.findChildViewById(rootView, id);
      if (tvCover == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvPeopleLearn;
      TextView tvPeopleLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleLearn == null) {
        break missingId;
      }

      id = R.id.tvTopicName;
      TextView tvTopicName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicName == null) {
        break missingId;
      }

      // Argument order follows the constructor, not the lookup order. Swapping two of the
      // ShapeableImageView arguments would still compile but would bind the wrong views to the
      // fields.
      return new ActivityJingTingInfoBinding((LinearLayout) rootView, ivImageA, ivImageB, ivImageC,
          binding_jintingTopicinfoToolbar, rvTopic, tvCover, tvDesc, tvPeopleLearn, tvTopicName);
    }
    // If, say, ivImageC is missing, the first two lookups pass and id is left at ivImageC's
    // constant, so the message names ivImageC.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
