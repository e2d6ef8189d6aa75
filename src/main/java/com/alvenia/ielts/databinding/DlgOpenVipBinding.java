/*
 * Binds the dlg_open_vip layout: a RelativeLayout root holding an ImageView, three LinearLayouts
 * and a TextView. The inflate overloads create the tree from that layout and delegate to bind.
 * bind looks up the five children in order and either returns a binding with all of them set or
 * throws, naming the first missing one. The public fields let callers attach click handlers and
 * change text without casting or looking up ids again.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class DlgOpenVipBinding implements ViewBinding {
  /**
   * Unlike most bindings in this package, the root here is a RelativeLayout, and getRoot returns
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llFree;

  @NonNull
  public final LinearLayout llOpenVip;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvVip;

  private DlgOpenVipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llFree, @NonNull LinearLayout llOpenVip, @NonNull LinearLayout llShare,
      @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.ivClose = ivClose;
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
  public static DlgOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the view is attached below only when requested,
    // and then the parent must be non-null.
    View root = inflater.inflate(R.layout.dlg_open_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgOpenVipBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Check order: iv_close, ll_free, ll_open_vip, ll_share, tv_vip. The id of the first failing
    // lookup is left in id when the block is exited.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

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

      // The root is cast to RelativeLayout, so changing the layout's root element to another type
      // would make this throw ClassCastException.
      return new DlgOpenVipBinding((RelativeLayout) rootView, ivClose, llFree, llOpenVip, llShare,
          tvVip);
    }
    // Example: with ll_share absent but the earlier three present, id equals R.id.ll_share, and
    // the exception message ends with "id/ll_share".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
