/*
 * Binds the dlg_plan layout, which has a LinearLayout root and four required TextViews. Both
 * inflate overloads inflate the layout and then call bind. bind finds the children in a fixed
 * order and either returns the completed binding or throws, naming the first view it could not
 * find. Each public field is final and non-null once built.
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

public final class DlgPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvQx;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private DlgPlanBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOk,
      @NonNull TextView tvQx, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvOk = tvOk;
    this.tvQx = tvQx;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here keeps the parent's layout parameters without adding the view; addView
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgPlanBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Order of checks: tv_ok, tv_qx, tv_tips, tv_title. When more than one view is missing, only
    // the earliest in this order is reported.
    missingId: {
      // The field is named tvOk, but the id it is found under is tv_ok, so renaming the id in the
      // layout must be matched here.
      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_qx;
      TextView tvQx = ViewBindings.findChildViewById(rootView, id);
      if (tvQx == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four children have been found by this point; the cast still requires the root to be a
      // LinearLayout.
      return new DlgPlanBinding((LinearLayout) rootView, tvOk, tvQx, tvTips, tvTitle);
    }
    // Example: if tv_title alone is missing, id is R.id.tv_title at the break, so the message ends
    // with "id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
