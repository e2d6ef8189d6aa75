/*
 * Binds no_data_layout, a LinearLayout root containing the tv_content_nodata TextView. inflate
 * builds and optionally attaches the tree, and bind looks the text view up and wraps it, throwing
 * if it is not there.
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

public final class NoDataLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContentNodata;

  private NoDataLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContentNodata) {
    this.rootView = rootView;
    this.tvContentNodata = tvContentNodata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent form: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent, but attaching waits for the check below so that bind
    // gets the layout root. A true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.no_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDataLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // There is only one lookup, so the only id ever reported is tv_content_nodata.
    missingId: {
      id = R.id.tv_content_nodata;
      TextView tvContentNodata = ViewBindings.findChildViewById(rootView, id);
      if (tvContentNodata == null) {
        break missingId;
      }

      // Needs a LinearLayout root; other types throw ClassCastException.
      return new NoDataLayoutBinding((LinearLayout) rootView, tvContentNodata);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
