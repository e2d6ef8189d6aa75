/*
 * Binds the fragment_eval_read_one layout: three FillBlankView widgets and a TextView under a
 * RelativeLayout root. inflate creates the view tree and passes it to bind. bind looks up myv_one,
 * myv_three, myv_two and tv_commit in that order. It returns the binding only if every one is
 * found, and otherwise throws with the first missing resource name. All three blank widgets share
 * one type, so any of them can be swapped in the layout without changing this class.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;
import com.alvenia.ielts.widget.fillblankview.FillBlankView;

public final class FragmentEvalReadOneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FillBlankView myvOne;

  @NonNull
  public final FillBlankView myvThree;

  @NonNull
  public final FillBlankView myvTwo;

  @NonNull
  public final TextView tvCommit;

  /**
   * Private, so every instance comes from bind, where each view has already been checked for null.
   */
  private FragmentEvalReadOneBinding(@NonNull RelativeLayout rootView,
      @NonNull FillBlankView myvOne, @NonNull FillBlankView myvThree,
      @NonNull FillBlankView myvTwo, @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.myvOne = myvOne;
    this.myvThree = myvThree;
    this.myvTwo = myvTwo;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEvalReadOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvalReadOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand only on request; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_eval_read_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvalReadOneBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.myv_one;
      FillBlankView myvOne = ViewBindings.findChildViewById(rootView, id);
      if (myvOne == null) {
        break missingId;
      }

      // myv_three is checked before myv_two. If both are absent, the message names myv_three.
      id = R.id.myv_three;
      FillBlankView myvThree = ViewBindings.findChildViewById(rootView, id);
      if (myvThree == null) {
        break missingId;
      }

      id = R.id.myv_two;
      FillBlankView myvTwo = ViewBindings.findChildViewById(rootView, id);
      if (myvTwo == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new FragmentEvalReadOneBinding((RelativeLayout) rootView, myvOne, myvThree, myvTwo,
          tvCommit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
