/*
 * Binds include_ai_pigai_jieguo_toolbar, a LinearLayout root holding a Toolbar, two TextViews, an
 * ImageView and two further LinearLayouts. Callers can inflate it themselves or pass an already
 * inflated root to bind. bind looks up the six children in order and throws at the first absent
 * id, so a returned binding always holds all six.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class IncludeAiPigaiJieguoToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMyBackImg;

  @NonNull
  public final LinearLayout llToobarBack;

  @NonNull
  public final LinearLayout llZhinan;

  /**
   * This is the androidx.appcompat Toolbar, not the platform android.widget.Toolbar. The view with
   * id toolbar in the layout must be of this class for the assignment in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarRight;

  @NonNull
  public final TextView toolbarTitle;

  private IncludeAiPigaiJieguoToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMyBackImg, @NonNull LinearLayout llToobarBack,
      @NonNull LinearLayout llZhinan, @NonNull Toolbar toolbar, @NonNull TextView toolbarRight,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.ivMyBackImg = ivMyBackImg;
    this.llToobarBack = llToobarBack;
    this.llZhinan = llZhinan;
    this.toolbar = toolbar;
    this.toolbarRight = toolbarRight;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAiPigaiJieguoToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAiPigaiJieguoToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value while the parent still supplies layout
    // params. The separate addView attaches the root only when attachToParent is true, and a
    // non-null parent is then required.
    View root = inflater.inflate(R.layout.include_ai_pigai_jieguo_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAiPigaiJieguoToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView ivMyBackImg = ViewBindings.findChildViewById(rootView, R.id.ivMyBackImg);
      if (ivMyBackImg == null) {
        id = R.id.ivMyBackImg;
        break missingId;
      }
      LinearLayout llToobarBack = ViewBindings.findChildViewById(rootView, R.id.llToobarBack);
      if (llToobarBack == null) {
        id = R.id.llToobarBack;
        break missingId;
      }
      LinearLayout llZhinan = ViewBindings.findChildViewById(rootView, R.id.ll_zhinan);
      if (llZhinan == null) {
        id = R.id.ll_zhinan;
        break missingId;
      }
      // findChildViewById searches the children of rootView and what lies beneath them, so this id
      // must belong to a descendant, not to the root itself.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      TextView toolbarRight = ViewBindings.findChildViewById(rootView, R.id.toolbar_right);
      if (toolbarRight == null) {
        id = R.id.toolbar_right;
        break missingId;
      }
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, R.id.toolbar_title);
      if (toolbarTitle == null) {
        id = R.id.toolbar_title;
        break missingId;
      }
      // All six views have been found at this point. The constructor only stores them, and the
      // root is cast to LinearLayout, so bind must be given this layout's own root.
      return new IncludeAiPigaiJieguoToolbarBinding((LinearLayout) rootView, ivMyBackImg,
          llToobarBack, llZhinan, toolbar, toolbarRight, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
