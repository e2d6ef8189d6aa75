/*
 * Binds the fragment_eval_listen_question layout: a LinearLayout content container, a ProgressBar
 * and four TextViews under a LinearLayout root. inflate builds the tree and hands it to bind. bind
 * resolves six ids in a fixed order and stops at the first one that returns null. The ids mix
 * snake_case and camelCase, and each lookup must match the layout's resource name exactly. That is
 * why tvContentTime and tvContentTimea are two separate required views.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class FragmentEvalListenQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llQuestionContent;

  /**
   * Bound from R.id.pb_contentTime, whose name mixes snake_case and camelCase; renaming it in the
   * layout changes the constant used here.
   */
  @NonNull
  public final ProgressBar pbContentTime;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvContentTime;

  @NonNull
  public final TextView tvContentTimea;

  @NonNull
  public final TextView tvMiao;

  private FragmentEvalListenQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llQuestionContent, @NonNull ProgressBar pbContentTime,
      @NonNull TextView tvCommit, @NonNull TextView tvContentTime,
      @NonNull TextView tvContentTimea, @NonNull TextView tvMiao) {
    this.rootView = rootView;
    this.llQuestionContent = llQuestionContent;
    this.pbContentTime = pbContentTime;
    this.tvCommit = tvCommit;
    this.tvContentTime = tvContentTime;
    this.tvContentTimea = tvContentTimea;
    this.tvMiao = tvMiao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEvalListenQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvalListenQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root comes back rather than the parent. It is then added by
    // hand when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_eval_listen_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvalListenQuestionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ll_question_content;
      LinearLayout llQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionContent == null) {
        break missingId;
      }

      id = R.id.pb_contentTime;
      ProgressBar pbContentTime = ViewBindings.findChildViewById(rootView, id);
      if (pbContentTime == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      // tvContentTime and tvContentTimea are distinct ids and both are required. If the layout has
      // only tvContentTime, the bind fails here with R.id.tvContentTimea in the message.
      id = R.id.tvContentTime;
      TextView tvContentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTime == null) {
        break missingId;
      }

      id = R.id.tvContentTimea;
      TextView tvContentTimea = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTimea == null) {
        break missingId;
      }

      id = R.id.tv_miao;
      TextView tvMiao = ViewBindings.findChildViewById(rootView, id);
      if (tvMiao == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a LinearLayout for the cast.
      return new FragmentEvalListenQuestionBinding((LinearLayout) rootView, llQuestionContent,
          pbContentTime, tvCommit, tvContentTime, tvContentTimea, tvMiao);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
