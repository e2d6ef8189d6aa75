/*
 * Binds R.layout.dlg_ai_open_vip, a RelativeLayout root holding three LinearLayouts and one
 * TextView found by ID. inflate creates the tree and bind resolves ll_free, ll_open_vip, ll_share
 * and tv_vip in that order. A binding with every field set is returned only when all four are
 * present; otherwise bind throws naming the first one absent.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class DlgAiOpenVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llFree;

  @NonNull
  public final LinearLayout llOpenVip;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvVip;

  private DlgAiOpenVipBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llFree,
      @NonNull LinearLayout llOpenVip, @NonNull LinearLayout llShare, @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.llFree = llFree;
    this.llOpenVip = llOpenVip;
    this.llShare = llShare;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgAiOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgAiOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the RelativeLayout itself instead of parent, so bind receives the
    // dialog's own root; parent may still size its layout params.
    View root = inflater.inflate(R.layout.dlg_ai_open_vip, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then needs a non-null parent to avoid
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgAiOpenVipBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its ID kept for the error message.
    int id;
    missingId: {
      // The four lookups each overwrite id before searching, so the ID left after a failed search
      // is the one that was not found.
      id = R.id.ll_free;
      LinearLayout llFree = ViewBindings.findChildViewById(rootView, id);
      if (llFree == null) {
        break missingId;
      }

      id = R.id.ll_open_vip;
      LinearLayout llOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (llOpenVip == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all four children resolve, so a different root
      // type throws ClassCastException rather than the missing-view error.
      return new DlgAiOpenVipBinding((RelativeLayout) rootView, llFree, llOpenVip, llShare, tvVip);
    }
    // For example, if ll_free and ll_open_vip resolve but ll_share does not, id holds
    // R.id.ll_share, and tv_vip is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
