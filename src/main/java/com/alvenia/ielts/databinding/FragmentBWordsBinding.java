/*
 * Binds the fragment_b_words tree, a LinearLayout root holding an ImageView, a nested
 * LinearLayout, a RecyclerView and two TextViews. inflate builds the tree and hands it to bind,
 * which looks up the five ids one after another. The binding is constructed only when all five are
 * present. The first missing id stops the search and is named in the thrown NullPointerException,
 * so callers never see a binding with null fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class FragmentBWordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final LinearLayout llTopSecence;

  @NonNull
  public final RecyclerView rvBWordsOption;

  @NonNull
  public final TextView tvBwordsSecence;

  @NonNull
  public final TextView tvLook;

  private FragmentBWordsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTips,
      @NonNull LinearLayout llTopSecence, @NonNull RecyclerView rvBWordsOption,
      @NonNull TextView tvBwordsSecence, @NonNull TextView tvLook) {
    this.rootView = rootView;
    this.ivTips = ivTips;
    this.llTopSecence = llTopSecence;
    this.rvBWordsOption = rvBWordsOption;
    this.tvBwordsSecence = tvBwordsSecence;
    this.tvLook = tvLook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, the root takes that parent's layout params but is attached only through
   * addView, and only when attachToParent is true. That case needs a non-null parent.
   */
  @NonNull
  public static FragmentBWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_b_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBWordsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message can name the missing view.
    int id;
    // The lookup order decides which id a failure reports: if both iv_tips and tv_look are
    // missing, only iv_tips is named because the block exits at its check.
    missingId: {
      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.ll_top_secence;
      LinearLayout llTopSecence = ViewBindings.findChildViewById(rootView, id);
      if (llTopSecence == null) {
        break missingId;
      }

      id = R.id.rv_b_words_option;
      RecyclerView rvBWordsOption = ViewBindings.findChildViewById(rootView, id);
      if (rvBWordsOption == null) {
        break missingId;
      }

      id = R.id.tv_bwords_secence;
      TextView tvBwordsSecence = ViewBindings.findChildViewById(rootView, id);
      if (tvBwordsSecence == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      // The cast requires the outer root, not llTopSecence, to be a LinearLayout; otherwise it
      // throws ClassCastException.
      return new FragmentBWordsBinding((LinearLayout) rootView, ivTips, llTopSecence, rvBWordsOption,
          tvBwordsSecence, tvLook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
