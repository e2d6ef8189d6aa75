/*
 * Wraps the views of the include_ai_writer_toolbar layout in typed, non-null fields. Either
 * inflate method builds the view tree and hands it to bind, which looks up seven child views by ID
 * and constructs the object only after every one is found; a missing view raises a
 * NullPointerException naming its resource. The fields are set once in the private constructor and
 * never reassigned, so a binding always points into the tree it was created from.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

/**
 * AI写作工具栏ViewBinding包装类
 */
public final class IncludeAiWriterToolbarBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and returned by getRoot, whose LinearLayout return
   * type narrows the View declared by ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMyBackImg;

  @NonNull
  public final LinearLayout llComm;

  @NonNull
  public final LinearLayout llToobarBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarRightFy;

  @NonNull
  public final ImageView toolbarRightFyb;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private so that instances come only from bind, after each view has passed its null check.
   */
  private IncludeAiWriterToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMyBackImg, @NonNull LinearLayout llComm,
      @NonNull LinearLayout llToobarBack, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarRightFy, @NonNull ImageView toolbarRightFyb,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.ivMyBackImg = ivMyBackImg;
    this.llComm = llComm;
    this.llToobarBack = llToobarBack;
    this.toolbar = toolbar;
    this.toolbarRightFy = toolbarRightFy;
    this.toolbarRightFyb = toolbarRightFyb;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAiWriterToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no LayoutParams are generated for the root, so its layout_ attributes take
    // effect only once some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAiWriterToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToParent to false lets the inflater build LayoutParams
    // from parent but leaves the attach step to the lines below.
    View root = inflater.inflate(R.layout.include_ai_writer_toolbar, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAiWriterToolbarBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a failed lookup it still identifies that
    // view for the error message.
    int id;
    // Every null check breaks out of this labelled block, skipping the constructor and reaching
    // the throw; lookups run in field order, so only the first missing ID is reported.
    missingId: {
      id = R.id.ivMyBackImg;
      ImageView ivMyBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMyBackImg == null) {
        break missingId;
      }

      id = R.id.ll_comm;
      LinearLayout llComm = ViewBindings.findChildViewById(rootView, id);
      if (llComm == null) {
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

      id = R.id.toolbar_right_fy;
      ImageView toolbarRightFy = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightFy == null) {
        break missingId;
      }

      id = R.id.toolbar_right_fyb;
      ImageView toolbarRightFyb = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightFyb == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast makes bind throw ClassCastException if the layout's root is not a LinearLayout.
      return new IncludeAiWriterToolbarBinding((LinearLayout) rootView, ivMyBackImg, llComm,
          llToobarBack, toolbar, toolbarRightFy, toolbarRightFyb, toolbarTitle);
    }
    // getResourceName returns the qualified package:id/name form; for example, if toolbar is
    // absent, id still equals R.id.toolbar here and the message ends with that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
