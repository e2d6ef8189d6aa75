/*
 * Binds the dlg_continue layout. The inflate overloads build its view tree, and bind collects five
 * text views from under the LinearLayout root. bind returns a binding only when all five IDs
 * resolve; otherwise it throws a NullPointerException naming the first absent one. The object then
 * just exposes those views and the root, and filling in text or wiring clicks is left to the
 * caller.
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

public final class DlgContinueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContinueTo;

  @NonNull
  public final TextView tvRedo;

  @NonNull
  public final TextView tvSaveExit;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private DlgContinueBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContinueTo,
      @NonNull TextView tvRedo, @NonNull TextView tvSaveExit, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContinueTo = tvContinueTo;
    this.tvRedo = tvRedo;
    this.tvSaveExit = tvSaveExit;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgContinueBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done below so that bind always runs
    // on the new root.
    View root = inflater.inflate(R.layout.dlg_continue, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgContinueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first null one ends the block, so only that ID is
      // reported.
      id = R.id.tv_continue_to;
      TextView tvContinueTo = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueTo == null) {
        break missingId;
      }

      id = R.id.tv_redo;
      TextView tvRedo = ViewBindings.findChildViewById(rootView, id);
      if (tvRedo == null) {
        break missingId;
      }

      id = R.id.tv_save_exit;
      TextView tvSaveExit = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveExit == null) {
        break missingId;
      }

      // These IDs are camelCase, unlike the tv_ ones above, but they resolve by the same lookup.
      // The order still decides which missing ID is reported.
      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise ClassCastException is
      // thrown.
      return new DlgContinueBinding((LinearLayout) rootView, tvContinueTo, tvRedo, tvSaveExit,
          tvSubTitle, tvTitle);
    }
    // getResourceName turns the failed int ID into package:type/entry form, such as one ending in
    // id/tvTitle, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
