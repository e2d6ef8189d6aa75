/*
 * Holds typed references to the fragment_listen_original layout: a RelativeLayout root, a
 * FloatLayoutView and a RecyclerView. Both inflate overloads create the root view and then pass it
 * to bind. bind looks up the two children by ID and throws at once if either is absent.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;
import com.alvenia.ielts.widget.FloatLayoutView;

public final class FragmentListenOriginalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatLayoutView floatview;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentListenOriginalBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatLayoutView floatview, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.floatview = floatview;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListenOriginalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListenOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and added afterwards. This lets the root
    // take layout parameters from parent while the returned view stays the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_listen_original, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListenOriginalBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.floatview;
      FloatLayoutView floatview = ViewBindings.findChildViewById(rootView, id);
      if (floatview == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentListenOriginalBinding((RelativeLayout) rootView, floatview, recyclerView);
    }
    // id still holds the ID of the lookup that broke out. If floatview is found but recyclerView
    // is not, the message names recyclerView. getResourceName throws if that ID is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
