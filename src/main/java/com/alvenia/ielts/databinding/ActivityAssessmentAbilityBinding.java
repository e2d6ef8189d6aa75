/*
 * Gives typed access to the views of the activity_assessment_ability layout, whose root must be a
 * LinearLayout. The inflate overloads build the tree and pass its root to bind, which fetches six
 * required child views by id in order. All must be present, or bind throws a NullPointerException
 * naming the first missing one, so no instance ever has an unset field.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class ActivityAssessmentAbilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alldesigndadtaToolbar;

  @NonNull
  public final ImageView ivMyBackImg;

  @NonNull
  public final LinearLayout llToobarBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvStartMeasuring;

  /**
   * Only bind calls this, after checking each view against null.
   */
  private ActivityAssessmentAbilityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alldesigndadtaToolbar, @NonNull ImageView ivMyBackImg,
      @NonNull LinearLayout llToobarBack, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView tvStartMeasuring) {
    this.rootView = rootView;
    this.alldesigndadtaToolbar = alldesigndadtaToolbar;
    this.ivMyBackImg = ivMyBackImg;
    this.llToobarBack = llToobarBack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvStartMeasuring = tvStartMeasuring;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssessmentAbilityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and a false flag, the root is returned detached, with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssessmentAbilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's root, not the parent, comes back for bind. A
    // parent, if given, still provides layout params.
    View root = inflater.inflate(R.layout.activity_assessment_ability, parent, false);
    // parent must be non-null when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssessmentAbilityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the constructor and leaves id set to the view that was not
    // found.
    missingId: {
      id = R.id.alldesigndadta_toolbar;
      LinearLayout alldesigndadtaToolbar = ViewBindings.findChildViewById(rootView, id);
      if (alldesigndadtaToolbar == null) {
        break missingId;
      }

      id = R.id.ivMyBackImg;
      ImageView ivMyBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMyBackImg == null) {
        break missingId;
      }

      id = R.id.llToobarBack;
      LinearLayout llToobarBack = ViewBindings.findChildViewById(rootView, id);
      if (llToobarBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_start_measuring;
      TextView tvStartMeasuring = ViewBindings.findChildViewById(rootView, id);
      if (tvStartMeasuring == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout.
      return new ActivityAssessmentAbilityBinding((LinearLayout) rootView, alldesigndadtaToolbar,
          ivMyBackImg, llToobarBack, toolbar, toolbarTitle, tvStartMeasuring);
    }
    // For a missing tv_start_measuring, the message ends with its full name, such as
    // package:id/tv_start_measuring.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
