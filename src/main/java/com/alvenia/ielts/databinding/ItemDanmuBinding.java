/*
 * Gives typed access to the item_danmu layout, whose root is a CardView, and its two child views:
 * a ShapeableImageView and a TextView. inflate builds the tree and calls bind, which finds both by
 * id. If either is missing, bind throws a NullPointerException naming the first one not found.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemDanmuBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final TextView tvDanmuItem;

  private ItemDanmuBinding(@NonNull CardView rootView, @NonNull ShapeableImageView ivHead,
      @NonNull TextView tvDanmuItem) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvDanmuItem = tvDanmuItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDanmuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDanmuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater. parent must therefore be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_danmu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDanmuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If ivHead is found but tvDanmuItem is not, id is left at R.id.tvDanmuItem and that name goes
    // into the exception.
    missingId: {
      id = R.id.ivHead;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvDanmuItem;
      TextView tvDanmuItem = ViewBindings.findChildViewById(rootView, id);
      if (tvDanmuItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root passed in is a CardView.
      return new ItemDanmuBinding((CardView) rootView, ivHead, tvDanmuItem);
    }
    // Resolves the id to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
