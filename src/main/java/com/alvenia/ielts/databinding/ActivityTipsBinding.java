/*
 * Binds the activity_tips layout to an ImageView, a TextView, five fields typed only as View, and
 * an IncludeToolbarBinding for the xqm_bar include. bind searches for each id in a fixed order and
 * constructs the binding only when all eight are present. Any gap makes it throw with the missing
 * view's resource name. The inflate methods are conveniences that produce the root for bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class ActivityTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAn;

  @NonNull
  public final TextView tvJx;

  /**
   * Typed as plain View, so callers get only View methods on it unless they cast it themselves.
   */
  @NonNull
  public final View vBs;

  @NonNull
  public final View vDdcs;

  @NonNull
  public final View vGdxq;

  @NonNull
  public final View vJrscb;

  @NonNull
  public final View vZdysx;

  @NonNull
  public final IncludeToolbarBinding xqmBar;

  private ActivityTipsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAn,
      @NonNull TextView tvJx, @NonNull View vBs, @NonNull View vDdcs, @NonNull View vGdxq,
      @NonNull View vJrscb, @NonNull View vZdysx, @NonNull IncludeToolbarBinding xqmBar) {
    this.rootView = rootView;
    this.ivAn = ivAn;
    this.tvJx = tvJx;
    this.vBs = vBs;
    this.vDdcs = vDdcs;
    this.vGdxq = vGdxq;
    this.vJrscb = vJrscb;
    this.vZdysx = vZdysx;
    this.xqmBar = xqmBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_an;
      ImageView ivAn = ViewBindings.findChildViewById(rootView, id);
      if (ivAn == null) {
        break missingId;
      }

      id = R.id.tv_jx;
      TextView tvJx = ViewBindings.findChildViewById(rootView, id);
      if (tvJx == null) {
        break missingId;
      }

      id = R.id.v_bs;
      View vBs = ViewBindings.findChildViewById(rootView, id);
      if (vBs == null) {
        break missingId;
      }

      id = R.id.v_ddcs;
      View vDdcs = ViewBindings.findChildViewById(rootView, id);
      if (vDdcs == null) {
        break missingId;
      }

      id = R.id.v_gdxq;
      View vGdxq = ViewBindings.findChildViewById(rootView, id);
      if (vGdxq == null) {
        break missingId;
      }

      id = R.id.v_jrscb;
      View vJrscb = ViewBindings.findChildViewById(rootView, id);
      if (vJrscb == null) {
        break missingId;
      }

      id = R.id.v_zdysx;
      View vZdysx = ViewBindings.findChildViewById(rootView, id);
      if (vZdysx == null) {
        break missingId;
      }

      // The include is looked up last. Its view is handed to IncludeToolbarBinding.bind only after
      // the null check, so the nested binding is never built from a null view.
      id = R.id.xqm_bar;
      View xqmBar = ViewBindings.findChildViewById(rootView, id);
      if (xqmBar == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_xqmBar = IncludeToolbarBinding.bind(xqmBar);

      return new ActivityTipsBinding((LinearLayout) rootView, ivAn, tvJx, vBs, vDdcs, vGdxq, vJrscb,
          vZdysx, binding_xqmBar);
    }
    // id still holds the value set just before the failed lookup, so the exception names that view
    // rather than the first or the last one in the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
