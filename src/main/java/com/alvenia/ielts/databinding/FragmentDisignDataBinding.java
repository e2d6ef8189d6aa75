/*
 * Binds the fragment_disign_data layout, whose one required child is a RecyclerView under a
 * LinearLayout root. inflate builds the view tree and passes it to bind. bind looks up the child
 * and wraps it together with the root, or throws a NullPointerException naming the id when the
 * lookup returns null. Because bind casts the root to LinearLayout, a root of any other type fails
 * with a ClassCastException.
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

public final class FragmentDisignDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDesignData;

  private FragmentDisignDataBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDesignData) {
    this.rootView = rootView;
    this.rvDesignData = rvDesignData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisignDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisignDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root even when
    // attachToParent is true, so bind always receives the right view.
    View root = inflater.inflate(R.layout.fragment_disign_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisignDataBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.rvDesignData;
      RecyclerView rvDesignData = ViewBindings.findChildViewById(rootView, id);
      if (rvDesignData == null) {
        break missingId;
      }

      // Runs only after the single lookup has returned a non-null view.
      return new FragmentDisignDataBinding((LinearLayout) rootView, rvDesignData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
