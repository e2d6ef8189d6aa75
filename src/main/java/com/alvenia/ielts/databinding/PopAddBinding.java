/*
 * Binds the pop_add layout, whose LinearLayout root holds three LinearLayout children. inflate
 * creates the tree, attaches it when asked, and calls bind. bind checks ll_bcsetting, ll_jc and
 * ll_pc in that order and builds the binding only if all three are present.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class PopAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBcsetting;

  @NonNull
  public final LinearLayout llJc;

  @NonNull
  public final LinearLayout llPc;

  private PopAddBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBcsetting,
      @NonNull LinearLayout llJc, @NonNull LinearLayout llPc) {
    this.rootView = rootView;
    this.llBcsetting = llBcsetting;
    this.llJc = llJc;
    this.llPc = llPc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false keeps the root as the returned view; the addView below
    // does the attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_bcsetting;
      LinearLayout llBcsetting = ViewBindings.findChildViewById(rootView, id);
      if (llBcsetting == null) {
        break missingId;
      }

      // Reached only after ll_bcsetting was found, so a missing ll_bcsetting is always the one
      // reported first.
      id = R.id.ll_jc;
      LinearLayout llJc = ViewBindings.findChildViewById(rootView, id);
      if (llJc == null) {
        break missingId;
      }

      id = R.id.ll_pc;
      LinearLayout llPc = ViewBindings.findChildViewById(rootView, id);
      if (llPc == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; other view types throw ClassCastException.
      return new PopAddBinding((LinearLayout) rootView, llBcsetting, llJc, llPc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
