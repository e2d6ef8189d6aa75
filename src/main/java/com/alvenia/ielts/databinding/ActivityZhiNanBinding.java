/*
 * Binds the activity_zhi_nan layout: the collection_toolbar include, an ImageView and a TextView.
 * inflate creates the view tree and calls bind, which looks up each id in order. bind throws a
 * NullPointerException for the first id it cannot find, otherwise it builds a binding on a root
 * that must be a LinearLayout.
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

public final class ActivityZhiNanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The include is bound as IncludeToolbarBinding, the same type the main words screen uses for
   * its bc_toolbar.
   */
  @NonNull
  public final IncludeToolbarBinding collectionToolbar;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvGo;

  private ActivityZhiNanBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeToolbarBinding collectionToolbar, @NonNull ImageView ivImg,
      @NonNull TextView tvGo) {
    this.rootView = rootView;
    this.collectionToolbar = collectionToolbar;
    this.ivImg = ivImg;
    this.tvGo = tvGo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZhiNanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZhiNanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the result is the layout root; any attaching is done in the next step.
    View root = inflater.inflate(R.layout.activity_zhi_nan, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZhiNanBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The id is stored before each search so that a break leaves it on the missing view.
      id = R.id.collection_toolbar;
      View collectionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collectionToolbar == null) {
        break missingId;
      }
      // The include's own bind can throw for a missing inner view before iv_img and tv_go are
      // checked.
      IncludeToolbarBinding binding_collectionToolbar = IncludeToolbarBinding.bind(collectionToolbar);

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityZhiNanBinding((LinearLayout) rootView, binding_collectionToolbar, ivImg,
          tvGo);
    }
    // For example, if iv_img is absent, the message names iv_img and tv_go is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
