/*
 * Binds the item_write_answer layout, whose root is a FrameLayout rather than a LinearLayout, to
 * five TextViews and a plain View named line. inflate creates the tree and passes it to bind,
 * which resolves the six ids in a fixed order and only then builds the holder, so every public
 * field is non-null. A missing child stops the bind with a NullPointerException that names its
 * resource.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class ItemWriteAnswerBinding implements ViewBinding {
  /**
   * getRoot returns this view, the one to attach or display; the other fields are its descendants.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView isAnswer;

  @NonNull
  public final View line;

  @NonNull
  public final TextView question;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView txt1;

  private ItemWriteAnswerBinding(@NonNull FrameLayout rootView, @NonNull TextView createTime,
      @NonNull TextView isAnswer, @NonNull View line, @NonNull TextView question,
      @NonNull TextView score, @NonNull TextView txt1) {
    this.rootView = rootView;
    this.createTime = createTime;
    this.isAnswer = isAnswer;
    this.line = line;
    this.question = question;
    this.score = score;
    this.txt1 = txt1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWriteAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWriteAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false with a parent lets the inflater apply the parent's layout params while still
    // returning the FrameLayout root, which bind must receive for its cast.
    View root = inflater.inflate(R.layout.item_write_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWriteAnswerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.createTime;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.isAnswer;
      TextView isAnswer = ViewBindings.findChildViewById(rootView, id);
      if (isAnswer == null) {
        break missingId;
      }

      id = R.id.line;
      // line is held only as View, so its class in the layout can change without touching this
      // field's type.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      return new ItemWriteAnswerBinding((FrameLayout) rootView, createTime, isAnswer, line,
          question, score, txt1);
    }
    // Example: if question is absent, createTime, isAnswer and line pass, id is left at
    // R.id.question, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
