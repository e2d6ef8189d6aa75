/*
 * Holds typed references to the fragment_oral_new layout: a LinearLayout root, three nested
 * LinearLayouts and a RecyclerView. Either inflate overload creates the root and sends it through
 * bind. bind searches for the four children in a fixed order and builds the holder only if all of
 * them are present. The holder's fields are final and set once.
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

public final class FragmentOralNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout infoBottom;

  @NonNull
  public final LinearLayout kymk;

  @NonNull
  public final LinearLayout lxjl;

  @NonNull
  public final RecyclerView rvOral;

  private FragmentOralNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout infoBottom, @NonNull LinearLayout kymk, @NonNull LinearLayout lxjl,
      @NonNull RecyclerView rvOral) {
    this.rootView = rootView;
    this.infoBottom = infoBottom;
    this.kymk = kymk;
    this.lxjl = lxjl;
    this.rvOral = rvOral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOralNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOralNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters. Attaching happens below, so the
    // returned root is the layout's own root. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_oral_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOralNewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Checks run in the order info_bottom, kymk, lxjl, rv_oral. For example, if info_bottom and
    // kymk are found but lxjl is missing, id is R.id.lxjl at the break and rv_oral is never
    // searched.
    missingId: {
      id = R.id.info_bottom;
      LinearLayout infoBottom = ViewBindings.findChildViewById(rootView, id);
      if (infoBottom == null) {
        break missingId;
      }

      id = R.id.kymk;
      LinearLayout kymk = ViewBindings.findChildViewById(rootView, id);
      if (kymk == null) {
        break missingId;
      }

      id = R.id.lxjl;
      LinearLayout lxjl = ViewBindings.findChildViewById(rootView, id);
      if (lxjl == null) {
        break missingId;
      }

      id = R.id.rv_oral;
      RecyclerView rvOral = ViewBindings.findChildViewById(rootView, id);
      if (rvOral == null) {
        break missingId;
      }

      return new FragmentOralNewBinding((LinearLayout) rootView, infoBottom, kymk, lxjl, rvOral);
    }
    // This line is reached only after a break, with id naming the first child whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
