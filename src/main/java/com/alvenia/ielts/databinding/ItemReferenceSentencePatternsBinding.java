/*
 * Binds the item_reference_sentence_patterns layout, exposing six child views plus a nested
 * OverlayLayoutBinding for the id_overlay view. inflate builds the tree and passes the root to
 * bind. bind looks up each ID in turn and wraps the id_overlay view in its own binding before
 * going on. It builds this binding only when every lookup succeeded; the first ID not found stops
 * bind with a NullPointerException naming that ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class ItemReferenceSentencePatternsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the OverlayLayoutBinding made from the id_overlay view, not that view itself.
   */
  @NonNull
  public final OverlayLayoutBinding idOverlay;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llLookFy;

  /**
   * Comes back from bind unconfigured: nothing here sets an adapter or a layout manager, so the
   * caller has to set both before any rows show.
   */
  @NonNull
  public final RecyclerView rvInner;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvOpiton;

  @NonNull
  public final TextView tvTips;

  private ItemReferenceSentencePatternsBinding(@NonNull LinearLayout rootView,
      @NonNull OverlayLayoutBinding idOverlay, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llLookFy, @NonNull RecyclerView rvInner, @NonNull TextView title,
      @NonNull TextView tvOpiton, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.idOverlay = idOverlay;
    this.ivIcon = ivIcon;
    this.llLookFy = llLookFy;
    this.rvInner = rvInner;
    this.title = title;
    this.tvOpiton = tvOpiton;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReferenceSentencePatternsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReferenceSentencePatternsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the parent only lends layout params; the root is added afterwards when asked, so
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_reference_sentence_patterns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReferenceSentencePatternsBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the ID of the first missing view in id.
    int id;
    missingId: {
      id = R.id.id_overlay;
      View idOverlay = ViewBindings.findChildViewById(rootView, id);
      if (idOverlay == null) {
        break missingId;
      }
      // Runs right after the null check, so the nested bind only ever gets an existing view, and
      // it runs before ivIcon and the later views are looked up.
      OverlayLayoutBinding idOverlayBinding = OverlayLayoutBinding.bind(idOverlay);

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_look_fy;
      LinearLayout llLookFy = ViewBindings.findChildViewById(rootView, id);
      if (llLookFy == null) {
        break missingId;
      }

      id = R.id.rv_inner;
      RecyclerView rvInner = ViewBindings.findChildViewById(rootView, id);
      if (rvInner == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_opiton;
      TextView tvOpiton = ViewBindings.findChildViewById(rootView, id);
      if (tvOpiton == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The constructor gets idOverlayBinding, not the raw idOverlay view; the root cast requires
      // a LinearLayout top element.
      return new ItemReferenceSentencePatternsBinding((LinearLayout) rootView, idOverlayBinding,
          ivIcon, llLookFy, rvInner, title, tvOpiton, tvTips);
    }
    // id still holds the ID of the lookup that failed, and getResourceName gives a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
