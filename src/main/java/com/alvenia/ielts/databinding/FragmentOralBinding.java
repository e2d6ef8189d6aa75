/*
 * Gives typed access to the fragment_oral layout: a LinearLayout root and its RecyclerView. Both
 * inflate overloads build the root and pass it to bind. If the RecyclerView is not found, bind
 * fails with that child's resource name.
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

public final class FragmentOralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvOral;

  private FragmentOralBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvOral) {
    this.rootView = rootView;
    this.rvOral = rvOral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOralBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent and no attach, so the root's own layout
    // attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_oral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOralBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.rv_oral;
      RecyclerView rvOral = ViewBindings.findChildViewById(rootView, id);
      if (rvOral == null) {
        break missingId;
      }

      // Only a LinearLayout root passes this cast; any other root type throws a ClassCastException
      // even though rv_oral was found.
      return new FragmentOralBinding((LinearLayout) rootView, rvOral);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
