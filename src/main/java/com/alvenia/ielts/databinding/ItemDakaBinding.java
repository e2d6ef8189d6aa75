/*
 * Gives typed access to the views of the item_daka layout. inflate builds the tree from
 * R.layout.item_daka and passes its root to bind. bind finds nine child views by id, two of them
 * LottieAnimationView, and hands them with the LinearLayout root to the private constructor. A
 * missing view stops bind with a NullPointerException naming the first id not found.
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

import com.airbnb.lottie.LottieAnimationView;
import com.alvenia.ielts.R;

public final class ItemDakaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivAudioMy;

  /**
   * Looked up in bind by R.id.iv_chognxin.
   */
  @NonNull
  public final ImageView ivChognxin;

  @NonNull
  public final LottieAnimationView lavMy;

  /**
   * Looked up in bind by R.id.ll_paly.
   */
  @NonNull
  public final LinearLayout llPaly;

  /**
   * Looked up in bind by R.id.tvAudioTime_a.
   */
  @NonNull
  public final TextView tvAudioTimeA;

  @NonNull
  public final TextView tvDurationB;

  @NonNull
  public final TextView tvWaiQuestion;

  /**
   * Typed as LottieAnimationView, not a plain view, and looked up by R.id.voiceWaveView.
   */
  @NonNull
  public final LottieAnimationView voiceWaveView;

  private ItemDakaBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAudio,
      @NonNull ImageView ivAudioMy, @NonNull ImageView ivChognxin,
      @NonNull LottieAnimationView lavMy, @NonNull LinearLayout llPaly,
      @NonNull TextView tvAudioTimeA, @NonNull TextView tvDurationB, @NonNull TextView tvWaiQuestion,
      @NonNull LottieAnimationView voiceWaveView) {
    this.rootView = rootView;
    this.ivAudio = ivAudio;
    this.ivAudioMy = ivAudioMy;
    this.ivChognxin = ivChognxin;
    this.lavMy = lavMy;
    this.llPaly = llPaly;
    this.tvAudioTimeA = tvAudioTimeA;
    this.tvDurationB = tvDurationB;
    this.tvWaiQuestion = tvWaiQuestion;
    this.voiceWaveView = voiceWaveView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDakaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDakaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params fit its type. attachToParent is applied by the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_daka, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach happens before bind, so a failed lookup leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemDakaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it holds the first id whose view was null.
    // Example: a tree with ivAudio but no ivAudioMy exits with id equal to R.id.ivAudioMy.
    missingId: {
      id = R.id.ivAudio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.ivAudioMy;
      ImageView ivAudioMy = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioMy == null) {
        break missingId;
      }

      id = R.id.iv_chognxin;
      ImageView ivChognxin = ViewBindings.findChildViewById(rootView, id);
      if (ivChognxin == null) {
        break missingId;
      }

      id = R.id.lav_my;
      LottieAnimationView lavMy = ViewBindings.findChildViewById(rootView, id);
      if (lavMy == null) {
        break missingId;
      }

      id = R.id.ll_paly;
      LinearLayout llPaly = ViewBindings.findChildViewById(rootView, id);
      if (llPaly == null) {
        break missingId;
      }

      id = R.id.tvAudioTime_a;
      TextView tvAudioTimeA = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTimeA == null) {
        break missingId;
      }

      id = R.id.tv_duration_b;
      TextView tvDurationB = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationB == null) {
        break missingId;
      }

      id = R.id.tv_wai_question;
      TextView tvWaiQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvWaiQuestion == null) {
        break missingId;
      }

      id = R.id.voiceWaveView;
      LottieAnimationView voiceWaveView = ViewBindings.findChildViewById(rootView, id);
      if (voiceWaveView == null) {
        break missingId;
      }

      // Reached only once all nine views are non-null. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemDakaBinding((LinearLayout) rootView, ivAudio, ivAudioMy, ivChognxin, lavMy,
          llPaly, tvAudioTimeA, tvDurationB, tvWaiQuestion, voiceWaveView);
    }
    // Resolves the id to its resource name so the exception message names the missing view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
