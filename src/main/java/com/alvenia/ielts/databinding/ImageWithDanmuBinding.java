/*
 * Binds image_with_danmu, a ConstraintLayout root holding two AutoPollRecyclerView instances and
 * an ImageView. The inflate overloads create the tree and pass its root to bind. bind finds chat1,
 * chat2 and image in that order and builds the binding only if all three are present. The two list
 * fields are distinct views with distinct ids, both of the project's AutoPollRecyclerView type.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;
import com.alvenia.ielts.widget.AutoPollRecyclerView;

public final class ImageWithDanmuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is typed as AutoPollRecyclerView, so the view with id chat1 must be that class or a
   * subclass for the assignment in bind to succeed; the same holds for chat2.
   */
  @NonNull
  public final AutoPollRecyclerView chat1;

  @NonNull
  public final AutoPollRecyclerView chat2;

  @NonNull
  public final ImageView image;

  private ImageWithDanmuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoPollRecyclerView chat1, @NonNull AutoPollRecyclerView chat2,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.chat1 = chat1;
    this.chat2 = chat2;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageWithDanmuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageWithDanmuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_with_danmu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageWithDanmuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      AutoPollRecyclerView chat1 = ViewBindings.findChildViewById(rootView, R.id.chat1);
      if (chat1 == null) {
        id = R.id.chat1;
        break missingId;
      }
      AutoPollRecyclerView chat2 = ViewBindings.findChildViewById(rootView, R.id.chat2);
      if (chat2 == null) {
        id = R.id.chat2;
        break missingId;
      }
      // The image is checked only after both chat lists were found, so when chat2 and image are
      // both absent the error names chat2.
      ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        id = R.id.image;
        break missingId;
      }
      return new ImageWithDanmuBinding((ConstraintLayout) rootView, chat1, chat2, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
