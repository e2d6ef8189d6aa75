/*
 * Wraps the fragment_konw layout so that its RelativeLayout root and three TextViews can be
 * reached as typed fields. Callers can inflate the layout through either inflate method, or hand
 * an existing view to bind. Both paths end in bind, which checks that every required child exists
 * before it builds the holder with its final fields.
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

public final class FragmentKonwBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvBlur;

  @NonNull
  public final TextView tvUnknow;

  @NonNull
  public final TextView tvknow;

  private FragmentKonwBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvBlur,
      @NonNull TextView tvUnknow, @NonNull TextView tvknow) {
    this.rootView = rootView;
    this.tvBlur = tvBlur;
    this.tvUnknow = tvUnknow;
    this.tvknow = tvknow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKonwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKonwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so that the root's layout attributes are resolved
    // against it. Attaching happens separately below, and when attachToParent is true the parent
    // must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_konw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKonwBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_blur;
      TextView tvBlur = ViewBindings.findChildViewById(rootView, id);
      if (tvBlur == null) {
        break missingId;
      }

      id = R.id.tv_unknow;
      TextView tvUnknow = ViewBindings.findChildViewById(rootView, id);
      if (tvUnknow == null) {
        break missingId;
      }

      id = R.id.tvknow;
      TextView tvknow = ViewBindings.findChildViewById(rootView, id);
      if (tvknow == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a view of any other type passed to bind fails here
      // with a ClassCastException.
      return new FragmentKonwBinding((RelativeLayout) rootView, tvBlur, tvUnknow, tvknow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
