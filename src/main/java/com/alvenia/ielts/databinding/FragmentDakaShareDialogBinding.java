/*
 * Wraps the fragment_daka_share_dialog layout and keeps direct references to its
 * ShapeableImageView and TextView, so callers do not have to look them up again. Both inflate
 * overloads end in bind. bind resolves each child id in turn and either builds the binding or
 * throws an exception that names the first id it could not find. The layout root must be a
 * FrameLayout, because bind casts it to that type.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentDakaShareDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView ivItemB;

  @NonNull
  public final TextView textview1;

  private FragmentDakaShareDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView ivItemB, @NonNull TextView textview1) {
    this.rootView = rootView;
    this.ivItemB = ivItemB;
    this.textview1 = textview1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDakaShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent; the caller is responsible for adding the returned root
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDakaShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below, so the returned view is the layout root
    // and not the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_daka_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDakaShareDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ivItemB;
      ShapeableImageView ivItemB = ViewBindings.findChildViewById(rootView, id);
      if (ivItemB == null) {
        break missingId;
      }

      id = R.id.textview1;
      TextView textview1 = ViewBindings.findChildViewById(rootView, id);
      if (textview1 == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. Example: if the layout lacks textview1, id still
      // holds R.id.textview1 at the break, so the message names that resource.
      return new FragmentDakaShareDialogBinding((FrameLayout) rootView, ivItemB, textview1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
