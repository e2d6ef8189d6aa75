/*
 * Binds the views of the fragment_comm_details layout to typed fields, so callers reach them
 * without repeated id lookups. Either inflate overload builds the layout and passes the new view
 * to bind. bind can also be called on a view inflated elsewhere. It looks up thirteen required
 * child ids in a fixed order and then calls the private constructor. The first missing child ends
 * binding with a NullPointerException that names its id, and a root that is not a LinearLayout
 * ends it with a ClassCastException. The binding holds only view references, so all state lives in
 * the views themselves.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alvenia.ielts.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Every public field is final and set once in the constructor, so a binding keeps pointing at the
 * same view objects; a newly inflated tree needs a new binding.
 */
public final class FragmentCommDetailsBinding implements ViewBinding {
  /**
   * The top of the tree, kept private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TabLayout detailTablayout;

  @NonNull
  public final ImageView ivSaudio;

  @NonNull
  public final LinearLayout llCixing;

  @NonNull
  public final LinearLayout llHide;

  @NonNull
  public final LinearLayout llHideInner;

  @NonNull
  public final RelativeLayout rlShow;

  @NonNull
  public final LinearLayout rlWordsInfo;

  @NonNull
  public final RecyclerView rvMoreTwordsentences;

  @NonNull
  public final TextView tvMoreSentences;

  @NonNull
  public final TextView tvScn;

  @NonNull
  public final TextView tvScontent;

  @NonNull
  public final ViewPager2 vpDetail;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private FragmentCommDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TabLayout detailTablayout,
      @NonNull ImageView ivSaudio, @NonNull LinearLayout llCixing, @NonNull LinearLayout llHide,
      @NonNull LinearLayout llHideInner, @NonNull RelativeLayout rlShow,
      @NonNull LinearLayout rlWordsInfo, @NonNull RecyclerView rvMoreTwordsentences,
      @NonNull TextView tvMoreSentences, @NonNull TextView tvScn, @NonNull TextView tvScontent,
      @NonNull ViewPager2 vpDetail) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.detailTablayout = detailTablayout;
    this.ivSaudio = ivSaudio;
    this.llCixing = llCixing;
    this.llHide = llHide;
    this.llHideInner = llHideInner;
    this.rlShow = rlShow;
    this.rlWordsInfo = rlWordsInfo;
    this.rvMoreTwordsentences = rvMoreTwordsentences;
    this.tvMoreSentences = tvMoreSentences;
    this.tvScn = tvScn;
    this.tvScontent = tvScontent;
    this.vpDetail = vpDetail;
  }

  /**
   * Returns the exact view that was passed to bind, so changes made through it show in the bound
   * tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the step below.
    View root = inflater.inflate(R.layout.fragment_comm_details, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned object refers to the views now inside the
    // parent.
    return bind(root);
  }

  /**
   * Lookups stop at the first failure, so if both ll_hide and tv_scn are absent the exception
   * names ll_hide. The view handed in must be the root of this layout.
   */
  @NonNull
  public static FragmentCommDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.detail_tablayout;
      TabLayout detailTablayout = ViewBindings.findChildViewById(rootView, id);
      if (detailTablayout == null) {
        break missingId;
      }

      id = R.id.iv_saudio;
      ImageView ivSaudio = ViewBindings.findChildViewById(rootView, id);
      if (ivSaudio == null) {
        break missingId;
      }

      id = R.id.ll_cixing;
      LinearLayout llCixing = ViewBindings.findChildViewById(rootView, id);
      if (llCixing == null) {
        break missingId;
      }

      id = R.id.ll_hide;
      LinearLayout llHide = ViewBindings.findChildViewById(rootView, id);
      if (llHide == null) {
        break missingId;
      }

      id = R.id.ll_hide_inner;
      LinearLayout llHideInner = ViewBindings.findChildViewById(rootView, id);
      if (llHideInner == null) {
        break missingId;
      }

      id = R.id.rl_show;
      RelativeLayout rlShow = ViewBindings.findChildViewById(rootView, id);
      if (rlShow == null) {
        break missingId;
      }

      id = R.id.rl_words_info;
      LinearLayout rlWordsInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlWordsInfo == null) {
        break missingId;
      }

      id = R.id.rv_more_twordsentences;
      RecyclerView rvMoreTwordsentences = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreTwordsentences == null) {
        break missingId;
      }

      id = R.id.tv_more_sentences;
      TextView tvMoreSentences = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreSentences == null) {
        break missingId;
      }

      id = R.id.tv_scn;
      TextView tvScn = ViewBindings.findChildViewById(rootView, id);
      if (tvScn == null) {
        break missingId;
      }

      id = R.id.tv_scontent;
      TextView tvScontent = ViewBindings.findChildViewById(rootView, id);
      if (tvScontent == null) {
        break missingId;
      }

      id = R.id.vp_detail;
      ViewPager2 vpDetail = ViewBindings.findChildViewById(rootView, id);
      if (vpDetail == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; any other root type throws
      // ClassCastException here, after all thirteen lookups have succeeded.
      return new FragmentCommDetailsBinding((LinearLayout) rootView, coordinatorLayout,
          detailTablayout, ivSaudio, llCixing, llHide, llHideInner, rlShow, rlWordsInfo,
          rvMoreTwordsentences, tvMoreSentences, tvScn, tvScontent, vpDetail);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a full name such as com.alvenia.ielts:id/ll_hide for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
