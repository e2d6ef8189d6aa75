/*
 * Holds typed references to the dlg_ai_tc layout, whose LinearLayout root contains four TextViews.
 * The inflate overloads create the view tree and pass its root to bind. bind resolves lTxt, rTxt,
 * txt_version and updata_txt in that order and stops at the first one missing, so each failure
 * reports at most one id. A returned binding always has all four fields non-null.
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

public final class DlgAiTcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lTxt;

  @NonNull
  public final TextView rTxt;

  @NonNull
  public final TextView txtVersion;

  @NonNull
  public final TextView updataTxt;

  private DlgAiTcBinding(@NonNull LinearLayout rootView, @NonNull TextView lTxt,
      @NonNull TextView rTxt, @NonNull TextView txtVersion, @NonNull TextView updataTxt) {
    this.rootView = rootView;
    this.lTxt = lTxt;
    this.rTxt = rTxt;
    this.txtVersion = txtVersion;
    this.updataTxt = updataTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgAiTcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgAiTcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; the third argument stays false so the inflater
    // returns the new root instead of the parent.
    View root = inflater.inflate(R.layout.dlg_ai_tc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgAiTcBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.lTxt;
      // findChildViewById is generic, so the assignment casts the found view to TextView, and an
      // element with this id of another type throws ClassCastException.
      TextView lTxt = ViewBindings.findChildViewById(rootView, id);
      if (lTxt == null) {
        break missingId;
      }

      id = R.id.rTxt;
      TextView rTxt = ViewBindings.findChildViewById(rootView, id);
      if (rTxt == null) {
        break missingId;
      }

      id = R.id.txt_version;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      id = R.id.updata_txt;
      TextView updataTxt = ViewBindings.findChildViewById(rootView, id);
      if (updataTxt == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed.
      return new DlgAiTcBinding((LinearLayout) rootView, lTxt, rTxt, txtVersion, updataTxt);
    }
    // id still holds the lookup that failed, so the message names that view, for example ending in
    // id/txt_version when only that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
