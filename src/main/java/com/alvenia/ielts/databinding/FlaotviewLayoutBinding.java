/*
 * Binds the flaotview_layout tree, a LinearLayout root holding the TextViews tv_font_size and
 * tv_translation. inflate builds the tree and passes it to bind. bind searches the root's
 * descendants for each id in turn and constructs the binding only once both are found, so its
 * public fields are never null.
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

public final class FlaotviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final TextView tvTranslation;

  private FlaotviewLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFontSize,
      @NonNull TextView tvTranslation) {
    this.rootView = rootView;
    this.tvFontSize = tvFontSize;
    this.tvTranslation = tvTranslation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlaotviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlaotviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. The attach happens below
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.flaotview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlaotviewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.tv_font_size;
      TextView tvFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSize == null) {
        break missingId;
      }

      id = R.id.tv_translation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      return new FlaotviewLayoutBinding((LinearLayout) rootView, tvFontSize, tvTranslation);
    }
    // id still holds the lookup that failed: if tv_font_size is present but tv_translation is not,
    // the message names tv_translation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
