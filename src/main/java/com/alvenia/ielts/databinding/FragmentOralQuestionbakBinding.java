/*
 * Binds the fragment_oral_questionbak layout to final, typed fields. The flow is the same:
 * inflate, then bind, with a private constructor behind them. Either inflate overload inflates the
 * layout and passes the root to bind. bind resolves each required child by id in order, wraps the
 * two empty-answer includes in EmptyAnswerLayoutBinding, and returns an instance only if nothing
 * is missing. Otherwise it throws a NullPointerException naming the first absent id. The root must
 * be a NestedScrollView.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;
import com.alvenia.ielts.widget.VoiceWaveView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentOralQuestionbakBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to NestedScrollView before storing it here.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnModelEssay;

  @NonNull
  public final MaterialButton btnModelEssayTwo;

  @NonNull
  public final CardView cdPartOne;

  @NonNull
  public final CardView cdPartTwo;

  @NonNull
  public final EmptyAnswerLayoutBinding emptyMy;

  @NonNull
  public final EmptyAnswerLayoutBinding emptyYx;

  /**
   * In this layout iv_play is an ImageView, so code written against the other oral-question
   * binding, where the same id is a LinearLayout, does not carry over unchanged.
   */
  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ShapeableImageView ivUserHead;

  @NonNull
  public final LinearLayout llMyAnswer;

  @NonNull
  public final RecyclerView rvGoodrecording;

  @NonNull
  public final RecyclerView rvMyAnswer;

  @NonNull
  public final TextView tvAudioTime;

  @NonNull
  public final TextView tvKg;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTwoQuestion;

  /**
   * Typed as the app's VoiceWaveView widget. The lookup cast fails with ClassCastException if the
   * layout declares a different view under voiceWaveView.
   */
  @NonNull
  public final VoiceWaveView voiceWaveView;

  /**
   * Reached only from bind after every lookup succeeded, so all fields are non-null and never
   * reassigned.
   */
  private FragmentOralQuestionbakBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnModelEssay, @NonNull MaterialButton btnModelEssayTwo,
      @NonNull CardView cdPartOne, @NonNull CardView cdPartTwo,
      @NonNull EmptyAnswerLayoutBinding emptyMy, @NonNull EmptyAnswerLayoutBinding emptyYx,
      @NonNull ImageView ivPlay, @NonNull ShapeableImageView ivUserHead,
      @NonNull LinearLayout llMyAnswer, @NonNull RecyclerView rvGoodrecording,
      @NonNull RecyclerView rvMyAnswer, @NonNull TextView tvAudioTime, @NonNull TextView tvKg,
      @NonNull TextView tvOpen, @NonNull TextView tvQuestion, @NonNull TextView tvRight,
      @NonNull TextView tvTwoQuestion, @NonNull VoiceWaveView voiceWaveView) {
    this.rootView = rootView;
    this.btnModelEssay = btnModelEssay;
    this.btnModelEssayTwo = btnModelEssayTwo;
    this.cdPartOne = cdPartOne;
    this.cdPartTwo = cdPartTwo;
    this.emptyMy = emptyMy;
    this.emptyYx = emptyYx;
    this.ivPlay = ivPlay;
    this.ivUserHead = ivUserHead;
    this.llMyAnswer = llMyAnswer;
    this.rvGoodrecording = rvGoodrecording;
    this.rvMyAnswer = rvMyAnswer;
    this.tvAudioTime = tvAudioTime;
    this.tvKg = tvKg;
    this.tvOpen = tvOpen;
    this.tvQuestion = tvQuestion;
    this.tvRight = tvRight;
    this.tvTwoQuestion = tvTwoQuestion;
    this.voiceWaveView = voiceWaveView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOralQuestionbakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOralQuestionbakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without attaching. The root is added manually below
    // only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_oral_questionbak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding with every view filled, or throws. Lookups run in field order, so with
   * several missing ids the earliest one is reported.
   */
  @NonNull
  public static FragmentOralQuestionbakBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block is the single failure path. Falling off its end is
    // impossible, because the block ends in a return.
    missingId: {
      id = R.id.btn_modelEssay;
      MaterialButton btnModelEssay = ViewBindings.findChildViewById(rootView, id);
      if (btnModelEssay == null) {
        break missingId;
      }

      id = R.id.btn_modelEssayTwo;
      MaterialButton btnModelEssayTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnModelEssayTwo == null) {
        break missingId;
      }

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

      // Found as a plain View because it is wrapped into EmptyAnswerLayoutBinding right after the
      // null check, rather than stored directly.
      id = R.id.empty_my;
      View emptyMy = ViewBindings.findChildViewById(rootView, id);
      if (emptyMy == null) {
        break missingId;
      }
      EmptyAnswerLayoutBinding binding_emptyMy = EmptyAnswerLayoutBinding.bind(emptyMy);

      id = R.id.empty_yx;
      View emptyYx = ViewBindings.findChildViewById(rootView, id);
      if (emptyYx == null) {
        break missingId;
      }
      EmptyAnswerLayoutBinding binding_emptyYx = EmptyAnswerLayoutBinding.bind(emptyYx);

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

      id = R.id.ll_my_answer;
      LinearLayout llMyAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llMyAnswer == null) {
        break missingId;
      }

      id = R.id.rv_goodrecording;
      RecyclerView rvGoodrecording = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodrecording == null) {
        break missingId;
      }

      id = R.id.rv_my_answer;
      RecyclerView rvMyAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rvMyAnswer == null) {
        break missingId;
      }

      // This id is tv_audio_time, whereas the other oral-question layout uses tvAudioTime for its
      // field of the same name. The two layouts cannot share one lookup.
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

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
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

      id = R.id.tv_two_question;
      TextView tvTwoQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoQuestion == null) {
        break missingId;
      }

      id = R.id.voiceWaveView;
      VoiceWaveView voiceWaveView = ViewBindings.findChildViewById(rootView, id);
      if (voiceWaveView == null) {
        break missingId;
      }

      // Every argument is known to be non-null at this point. The only remaining failure is the
      // ClassCastException from the cast if the root is not a NestedScrollView.
      return new FragmentOralQuestionbakBinding((NestedScrollView) rootView, btnModelEssay,
          btnModelEssayTwo, cdPartOne, cdPartTwo, binding_emptyMy, binding_emptyYx, ivPlay,
          ivUserHead, llMyAnswer, rvGoodrecording, rvMyAnswer, tvAudioTime, tvKg, tvOpen,
          tvQuestion, tvRight, tvTwoQuestion, voiceWaveView);
    }
    // id still holds the last id assigned before the break. For example, if ivUserHead is the
    // first missing view, the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
