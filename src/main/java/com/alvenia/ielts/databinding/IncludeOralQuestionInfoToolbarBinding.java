/*
 * Wraps the include_oral_question_info_toolbar layout. It either inflates that layout or accepts
 * an existing root view, looks up seven child views by id, and exposes them as final fields. Both
 * inflate overloads build the view tree and hand it to bind. bind is the one place that finds the
 * children and calls the private constructor. A binding therefore exists only when every required
 * child was found; otherwise bind throws before any instance is made.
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

public final class IncludeOralQuestionInfoToolbarBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind fills it by casting the view it was given to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The constructor assigns each public view field once. Because bind throws before constructing
   * whenever a lookup fails, none of these fields is ever null on a built binding.
   */
  @NonNull
  public final ImageView ivBianji;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivMyBackImg;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llToobarBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private IncludeOralQuestionInfoToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBianji, @NonNull ImageView ivCollect, @NonNull ImageView ivMyBackImg,
      @NonNull LinearLayout llCollect, @NonNull LinearLayout llToobarBack,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBianji = ivBianji;
    this.ivCollect = ivCollect;
    this.ivMyBackImg = ivMyBackImg;
    this.llCollect = llCollect;
    this.llToobarBack = llToobarBack;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOralQuestionInfoToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is detached and its layout params are
    // not derived from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOralQuestionInfoToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the parent only supplies layout params. Attaching is done
    // separately below, which lets the method return the root view rather than the parent.
    View root = inflater.inflate(R.layout.include_oral_question_info_toolbar, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOralQuestionInfoToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first missing
    // view in this order.
    missingId: {
      id = R.id.iv_bianji;
      ImageView ivBianji = ViewBindings.findChildViewById(rootView, id);
      if (ivBianji == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivMyBackImg;
      ImageView ivMyBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMyBackImg == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new IncludeOralQuestionInfoToolbarBinding((LinearLayout) rootView, ivBianji, ivCollect,
          ivMyBackImg, llCollect, llToobarBack, toolbar, tvTitle);
    }
    // Example: if iv_bianji is found but iv_collect is not, the break leaves id equal to
    // R.id.iv_collect. getResourceName then turns it into the full resource name used in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
