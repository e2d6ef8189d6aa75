/*
 * Gives typed access to the views of the item_daka_share layout. inflate creates the tree from
 * R.layout.item_daka_share and calls bind. bind looks up six child views by id in a fixed order
 * and passes them with the LinearLayout root to the private constructor. The first view not found
 * aborts with a NullPointerException naming its id.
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

public final class ItemDakaShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivAudioWaijiao;

  /**
   * Looked up in bind by R.id.lav_waijiao.
   */
  @NonNull
  public final LottieAnimationView lavWaijiao;

  /**
   * Looked up in bind by R.id.ll_paly.
   */
  @NonNull
  public final LinearLayout llPaly;

  @NonNull
  public final TextView tvAudioTime;

  @NonNull
  public final LottieAnimationView voiceWaveView;

  /**
   * Private, and bind is its only caller, so each field is set to a view already checked for null.
   */
  private ItemDakaShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAudio,
      @NonNull ImageView ivAudioWaijiao, @NonNull LottieAnimationView lavWaijiao,
      @NonNull LinearLayout llPaly, @NonNull TextView tvAudioTime,
      @NonNull LottieAnimationView voiceWaveView) {
    this.rootView = rootView;
    this.ivAudio = ivAudio;
    this.ivAudioWaijiao = ivAudioWaijiao;
    this.lavWaijiao = lavWaijiao;
    this.llPaly = llPaly;
    this.tvAudioTime = tvAudioTime;
    this.voiceWaveView = voiceWaveView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDakaShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDakaShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The parent only shapes the root's layout params, and
    // attaching is handled below.
    View root = inflater.inflate(R.layout.item_daka_share, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDakaShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it on the first missing view. Example:
    // if the first four views are found but tvAudioTime is not, id is R.id.tvAudioTime and
    // voiceWaveView is never looked up.
    missingId: {
      id = R.id.ivAudio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.ivAudioWaijiao;
      ImageView ivAudioWaijiao = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioWaijiao == null) {
        break missingId;
      }

      id = R.id.lav_waijiao;
      LottieAnimationView lavWaijiao = ViewBindings.findChildViewById(rootView, id);
      if (lavWaijiao == null) {
        break missingId;
      }

      id = R.id.ll_paly;
      LinearLayout llPaly = ViewBindings.findChildViewById(rootView, id);
      if (llPaly == null) {
        break missingId;
      }

      id = R.id.tvAudioTime;
      TextView tvAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTime == null) {
        break missingId;
      }

      id = R.id.voiceWaveView;
      LottieAnimationView voiceWaveView = ViewBindings.findChildViewById(rootView, id);
      if (voiceWaveView == null) {
        break missingId;
      }

      // Reached only once all six views are found. The cast throws ClassCastException unless the
      // root is a LinearLayout.
      return new ItemDakaShareBinding((LinearLayout) rootView, ivAudio, ivAudioWaijiao, lavWaijiao,
          llPaly, tvAudioTime, voiceWaveView);
    }
    // Converts the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
