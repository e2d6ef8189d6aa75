/*
 * Gives typed access to the activity_eval_test_list layout, including an included toolbar. The
 * toolbar is exposed as its own IncludeToolbarBinding rather than as separate views. bind finds
 * each required id in order, builds the nested binding, and returns the whole set or throws naming
 * the first missing id.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class ActivityEvalTestListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built by IncludeToolbarBinding.bind, so the toolbar's inner views are reached
   * through this field rather than directly.
   */
  @NonNull
  public final IncludeToolbarBinding evalTestToolbar;

  @NonNull
  public final RecyclerView rvEvalTest;

  @NonNull
  public final TextView tvCommit;

  private ActivityEvalTestListBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeToolbarBinding evalTestToolbar, @NonNull RecyclerView rvEvalTest,
      @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.evalTestToolbar = evalTestToolbar;
    this.rvEvalTest = rvEvalTest;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvalTestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvalTestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_eval_test_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvalTestListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.eval_test_toolbar;
      // The include is first found as a plain View, because only its presence is checked here. Its
      // inner views are resolved by the nested bind on the next step.
      View evalTestToolbar = ViewBindings.findChildViewById(rootView, id);
      if (evalTestToolbar == null) {
        break missingId;
      }
      // Runs before rv_eval_test and tv_commit are checked. Any exception from
      // IncludeToolbarBinding.bind propagates from here first, because nothing catches it.
      IncludeToolbarBinding binding_evalTestToolbar = IncludeToolbarBinding.bind(evalTestToolbar);

      id = R.id.rv_eval_test;
      RecyclerView rvEvalTest = ViewBindings.findChildViewById(rootView, id);
      if (rvEvalTest == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      // The cast comes after all lookups. A root that is not a LinearLayout fails here with a
      // ClassCastException.
      return new ActivityEvalTestListBinding((LinearLayout) rootView, binding_evalTestToolbar,
          rvEvalTest, tvCommit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
