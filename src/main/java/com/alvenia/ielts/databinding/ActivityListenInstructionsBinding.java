/*
 * Binds the activity_listen_instructions layout, whose only bound child is an included toolbar
 * under a LinearLayout root. Callers inflate it or hand an inflated root to bind. bind finds the
 * toolbar by id, wraps it with IncludeToolbarBinding and returns the binding. If the toolbar is
 * absent, it throws a NullPointerException naming the id.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class ActivityListenInstructionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The toolbar's views are reached through this nested binding; there is no direct View field for
   * the include.
   */
  @NonNull
  public final IncludeToolbarBinding listenInstructionToolbar;

  private ActivityListenInstructionsBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeToolbarBinding listenInstructionToolbar) {
    this.rootView = rootView;
    this.listenInstructionToolbar = listenInstructionToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListenInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListenInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because the root is attached by the addView
    // call below rather than by the inflater.
    View root = inflater.inflate(R.layout.activity_listen_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListenInstructionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.listen_instruction_toolbar;
      View listenInstructionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (listenInstructionToolbar == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_listenInstructionToolbar = IncludeToolbarBinding.bind(listenInstructionToolbar);

      return new ActivityListenInstructionsBinding((LinearLayout) rootView,
          binding_listenInstructionToolbar);
    }
    // With only one lookup, this is reached only when listen_instruction_toolbar is absent, and
    // the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
