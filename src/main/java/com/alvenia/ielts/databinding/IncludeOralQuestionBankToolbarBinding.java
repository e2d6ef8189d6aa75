/*
 * Binds the include_oral_question_bank_toolbar layout to four typed fields: a back image, two
 * containers and the toolbar. inflate builds the tree and calls bind, which resolves the children
 * by ID and constructs the instance only when all four exist. The first absent view makes bind
 * throw a NullPointerException naming its resource.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class IncludeOralQuestionBankToolbarBinding implements ViewBinding {
  /**
   * Private root, handed out by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMyBackImg;

  @NonNull
  public final LinearLayout llGetPdf;

  @NonNull
  public final LinearLayout llToobarBack;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind, after all four lookups have succeeded.
   */
  private IncludeOralQuestionBankToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMyBackImg, @NonNull LinearLayout llGetPdf,
      @NonNull LinearLayout llToobarBack, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ivMyBackImg = ivMyBackImg;
    this.llGetPdf = llGetPdf;
    this.llToobarBack = llToobarBack;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOralQuestionBankToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOralQuestionBankToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for LayoutParams only; attaching stays with the following
    // lines.
    View root = inflater.inflate(R.layout.include_oral_question_bank_toolbar, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOralQuestionBankToolbarBinding bind(@NonNull View rootView) {
    // Holds the ID in progress, which the failure path turns into a name.
    int id;
    // Any failed check breaks here to the throw; because ivMyBackImg is checked first, it is the
    // one named if every view is missing.
    missingId: {
      id = R.id.ivMyBackImg;
      ImageView ivMyBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMyBackImg == null) {
        break missingId;
      }

      id = R.id.ll_get_pdf;
      LinearLayout llGetPdf = ViewBindings.findChildViewById(rootView, id);
      if (llGetPdf == null) {
        break missingId;
      }

      id = R.id.llToobarBack;
      LinearLayout llToobarBack = ViewBindings.findChildViewById(rootView, id);
      if (llToobarBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the root is a LinearLayout.
      return new IncludeOralQuestionBankToolbarBinding((LinearLayout) rootView, ivMyBackImg,
          llGetPdf, llToobarBack, toolbar);
    }
    // For example, a missing ll_get_pdf leaves id at R.id.ll_get_pdf, and the message gives its
    // qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
