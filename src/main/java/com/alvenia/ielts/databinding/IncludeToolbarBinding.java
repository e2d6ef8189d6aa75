/*
 * Binds the include_toolbar layout to typed references to its root and six children. inflate
 * builds the view tree from the layout and forwards it to bind. bind can also be called directly
 * on an already inflated view that has the same child ids. Either path ends in a single
 * constructor call with every child found, or in an exception.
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

public final class IncludeToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMyBackImg;

  @NonNull
  public final LinearLayout llToobarBack;

  @NonNull
  public final LinearLayout llZhinan;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarRight;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so bind is the only way to obtain an instance. It receives views that bind has
   * already checked for null.
   */
  private IncludeToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMyBackImg,
      @NonNull LinearLayout llToobarBack, @NonNull LinearLayout llZhinan,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarRight, @NonNull TextView toolbarTitle) {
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
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_toolbar, parent, false);
    if (attachToParent) {
      // The root is added only after inflating with attach set to false. This way the method can
      // return this binding's root instead of the parent, which LayoutInflater returns when it
      // attaches.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // In this labelled block, any failed lookup breaks out past the return straight to the throw,
    // so no binding is constructed.
    missingId: {
      id = R.id.ivMyBackImg;
      ImageView ivMyBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMyBackImg == null) {
        break missingId;
      }

      id = R.id.llToobarBack;
      LinearLayout llToobarBack = ViewBindings.findChildViewById(rootView, id);
      if (llToobarBack == null) {
        break missingId;
      }

      id = R.id.ll_zhinan;
      LinearLayout llZhinan = ViewBindings.findChildViewById(rootView, id);
      if (llZhinan == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_right;
      TextView toolbarRight = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRight == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast requires the root view passed to bind to be a LinearLayout. Any other root type
      // makes it throw ClassCastException, even when every child was found.
      return new IncludeToolbarBinding((LinearLayout) rootView, ivMyBackImg, llToobarBack, llZhinan,
          toolbar, toolbarRight, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException naming the missing id. For example, a layout lacking
    // ll_zhinan fails here with the resource name of R.id.ll_zhinan, after ivMyBackImg and
    // llToobarBack were found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
