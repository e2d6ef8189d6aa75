/*
 * Binds the activity_personal_editor layout, whose root is a LinearLayout, to typed final fields.
 * Both inflate overloads build the view tree and hand it to bind, which looks up each required
 * child by id in a fixed order, wraps the included toolbar in its own binding, and passes
 * everything to the private constructor. The first id that cannot be found stops binding with a
 * NullPointerException that names it, so a returned instance never has a null field.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class ActivityPersonalEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llNickName;

  /**
   * Held as the include's own binding rather than a raw View, so the toolbar's inner views are
   * reached through it with their types.
   */
  @NonNull
  public final IncludeToolbarBinding personalToolbar;

  @NonNull
  public final TextView tvNickName;

  private ActivityPersonalEditorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUserHead, @NonNull LinearLayout llHead, @NonNull LinearLayout llNickName,
      @NonNull IncludeToolbarBinding personalToolbar, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.ivUserHead = ivUserHead;
    this.llHead = llHead;
    this.llNickName = llNickName;
    this.personalToolbar = personalToolbar;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater with false lets it build the root's layout params without
    // attaching; attaching is done by addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_personal_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalEditorBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that, after a break leaves this labelled block, it still
    // holds the id that was not found.
    missingId: {
      id = R.id.ivUserHead;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.llHead;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.llNickName;
      LinearLayout llNickName = ViewBindings.findChildViewById(rootView, id);
      if (llNickName == null) {
        break missingId;
      }

      id = R.id.personalToolbar;
      View personalToolbar = ViewBindings.findChildViewById(rootView, id);
      if (personalToolbar == null) {
        break missingId;
      }
      // The include's root is looked up as a plain View, then wrapped; this happens before
      // tvNickName is looked up.
      IncludeToolbarBinding binding_personalToolbar = IncludeToolbarBinding.bind(personalToolbar);

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPersonalEditorBinding((LinearLayout) rootView, ivUserHead, llHead,
          llNickName, binding_personalToolbar, tvNickName);
    }
    // Reached only through a break. For example, if llHead is absent, ivUserHead is found first,
    // id is left at R.id.llHead, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
