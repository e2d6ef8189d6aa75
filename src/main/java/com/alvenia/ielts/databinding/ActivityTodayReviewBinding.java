/*
 * Binds the activity_today_review layout, rooted in a RelativeLayout, to a TextView and a toolbar
 * include wrapped as an IncludeToolbarBinding. Inflating and binding are split, so a caller can
 * inflate here or bind a root it already has. bind checks textview1 first, then tw_toolbar, and
 * throws on the first one not found.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class ActivityTodayReviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final IncludeToolbarBinding twToolbar;

  private ActivityTodayReviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textview1, @NonNull IncludeToolbarBinding twToolbar) {
    this.rootView = rootView;
    this.textview1 = textview1;
    this.twToolbar = twToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodayReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodayReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_today_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodayReviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textview1;
      TextView textview1 = ViewBindings.findChildViewById(rootView, id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.tw_toolbar;
      View twToolbar = ViewBindings.findChildViewById(rootView, id);
      if (twToolbar == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_twToolbar = IncludeToolbarBinding.bind(twToolbar);

      // The root must really be a RelativeLayout; passing bind any other root type throws
      // ClassCastException at this cast.
      return new ActivityTodayReviewBinding((RelativeLayout) rootView, textview1, binding_twToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended. For example, a root
    // lacking tw_toolbar yields a message ending in id/tw_toolbar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
