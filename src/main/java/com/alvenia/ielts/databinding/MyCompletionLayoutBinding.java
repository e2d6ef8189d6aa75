/*
 * Binds the my_completion_layout layout, a RelativeLayout root holding an EditText and a TextView.
 * inflate creates the tree and may attach it, and bind finds edit and then text. The binding is
 * built only when both exist.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class MyCompletionLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as EditText, so callers can read and change the typed input without a cast.
   */
  @NonNull
  public final EditText edit;

  @NonNull
  public final TextView text;

  private MyCompletionLayoutBinding(@NonNull RelativeLayout rootView, @NonNull EditText edit,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.edit = edit;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCompletionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCompletionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the layout root. When
    // attachToParent is true the root is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.my_completion_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCompletionLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      // Reached only once edit was found, so when both views are missing the message names edit.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // bind casts to RelativeLayout, so binding a view of any other type throws
      // ClassCastException.
      return new MyCompletionLayoutBinding((RelativeLayout) rootView, edit, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
