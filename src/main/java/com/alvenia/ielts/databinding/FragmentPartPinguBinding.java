/*
 * Binds the fragment_part_pingu layout, whose RelativeLayout root holds a single required
 * RecyclerView. The inflate overloads inflate the layout and pass the root to bind. bind returns a
 * binding only if part_question is found, and otherwise throws a NullPointerException naming that
 * id.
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

public final class FragmentPartPinguBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView partQuestion;

  private FragmentPartPinguBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView partQuestion) {
    this.rootView = rootView;
    this.partQuestion = partQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartPinguBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartPinguBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_part_pingu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks just one view. A null from the lookup for part_question is the only path to the
   * exception, and a root that is not a RelativeLayout fails at the cast instead.
   */
  @NonNull
  public static FragmentPartPinguBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.part_question;
      RecyclerView partQuestion = ViewBindings.findChildViewById(rootView, id);
      if (partQuestion == null) {
        break missingId;
      }

      return new FragmentPartPinguBinding((RelativeLayout) rootView, partQuestion);
    }
    // With a single lookup, id here is always R.id.part_question, so the message always names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
