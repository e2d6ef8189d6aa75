/*
 * Binds the dlg_change_font_size layout. inflate builds the view tree, and bind finds three text
 * views, tv_big, tv_middle and tv_small, under the LinearLayout root and stores them in final
 * fields. Any absent ID makes bind throw, so a returned binding always holds all three views.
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

public final class DlgChangeFontSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBig;

  @NonNull
  public final TextView tvMiddle;

  @NonNull
  public final TextView tvSmall;

  private DlgChangeFontSizeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBig,
      @NonNull TextView tvMiddle, @NonNull TextView tvSmall) {
    this.rootView = rootView;
    this.tvBig = tvBig;
    this.tvMiddle = tvMiddle;
    this.tvSmall = tvSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgChangeFontSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgChangeFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only helps the inflater pick layout params; the view is attached below, not by
    // the inflater.
    View root = inflater.inflate(R.layout.dlg_change_font_size, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgChangeFontSizeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it names the view that was not found. If
    // tv_middle and tv_small are both absent, tv_middle is reported.
    missingId: {
      id = R.id.tv_big;
      TextView tvBig = ViewBindings.findChildViewById(rootView, id);
      if (tvBig == null) {
        break missingId;
      }

      id = R.id.tv_middle;
      TextView tvMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle == null) {
        break missingId;
      }

      id = R.id.tv_small;
      TextView tvSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvSmall == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a LinearLayout; otherwise
      // ClassCastException is thrown.
      return new DlgChangeFontSizeBinding((LinearLayout) rootView, tvBig, tvMiddle, tvSmall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
