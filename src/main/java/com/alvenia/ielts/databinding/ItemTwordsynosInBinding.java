/*
 * Wraps the item_twordsynos_in layout, a LinearLayout root with one TextView tv_hwd. inflate
 * builds the view and hands it to bind. bind returns the holder, or throws a NullPointerException
 * naming tv_hwd when that child is absent.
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

public final class ItemTwordsynosInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHwd;

  private ItemTwordsynosInBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHwd) {
    this.rootView = rootView;
    this.tvHwd = tvHwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTwordsynosInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTwordsynosInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the returned view is the layout root and not the parent; addView
    // below attaches it when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_twordsynos_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwordsynosInBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.tv_hwd;
      TextView tvHwd = ViewBindings.findChildViewById(rootView, id);
      if (tvHwd == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast.
      return new ItemTwordsynosInBinding((LinearLayout) rootView, tvHwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
