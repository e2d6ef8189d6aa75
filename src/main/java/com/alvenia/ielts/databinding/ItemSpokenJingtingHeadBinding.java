/*
 * Binds the item_spoken_jingting_head layout, a LinearLayout root with two TextViews,
 * tvLeanProgress and tv_spoken_head. Both inflate overloads end in bind, so a binding only exists
 * when both views were found beneath the root.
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

public final class ItemSpokenJingtingHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLeanProgress;

  @NonNull
  public final TextView tvSpokenHead;

  private ItemSpokenJingtingHeadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLeanProgress, @NonNull TextView tvSpokenHead) {
    this.rootView = rootView;
    this.tvLeanProgress = tvLeanProgress;
    this.tvSpokenHead = tvSpokenHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpokenJingtingHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpokenJingtingHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never given to the inflater. With a parent, the root still gets that
    // parent's layout params, and attaching happens only through addView, so parent must not be
    // null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_spoken_jingting_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpokenJingtingHeadBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Checks run in field order, so if both views are missing the thrown message names
      // tvLeanProgress, the first one looked up.
      id = R.id.tvLeanProgress;
      TextView tvLeanProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvLeanProgress == null) {
        break missingId;
      }

      id = R.id.tv_spoken_head;
      TextView tvSpokenHead = ViewBindings.findChildViewById(rootView, id);
      if (tvSpokenHead == null) {
        break missingId;
      }

      return new ItemSpokenJingtingHeadBinding((LinearLayout) rootView, tvLeanProgress,
          tvSpokenHead);
    }
    // getResourceName turns the int id into its package:type/entry name, so the error shows a
    // readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
