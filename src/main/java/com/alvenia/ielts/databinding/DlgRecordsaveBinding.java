/*
 * Inflates the dlg_recordsave layout and holds typed references to its LinearLayout root, one
 * image, two ShapeTextViews and two text views. Callers either use one of the two inflate
 * overloads, which both end in bind, or call bind on a view tree they already have. Bind is the
 * only caller of the private constructor, so every instance has been checked to hold all five
 * child views.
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
import com.hjq.shape.view.ShapeTextView;

public final class DlgRecordsaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final ShapeTextView shNextTime;

  @NonNull
  public final ShapeTextView shToPf;

  @NonNull
  public final TextView tvDlgContent;

  @NonNull
  public final TextView tvDlgTilte;

  private DlgRecordsaveBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDefault,
      @NonNull ShapeTextView shNextTime, @NonNull ShapeTextView shToPf,
      @NonNull TextView tvDlgContent, @NonNull TextView tvDlgTilte) {
    this.rootView = rootView;
    this.ivDefault = ivDefault;
    this.shNextTime = shNextTime;
    this.shToPf = shToPf;
    this.tvDlgContent = tvDlgContent;
    this.tvDlgTilte = tvDlgTilte;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgRecordsaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgRecordsaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflate would otherwise return the parent instead
    // of the layout root that bind needs. The parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.dlg_recordsave, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgRecordsaveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_default;
      ImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.shNextTime;
      ShapeTextView shNextTime = ViewBindings.findChildViewById(rootView, id);
      if (shNextTime == null) {
        break missingId;
      }

      id = R.id.shToPf;
      ShapeTextView shToPf = ViewBindings.findChildViewById(rootView, id);
      if (shToPf == null) {
        break missingId;
      }

      id = R.id.tvDlgContent;
      TextView tvDlgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgContent == null) {
        break missingId;
      }

      id = R.id.tvDlgTilte;
      TextView tvDlgTilte = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgTilte == null) {
        break missingId;
      }

      return new DlgRecordsaveBinding((LinearLayout) rootView, ivDefault, shNextTime, shToPf,
          tvDlgContent, tvDlgTilte);
    }
    // If iv_default is found but shNextTime is not, id still holds R.id.shNextTime here, so the
    // message names that view in package:id/name form. Only the first missing view is reported,
    // even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
