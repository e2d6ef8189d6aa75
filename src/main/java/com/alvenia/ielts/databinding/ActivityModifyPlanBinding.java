/*
 * Binds the activity_modify_plan layout by resolving thirteen views under its LinearLayout root.
 * bind looks them up in a fixed order and passes them to the private constructor, which maps
 * parameters to fields by position. The included toolbar is wrapped in IncludeToolbarBinding
 * before the later text views are checked. Binding either succeeds with every field set or throws
 * naming the first id that was not found.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.alvenia.ielts.R;

public final class ActivityModifyPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView a;

  @NonNull
  public final WheelView b;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llChangeBook;

  @NonNull
  public final LinearLayout numPicker;

  @NonNull
  public final ProgressBar pbAccuracy;

  @NonNull
  public final IncludeToolbarBinding planToolbar;

  @NonNull
  public final TextView tvBaocun;

  @NonNull
  public final TextView tvChangeBook;

  @NonNull
  public final TextView tvGoWords;

  @NonNull
  public final TextView tvJingdu;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvWordTips;

  /**
   * Parameters firstWheel and secondWheel are stored in fields a and b. Both have the same type,
   * so swapping them in the call from bind would compile and silently exchange the two fields.
   */
  private ActivityModifyPlanBinding(@NonNull LinearLayout rootView, @NonNull WheelView firstWheel,
      @NonNull WheelView secondWheel, @NonNull ImageView ivImg, @NonNull LinearLayout llChangeBook,
      @NonNull LinearLayout numPicker, @NonNull ProgressBar pbAccuracy,
      @NonNull IncludeToolbarBinding planToolbar, @NonNull TextView tvBaocun,
      @NonNull TextView tvChangeBook, @NonNull TextView tvGoWords, @NonNull TextView tvJingdu,
      @NonNull TextView tvSum, @NonNull TextView tvWordTips) {
    this.rootView = rootView;
    this.a = firstWheel;
    this.b = secondWheel;
    this.ivImg = ivImg;
    this.llChangeBook = llChangeBook;
    this.numPicker = numPicker;
    this.pbAccuracy = pbAccuracy;
    this.planToolbar = planToolbar;
    this.tvBaocun = tvBaocun;
    this.tvChangeBook = tvChangeBook;
    this.tvGoWords = tvGoWords;
    this.tvJingdu = tvJingdu;
    this.tvSum = tvSum;
    this.tvWordTips = tvWordTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root comes back; when attachToParent is true, the
    // caller must pass a parent for addView.
    View root = inflater.inflate(R.layout.activity_modify_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPlanBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow constructor order, and id is reassigned before each one so that a break
    // leaves it naming the failed view.
    missingId: {
      id = R.id.a;
      WheelView firstWheel = ViewBindings.findChildViewById(rootView, id);
      if (firstWheel == null) {
        break missingId;
      }

      id = R.id.b;
      WheelView secondWheel = ViewBindings.findChildViewById(rootView, id);
      if (secondWheel == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_change_book;
      LinearLayout llChangeBook = ViewBindings.findChildViewById(rootView, id);
      if (llChangeBook == null) {
        break missingId;
      }

      id = R.id.num_picker;
      LinearLayout numPicker = ViewBindings.findChildViewById(rootView, id);
      if (numPicker == null) {
        break missingId;
      }

      id = R.id.pb_accuracy;
      ProgressBar pbAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (pbAccuracy == null) {
        break missingId;
      }

      id = R.id.plan_toolbar;
      View planToolbar = ViewBindings.findChildViewById(rootView, id);
      if (planToolbar == null) {
        break missingId;
      }
      // The include is turned into its nested binding right after its root is found, before
      // tv_baocun and the other text views are checked.
      IncludeToolbarBinding binding_planToolbar = IncludeToolbarBinding.bind(planToolbar);

      id = R.id.tv_baocun;
      TextView tvBaocun = ViewBindings.findChildViewById(rootView, id);
      if (tvBaocun == null) {
        break missingId;
      }

      id = R.id.tvChangeBook;
      TextView tvChangeBook = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeBook == null) {
        break missingId;
      }

      id = R.id.tvGoWords;
      TextView tvGoWords = ViewBindings.findChildViewById(rootView, id);
      if (tvGoWords == null) {
        break missingId;
      }

      id = R.id.tvJingdu;
      TextView tvJingdu = ViewBindings.findChildViewById(rootView, id);
      if (tvJingdu == null) {
        break missingId;
      }

      id = R.id.tvSum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      id = R.id.tv_word_tips;
      TextView tvWordTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWordTips == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a root of another type throws ClassCastException rather
      // than the missing-view exception.
      return new ActivityModifyPlanBinding((LinearLayout) rootView, firstWheel, secondWheel, ivImg,
          llChangeBook, numPicker, pbAccuracy, binding_planToolbar, tvBaocun, tvChangeBook,
          tvGoWords, tvJingdu, tvSum, tvWordTips);
    }
    // For example, if tvSum is missing, eleven views have already been found and are dropped with
    // the locals, and the message names R.id.tvSum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
