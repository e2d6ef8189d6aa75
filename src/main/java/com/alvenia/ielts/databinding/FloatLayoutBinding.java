/*
 * Binds the float_layout tree, a RelativeLayout root with two ImageViews, ivClose and
 * ivContentImg. Instances come from bind, called directly on an existing tree or through inflate.
 * bind throws NullPointerException with the resource name of the first view it cannot find instead
 * of returning a partial binding.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class FloatLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivContentImg;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private FloatLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivContentImg) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivContentImg = ivContentImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only contributes layout params. A true
    // attachToParent then adds the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.float_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivContentImg;
      ImageView ivContentImg = ViewBindings.findChildViewById(rootView, id);
      if (ivContentImg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FloatLayoutBinding((RelativeLayout) rootView, ivClose, ivContentImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
