/*
 * Wraps a layout whose root is itself a TabLayout and that exposes no child views. inflate builds
 * R.layout.custom_tab_new and passes the root to bind, which only checks it for null and casts it.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvenia.ielts.R;
import com.google.android.material.tabs.TabLayout;

public final class CustomTabNewBinding implements ViewBinding {
  @NonNull
  private final TabLayout rootView;

  private CustomTabNewBinding(@NonNull TabLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the returned view is the TabLayout, not parent; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.custom_tab_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabNewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check on layout shape, and a root of another type throws
    // ClassCastException.
    return new CustomTabNewBinding((TabLayout) rootView);
  }
}
