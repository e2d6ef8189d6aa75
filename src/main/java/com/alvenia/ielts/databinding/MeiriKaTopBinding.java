/*
 * Binds the meiri_ka_top layout, whose LinearLayout root must contain one TextView. inflate builds
 * the tree and bind looks that view up, either returning a binding or throwing if the view is
 * absent.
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

public final class MeiriKaTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDakaTitle;

  private MeiriKaTopBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDakaTitle) {
    this.rootView = rootView;
    this.tvDakaTitle = tvDakaTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeiriKaTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeiriKaTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; adding the root to it is left to the
    // attachToParent branch, which needs a non-null parent.
    View root = inflater.inflate(R.layout.meiri_ka_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeiriKaTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With a single lookup, the labeled block still gives one exit path for the failure, and on
    // that path id holds tv_daka_title.
    missingId: {
      id = R.id.tv_daka_title;
      TextView tvDakaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDakaTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new MeiriKaTopBinding((LinearLayout) rootView, tvDakaTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
