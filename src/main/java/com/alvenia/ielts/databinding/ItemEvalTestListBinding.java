/*
 * Binds the item_eval_test_list layout, a LinearLayout root with three text views, to public final
 * fields. inflate creates the views and calls bind; bind looks up tv_look, tvcreateTime and
 * tvtyping in that order and builds the holder only if all three exist, otherwise throwing a
 * NullPointerException that names the first id not found.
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

public final class ItemEvalTestListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvcreateTime;

  @NonNull
  public final TextView tvtyping;

  /**
   * Private, and bind is its only caller, so no field can hold null.
   */
  private ItemEvalTestListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLook,
      @NonNull TextView tvcreateTime, @NonNull TextView tvtyping) {
    this.rootView = rootView;
    this.tvLook = tvLook;
    this.tvcreateTime = tvcreateTime;
    this.tvtyping = tvtyping;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvalTestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvalTestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the return value the inflated root, which bind needs; the optional attach
    // comes next and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_eval_test_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvalTestListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tvcreateTime;
      TextView tvcreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvcreateTime == null) {
        break missingId;
      }

      id = R.id.tvtyping;
      TextView tvtyping = ViewBindings.findChildViewById(rootView, id);
      if (tvtyping == null) {
        break missingId;
      }

      return new ItemEvalTestListBinding((LinearLayout) rootView, tvLook, tvcreateTime, tvtyping);
    }
    // If only tvtyping is missing, id holds tvtyping's id here, so the message names it even
    // though the first two views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
