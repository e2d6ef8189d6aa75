/*
 * Binds the fragment_answering_ideas tree, a LinearLayout root containing a RecyclerView rv_ideas.
 * Both inflate overloads end in bind, which finds the list by id and only then constructs the
 * binding, so rvIdeas is never null once a binding exists.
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

public final class FragmentAnsweringIdeasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvIdeas;

  /**
   * Private, so each instance comes from bind after the lookup has succeeded.
   */
  private FragmentAnsweringIdeasBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvIdeas) {
    this.rootView = rootView;
    this.rvIdeas = rvIdeas;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnsweringIdeasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnsweringIdeasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params. addView attaches the
    // root when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_answering_ideas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnsweringIdeasBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.rv_ideas;
      RecyclerView rvIdeas = ViewBindings.findChildViewById(rootView, id);
      if (rvIdeas == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another root type fails with
      // ClassCastException.
      return new FragmentAnsweringIdeasBinding((LinearLayout) rootView, rvIdeas);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
