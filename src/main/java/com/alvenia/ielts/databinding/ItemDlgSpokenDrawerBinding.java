/*
 * Gives typed access to the item_dlg_spoken_drawer layout, a LinearLayout root holding a single
 * text view. inflate creates the views and passes the root to bind, which checks the one child and
 * builds the holder; a missing child ends in a NullPointerException naming its id.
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

public final class ItemDlgSpokenDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSpokenTypeName;

  private ItemDlgSpokenDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSpokenTypeName) {
    this.rootView = rootView;
    this.tvSpokenTypeName = tvSpokenTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDlgSpokenDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDlgSpokenDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so inflate returns the new row, not the parent; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dlg_spoken_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDlgSpokenDrawerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tvSpokenTypeName;
      TextView tvSpokenTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpokenTypeName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemDlgSpokenDrawerBinding((LinearLayout) rootView, tvSpokenTypeName);
    }
    // Only reached when tvSpokenTypeName was not found among the root's descendants.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
