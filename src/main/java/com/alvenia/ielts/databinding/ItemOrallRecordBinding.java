/*
 * Binds the item_orall_record layout, whose root is a CardView, to typed references for fifteen
 * required child views. Callers inflate through an inflate overload or pass an existing root to
 * bind; either way, bind resolves every child by id before the private constructor runs. The first
 * absent view aborts with an exception naming it, so a returned binding never holds a null field.
 * The view set matches ItemOralFullRecordBinding's except that there is no ll_del lookup, so a
 * layout without that id still binds here.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alvenia.ielts.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemOrallRecordBinding implements ViewBinding {
  /**
   * Root card; callers reach it only through getRoot, typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ShapeableImageView ivUserHead;

  @NonNull
  public final LinearLayout llFen;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llPaly;

  @NonNull
  public final LinearLayout llPoints;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final SeekBar sbPlay;

  @NonNull
  public final TextView tvAudioTime;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final LottieAnimationView voiceWaveView;

  /**
   * Private, so every instance comes from bind and receives only non-null views.
   */
  private ItemOrallRecordBinding(@NonNull CardView rootView, @NonNull ImageView ivAudio,
      @NonNull ImageView ivLike, @NonNull ShapeableImageView ivUserHead,
      @NonNull LinearLayout llFen, @NonNull LinearLayout llLike, @NonNull LinearLayout llPaly,
      @NonNull LinearLayout llPoints, @NonNull LinearLayout llShare, @NonNull SeekBar sbPlay,
      @NonNull TextView tvAudioTime, @NonNull TextView tvLikeNum, @NonNull TextView tvPoints,
      @NonNull TextView tvTime, @NonNull TextView tvUserName,
      @NonNull LottieAnimationView voiceWaveView) {
    this.rootView = rootView;
    this.ivAudio = ivAudio;
    this.ivLike = ivLike;
    this.ivUserHead = ivUserHead;
    this.llFen = llFen;
    this.llLike = llLike;
    this.llPaly = llPaly;
    this.llPoints = llPoints;
    this.llShare = llShare;
    this.sbPlay = sbPlay;
    this.tvAudioTime = tvAudioTime;
    this.tvLikeNum = tvLikeNum;
    this.tvPoints = tvPoints;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.voiceWaveView = voiceWaveView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrallRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is attached nowhere and gets no parent layout params; adding
    // getRoot() to a view tree is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrallRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the card itself while a non-null parent still
    // supplies layout params; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.item_orall_record, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CardView containing all fifteen children. Lookups search the root's
   * descendants only, in the order written below, and stop at the first absent one. When several
   * views are missing, only the earliest in this order appears in the error.
   */
  @NonNull
  public static ItemOrallRecordBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.ivAudio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivUserHead;
      ShapeableImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.llFen;
      LinearLayout llFen = ViewBindings.findChildViewById(rootView, id);
      if (llFen == null) {
        break missingId;
      }

      id = R.id.llLike;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_paly;
      LinearLayout llPaly = ViewBindings.findChildViewById(rootView, id);
      if (llPaly == null) {
        break missingId;
      }

      id = R.id.llPoints;
      LinearLayout llPoints = ViewBindings.findChildViewById(rootView, id);
      if (llPoints == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.sbPlay;
      SeekBar sbPlay = ViewBindings.findChildViewById(rootView, id);
      if (sbPlay == null) {
        break missingId;
      }

      id = R.id.tvAudioTime;
      TextView tvAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTime == null) {
        break missingId;
      }

      id = R.id.tvLikeNum;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.voiceWaveView;
      LottieAnimationView voiceWaveView = ViewBindings.findChildViewById(rootView, id);
      if (voiceWaveView == null) {
        break missingId;
      }

      // The CardView cast runs only after every lookup succeeds, so a root of another type fails
      // here with ClassCastException rather than with the missing-view message.
      return new ItemOrallRecordBinding((CardView) rootView, ivAudio, ivLike, ivUserHead, llFen,
          llLike, llPaly, llPoints, llShare, sbPlay, tvAudioTime, tvLikeNum, tvPoints, tvTime,
          tvUserName, voiceWaveView);
    }
    // Maps the remaining id to its resource name: if sbPlay were the first absent view, the
    // message would end with a name of the form package:id/sbPlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
