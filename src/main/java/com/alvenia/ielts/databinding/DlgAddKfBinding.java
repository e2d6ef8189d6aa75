/*
 * Binds R.layout.dlg_add_kf, a LinearLayout root holding two TextViews and an ImageView found by
 * ID. inflate creates the tree and bind resolves addkf, img and nameZc in that order. bind returns
 * a binding only when all three exist.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class DlgAddKfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addkf;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView nameZc;

  private DlgAddKfBinding(@NonNull LinearLayout rootView, @NonNull TextView addkf,
      @NonNull ImageView img, @NonNull TextView nameZc) {
    this.rootView = rootView;
    this.addkf = addkf;
    this.img = img;
    this.nameZc = nameZc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgAddKfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgAddKfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated LinearLayout as the return value; parent only affects layout params
    // unless the branch below attaches the view.
    View root = inflater.inflate(R.layout.dlg_add_kf, parent, false);
    if (attachToParent) {
      // Requires a non-null parent, which the signature allows to be null when attachToParent is
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgAddKfBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its ID kept for the error message.
    int id;
    missingId: {
      // Lookup order is addkf, img, nameZc, so the earliest missing one in that order is the ID
      // reported.
      id = R.id.addkf;
      TextView addkf = ViewBindings.findChildViewById(rootView, id);
      if (addkf == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.nameZc;
      TextView nameZc = ViewBindings.findChildViewById(rootView, id);
      if (nameZc == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the lookups, so a wrong root type fails with
      // ClassCastException rather than the missing-view message.
      return new DlgAddKfBinding((LinearLayout) rootView, addkf, img, nameZc);
    }
    // For example, if addkf exists but img does not, id holds R.id.img, and nameZc is never
    // searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
