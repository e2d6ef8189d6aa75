/*
 * Binds the fragment_eval_start layout: three TextViews under a LinearLayout root. inflate builds
 * the tree and hands it to bind. bind looks up tv_part_tip, tv_start and tv_test_type in that
 * order and constructs the binding only if all three are present. If any is absent, it throws a
 * NullPointerException naming the first missing id.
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

public final class FragmentEvalStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPartTip;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTestType;

  private FragmentEvalStartBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPartTip,
      @NonNull TextView tvStart, @NonNull TextView tvTestType) {
    this.rootView = rootView;
    this.tvPartTip = tvPartTip;
    this.tvStart = tvStart;
    this.tvTestType = tvTestType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEvalStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvalStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the returned view is the layout root; it is added to parent
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_eval_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvalStartBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Example: if tv_part_tip exists but tv_start does not, id is R.id.tv_start at the break,
      // and tv_test_type is never looked up.
      id = R.id.tv_part_tip;
      TextView tvPartTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPartTip == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_test_type;
      TextView tvTestType = ViewBindings.findChildViewById(rootView, id);
      if (tvTestType == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentEvalStartBinding((LinearLayout) rootView, tvPartTip, tvStart, tvTestType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
