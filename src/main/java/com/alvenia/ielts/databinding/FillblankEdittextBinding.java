/*
 * Binds the fillblank_edittext layout, whose root is a single EditText, so the binding exposes
 * that same view both as its root and as fillBlankEditText.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvenia.ielts.R;

public final class FillblankEdittextBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  @NonNull
  public final EditText fillBlankEditText;

  private FillblankEdittextBinding(@NonNull EditText rootView,
      @NonNull EditText fillBlankEditText) {
    this.rootView = rootView;
    this.fillBlankEditText = fillBlankEditText;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static FillblankEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FillblankEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fillblank_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FillblankEdittextBinding bind(@NonNull View rootView) {
    // No child lookup is done here, so the only check is an explicit null test on the argument,
    // reported with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the field; a root that is not an EditText fails this cast with
    // ClassCastException.
    EditText fillBlankEditText = (EditText) rootView;

    return new FillblankEdittextBinding((EditText) rootView, fillBlankEditText);
  }
}
