/*
 * Holds the views of the item_eval_info_list_jy layout: four ShapeRelativeLayout children and four
 * text views, each group with fields suffixed A to D, plus tvNum and tvTips, all under a
 * LinearLayout root. inflate turns the layout into views and hands the root to bind, which must
 * find all ten children before the constructor runs, so every public field is set and non-null.
 * Missing ids surface as a NullPointerException at bind time, naming the first absent one.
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
import com.hjq.shape.layout.ShapeRelativeLayout;

public final class ItemEvalInfoListJyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeRelativeLayout llEvalA;

  @NonNull
  public final ShapeRelativeLayout llEvalB;

  @NonNull
  public final ShapeRelativeLayout llEvalC;

  @NonNull
  public final ShapeRelativeLayout llEvalD;

  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvB;

  @NonNull
  public final TextView tvC;

  @NonNull
  public final TextView tvD;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTips;

  /**
   * Takes ten children plus the root; argument order must match the order bind passes them, since
   * all six text views share one type and a swap would still compile.
   */
  private ItemEvalInfoListJyBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeRelativeLayout llEvalA, @NonNull ShapeRelativeLayout llEvalB,
      @NonNull ShapeRelativeLayout llEvalC, @NonNull ShapeRelativeLayout llEvalD,
      @NonNull TextView tvA, @NonNull TextView tvB, @NonNull TextView tvC, @NonNull TextView tvD,
      @NonNull TextView tvNum, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.llEvalA = llEvalA;
    this.llEvalB = llEvalB;
    this.llEvalC = llEvalC;
    this.llEvalD = llEvalD;
    this.tvA = tvA;
    this.tvB = tvB;
    this.tvC = tvC;
    this.tvD = tvD;
    this.tvNum = tvNum;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvalInfoListJyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvalInfoListJyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so inflate returns this layout's root; the optional attach follows, and with
    // attachToParent true a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_eval_info_list_jy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvalInfoListJyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order, the four containers first, then the four letter text views,
      // then tv_num and tv_tips, and the first null breaks out. With ll_eval_c absent, the error
      // names ll_eval_c and none of the seven later ids are searched.
      id = R.id.ll_eval_a;
      ShapeRelativeLayout llEvalA = ViewBindings.findChildViewById(rootView, id);
      if (llEvalA == null) {
        break missingId;
      }

      id = R.id.ll_eval_b;
      ShapeRelativeLayout llEvalB = ViewBindings.findChildViewById(rootView, id);
      if (llEvalB == null) {
        break missingId;
      }

      id = R.id.ll_eval_c;
      ShapeRelativeLayout llEvalC = ViewBindings.findChildViewById(rootView, id);
      if (llEvalC == null) {
        break missingId;
      }

      id = R.id.ll_eval_d;
      ShapeRelativeLayout llEvalD = ViewBindings.findChildViewById(rootView, id);
      if (llEvalD == null) {
        break missingId;
      }

      id = R.id.tv_a;
      TextView tvA = ViewBindings.findChildViewById(rootView, id);
      if (tvA == null) {
        break missingId;
      }

      id = R.id.tv_b;
      TextView tvB = ViewBindings.findChildViewById(rootView, id);
      if (tvB == null) {
        break missingId;
      }

      id = R.id.tv_c;
      TextView tvC = ViewBindings.findChildViewById(rootView, id);
      if (tvC == null) {
        break missingId;
      }

      id = R.id.tv_d;
      TextView tvD = ViewBindings.findChildViewById(rootView, id);
      if (tvD == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new ItemEvalInfoListJyBinding((LinearLayout) rootView, llEvalA, llEvalB, llEvalC,
          llEvalD, tvA, tvB, tvC, tvD, tvNum, tvTips);
    }
    // getResourceName gives the full resource name, in package:type/entry form, of whatever id was
    // left in id when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
