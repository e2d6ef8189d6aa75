/*
 * Binds the dlg_audio_result layout, a LinearLayout root with seven children, among them a
 * ShapeableImageView, a CardView and a VoiceWaveView. The inflate overloads build the tree and
 * hand its root to bind. bind's sequence of id lookups either fills all seven fields or ends in an
 * exception naming the first missing id. Nothing is looked up again later, so the fields keep
 * pointing at the views found during bind.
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

import com.alvenia.ielts.R;
import com.alvenia.ielts.widget.VoiceWaveView;
import com.google.android.material.imageview.ShapeableImageView;

public final class DlgAudioResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ShapeableImageView ivUserHead;

  @NonNull
  public final TextView tvAudioTime;

  /**
   * Despite its prefix this is a CardView, so the view with id tv_dot must be a CardView or a
   * subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final CardView tvDot;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSaveAudio;

  /**
   * bind only finds and casts this view and does not configure it.
   */
  @NonNull
  public final VoiceWaveView voiceWaveView;

  private DlgAudioResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlay,
      @NonNull ShapeableImageView ivUserHead, @NonNull TextView tvAudioTime,
      @NonNull CardView tvDot, @NonNull TextView tvReset, @NonNull TextView tvSaveAudio,
      @NonNull VoiceWaveView voiceWaveView) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivUserHead = ivUserHead;
    this.tvAudioTime = tvAudioTime;
    this.tvDot = tvDot;
    this.tvReset = tvReset;
    this.tvSaveAudio = tvSaveAudio;
    this.voiceWaveView = voiceWaveView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgAudioResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgAudioResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's root rather than the parent, which
    // bind requires.
    View root = inflater.inflate(R.layout.dlg_audio_result, parent, false);
    // A true flag with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgAudioResultBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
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

      id = R.id.tv_audio_time;
      TextView tvAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTime == null) {
        break missingId;
      }

      id = R.id.tv_dot;
      CardView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_save_audio;
      TextView tvSaveAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveAudio == null) {
        break missingId;
      }

      // Last lookup, so reaching the constructor means none of the seven ids was missing.
      id = R.id.voiceWaveView;
      VoiceWaveView voiceWaveView = ViewBindings.findChildViewById(rootView, id);
      if (voiceWaveView == null) {
        break missingId;
      }

      return new DlgAudioResultBinding((LinearLayout) rootView, ivPlay, ivUserHead, tvAudioTime,
          tvDot, tvReset, tvSaveAudio, voiceWaveView);
    }
    // The message names the id in package:type/entry form, for example one ending in id/tv_reset
    // when that view is the first missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
