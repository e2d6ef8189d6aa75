/*
 * Binds the learning_density layout. Inflation produces a LinearLayout root, and bind looks up the
 * tip icon, the tip container, the RecyclerView and the month tip text under it in that order. It
 * fails fast with the resource name of the first missing id. The resulting object only holds
 * references and does not fill in or configure the views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class LearningDensityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final RecyclerView rvLearning;

  @NonNull
  public final TextView tvMonthTip;

  private LearningDensityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTips,
      @NonNull LinearLayout llTips, @NonNull RecyclerView rvLearning,
      @NonNull TextView tvMonthTip) {
    this.rootView = rootView;
    this.ivTips = ivTips;
    this.llTips = llTips;
    this.rvLearning = rvLearning;
    this.tvMonthTip = tvMonthTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearningDensityBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root is created detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearningDensityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.learning_density, parent, false);
    // Attaching happens here rather than in inflate, so the view passed to bind is the layout's
    // own root. A true flag with a null parent fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearningDensityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivTips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.llTips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.rv_learning;
      // rvLearning is found like any other child; this binding sets no adapter or layout manager
      // on it.
      RecyclerView rvLearning = ViewBindings.findChildViewById(rootView, id);
      if (rvLearning == null) {
        break missingId;
      }

      id = R.id.tv_month_tip;
      TextView tvMonthTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthTip == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; binding any other view type throws
      // ClassCastException after all lookups succeed.
      return new LearningDensityBinding((LinearLayout) rootView, ivTips, llTips, rvLearning,
          tvMonthTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
