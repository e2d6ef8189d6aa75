/*
 * Wraps the fragment_model_essay_layout layout: a LinearLayout root containing a nested
 * LinearLayout and two TextViews. Inflation and binding are separate steps, and each inflate
 * overload feeds into bind. bind looks up the three children by ID in a fixed order and throws as
 * soon as one is missing.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class FragmentModelEssayLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llStatement;

  @NonNull
  public final TextView tvmodelEssay;

  @NonNull
  public final TextView tvstatement;

  private FragmentModelEssayLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llStatement, @NonNull TextView tvmodelEssay,
      @NonNull TextView tvstatement) {
    this.rootView = rootView;
    this.llStatement = llStatement;
    this.tvmodelEssay = tvmodelEssay;
    this.tvstatement = tvstatement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModelEssayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModelEssayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root use parent's layout parameters, yet keeps the
    // inflater from returning the parent instead of the layout root.
    View root = inflater.inflate(R.layout.fragment_model_essay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModelEssayLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order ll_statement, tvmodelEssay, tvstatement. If both ll_statement and
    // tvstatement were missing, only ll_statement would be reported, since the first failure
    // breaks out before the later checks run.
    missingId: {
      id = R.id.ll_statement;
      LinearLayout llStatement = ViewBindings.findChildViewById(rootView, id);
      if (llStatement == null) {
        break missingId;
      }

      id = R.id.tvmodelEssay;
      TextView tvmodelEssay = ViewBindings.findChildViewById(rootView, id);
      if (tvmodelEssay == null) {
        break missingId;
      }

      id = R.id.tvstatement;
      TextView tvstatement = ViewBindings.findChildViewById(rootView, id);
      if (tvstatement == null) {
        break missingId;
      }

      return new FragmentModelEssayLayoutBinding((LinearLayout) rootView, llStatement, tvmodelEssay,
          tvstatement);
    }
    // This line is reached only through a break, so id names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
