/*
 * Binds the dlg_unlock layout: a LinearLayout root with an EditText, e_code, and two text views,
 * tv_titls and tv_unlock_immediately. The inflate overloads build the tree and hand it to bind.
 * Bind checks the three ids in that order and throws on the first one missing, so a constructed
 * binding always has all three views, including the input field.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class DlgUnlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText eCode;

  @NonNull
  public final TextView tvTitls;

  @NonNull
  public final TextView tvUnlockImmediately;

  private DlgUnlockBinding(@NonNull LinearLayout rootView, @NonNull EditText eCode,
      @NonNull TextView tvTitls, @NonNull TextView tvUnlockImmediately) {
    this.rootView = rootView;
    this.eCode = eCode;
    this.tvTitls = tvTitls;
    this.tvUnlockImmediately = tvUnlockImmediately;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate gets attachToRoot false so that it returns the layout root. Attaching, when
    // requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.dlg_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgUnlockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If e_code is found but tv_titls is not, the block exits with id set to R.id.tv_titls, and
      // tv_unlock_immediately is never looked up.
      id = R.id.e_code;
      EditText eCode = ViewBindings.findChildViewById(rootView, id);
      if (eCode == null) {
        break missingId;
      }

      id = R.id.tv_titls;
      TextView tvTitls = ViewBindings.findChildViewById(rootView, id);
      if (tvTitls == null) {
        break missingId;
      }

      id = R.id.tv_unlock_immediately;
      TextView tvUnlockImmediately = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockImmediately == null) {
        break missingId;
      }

      // The private constructor is called only here, after every lookup has passed.
      return new DlgUnlockBinding((LinearLayout) rootView, eCode, tvTitls, tvUnlockImmediately);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
