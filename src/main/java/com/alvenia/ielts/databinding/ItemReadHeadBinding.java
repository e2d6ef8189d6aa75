/*
 * Binds the item_read_head layout to a binding that holds its LinearLayout root and two TextViews.
 * Either inflate overload builds the tree and calls bind, which finds tv_defen and then
 * tv_spoken_head. The first of them that is absent ends bind with a NullPointerException naming
 * its ID.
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

public final class ItemReadHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDefen;

  @NonNull
  public final TextView tvSpokenHead;

  private ItemReadHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDefen,
      @NonNull TextView tvSpokenHead) {
    this.rootView = rootView;
    this.tvDefen = tvDefen;
    this.tvSpokenHead = tvSpokenHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent calls addView on parent, so parent must then be non-null.
   */
  @NonNull
  public static ItemReadHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the root by hand returns the item's root rather than the
    // parent, while still letting the parent shape the root's layout params.
    View root = inflater.inflate(R.layout.item_read_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadHeadBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the ID of the first missing view in id.
    int id;
    // The lookups run in field order, so if both TextViews are absent, the message names tv_defen.
    missingId: {
      id = R.id.tv_defen;
      TextView tvDefen = ViewBindings.findChildViewById(rootView, id);
      if (tvDefen == null) {
        break missingId;
      }

      id = R.id.tv_spoken_head;
      TextView tvSpokenHead = ViewBindings.findChildViewById(rootView, id);
      if (tvSpokenHead == null) {
        break missingId;
      }

      return new ItemReadHeadBinding((LinearLayout) rootView, tvDefen, tvSpokenHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
