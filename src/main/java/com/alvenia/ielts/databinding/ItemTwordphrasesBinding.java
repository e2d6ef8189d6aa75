/*
 * Gives typed access to the two TextViews, tv_hwd and tv_inner_tran, of the item_twordphrases
 * layout under a LinearLayout root. Instances come only from bind, either called directly or
 * through inflate. bind throws instead of returning a holder with a missing child.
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

public final class ItemTwordphrasesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHwd;

  @NonNull
  public final TextView tvInnerTran;

  private ItemTwordphrasesBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHwd,
      @NonNull TextView tvInnerTran) {
    this.rootView = rootView;
    this.tvHwd = tvHwd;
    this.tvInnerTran = tvInnerTran;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTwordphrasesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTwordphrasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_twordphrases, parent, false);
    // If attachToParent is true and parent is null, this addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwordphrasesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.tv_hwd;
      TextView tvHwd = ViewBindings.findChildViewById(rootView, id);
      if (tvHwd == null) {
        break missingId;
      }

      // This check is reached only after tv_hwd was found; if both are missing, the error names
      // tv_hwd.
      id = R.id.tv_inner_tran;
      TextView tvInnerTran = ViewBindings.findChildViewById(rootView, id);
      if (tvInnerTran == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemTwordphrasesBinding((LinearLayout) rootView, tvHwd, tvInnerTran);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
