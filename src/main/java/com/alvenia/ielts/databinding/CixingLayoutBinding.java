/*
 * Wraps a layout whose sole view is a TextView exposed as tvTranCn. inflate builds
 * R.layout.cixing_layout and bind casts the root, so the field and getRoot return one object.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvenia.ielts.R;

public final class CixingLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTranCn;

  private CixingLayoutBinding(@NonNull TextView rootView, @NonNull TextView tvTranCn) {
    this.rootView = rootView;
    this.tvTranCn = tvTranCn;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CixingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CixingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the inflater returns the text view itself; adding
    // it to parent is left to the check below, which needs parent non-null.
    View root = inflater.inflate(R.layout.cixing_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CixingLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view, so no ID lookup happens; a layout with another root type throws
    // ClassCastException.
    TextView tvTranCn = (TextView) rootView;

    return new CixingLayoutBinding((TextView) rootView, tvTranCn);
  }
}
