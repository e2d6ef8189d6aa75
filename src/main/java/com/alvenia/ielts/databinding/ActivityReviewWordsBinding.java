/*
 * Binds the views of the activity_review_words layout to typed fields, so callers need no
 * findViewById calls. A caller either inflates the layout through one of the inflate methods or
 * hands an already inflated root to bind. Every path ends in bind, which looks up each required
 * child by id and builds the binding only when all six are found. The included toolbar is wrapped
 * in its own IncludeBcToolbarBinding rather than exposed as a plain View.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class ActivityReviewWordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built from the included toolbar's root view, so its children are reached
   * through this object instead of through the activity root.
   */
  @NonNull
  public final IncludeBcToolbarBinding bcToolbar;

  @NonNull
  public final FrameLayout flBcContent;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUk;

  @NonNull
  public final TextView tvWordsName;

  private ActivityReviewWordsBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeBcToolbarBinding bcToolbar, @NonNull FrameLayout flBcContent,
      @NonNull LinearLayout llPlay, @NonNull TextView tvPhone, @NonNull TextView tvUk,
      @NonNull TextView tvWordsName) {
    this.rootView = rootView;
    this.bcToolbar = bcToolbar;
    this.flBcContent = flBcContent;
    this.llPlay = llPlay;
    this.tvPhone = tvPhone;
    this.tvUk = tvUk;
    this.tvWordsName = tvWordsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only so that the root's layout params are built for it, and
    // attaching is done separately below. Because of this, bind always receives the layout's own
    // root rather than the parent, which is what an attachToRoot of true would return.
    View root = inflater.inflate(R.layout.activity_review_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewWordsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id naming exactly the
    // view that was missing. Example: if fl_bc_content is absent, id still holds
    // R.id.fl_bc_content, and the toolbar binding already built is dropped.
    missingId: {
      id = R.id.bc_toolbar;
      View bcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bcToolbar == null) {
        break missingId;
      }
      IncludeBcToolbarBinding binding_bcToolbar = IncludeBcToolbarBinding.bind(bcToolbar);

      id = R.id.fl_bc_content;
      FrameLayout flBcContent = ViewBindings.findChildViewById(rootView, id);
      if (flBcContent == null) {
        break missingId;
      }

      id = R.id.ll_play;
      LinearLayout llPlay = ViewBindings.findChildViewById(rootView, id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_uk;
      TextView tvUk = ViewBindings.findChildViewById(rootView, id);
      if (tvUk == null) {
        break missingId;
      }

      id = R.id.tv_words_name;
      TextView tvWordsName = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type makes bind throw
      // ClassCastException even when all the children are present.
      return new ActivityReviewWordsBinding((LinearLayout) rootView, binding_bcToolbar, flBcContent,
          llPlay, tvPhone, tvUk, tvWordsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
