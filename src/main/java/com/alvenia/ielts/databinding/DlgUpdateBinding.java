/*
 * Gives typed access to the dlg_update layout, a LinearLayout root holding four TextViews found by
 * id. Callers use inflate, which builds the view tree and passes it to bind, or call bind on a
 * tree they already have. bind resolves every child before it constructs the object, so a returned
 * binding never holds a null field.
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

public final class DlgUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView txtVersion;

  @NonNull
  public final TextView updataTxt;

  @NonNull
  public final TextView update;

  private DlgUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView txtVersion, @NonNull TextView updataTxt, @NonNull TextView update) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.txtVersion = txtVersion;
    this.updataTxt = updataTxt;
    this.update = update;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to inflate only so the root gets its layout params. Attaching happens
   * separately through addView when attachToParent is true, and that case needs a non-null parent.
   */
  @NonNull
  public static DlgUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlg_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgUpdateBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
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

      id = R.id.update;
      TextView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new DlgUpdateBinding((LinearLayout) rootView, cancel, txtVersion, updataTxt, update);
    }
    // Reached only by a break, with id still set to the lookup that failed. For example, a missing
    // updata_txt ends the search before update is checked, so the message names updata_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
