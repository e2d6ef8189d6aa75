/*
 * Binds the views of the activity_oral_question_info_new layout, rooted in a RelativeLayout, to
 * typed final fields. The inflate overloads build the tree and delegate to bind, which looks up
 * each required child by id in a fixed order. bind binds the included toolbar through its own
 * binding and constructs the object only when every lookup succeeded. A missing view ends bind
 * with a NullPointerException naming the first absent id, so no partly filled instance is ever
 * returned.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alvenia.ielts.R;
import com.alvenia.ielts.widget.ShadowLayout;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class ActivityOralQuestionInfoNewBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout aiPart;

  @NonNull
  public final TextView aiStr;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPre;

  /**
   * Typed as a LinearLayout, not an ImageView, so callers that treat it as an image would not
   * compile against this field.
   */
  @NonNull
  public final LinearLayout ivRecord;

  @NonNull
  public final ImageView ivStop;

  /**
   * Typed as the app's ShadowLayout widget, so the layout must declare that exact class for this
   * id.
   */
  @NonNull
  public final ShadowLayout llB;

  @NonNull
  public final ShapeLinearLayout llPrenext;

  @NonNull
  public final ShapeLinearLayout llRecordStop;

  @NonNull
  public final LinearLayout llSaveAudio;

  @NonNull
  public final LinearLayout llShang;

  @NonNull
  public final LinearLayout llXia;

  /**
   * Wraps the included toolbar in its own binding, giving typed access to the toolbar's children.
   */
  @NonNull
  public final IncludeOralQuestionInfoToolbarBinding questionInfoToolbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final CardView tvDot;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvRecordingDuration;

  @NonNull
  public final View viewBg;

  @NonNull
  public final ViewPager2 vpQuestionInfo;

  /**
   * Private, so only bind creates instances, after checking every argument for null.
   */
  private ActivityOralQuestionInfoNewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout aiPart, @NonNull TextView aiStr, @NonNull Chronometer chronometer,
      @NonNull ImageView ivNext, @NonNull ImageView ivPre, @NonNull LinearLayout ivRecord,
      @NonNull ImageView ivStop, @NonNull ShadowLayout llB,
      @NonNull ShapeLinearLayout llPrenext, @NonNull ShapeLinearLayout llRecordStop,
      @NonNull LinearLayout llSaveAudio, @NonNull LinearLayout llShang, @NonNull LinearLayout llXia,
      @NonNull IncludeOralQuestionInfoToolbarBinding questionInfoToolbar,
      @NonNull TextView tvCancel, @NonNull CardView tvDot, @NonNull TextView tvNext,
      @NonNull TextView tvPre, @NonNull TextView tvRecordingDuration, @NonNull View viewBg,
      @NonNull ViewPager2 vpQuestionInfo) {
    this.rootView = rootView;
    this.aiPart = aiPart;
    this.aiStr = aiStr;
    this.chronometer = chronometer;
    this.ivNext = ivNext;
    this.ivPre = ivPre;
    this.ivRecord = ivRecord;
    this.ivStop = ivStop;
    this.llB = llB;
    this.llPrenext = llPrenext;
    this.llRecordStop = llRecordStop;
    this.llSaveAudio = llSaveAudio;
    this.llShang = llShang;
    this.llXia = llXia;
    this.questionInfoToolbar = questionInfoToolbar;
    this.tvCancel = tvCancel;
    this.tvDot = tvDot;
    this.tvNext = tvNext;
    this.tvPre = tvPre;
    this.tvRecordingDuration = tvRecordingDuration;
    this.viewBg = viewBg;
    this.vpQuestionInfo = vpQuestionInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOralQuestionInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters are generated for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOralQuestionInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to compute layout parameters; attaching happens in the
    // next step.
    View root = inflater.inflate(R.layout.activity_oral_question_info_new, parent, false);
    // attachToParent set to true with a null parent fails on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOralQuestionInfoNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id always holds the id being checked, so a break reports exactly that view. For instance, if
    // ai_part and ai_str exist but chronometer does not, the exception names chronometer and the
    // remaining views are never looked up.
    missingId: {
      id = R.id.ai_part;
      // findChildViewById yields null when no view under rootView has the id; a match of another
      // class fails with ClassCastException on assignment.
      LinearLayout aiPart = ViewBindings.findChildViewById(rootView, id);
      if (aiPart == null) {
        break missingId;
      }

      id = R.id.ai_str;
      TextView aiStr = ViewBindings.findChildViewById(rootView, id);
      if (aiStr == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_pre;
      ImageView ivPre = ViewBindings.findChildViewById(rootView, id);
      if (ivPre == null) {
        break missingId;
      }

      // This lookup uses the id ivRecord, written without underscores, while neighbouring ids such
      // as iv_stop use them. Renaming the field or the id means keeping the layout's id in step.
      id = R.id.ivRecord;
      LinearLayout ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_stop;
      ImageView ivStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.ll_b;
      ShadowLayout llB = ViewBindings.findChildViewById(rootView, id);
      if (llB == null) {
        break missingId;
      }

      id = R.id.ll_prenext;
      ShapeLinearLayout llPrenext = ViewBindings.findChildViewById(rootView, id);
      if (llPrenext == null) {
        break missingId;
      }

      id = R.id.ll_record_stop;
      ShapeLinearLayout llRecordStop = ViewBindings.findChildViewById(rootView, id);
      if (llRecordStop == null) {
        break missingId;
      }

      id = R.id.ll_save_audio;
      LinearLayout llSaveAudio = ViewBindings.findChildViewById(rootView, id);
      if (llSaveAudio == null) {
        break missingId;
      }

      // Reads the id llShang, in camel case, unlike the ll_xia lookup below.
      id = R.id.llShang;
      LinearLayout llShang = ViewBindings.findChildViewById(rootView, id);
      if (llShang == null) {
        break missingId;
      }

      id = R.id.ll_xia;
      LinearLayout llXia = ViewBindings.findChildViewById(rootView, id);
      if (llXia == null) {
        break missingId;
      }

      id = R.id.question_info_toolbar;
      View questionInfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (questionInfoToolbar == null) {
        break missingId;
      }
      // The toolbar's own bind checks its children; if one is missing, that exception propagates
      // instead of the one below.
      IncludeOralQuestionInfoToolbarBinding binding_questionInfoToolbar = IncludeOralQuestionInfoToolbarBinding.bind(questionInfoToolbar);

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

      // Reads the id tvNext, in camel case, unlike tv_pre and the other snake_case ids here.
      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_pre;
      TextView tvPre = ViewBindings.findChildViewById(rootView, id);
      if (tvPre == null) {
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

      id = R.id.vp_question_info;
      ViewPager2 vpQuestionInfo = ViewBindings.findChildViewById(rootView, id);
      if (vpQuestionInfo == null) {
        break missingId;
      }

      // The cast requires the root of this layout to be a RelativeLayout.
      return new ActivityOralQuestionInfoNewBinding((RelativeLayout) rootView, aiPart, aiStr,
          chronometer, ivNext, ivPre, ivRecord, ivStop, llB, llPrenext, llRecordStop, llSaveAudio,
          llShang, llXia, binding_questionInfoToolbar, tvCancel, tvDot, tvNext, tvPre,
          tvRecordingDuration, viewBg, vpQuestionInfo);
    }
    // getResourceName converts id into its package:type/entry form so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
