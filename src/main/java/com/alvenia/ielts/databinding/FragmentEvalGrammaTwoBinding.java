/*
 * Binds the fragment_eval_gramma_two layout, which holds four MyQuestionLayoutView widgets, one
 * FillBlankView and a TextView under a RelativeLayout root. inflate builds the tree and hands it
 * to bind. bind checks ids in the order myv_five, myv_four, myv_one, myv_three, myv_two,
 * tv_commit, and that order decides which id an error reports. Each lookup is typed by its
 * declared field, so the view under myv_one must be a FillBlankView and the other four must be
 * MyQuestionLayoutView.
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
import com.alvenia.ielts.widget.MyQuestionLayoutView;
import com.alvenia.ielts.widget.fillblankview.FillBlankView;

public final class FragmentEvalGrammaTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyQuestionLayoutView myvFive;

  @NonNull
  public final MyQuestionLayoutView myvFour;

  /**
   * Unlike its four siblings, this field is a FillBlankView rather than a MyQuestionLayoutView.
   */
  @NonNull
  public final FillBlankView myvOne;

  @NonNull
  public final MyQuestionLayoutView myvThree;

  @NonNull
  public final MyQuestionLayoutView myvTwo;

  @NonNull
  public final TextView tvCommit;

  private FragmentEvalGrammaTwoBinding(@NonNull RelativeLayout rootView,
      @NonNull MyQuestionLayoutView myvFive, @NonNull MyQuestionLayoutView myvFour,
      @NonNull FillBlankView myvOne, @NonNull MyQuestionLayoutView myvThree,
      @NonNull MyQuestionLayoutView myvTwo, @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.myvFive = myvFive;
    this.myvFour = myvFour;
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
  public static FragmentEvalGrammaTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvalGrammaTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and attaches manually below, so bind gets the layout root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_eval_gramma_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvalGrammaTwoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.myv_five;
      MyQuestionLayoutView myvFive = ViewBindings.findChildViewById(rootView, id);
      if (myvFive == null) {
        break missingId;
      }

      id = R.id.myv_four;
      MyQuestionLayoutView myvFour = ViewBindings.findChildViewById(rootView, id);
      if (myvFour == null) {
        break missingId;
      }

      id = R.id.myv_one;
      // The generic lookup is cast to FillBlankView on assignment. A view of another type under
      // myv_one throws ClassCastException instead of reaching the null check.
      FillBlankView myvOne = ViewBindings.findChildViewById(rootView, id);
      if (myvOne == null) {
        break missingId;
      }

      id = R.id.myv_three;
      MyQuestionLayoutView myvThree = ViewBindings.findChildViewById(rootView, id);
      if (myvThree == null) {
        break missingId;
      }

      id = R.id.myv_two;
      MyQuestionLayoutView myvTwo = ViewBindings.findChildViewById(rootView, id);
      if (myvTwo == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      // Reached only once all six lookups are non-null. The arguments follow the constructor's
      // parameter order.
      return new FragmentEvalGrammaTwoBinding((RelativeLayout) rootView, myvFive, myvFour, myvOne,
          myvThree, myvTwo, tvCommit);
    }
    // Example: with myv_five and myv_four present but myv_one absent, id is R.id.myv_one here, so
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
