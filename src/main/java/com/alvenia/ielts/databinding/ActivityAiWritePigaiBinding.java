/*
 * Wraps the views of the activity_ai_write_pigai layout in typed final fields so callers reach
 * them without repeated lookups. Either inflate overload builds the layout and hands its root to
 * bind. bind finds each child by id in a fixed order, turns the included toolbar into its own
 * binding object, and then calls the private constructor. A missing child stops the sequence and
 * raises an exception naming that id, so a returned instance has every field set.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class ActivityAiWritePigaiBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as the LinearLayout that bind casts
   * it to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the include's own binding object rather than the raw included view.
   */
  @NonNull
  public final IncludeAiWriterToolbarBinding aipigai;

  @NonNull
  public final EditText edit1;

  @NonNull
  public final EditText edit2;

  @NonNull
  public final LinearLayout llPagai;

  @NonNull
  public final TextView txt0;

  @NonNull
  public final ImageView zhedie0;

  @NonNull
  public final ImageView zhedie1;

  @NonNull
  public final ImageView zhedie2;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityAiWritePigaiBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeAiWriterToolbarBinding aipigai, @NonNull EditText edit1,
      @NonNull EditText edit2, @NonNull LinearLayout llPagai, @NonNull TextView txt0,
      @NonNull ImageView zhedie0, @NonNull ImageView zhedie1, @NonNull ImageView zhedie2) {
    this.rootView = rootView;
    this.aipigai = aipigai;
    this.edit1 = edit1;
    this.edit2 = edit2;
    this.llPagai = llPagai;
    this.txt0 = txt0;
    this.zhedie0 = zhedie0;
    this.zhedie1 = zhedie1;
    this.zhedie2 = zhedie2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiWritePigaiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiWritePigaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a given parent only supplies layout params, and the
    // view is added on the next line only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ai_write_pigai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiWritePigaiBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.aipigai;
      View aipigai = ViewBindings.findChildViewById(rootView, id);
      if (aipigai == null) {
        break missingId;
      }
      // Only the include's outer id was checked above; the found view is wrapped in its own
      // binding before edit1 is searched.
      IncludeAiWriterToolbarBinding binding_aipigai = IncludeAiWriterToolbarBinding.bind(aipigai);

      id = R.id.edit1;
      EditText edit1 = ViewBindings.findChildViewById(rootView, id);
      if (edit1 == null) {
        break missingId;
      }

      id = R.id.edit2;
      EditText edit2 = ViewBindings.findChildViewById(rootView, id);
      if (edit2 == null) {
        break missingId;
      }

      id = R.id.ll_pagai;
      LinearLayout llPagai = ViewBindings.findChildViewById(rootView, id);
      if (llPagai == null) {
        break missingId;
      }

      id = R.id.txt0;
      TextView txt0 = ViewBindings.findChildViewById(rootView, id);
      if (txt0 == null) {
        break missingId;
      }

      id = R.id.zhedie0;
      ImageView zhedie0 = ViewBindings.findChildViewById(rootView, id);
      if (zhedie0 == null) {
        break missingId;
      }

      id = R.id.zhedie1;
      ImageView zhedie1 = ViewBindings.findChildViewById(rootView, id);
      if (zhedie1 == null) {
        break missingId;
      }

      id = R.id.zhedie2;
      ImageView zhedie2 = ViewBindings.findChildViewById(rootView, id);
      if (zhedie2 == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ActivityAiWritePigaiBinding((LinearLayout) rootView, binding_aipigai, edit1,
          edit2, llPagai, txt0, zhedie0, zhedie1, zhedie2);
    }
    // id still holds the id of the first lookup that returned null; if both edit2 and zhedie1 are
    // absent, the block exits at edit2 and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
