/*
 * Binds the fragment_eval_grammar_question layout: a LinearLayout content container and two
 * TextViews under a LinearLayout root. inflate creates the tree and passes it to bind. bind looks
 * up ll_question_content, tv_commit and tv_miao in that order and builds the binding only if all
 * three are found. Otherwise it throws a NullPointerException carrying the resource name of the
 * first missing id.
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

public final class FragmentEvalGrammarQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout; the view under ll_question_content must be one, or the lookup's cast
   * fails.
   */
  @NonNull
  public final LinearLayout llQuestionContent;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvMiao;

  private FragmentEvalGrammarQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llQuestionContent, @NonNull TextView tvCommit,
      @NonNull TextView tvMiao) {
    this.rootView = rootView;
    this.llQuestionContent = llQuestionContent;
    this.tvCommit = tvCommit;
    this.tvMiao = tvMiao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEvalGrammarQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvalGrammarQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, then adds root itself when asked; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_eval_grammar_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvalGrammarQuestionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ll_question_content;
      // The content container is resolved first, so a missing container is reported even if the
      // TextViews are also missing.
      LinearLayout llQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionContent == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_miao;
      TextView tvMiao = ViewBindings.findChildViewById(rootView, id);
      if (tvMiao == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout. Any other root type throws ClassCastException after
      // all lookups have passed.
      return new FragmentEvalGrammarQuestionBinding((LinearLayout) rootView, llQuestionContent,
          tvCommit, tvMiao);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
