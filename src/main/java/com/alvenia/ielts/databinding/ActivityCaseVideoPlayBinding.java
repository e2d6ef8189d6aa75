/*
 * Gives typed access to the views of the activity_case_video_play layout. inflate builds the tree
 * and passes its root to bind. bind finds seven required children by id, including videoView of
 * type MyJzvdStd and the ShapeTextView shtvType, and wraps them with the root cast to
 * RelativeLayout. A missing child makes bind throw a NullPointerException with that child's
 * resource name instead of returning.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;
import com.alvenia.ielts.ui.view.MyJzvdStd;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityCaseVideoPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fyTypeTip;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout shFloatLayout;

  @NonNull
  public final ShapeTextView shtvType;

  @NonNull
  public final TextView tvVTitle;

  @NonNull
  public final MyJzvdStd videoView;

  private ActivityCaseVideoPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fyTypeTip, @NonNull ImageView ivClose, @NonNull LinearLayout llBack,
      @NonNull RelativeLayout shFloatLayout, @NonNull ShapeTextView shtvType,
      @NonNull TextView tvVTitle, @NonNull MyJzvdStd videoView) {
    this.rootView = rootView;
    this.fyTypeTip = fyTypeTip;
    this.ivClose = ivClose;
    this.llBack = llBack;
    this.shFloatLayout = shFloatLayout;
    this.shtvType = shtvType;
    this.tvVTitle = tvVTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaseVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaseVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that its own root is returned. addView below attaches
    // it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_case_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaseVideoPlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so a break out of this block leaves the failing id for the
    // message below.
    missingId: {
      id = R.id.fyTypeTip;
      // The lookup is generic, so the view's class is checked at this assignment. A view with this
      // id that is not a FrameLayout throws ClassCastException here rather than giving null.
      FrameLayout fyTypeTip = ViewBindings.findChildViewById(rootView, id);
      if (fyTypeTip == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.shFloatLayout;
      RelativeLayout shFloatLayout = ViewBindings.findChildViewById(rootView, id);
      if (shFloatLayout == null) {
        break missingId;
      }

      id = R.id.shtvType;
      ShapeTextView shtvType = ViewBindings.findChildViewById(rootView, id);
      if (shtvType == null) {
        break missingId;
      }

      id = R.id.tv_v_title;
      TextView tvVTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVTitle == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The same rule holds for the custom type: the view with id videoView must be a MyJzvdStd.
      MyJzvdStd videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only once all seven views were found. A root that is not a RelativeLayout fails
      // the cast.
      return new ActivityCaseVideoPlayBinding((RelativeLayout) rootView, fyTypeTip, ivClose, llBack,
          shFloatLayout, shtvType, tvVTitle, videoView);
    }
    // If ll_back was absent, for example, the message ends with a full name such as
    // package:id/ll_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
