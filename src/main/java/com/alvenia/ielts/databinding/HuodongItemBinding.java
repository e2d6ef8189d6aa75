/*
 * Binds huodong_item: a LinearLayout root wrapping one ShapeableImageView with id iv_banner.
 * inflate builds the tree and attaches it to the parent only on request. bind wraps the tree after
 * confirming the image view exists, or throws with that id's resource name.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class HuodongItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivBanner;

  private HuodongItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivBanner) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HuodongItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HuodongItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the return value the new root; addView below performs the attach
    // only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.huodong_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HuodongItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ShapeableImageView ivBanner = ViewBindings.findChildViewById(rootView, R.id.iv_banner);
      if (ivBanner == null) {
        id = R.id.iv_banner;
        break missingId;
      }
      // ivBanner is the only required child, so reaching this line means it was found. The root
      // must still be a LinearLayout for the cast to succeed.
      return new HuodongItemBinding((LinearLayout) rootView, ivBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
