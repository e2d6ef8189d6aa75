/*
 * Binds the dlg_threetwo layout, a LinearLayout root with two text views, tv_tips and tv_titls,
 * exposed as tvTips and tvTitls. Both inflate overloads end in bind, and bind is the only caller
 * of the private constructor. So a binding exists only once both text views have been found.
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

public final class DlgThreetwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitls;

  private DlgThreetwoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTips,
      @NonNull TextView tvTitls) {
    this.rootView = rootView;
    this.tvTips = tvTips;
    this.tvTitls = tvTitls;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgThreetwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgThreetwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root, even when a parent is given.
    View root = inflater.inflate(R.layout.dlg_threetwo, parent, false);
    if (attachToParent) {
      // The caller must supply a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgThreetwoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_titls;
      TextView tvTitls = ViewBindings.findChildViewById(rootView, id);
      if (tvTitls == null) {
        break missingId;
      }

      // Control gets here only if both lookups succeeded. A failure at either one jumps past this
      // line to the exception below.
      return new DlgThreetwoBinding((LinearLayout) rootView, tvTips, tvTitls);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
