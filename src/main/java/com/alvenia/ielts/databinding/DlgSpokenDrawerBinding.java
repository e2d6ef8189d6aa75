/*
 * Binds the dlg_spoken_drawer layout, whose LinearLayout root must contain a RecyclerView with id
 * rvSpokenType. Either inflate overload builds the tree and delegates to bind, which can also wrap
 * a tree inflated elsewhere. A missing list makes bind throw instead of returning a partial
 * binding.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class DlgSpokenDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSpokenType;

  private DlgSpokenDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSpokenType) {
    this.rootView = rootView;
    this.rvSpokenType = rvSpokenType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view object that bind received, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static DlgSpokenDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgSpokenDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlg_spoken_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgSpokenDrawerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvSpokenType;
      RecyclerView rvSpokenType = ViewBindings.findChildViewById(rootView, id);
      if (rvSpokenType == null) {
        break missingId;
      }

      return new DlgSpokenDrawerBinding((LinearLayout) rootView, rvSpokenType);
    }
    // With only one required view, id here is always R.id.rvSpokenType. getResourceName turns it
    // into package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
