/*
 * Binds the item_vip_share layout: a LinearLayout root holding a CardView c_cy, an ImageView
 * iv_img and four TextViews. inflate creates the tree and passes it to bind, which checks six ids
 * in declaration order and builds the holder only once all are found. Any single missing child
 * stops the whole bind with a NullPointerException carrying that child's resource name.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class ItemVipShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cCy;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView nameZc;

  @NonNull
  public final TextView rtxt;

  @NonNull
  public final TextView vipday;

  private ItemVipShareBinding(@NonNull LinearLayout rootView, @NonNull CardView cCy,
      @NonNull TextView desc, @NonNull ImageView ivImg, @NonNull TextView nameZc,
      @NonNull TextView rtxt, @NonNull TextView vipday) {
    this.rootView = rootView;
    this.cCy = cCy;
    this.desc = desc;
    this.ivImg = ivImg;
    this.nameZc = nameZc;
    this.rtxt = rtxt;
    this.vipday = vipday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the inflater returns the layout's own root, which bind needs
    // for its cast; a parent still contributes layout params.
    View root = inflater.inflate(R.layout.item_vip_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipShareBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.c_cy;
      // Children are looked up below the root, so c_cy may sit at any depth, even inside another
      // child, but it cannot be the root itself.
      CardView cCy = ViewBindings.findChildViewById(rootView, id);
      if (cCy == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.nameZc;
      TextView nameZc = ViewBindings.findChildViewById(rootView, id);
      if (nameZc == null) {
        break missingId;
      }

      id = R.id.rtxt;
      TextView rtxt = ViewBindings.findChildViewById(rootView, id);
      if (rtxt == null) {
        break missingId;
      }

      id = R.id.vipday;
      TextView vipday = ViewBindings.findChildViewById(rootView, id);
      if (vipday == null) {
        break missingId;
      }

      return new ItemVipShareBinding((LinearLayout) rootView, cCy, desc, ivImg, nameZc, rtxt,
          vipday);
    }
    // Example: a layout lacking vipday passes the first five checks and leaves id at R.id.vipday,
    // so the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
