/*
 * Binds the include_daka_toolbar layout to six typed fields: three ShapeableImageView items, a
 * back image, its container and the toolbar. inflate creates the view tree and passes it to bind,
 * which resolves the children by ID in a fixed order and creates the instance only when all six
 * are present. If any is missing, bind throws a NullPointerException naming the first absent
 * resource.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class IncludeDakaToolbarBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivItemA;

  @NonNull
  public final ShapeableImageView ivItemB;

  @NonNull
  public final ShapeableImageView ivItemC;

  @NonNull
  public final ImageView ivMyBackImg;

  @NonNull
  public final LinearLayout llToobarBack;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind is the only caller and supplies views it has already null-checked.
   */
  private IncludeDakaToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivItemA, @NonNull ShapeableImageView ivItemB,
      @NonNull ShapeableImageView ivItemC, @NonNull ImageView ivMyBackImg,
      @NonNull LinearLayout llToobarBack, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ivItemA = ivItemA;
    this.ivItemB = ivItemB;
    this.ivItemC = ivItemC;
    this.ivMyBackImg = ivMyBackImg;
    this.llToobarBack = llToobarBack;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDakaToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is created detached and without LayoutParams from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDakaToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here so that the add step below stays under this
    // method's control.
    View root = inflater.inflate(R.layout.include_daka_toolbar, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDakaToolbarBinding bind(@NonNull View rootView) {
    // Keeps the last attempted ID, so the error message after a break refers to the view that
    // failed.
    int id;
    // Lookups start with ivItemA, so if several views are missing the reported one is the earliest
    // in this order.
    missingId: {
      id = R.id.ivItemA;
      // findChildViewById is generic, so a view of another type under this ID fails with
      // ClassCastException at this assignment instead of returning null.
      ShapeableImageView ivItemA = ViewBindings.findChildViewById(rootView, id);
      if (ivItemA == null) {
        break missingId;
      }

      id = R.id.ivItemB;
      ShapeableImageView ivItemB = ViewBindings.findChildViewById(rootView, id);
      if (ivItemB == null) {
        break missingId;
      }

      id = R.id.ivItemC;
      ShapeableImageView ivItemC = ViewBindings.findChildViewById(rootView, id);
      if (ivItemC == null) {
        break missingId;
      }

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

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new IncludeDakaToolbarBinding((LinearLayout) rootView, ivItemA, ivItemB, ivItemC,
          ivMyBackImg, llToobarBack, toolbar);
    }
    // Turns the numeric ID into its qualified name, for example the toolbar entry when
    // R.id.toolbar was the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
