/*
 * Binds R.layout.bottom_write_layout, a LinearLayout root holding two LinearLayout children and
 * one TextView found by ID. inflate creates the tree and bind resolves each child in a fixed
 * order. Any child that is absent makes bind throw instead of returning a partial binding.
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

public final class BottomWriteLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llPaigai;

  @NonNull
  public final TextView txt2;

  private BottomWriteLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llPaigai, @NonNull TextView txt2) {
    this.rootView = rootView;
    this.llInfo = llInfo;
    this.llPaigai = llPaigai;
    this.txt2 = txt2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomWriteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomWriteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflated LinearLayout is returned rather than parent; parent, when
    // non-null, still shapes the layout params.
    View root = inflater.inflate(R.layout.bottom_write_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomWriteLayoutBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_paigai;
      LinearLayout llPaigai = ViewBindings.findChildViewById(rootView, id);
      if (llPaigai == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root that is not a
      // LinearLayout throws ClassCastException even when every ID resolves.
      return new BottomWriteLayoutBinding((LinearLayout) rootView, llInfo, llPaigai, txt2);
    }
    // For example, if ll_info and ll_paigai are found but txt2 is not, id still holds R.id.txt2,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
