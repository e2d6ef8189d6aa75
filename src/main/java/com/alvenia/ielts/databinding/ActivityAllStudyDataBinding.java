/*
 * Binds the activity_all_study_data layout, whose root is a FrameLayout, to an ImageView, a
 * RecyclerView and an untyped View. The inflate overloads build the layout and pass its root to
 * bind, which looks up the three ids in order and throws on the first one missing.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class ActivityAllStudyDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvStudy;

  /**
   * Declared as plain View, so any view class in the layout satisfies this lookup.
   */
  @NonNull
  public final View vGet;

  private ActivityAllStudyDataBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvStudy, @NonNull View vGet) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvStudy = rvStudy;
    this.vGet = vGet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllStudyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllStudyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout params, and the view is
    // added on the next line only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_all_study_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllStudyDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_study;
      RecyclerView rvStudy = ViewBindings.findChildViewById(rootView, id);
      if (rvStudy == null) {
        break missingId;
      }

      id = R.id.v_get;
      View vGet = ViewBindings.findChildViewById(rootView, id);
      if (vGet == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, the type getRoot declares; all three children were
      // found above.
      return new ActivityAllStudyDataBinding((FrameLayout) rootView, ivBack, rvStudy, vGet);
    }
    // getResourceName turns the failing integer id, for example that of rv_study, into its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
