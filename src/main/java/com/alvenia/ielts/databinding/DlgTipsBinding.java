/*
 * Binds the dlg_tips layout. Unlike the LinearLayout-rooted dialogs, it has a RelativeLayout root,
 * holding three text views: tv_msg, tv_ok and tv_title. Inflation always ends in bind, which looks
 * the three ids up in that order and calls the private constructor only when all are found.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class DlgTipsBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type. Bind throws ClassCastException if the
   * tree's root is anything else.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  private DlgTipsBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvMsg,
      @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvMsg = tvMsg;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's RelativeLayout root, which bind needs
    // for its cast.
    View root = inflater.inflate(R.layout.dlg_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order matters only for the message. If tv_msg is present and tv_ok is missing, id is
      // left at R.id.tv_ok, and the exception names tv_ok even if tv_title is missing too.
      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DlgTipsBinding((RelativeLayout) rootView, tvMsg, tvOk, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
