/*
 * Holds typed references to the activity_eval_ansers_info layout: a toolbar include wrapped as an
 * IncludeToolbarBinding and an ImageView, under a LinearLayout root. Both inflate overloads end in
 * bind. bind finds the two views in order and throws a NullPointerException naming whichever id it
 * reaches first without a match.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class ActivityEvalAnsersInfoBinding implements ViewBinding {
  /**
   * bind sets it by casting the given view to LinearLayout, so a different root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeToolbarBinding hToolbar;

  @NonNull
  public final ImageView ivAn;

  private ActivityEvalAnsersInfoBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeToolbarBinding hToolbar, @NonNull ImageView ivAn) {
    this.rootView = rootView;
    this.hToolbar = hToolbar;
    this.ivAn = ivAn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvalAnsersInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvalAnsersInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attaching during inflation, so the parent only supplies layout params. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_eval_ansers_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvalAnsersInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it below.
    int id;
    // When h_toolbar is found but iv_an is not, id stays R.id.iv_an and that is the id reported.
    missingId: {
      id = R.id.h_toolbar;
      View hToolbar = ViewBindings.findChildViewById(rootView, id);
      if (hToolbar == null) {
        break missingId;
      }
      // Built before iv_an is searched, so it exists even when iv_an is missing.
      IncludeToolbarBinding binding_hToolbar = IncludeToolbarBinding.bind(hToolbar);

      id = R.id.iv_an;
      ImageView ivAn = ViewBindings.findChildViewById(rootView, id);
      if (ivAn == null) {
        break missingId;
      }

      return new ActivityEvalAnsersInfoBinding((LinearLayout) rootView, binding_hToolbar, ivAn);
    }
    // The message appends the full package:type/entry resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
