/*
 * Binds the oral question-bank screen. inflate builds R.layout.activity_oral_question_bank and
 * bind finds an included toolbar, wrapped as IncludeOralQuestionBankToolbarBinding, and then a
 * ViewPager2, under a LinearLayout root. The pager field only holds the view; this class sets no
 * adapter or pages on it. bind returns only when both views exist, and otherwise throws a
 * NullPointerException naming the missing id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.alvenia.ielts.R;

public final class ActivityOralQuestionBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeOralQuestionBankToolbarBinding questionBankToolbar;

  @NonNull
  public final ViewPager2 vpQuestionBank;

  private ActivityOralQuestionBankBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeOralQuestionBankToolbarBinding questionBankToolbar,
      @NonNull ViewPager2 vpQuestionBank) {
    this.rootView = rootView;
    this.questionBankToolbar = questionBankToolbar;
    this.vpQuestionBank = vpQuestionBank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOralQuestionBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOralQuestionBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the root's layout params for the parent while leaving the attach
    // step to addView, which runs only for a true flag and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_oral_question_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOralQuestionBankBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.question_bank_toolbar;
      View questionBankToolbar = ViewBindings.findChildViewById(rootView, id);
      if (questionBankToolbar == null) {
        break missingId;
      }
      // The toolbar view comes from an include, so it is wrapped by its own binding before the
      // pager lookup; a missing toolbar is therefore reported first.
      IncludeOralQuestionBankToolbarBinding binding_questionBankToolbar = IncludeOralQuestionBankToolbarBinding.bind(questionBankToolbar);

      id = R.id.vp_question_bank;
      ViewPager2 vpQuestionBank = ViewBindings.findChildViewById(rootView, id);
      if (vpQuestionBank == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, the type that getRoot returns.
      return new ActivityOralQuestionBankBinding((LinearLayout) rootView, binding_questionBankToolbar,
          vpQuestionBank);
    }
    // If vp_question_bank is the missing view, the toolbar has already been bound, and id now
    // holds the pager's id, which the message names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
