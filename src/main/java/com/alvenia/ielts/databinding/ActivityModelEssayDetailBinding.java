/*
 * Binds the activity_model_essay_detail layout by resolving thirteen views under its LinearLayout
 * root: two cards, a play image and a shapeable image, an included toolbar, a tab layout, five
 * text views, a VoiceWaveView and a pager. The inflate overloads create the layout and pass its
 * root to bind. bind looks the views up in declaration order, wraps the toolbar include in
 * IncludeToolbarBinding and only then calls the private constructor. A missing view stops the
 * sequence at that point and throws with its resource name, so a partly filled binding is never
 * returned.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alvenia.ielts.R;
import com.alvenia.ielts.widget.VoiceWaveView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityModelEssayDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cdPartOne;

  @NonNull
  public final CardView cdPartTwo;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ShapeableImageView ivUserHead;

  /**
   * Kept as its own binding, so the toolbar's inner views are reached through this object and not
   * through fields here.
   */
  @NonNull
  public final IncludeToolbarBinding modelEssayToolbar;

  @NonNull
  public final TabLayout myCoLikeTablayout;

  @NonNull
  public final TextView tvAudioTime;

  @NonNull
  public final TextView tvKg;

  @NonNull
  public final TextView tvModelessay;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final VoiceWaveView voiceWaveView;

  @NonNull
  public final ViewPager2 vpViewpager;

  /**
   * Thirteen views plus the root, taken by position in the order bind supplies them. Several share
   * a type (five TextViews, two CardViews), so reordering same-typed parameters would swap fields
   * with no compile error.
   */
  private ActivityModelEssayDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cdPartOne, @NonNull CardView cdPartTwo, @NonNull ImageView ivPlay,
      @NonNull ShapeableImageView ivUserHead, @NonNull IncludeToolbarBinding modelEssayToolbar,
      @NonNull TabLayout myCoLikeTablayout, @NonNull TextView tvAudioTime, @NonNull TextView tvKg,
      @NonNull TextView tvModelessay, @NonNull TextView tvQuestion, @NonNull TextView tvRight,
      @NonNull VoiceWaveView voiceWaveView, @NonNull ViewPager2 vpViewpager) {
    this.rootView = rootView;
    this.cdPartOne = cdPartOne;
    this.cdPartTwo = cdPartTwo;
    this.ivPlay = ivPlay;
    this.ivUserHead = ivUserHead;
    this.modelEssayToolbar = modelEssayToolbar;
    this.myCoLikeTablayout = myCoLikeTablayout;
    this.tvAudioTime = tvAudioTime;
    this.tvKg = tvKg;
    this.tvModelessay = tvModelessay;
    this.tvQuestion = tvQuestion;
    this.tvRight = tvRight;
    this.voiceWaveView = voiceWaveView;
    this.vpViewpager = vpViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModelEssayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModelEssayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is returned, and attaching is done by addView.
    // A true flag therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_model_essay_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModelEssayDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so when a lookup yields null and breaks, id
    // identifies exactly that view.
    missingId: {
      id = R.id.cd_partOne;
      CardView cdPartOne = ViewBindings.findChildViewById(rootView, id);
      if (cdPartOne == null) {
        break missingId;
      }

      id = R.id.cd_partTwo;
      CardView cdPartTwo = ViewBindings.findChildViewById(rootView, id);
      if (cdPartTwo == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivUserHead;
      ShapeableImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.model_essay_toolbar;
      View modelEssayToolbar = ViewBindings.findChildViewById(rootView, id);
      if (modelEssayToolbar == null) {
        break missingId;
      }
      // Converts the include's root into its nested binding before myCoLikeTablayout is looked up,
      // so anything that fails inside that bind pre-empts the later checks.
      IncludeToolbarBinding binding_modelEssayToolbar = IncludeToolbarBinding.bind(modelEssayToolbar);

      id = R.id.myCoLikeTablayout;
      TabLayout myCoLikeTablayout = ViewBindings.findChildViewById(rootView, id);
      if (myCoLikeTablayout == null) {
        break missingId;
      }

      id = R.id.tv_audio_time;
      TextView tvAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTime == null) {
        break missingId;
      }

      id = R.id.tv_kg;
      TextView tvKg = ViewBindings.findChildViewById(rootView, id);
      if (tvKg == null) {
        break missingId;
      }

      id = R.id.tv_modelessay;
      TextView tvModelessay = ViewBindings.findChildViewById(rootView, id);
      if (tvModelessay == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.voiceWaveView;
      // The generic lookup casts to the declared type on assignment, so a view with this id but
      // another class throws ClassCastException instead of taking the missing-id path.
      VoiceWaveView voiceWaveView = ViewBindings.findChildViewById(rootView, id);
      if (voiceWaveView == null) {
        break missingId;
      }

      id = R.id.vp_viewpager;
      ViewPager2 vpViewpager = ViewBindings.findChildViewById(rootView, id);
      if (vpViewpager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a different root type fails with ClassCastException
      // even after all thirteen lookups succeed.
      return new ActivityModelEssayDetailBinding((LinearLayout) rootView, cdPartOne, cdPartTwo,
          ivPlay, ivUserHead, binding_modelEssayToolbar, myCoLikeTablayout, tvAudioTime, tvKg,
          tvModelessay, tvQuestion, tvRight, voiceWaveView, vpViewpager);
    }
    // For example, if tv_kg is absent, seven views have already been found, and id holds
    // R.id.tv_kg when control arrives here, so the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
