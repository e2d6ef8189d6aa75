/*
 * Holds typed references to the views of the activity_daka_question layout under a FrameLayout
 * root. Each inflate overload ends in bind. bind searches for eleven required views by id in a
 * fixed order, wraps the daka_bar include in an IncludeDakaToolbarBinding, and calls the private
 * constructor only after all are found. A missing view makes bind throw a NullPointerException
 * carrying the first absent id's resource name.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;
import com.alvenia.ielts.widget.ShadowLayout;

public final class ActivityDakaQuestionBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to FrameLayout, so any other root class fails
   * with ClassCastException after the lookups.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Chronometer chronometer;

  /**
   * A nested binding, not a view: bind passes the found include view to
   * IncludeDakaToolbarBinding.bind.
   */
  @NonNull
  public final IncludeDakaToolbarBinding dakaBar;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final ShadowLayout llRecordStop;

  @NonNull
  public final LinearLayout llSaveAudio;

  @NonNull
  public final TextView tvCancel;

  /**
   * Typed as CardView, so only CardView members are reachable through this field whatever its name
   * suggests.
   */
  @NonNull
  public final CardView tvDot;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvRecordingDuration;

  /**
   * Declared as a plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewBg;

  /**
   * Private; bind is the only caller and passes only non-null, type-checked views.
   */
  private ActivityDakaQuestionBinding(@NonNull FrameLayout rootView,
      @NonNull Chronometer chronometer, @NonNull IncludeDakaToolbarBinding dakaBar,
      @NonNull ImageView ivRecord, @NonNull ImageView ivStop, @NonNull ShadowLayout llRecordStop,
      @NonNull LinearLayout llSaveAudio, @NonNull TextView tvCancel, @NonNull CardView tvDot,
      @NonNull TextView tvOk, @NonNull TextView tvRecordingDuration, @NonNull View viewBg) {
    this.rootView = rootView;
    this.chronometer = chronometer;
    this.dakaBar = dakaBar;
    this.ivRecord = ivRecord;
    this.ivStop = ivStop;
    this.llRecordStop = llRecordStop;
    this.llSaveAudio = llSaveAudio;
    this.tvCancel = tvCancel;
    this.tvDot = tvDot;
    this.tvOk = tvOk;
    this.tvRecordingDuration = tvRecordingDuration;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDakaQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached and its root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDakaQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent only supplies layout params.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_daka_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDakaQuestionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it below.
    int id;
    // Each step records its id first, so a break leaves id on the failing view. For example, if
    // chronometer is present but daka_bar is absent, id = R.id.daka_bar and the include is never
    // wrapped.
    missingId: {
      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.daka_bar;
      View dakaBar = ViewBindings.findChildViewById(rootView, id);
      if (dakaBar == null) {
        break missingId;
      }
      // Wrapped before the later lookups, so this nested binding exists even if a later view turns
      // out missing and bind throws.
      IncludeDakaToolbarBinding binding_dakaBar = IncludeDakaToolbarBinding.bind(dakaBar);

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_stop;
      ImageView ivStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.ll_record_stop;
      ShadowLayout llRecordStop = ViewBindings.findChildViewById(rootView, id);
      if (llRecordStop == null) {
        break missingId;
      }

      id = R.id.ll_save_audio;
      LinearLayout llSaveAudio = ViewBindings.findChildViewById(rootView, id);
      if (llSaveAudio == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_dot;
      CardView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_recording_duration;
      TextView tvRecordingDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordingDuration == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded.
      return new ActivityDakaQuestionBinding((FrameLayout) rootView, chronometer, binding_dakaBar,
          ivRecord, ivStop, llRecordStop, llSaveAudio, tvCancel, tvDot, tvOk, tvRecordingDuration,
          viewBg);
    }
    // The local shares the label's name, which Java permits. The message gets the full
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
