/*
 * Binds the fragment_question_bank_two layout, which has no child views to look up, so the binding
 * holds only its LinearLayout root. Both inflate overloads route through bind, which null-checks
 * and casts the root.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvenia.ielts.R;

public final class FragmentQuestionBankTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentQuestionBankTwoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionBankTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionBankTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout's own root; the branch
    // below attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_question_bank_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionBankTwoBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave getRoot() returning null, so the absence of any child
    // lookups makes this explicit check the only guard.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException here.
    return new FragmentQuestionBankTwoBinding((LinearLayout) rootView);
  }
}
