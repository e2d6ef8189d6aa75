/*
 * Binds the item_cigen layout, a LinearLayout root with an image view, a nested LinearLayout, a
 * RecyclerView and a text view. The inflate overloads feed bind, which resolves the four children
 * by id in a fixed order and throws on the first absent one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class ItemCigenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivJiantou;

  @NonNull
  public final LinearLayout llHide;

  @NonNull
  public final RecyclerView rvTwordRelWords;

  @NonNull
  public final TextView tvPos;

  /**
   * Private; bind is the only caller, after all four lookups succeed.
   */
  private ItemCigenBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivJiantou,
      @NonNull LinearLayout llHide, @NonNull RecyclerView rvTwordRelWords,
      @NonNull TextView tvPos) {
    this.rootView = rootView;
    this.ivJiantou = ivJiantou;
    this.llHide = llHide;
    this.rvTwordRelWords = rvTwordRelWords;
    this.tvPos = tvPos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCigenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCigenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true; the parent only shapes layout params
    // until addView attaches the view.
    View root = inflater.inflate(R.layout.item_cigen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCigenBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in field order, so with both ll_hide and tv_pos missing only ll_hide is
    // reported.
    missingId: {
      id = R.id.iv_jiantou;
      ImageView ivJiantou = ViewBindings.findChildViewById(rootView, id);
      if (ivJiantou == null) {
        break missingId;
      }

      id = R.id.ll_hide;
      LinearLayout llHide = ViewBindings.findChildViewById(rootView, id);
      if (llHide == null) {
        break missingId;
      }

      id = R.id.rv_twordRelWords;
      RecyclerView rvTwordRelWords = ViewBindings.findChildViewById(rootView, id);
      if (rvTwordRelWords == null) {
        break missingId;
      }

      id = R.id.tv_pos;
      TextView tvPos = ViewBindings.findChildViewById(rootView, id);
      if (tvPos == null) {
        break missingId;
      }

      // The cast happens last, so an absent child is reported before a wrong root type would be.
      return new ItemCigenBinding((LinearLayout) rootView, ivJiantou, llHide, rvTwordRelWords,
          tvPos);
    }
    // Only a break reaches here; a successful bind returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
