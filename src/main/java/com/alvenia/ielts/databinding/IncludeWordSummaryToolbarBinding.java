/*
 * View binding for include_word_summary_toolbar. It holds the LinearLayout root and six required
 * child views, found by ID. inflate inflates the layout unattached, adds it to parent on request,
 * and hands the root to bind. bind uses a labelled block: each lookup stores its ID first, so the
 * first missing view breaks out. The code after the block then turns that ID into its resource
 * name for the exception message.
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

public final class IncludeWordSummaryToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llComm;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final LinearLayout llToobarBack;

  @NonNull
  public final ImageView toolbarRightFy;

  @NonNull
  public final ImageView toolbarRightFyb;

  @NonNull
  public final TextView toolbarTitle;

  private IncludeWordSummaryToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llComm, @NonNull LinearLayout llDel, @NonNull LinearLayout llToobarBack,
      @NonNull ImageView toolbarRightFy, @NonNull ImageView toolbarRightFyb,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.llComm = llComm;
    this.llDel = llDel;
    this.llToobarBack = llToobarBack;
    this.toolbarRightFy = toolbarRightFy;
    this.toolbarRightFyb = toolbarRightFyb;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWordSummaryToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWordSummaryToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, which is the
    // view bind expects.
    View root = inflater.inflate(R.layout.include_word_summary_toolbar, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWordSummaryToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break leaves the block with id holding the ID of the lookup that failed.
    missingId: {
      id = R.id.ll_comm;
      // findChildViewById searches the root's descendants, so these views may sit at any depth.
      LinearLayout llComm = ViewBindings.findChildViewById(rootView, id);
      if (llComm == null) {
        break missingId;
      }

      id = R.id.ll_del;
      LinearLayout llDel = ViewBindings.findChildViewById(rootView, id);
      if (llDel == null) {
        break missingId;
      }

      id = R.id.llToobarBack;
      LinearLayout llToobarBack = ViewBindings.findChildViewById(rootView, id);
      if (llToobarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_right_fy;
      ImageView toolbarRightFy = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightFy == null) {
        break missingId;
      }

      id = R.id.toolbar_right_fyb;
      ImageView toolbarRightFyb = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightFyb == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root must be a LinearLayout, or the cast
      // throws.
      return new IncludeWordSummaryToolbarBinding((LinearLayout) rootView, llComm, llDel,
          llToobarBack, toolbarRightFy, toolbarRightFyb, toolbarTitle);
    }
    // getResourceName gives the package:type/name form, so the message names the view ID that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
