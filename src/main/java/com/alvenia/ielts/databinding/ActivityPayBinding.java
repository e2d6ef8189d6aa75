/*
 * Binds the views of the activity_pay layout, rooted in a LinearLayout, to typed final fields.
 * inflate builds the tree and passes it to bind. bind looks up each required view by id, wraps the
 * included toolbar in an IncludeToolbarBinding, and constructs the object only when nothing is
 * missing. The first absent id ends bind with a NullPointerException that carries its resource
 * name.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class ActivityPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ac;

  /**
   * Holds a nested binding for the included toolbar rather than a plain View.
   */
  @NonNull
  public final IncludeToolbarBinding appListBar;

  @NonNull
  public final TextView integralNum;

  @NonNull
  public final LinearLayout llA;

  @NonNull
  public final LinearLayout llW;

  @NonNull
  public final TextView pay;

  @NonNull
  public final TextView viptype;

  @NonNull
  public final ImageView wc;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ActivityPayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ac,
      @NonNull IncludeToolbarBinding appListBar, @NonNull TextView integralNum,
      @NonNull LinearLayout llA, @NonNull LinearLayout llW, @NonNull TextView pay,
      @NonNull TextView viptype, @NonNull ImageView wc) {
    this.rootView = rootView;
    this.ac = ac;
    this.appListBar = appListBar;
    this.integralNum = integralNum;
    this.llA = llA;
    this.llW = llW;
    this.pay = pay;
    this.viptype = viptype;
    this.wc = wc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attachment happens in the next step, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, if ac is found but app_list_bar is not, id still holds R.id.app_list_bar when
    // the block exits, so that is the name reported.
    missingId: {
      id = R.id.ac;
      ImageView ac = ViewBindings.findChildViewById(rootView, id);
      if (ac == null) {
        break missingId;
      }

      id = R.id.app_list_bar;
      View appListBar = ViewBindings.findChildViewById(rootView, id);
      if (appListBar == null) {
        break missingId;
      }
      // The nested bind checks the toolbar's own children and throws its own exception if any is
      // missing.
      IncludeToolbarBinding binding_appListBar = IncludeToolbarBinding.bind(appListBar);

      // Reads the id integralNum, in camel case, unlike the underscored ids around it.
      id = R.id.integralNum;
      TextView integralNum = ViewBindings.findChildViewById(rootView, id);
      if (integralNum == null) {
        break missingId;
      }

      id = R.id.ll_a;
      LinearLayout llA = ViewBindings.findChildViewById(rootView, id);
      if (llA == null) {
        break missingId;
      }

      id = R.id.ll_w;
      LinearLayout llW = ViewBindings.findChildViewById(rootView, id);
      if (llW == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.viptype;
      TextView viptype = ViewBindings.findChildViewById(rootView, id);
      if (viptype == null) {
        break missingId;
      }

      id = R.id.wc;
      ImageView wc = ViewBindings.findChildViewById(rootView, id);
      if (wc == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityPayBinding((LinearLayout) rootView, ac, binding_appListBar, integralNum,
          llA, llW, pay, viptype, wc);
    }
    // Turns the numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
