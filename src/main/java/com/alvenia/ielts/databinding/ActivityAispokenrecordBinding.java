/*
 * Gives typed access to the views of the activity_aispokenrecord layout: an included toolbar,
 * wrapped in its own binding, and a RecyclerView. The inflate overloads build the layout and pass
 * its root to bind, which looks up both children in order and throws, naming the id, if either is
 * absent.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class ActivityAispokenrecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeToolbarBinding helpToolbar;

  @NonNull
  public final RecyclerView rvList;

  private ActivityAispokenrecordBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeToolbarBinding helpToolbar, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.helpToolbar = helpToolbar;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAispokenrecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAispokenrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the parent only lends layout params, and the
    // view is added on the next line only when asked.
    View root = inflater.inflate(R.layout.activity_aispokenrecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAispokenrecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.help_toolbar;
      View helpToolbar = ViewBindings.findChildViewById(rootView, id);
      if (helpToolbar == null) {
        break missingId;
      }
      // Only the include's root id is checked here; the found view is wrapped in its own binding
      // before rv_list is searched.
      IncludeToolbarBinding binding_helpToolbar = IncludeToolbarBinding.bind(helpToolbar);

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, matching the type getRoot returns.
      return new ActivityAispokenrecordBinding((LinearLayout) rootView, binding_helpToolbar, rvList);
    }
    // If help_toolbar is present but rv_list is not, id holds rv_list's id at this point and that
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
