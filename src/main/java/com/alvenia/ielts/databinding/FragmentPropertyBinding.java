/*
 * Wraps the fragment_property layout so callers reach its MyRecyclerView child through a typed
 * field instead of repeated lookups. Both inflate overloads end in bind, which finds the child
 * once by id, and the binding then keeps the root and that child in final fields.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;
import com.alvenia.ielts.words.MyRecyclerView;

public final class FragmentPropertyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyRecyclerView tvTwordRels;

  private FragmentPropertyBinding(@NonNull LinearLayout rootView,
      @NonNull MyRecyclerView tvTwordRels) {
    this.rootView = rootView;
    this.tvTwordRels = tvTwordRels;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout's own root, which is the view bind expects; any attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.fragment_property, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPropertyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.tv_twordRels;
      MyRecyclerView tvTwordRels = ViewBindings.findChildViewById(rootView, id);
      if (tvTwordRels == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; a root of any other type fails
      // here with ClassCastException.
      return new FragmentPropertyBinding((LinearLayout) rootView, tvTwordRels);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
