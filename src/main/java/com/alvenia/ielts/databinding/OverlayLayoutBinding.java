/*
 * Binds the overlay_layout layout, a LinearLayout root with three LinearLayout containers and two
 * TextViews. inflate produces the tree, optionally attaches it, and passes the root to bind. bind
 * resolves the five children in field order and returns a binding only when all of them exist. The
 * fields are final references; nothing here sets text, listeners or visibility.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class OverlayLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of three children typed as LinearLayout; if the layout used another container type for
   * this id, the typed assignment in bind would throw ClassCastException at runtime.
   */
  @NonNull
  public final LinearLayout idShare;

  @NonNull
  public final LinearLayout llFree;

  @NonNull
  public final LinearLayout llOpenVip;

  @NonNull
  public final TextView tvMytips;

  @NonNull
  public final TextView tvResidue;

  private OverlayLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout idShare,
      @NonNull LinearLayout llFree, @NonNull LinearLayout llOpenVip, @NonNull TextView tvMytips,
      @NonNull TextView tvResidue) {
    this.rootView = rootView;
    this.idShare = idShare;
    this.llFree = llFree;
    this.llOpenVip = llOpenVip;
    this.tvMytips = tvMytips;
    this.tvResidue = tvResidue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes only the root's layout parameters. Attaching is a separate step so that bind
    // gets the layout root, and a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.overlay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups stop at the first absence: if id_share exists but ll_free and tv_residue do not,
      // the message names ll_free.
      id = R.id.id_share;
      LinearLayout idShare = ViewBindings.findChildViewById(rootView, id);
      if (idShare == null) {
        break missingId;
      }

      id = R.id.ll_free;
      LinearLayout llFree = ViewBindings.findChildViewById(rootView, id);
      if (llFree == null) {
        break missingId;
      }

      id = R.id.ll_open_vip;
      LinearLayout llOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (llOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_mytips;
      TextView tvMytips = ViewBindings.findChildViewById(rootView, id);
      if (tvMytips == null) {
        break missingId;
      }

      id = R.id.tv_residue;
      TextView tvResidue = ViewBindings.findChildViewById(rootView, id);
      if (tvResidue == null) {
        break missingId;
      }

      return new OverlayLayoutBinding((LinearLayout) rootView, idShare, llFree, llOpenVip, tvMytips,
          tvResidue);
    }
    // The NullPointerException message is the fixed prefix followed by the resource name of the
    // failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
