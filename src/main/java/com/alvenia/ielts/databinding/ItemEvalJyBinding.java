/*
 * Wraps the item_eval_jy layout, whose root is itself a ShapeRelativeLayout, exposing its two text
 * views as fields. inflate produces the views and passes them to bind, which finds both children
 * and builds the holder, or throws a NullPointerException naming the id that is missing.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;
import com.hjq.shape.layout.ShapeRelativeLayout;

public final class ItemEvalJyBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final TextView tvConetn;

  @NonNull
  public final TextView tvName;

  private ItemEvalJyBinding(@NonNull ShapeRelativeLayout rootView, @NonNull TextView tvConetn,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvConetn = tvConetn;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    // Returns the ShapeRelativeLayout type rather than a plain View, so callers can use its
    // methods without casting.
    return rootView;
  }

  @NonNull
  public static ItemEvalJyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvalJyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is this layout's root; attaching is done by hand
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_eval_jy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvalJyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_conetn;
      TextView tvConetn = ViewBindings.findChildViewById(rootView, id);
      if (tvConetn == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is any other type; tv_conetn is
      // searched before tv_name, so it is the one reported if both are absent.
      return new ItemEvalJyBinding((ShapeRelativeLayout) rootView, tvConetn, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
