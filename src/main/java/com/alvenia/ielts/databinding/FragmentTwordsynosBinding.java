/*
 * Binds the fragment_twordsynos layout, whose LinearLayout root holds a single RecyclerView with
 * id rv_twordSynos. Both inflate overloads inflate the layout and forward its root to bind. bind
 * looks that child up and either wraps the root and the list, or throws naming the missing id.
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

public final class FragmentTwordsynosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTwordSynos;

  private FragmentTwordsynosBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTwordSynos) {
    this.rootView = rootView;
    this.rvTwordSynos = rvTwordSynos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwordsynosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwordsynosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the inflated root rather than the parent, so bind
    // gets the right tree. The optional addView then performs the attach, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_twordsynos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwordsynosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RecyclerView rvTwordSynos = ViewBindings.findChildViewById(rootView, R.id.rv_twordSynos);
      if (rvTwordSynos == null) {
        id = R.id.rv_twordSynos;
        break missingId;
      }
      // The root must really be a LinearLayout; any other type fails this cast with
      // ClassCastException.
      return new FragmentTwordsynosBinding((LinearLayout) rootView, rvTwordSynos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
