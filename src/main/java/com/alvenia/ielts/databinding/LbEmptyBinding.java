/*
 * Gives typed access to the views of the lb_empty layout. Both inflate overloads build the view
 * tree and hand its root to bind. bind finds four required children, casts the root to
 * RelativeLayout and stores them in final fields, which getRoot and callers then read.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class LbEmptyBinding implements ViewBinding {
  /**
   * bind fills this by casting the view it is given, so a root of any other type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ImageView imageAi;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final TextView tipstr;

  private LbEmptyBinding(@NonNull RelativeLayout rootView, @NonNull ComposeView composeView,
      @NonNull ImageView imageAi, @NonNull LinearLayout llNoData, @NonNull TextView tipstr) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.imageAi = imageAi;
    this.llNoData = llNoData;
    this.tipstr = tipstr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LbEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root matching layout parameters, while the false flag leaves
    // attaching to the step below, so bind receives the inflated root. If attachToParent is true
    // and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.lb_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbEmptyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id still set to that view's id, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.imageAi;
      ImageView imageAi = ViewBindings.findChildViewById(rootView, id);
      if (imageAi == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.tipstr;
      TextView tipstr = ViewBindings.findChildViewById(rootView, id);
      if (tipstr == null) {
        break missingId;
      }

      return new LbEmptyBinding((RelativeLayout) rootView, composeView, imageAi, llNoData, tipstr);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
