/*
 * Binds the item_summary layout, a LinearLayout root with an ImageView for iv_icon_flag and four
 * TextViews for tv_a, tv_b, tv_c and tv_name. Both inflate overloads finish in bind, which looks
 * up the five children in that order. It returns a binding holding all of them, or throws naming
 * the first id it could not find.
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

public final class ItemSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIconFlag;

  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvB;

  @NonNull
  public final TextView tvC;

  @NonNull
  public final TextView tvName;

  private ItemSummaryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIconFlag,
      @NonNull TextView tvA, @NonNull TextView tvB, @NonNull TextView tvC,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIconFlag = ivIconFlag;
    this.tvA = tvA;
    this.tvB = tvB;
    this.tvC = tvC;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the one-argument inflate, parent is null and attachToParent is false, so the root is
    // neither given parent layout params nor attached.
    View root = inflater.inflate(R.layout.item_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSummaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Example: if only tv_b is missing, iv_icon_flag and tv_a are found and id becomes
      // R.id.tv_b. The break then skips the return, and the message names tv_b.
      id = R.id.iv_icon_flag;
      ImageView ivIconFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivIconFlag == null) {
        break missingId;
      }

      id = R.id.tv_a;
      TextView tvA = ViewBindings.findChildViewById(rootView, id);
      if (tvA == null) {
        break missingId;
      }

      id = R.id.tv_b;
      TextView tvB = ViewBindings.findChildViewById(rootView, id);
      if (tvB == null) {
        break missingId;
      }

      id = R.id.tv_c;
      TextView tvC = ViewBindings.findChildViewById(rootView, id);
      if (tvC == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSummaryBinding((LinearLayout) rootView, ivIconFlag, tvA, tvB, tvC, tvName);
    }
    // getResourceName turns the int id that caused the break into its package:type/entry name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
