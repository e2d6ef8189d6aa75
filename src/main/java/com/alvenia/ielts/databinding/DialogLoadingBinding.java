/*
 * Binds R.layout.dialog_loading, a LinearLayout root with two TextViews and a ProgressBar found by
 * ID. inflate creates the tree and bind resolves dialog_msg, dialog_title and loading_progress_bar
 * in that order. A binding is built only when all three are found; otherwise bind throws
 * NullPointerException naming the first missing ID.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogMsg;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ProgressBar loadingProgressBar;

  private DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogMsg,
      @NonNull TextView dialogTitle, @NonNull ProgressBar loadingProgressBar) {
    this.rootView = rootView;
    this.dialogMsg = dialogMsg;
    this.dialogTitle = dialogTitle;
    this.loadingProgressBar = loadingProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the new LinearLayout rather than parent; parent, if given,
    // still determines the layout params.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      // This runs only for attachToParent true, and then parent must be non-null or addView
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its ID kept for the error message.
    int id;
    missingId: {
      // The message view is looked up before the title, so when both are absent the error names
      // dialog_msg.
      id = R.id.dialog_msg;
      TextView dialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (dialogMsg == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups, so a wrong root type throws
      // ClassCastException even with all IDs present.
      return new DialogLoadingBinding((LinearLayout) rootView, dialogMsg, dialogTitle,
          loadingProgressBar);
    }
    // For example, with dialog_msg and dialog_title found but no progress bar, id holds
    // R.id.loading_progress_bar, and its name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
