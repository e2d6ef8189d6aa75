/*
 * Binds the item_oral_new layout, whose root is a CardView, to typed references for seven required
 * children. Both inflate overloads funnel into bind, which finds each child by id in a fixed order
 * and builds the binding only when all seven exist. Otherwise it throws, so a returned instance
 * never holds a null field. The view set matches ItemOralNewnewBinding's except that ll_waijiao, a
 * LinearLayout, stands where that class has the imageUrl ImageView.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class ItemOralNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llWaijiao;

  @NonNull
  public final ProgressBar pbJingdu;

  @NonNull
  public final TextView tvCompletedNumber;

  @NonNull
  public final TextView tvExerciseNum;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvQuarter;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private ItemOralNewBinding(@NonNull CardView rootView, @NonNull LinearLayout llWaijiao,
      @NonNull ProgressBar pbJingdu, @NonNull TextView tvCompletedNumber,
      @NonNull TextView tvExerciseNum, @NonNull TextView tvNew, @NonNull TextView tvQuarter,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llWaijiao = llWaijiao;
    this.pbJingdu = pbJingdu;
    this.tvCompletedNumber = tvCompletedNumber;
    this.tvExerciseNum = tvExerciseNum;
    this.tvNew = tvNew;
    this.tvQuarter = tvQuarter;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOralNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller places getRoot() in a view
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOralNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the card itself while the parent, if any, still
    // supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_oral_new, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search only the root's descendants and stop at the first absent id. For example, if
   * pb_jingdu is missing, ll_waijiao is found, then the block exits with id equal to
   * R.id.pb_jingdu.
   */
  @NonNull
  public static ItemOralNewBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.ll_waijiao;
      LinearLayout llWaijiao = ViewBindings.findChildViewById(rootView, id);
      if (llWaijiao == null) {
        break missingId;
      }

      id = R.id.pb_jingdu;
      ProgressBar pbJingdu = ViewBindings.findChildViewById(rootView, id);
      if (pbJingdu == null) {
        break missingId;
      }

      id = R.id.tv_completedNumber;
      TextView tvCompletedNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedNumber == null) {
        break missingId;
      }

      id = R.id.tv_exerciseNum;
      TextView tvExerciseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseNum == null) {
        break missingId;
      }

      id = R.id.tvNew;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_quarter;
      TextView tvQuarter = ViewBindings.findChildViewById(rootView, id);
      if (tvQuarter == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The CardView cast happens only after all seven children are found; a root of another type
      // fails here with ClassCastException.
      return new ItemOralNewBinding((CardView) rootView, llWaijiao, pbJingdu, tvCompletedNumber,
          tvExerciseNum, tvNew, tvQuarter, tvTitle);
    }
    // Reports the name of the first missing id, of the form package:id/tv_title, instead of the
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
