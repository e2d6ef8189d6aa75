/*
 * Gives typed access to fourteen views in the fragment_words_details layout under a LinearLayout
 * root. They are a CoordinatorLayout, a TabLayout, a ViewPager2, an ImageView, four LinearLayouts
 * and six TextViews. Both inflate overloads end in bind, which looks each child up in a fixed
 * order and stops at the first one absent. A binding therefore exists only when all fourteen were
 * found, and every field refers into the single view tree passed to bind. The TabLayout and
 * ViewPager2 are only held side by side here; nothing in this class links them.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alvenia.ielts.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentWordsDetailsBinding implements ViewBinding {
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
  public final LinearLayout llKnow;

  @NonNull
  public final LinearLayout llUnknowBlur;

  /**
   * This field is typed as LinearLayout. findChildViewById's result is cast on assignment in bind,
   * so the view with id rl_words_info must be a LinearLayout or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rlWordsInfo;

  @NonNull
  public final TextView tvMoreSentences;

  @NonNull
  public final TextView tvNextWords;

  @NonNull
  public final TextView tvNextWordsb;

  @NonNull
  public final TextView tvRememberWrong;

  @NonNull
  public final TextView tvScn;

  @NonNull
  public final TextView tvScontent;

  @NonNull
  public final ViewPager2 vpDetail;

  private FragmentWordsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TabLayout detailTablayout,
      @NonNull ImageView ivSaudio, @NonNull LinearLayout llCixing, @NonNull LinearLayout llKnow,
      @NonNull LinearLayout llUnknowBlur, @NonNull LinearLayout rlWordsInfo,
      @NonNull TextView tvMoreSentences, @NonNull TextView tvNextWords,
      @NonNull TextView tvNextWordsb, @NonNull TextView tvRememberWrong, @NonNull TextView tvScn,
      @NonNull TextView tvScontent, @NonNull ViewPager2 vpDetail) {
    // No null checks are made here: the constructor is private, and bind, its only caller, passes
    // only views it has already checked.
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.detailTablayout = detailTablayout;
    this.ivSaudio = ivSaudio;
    this.llCixing = llCixing;
    this.llKnow = llKnow;
    this.llUnknowBlur = llUnknowBlur;
    this.rlWordsInfo = rlWordsInfo;
    this.tvMoreSentences = tvMoreSentences;
    this.tvNextWords = tvNextWords;
    this.tvNextWordsb = tvNextWordsb;
    this.tvRememberWrong = tvRememberWrong;
    this.tvScn = tvScn;
    this.tvScontent = tvScontent;
    this.vpDetail = vpDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root instead of the parent, which is what
    // bind needs. The parent still lends its layout params. addView then attaches the root only on
    // request, and needs a non-null parent when it does.
    View root = inflater.inflate(R.layout.fragment_words_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordsDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The fourteen lookups run in declaration order, and a failed one records its id and breaks
    // out past the return. For example, with coordinatorLayout present but detail_tablayout and
    // vp_detail both absent, the break happens at detail_tablayout. That is the id reported, and
    // vp_detail is never searched for.
    missingId: {
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, R.id.coordinatorLayout);
      if (coordinatorLayout == null) {
        id = R.id.coordinatorLayout;
        break missingId;
      }
      TabLayout detailTablayout = ViewBindings.findChildViewById(rootView, R.id.detail_tablayout);
      if (detailTablayout == null) {
        id = R.id.detail_tablayout;
        break missingId;
      }
      ImageView ivSaudio = ViewBindings.findChildViewById(rootView, R.id.iv_saudio);
      if (ivSaudio == null) {
        id = R.id.iv_saudio;
        break missingId;
      }
      LinearLayout llCixing = ViewBindings.findChildViewById(rootView, R.id.ll_cixing);
      if (llCixing == null) {
        id = R.id.ll_cixing;
        break missingId;
      }
      LinearLayout llKnow = ViewBindings.findChildViewById(rootView, R.id.ll_know);
      if (llKnow == null) {
        id = R.id.ll_know;
        break missingId;
      }
      LinearLayout llUnknowBlur = ViewBindings.findChildViewById(rootView, R.id.ll_unknow_blur);
      if (llUnknowBlur == null) {
        id = R.id.ll_unknow_blur;
        break missingId;
      }
      LinearLayout rlWordsInfo = ViewBindings.findChildViewById(rootView, R.id.rl_words_info);
      if (rlWordsInfo == null) {
        id = R.id.rl_words_info;
        break missingId;
      }
      TextView tvMoreSentences = ViewBindings.findChildViewById(rootView, R.id.tv_more_sentences);
      if (tvMoreSentences == null) {
        id = R.id.tv_more_sentences;
        break missingId;
      }
      TextView tvNextWords = ViewBindings.findChildViewById(rootView, R.id.tv_next_words);
      if (tvNextWords == null) {
        id = R.id.tv_next_words;
        break missingId;
      }
      TextView tvNextWordsb = ViewBindings.findChildViewById(rootView, R.id.tv_next_wordsb);
      if (tvNextWordsb == null) {
        id = R.id.tv_next_wordsb;
        break missingId;
      }
      TextView tvRememberWrong = ViewBindings.findChildViewById(rootView, R.id.tv_remember_wrong);
      if (tvRememberWrong == null) {
        id = R.id.tv_remember_wrong;
        break missingId;
      }
      TextView tvScn = ViewBindings.findChildViewById(rootView, R.id.tv_scn);
      if (tvScn == null) {
        id = R.id.tv_scn;
        break missingId;
      }
      TextView tvScontent = ViewBindings.findChildViewById(rootView, R.id.tv_scontent);
      if (tvScontent == null) {
        id = R.id.tv_scontent;
        break missingId;
      }
      // This is the last lookup; once it passes, all fourteen views are non-null and the
      // constructor can run.
      ViewPager2 vpDetail = ViewBindings.findChildViewById(rootView, R.id.vp_detail);
      if (vpDetail == null) {
        id = R.id.vp_detail;
        break missingId;
      }
      // The root itself is cast, not looked up, so bind must receive this layout's LinearLayout
      // root; any other view type throws ClassCastException here.
      return new FragmentWordsDetailsBinding((LinearLayout) rootView, coordinatorLayout,
          detailTablayout, ivSaudio, llCixing, llKnow, llUnknowBlur, rlWordsInfo, tvMoreSentences,
          tvNextWords, tvNextWordsb, tvRememberWrong, tvScn, tvScontent, vpDetail);
    }
    // Only reached after a break; getResourceName gives the package-qualified name of the recorded
    // id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
