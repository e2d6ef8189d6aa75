/*
 * Binds R.layout.compose_dialog, a ConstraintLayout root holding one ComposeView found by ID.
 * inflate creates the view tree and hands the root to bind, which looks up the ComposeView and
 * wraps both. If the ComposeView is absent, bind throws NullPointerException naming the ID instead
 * of returning a binding.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class ComposeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  private ComposeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the ConstraintLayout itself rather than parent; attaching is
    // done only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.compose_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeDialogBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.composeView;
      // findChildViewById searches under the root, so it finds the ComposeView only when it is a
      // descendant of the inflated tree.
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after the lookup succeeds, so a wrong root type shows
      // up as ClassCastException, not as a missing ID.
      return new ComposeDialogBinding((ConstraintLayout) rootView, composeView);
    }
    // Only one ID is checked, so on this path id is always R.id.composeView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
