/*
 * Wraps the item_spoken_head layout: a LinearLayout root holding one TextView with id
 * tv_spoken_head. inflate builds the view tree and hands it to bind, which finds the TextView and
 * fails fast if the layout lacks it.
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

public final class ItemSpokenHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSpokenHead;

  private ItemSpokenHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSpokenHead) {
    this.rootView = rootView;
    this.tvSpokenHead = tvSpokenHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpokenHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpokenHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always left to the addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_spoken_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpokenHeadBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.tv_spoken_head;
      TextView tvSpokenHead = ViewBindings.findChildViewById(rootView, id);
      if (tvSpokenHead == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root, and any other view type throws
      // ClassCastException here.
      return new ItemSpokenHeadBinding((LinearLayout) rootView, tvSpokenHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
