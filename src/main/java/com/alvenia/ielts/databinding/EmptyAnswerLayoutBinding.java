/*
 * Wraps the empty_answer_layout view tree, whose LinearLayout root must contain one TextView with
 * id tv_content_nodata. inflate builds the tree and hands it to bind. bind alone is used when the
 * tree already exists, and it throws rather than return a binding with a missing view.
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

public final class EmptyAnswerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContentNodata;

  private EmptyAnswerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContentNodata) {
    this.rootView = rootView;
    this.tvContentNodata = tvContentNodata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyAnswerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyAnswerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take the parent's layout
    // params. addView then attaches it only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.empty_answer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyAnswerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.tv_content_nodata;
      TextView tvContentNodata = ViewBindings.findChildViewById(rootView, id);
      if (tvContentNodata == null) {
        break missingId;
      }

      return new EmptyAnswerLayoutBinding((LinearLayout) rootView, tvContentNodata);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
