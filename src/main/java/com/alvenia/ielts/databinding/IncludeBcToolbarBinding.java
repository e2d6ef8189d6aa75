/*
 * Binds the include_bc_toolbar layout to seven typed fields: a back image, its container, the
 * toolbar, three right-hand images and a title. The inflate overloads create the tree and delegate
 * to bind, which resolves each child by ID and builds the instance only when none is null. A
 * failed lookup stops at the first missing view and throws a NullPointerException carrying that
 * view's resource name.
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

public final class IncludeBcToolbarBinding implements ViewBinding {
  /**
   * Private; callers reach the root through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMyBackImg;

  @NonNull
  public final LinearLayout llToobarBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarRightA;

  @NonNull
  public final ImageView toolbarRightB;

  @NonNull
  public final ImageView toolbarRightC;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Reachable only from bind, so every argument has already been checked against null.
   */
  private IncludeBcToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMyBackImg,
      @NonNull LinearLayout llToobarBack, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarRightA, @NonNull ImageView toolbarRightB,
      @NonNull ImageView toolbarRightC, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.ivMyBackImg = ivMyBackImg;
    this.llToobarBack = llToobarBack;
    this.toolbar = toolbar;
    this.toolbarRightA = toolbarRightA;
    this.toolbarRightB = toolbarRightB;
    this.toolbarRightC = toolbarRightC;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBcToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBcToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive LayoutParams; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.include_bc_toolbar, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBcToolbarBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress so the failure path knows which view was missing.
    int id;
    // A break from any check below jumps past the return to the error path; reordering the lookups
    // changes which missing ID gets reported when several are absent.
    missingId: {
      id = R.id.ivMyBackImg;
      ImageView ivMyBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMyBackImg == null) {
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

      id = R.id.toolbar_right_a;
      ImageView toolbarRightA = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightA == null) {
        break missingId;
      }

      id = R.id.toolbar_right_b;
      ImageView toolbarRightB = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightB == null) {
        break missingId;
      }

      id = R.id.toolbar_right_c;
      ImageView toolbarRightC = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightC == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, otherwise this cast fails with ClassCastException.
      return new IncludeBcToolbarBinding((LinearLayout) rootView, ivMyBackImg, llToobarBack,
          toolbar, toolbarRightA, toolbarRightB, toolbarRightC, toolbarTitle);
    }
    // For example, if toolbar_right_b is absent, id still holds R.id.toolbar_right_b and the
    // message names its qualified resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
