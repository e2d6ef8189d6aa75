/*
 * Binds the fragment_oral_question_new layout to typed, final fields, so callers reach its views
 * without repeated id lookups. An instance comes from one of two paths. Either inflate overload
 * inflates the layout and passes the root to bind, or bind is called directly on a view that was
 * inflated elsewhere. bind looks up every required child by id in a fixed order and wraps the two
 * empty-answer includes in their own EmptyAnswerLayoutBinding. It constructs the object only after
 * all of them are found. The first id it cannot find stops it with a NullPointerException that
 * names that id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.alvenia.ielts.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class FragmentOralQuestionNewBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot. It is the same object bind received, cast to
   * NestedScrollView, so the layout's root must be that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnModelEssay;

  @NonNull
  public final MaterialButton btnModelEssayTwo;

  @NonNull
  public final CardView cardviewMy;

  @NonNull
  public final CardView cdPartOne;

  @NonNull
  public final CardView cdPartTwo;

  /**
   * A nested binding, not a view. bind finds the included view under empty_my and wraps it, so its
   * children are reached through this object's own fields. emptyYx below is built the same way
   * from empty_yx.
   */
  @NonNull
  public final EmptyAnswerLayoutBinding emptyMy;

  @NonNull
  public final EmptyAnswerLayoutBinding emptyYx;

  @NonNull
  public final ImageView ivAudioWaijiao;

  @NonNull
  public final ImageView ivFen;

  @NonNull
  public final ImageView ivJiantou;

  @NonNull
  public final ImageView ivOpen;

  /**
   * Despite its name, this is a LinearLayout, so code that handles it must treat it as a
   * container, not an image.
   */
  @NonNull
  public final LinearLayout ivPlay;

  @NonNull
  public final LottieAnimationView lavWaijiao;

  @NonNull
  public final LinearLayout llFanwen;

  @NonNull
  public final LinearLayout llLookfanwen;

  @NonNull
  public final LinearLayout llMyAnswer;

  @NonNull
  public final LinearLayout llOpen;

  @NonNull
  public final LinearLayout llQingjin;

  @NonNull
  public final LinearLayout llWaijiao;

  @NonNull
  public final RecyclerView rvGoodrecording;

  @NonNull
  public final RecyclerView rvMyAnswer;

  @NonNull
  public final TabLayout slTablayout;

  @NonNull
  public final LinearLayout topRl;

  @NonNull
  public final TextView tvAudioTime;

  @NonNull
  public final TextView tvKg;

  @NonNull
  public final TextView tvLookFanwen;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTwoQuestion;

  @NonNull
  public final TextView tvWaijiaoName;

  /**
   * Typed as a LottieAnimationView, so it is driven through the Lottie animation API rather than a
   * custom wave widget.
   */
  @NonNull
  public final LottieAnimationView voiceWaveView;

  @NonNull
  public final ViewPager2 vpOral;

  private FragmentOralQuestionNewBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnModelEssay, @NonNull MaterialButton btnModelEssayTwo,
      @NonNull CardView cardviewMy, @NonNull CardView cdPartOne, @NonNull CardView cdPartTwo,
      @NonNull EmptyAnswerLayoutBinding emptyMy, @NonNull EmptyAnswerLayoutBinding emptyYx,
      @NonNull ImageView ivAudioWaijiao, @NonNull ImageView ivFen, @NonNull ImageView ivJiantou,
      @NonNull ImageView ivOpen, @NonNull LinearLayout ivPlay, @NonNull LottieAnimationView lavWaijiao,
      @NonNull LinearLayout llFanwen, @NonNull LinearLayout llLookfanwen,
      @NonNull LinearLayout llMyAnswer, @NonNull LinearLayout llOpen,
      @NonNull LinearLayout llQingjin, @NonNull LinearLayout llWaijiao,
      @NonNull RecyclerView rvGoodrecording, @NonNull RecyclerView rvMyAnswer,
      @NonNull TabLayout slTablayout, @NonNull LinearLayout topRl, @NonNull TextView tvAudioTime,
      @NonNull TextView tvKg, @NonNull TextView tvLookFanwen, @NonNull TextView tvQuestion,
      @NonNull TextView tvRight, @NonNull TextView tvTips, @NonNull TextView tvTwoQuestion,
      @NonNull TextView tvWaijiaoName, @NonNull LottieAnimationView voiceWaveView,
      @NonNull ViewPager2 vpOral) {
    this.rootView = rootView;
    this.btnModelEssay = btnModelEssay;
    this.btnModelEssayTwo = btnModelEssayTwo;
    this.cardviewMy = cardviewMy;
    this.cdPartOne = cdPartOne;
    this.cdPartTwo = cdPartTwo;
    this.emptyMy = emptyMy;
    this.emptyYx = emptyYx;
    this.ivAudioWaijiao = ivAudioWaijiao;
    this.ivFen = ivFen;
    this.ivJiantou = ivJiantou;
    this.ivOpen = ivOpen;
    this.ivPlay = ivPlay;
    this.lavWaijiao = lavWaijiao;
    this.llFanwen = llFanwen;
    this.llLookfanwen = llLookfanwen;
    this.llMyAnswer = llMyAnswer;
    this.llOpen = llOpen;
    this.llQingjin = llQingjin;
    this.llWaijiao = llWaijiao;
    this.rvGoodrecording = rvGoodrecording;
    this.rvMyAnswer = rvMyAnswer;
    this.slTablayout = slTablayout;
    this.topRl = topRl;
    this.tvAudioTime = tvAudioTime;
    this.tvKg = tvKg;
    this.tvLookFanwen = tvLookFanwen;
    this.tvQuestion = tvQuestion;
    this.tvRight = tvRight;
    this.tvTips = tvTips;
    this.tvTwoQuestion = tvTwoQuestion;
    this.tvWaijiaoName = tvWaijiaoName;
    this.voiceWaveView = voiceWaveView;
    this.vpOral = vpOral;
  }

  /**
   * Returns the NestedScrollView that bind was given. This is the view a fragment would hand back
   * as its content.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Layout parameters on the root are then not resolved
   * against any container until a caller adds the view somewhere.
   */
  @NonNull
  public static FragmentOralQuestionNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it.
   */
  @NonNull
  public static FragmentOralQuestionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can build the root's layout
    // parameters from it but does not add the view. Attaching is left to the step below.
    View root = inflater.inflate(R.layout.fragment_oral_question_new, parent, false);
    // Attaching here rather than in the inflater means the inflated root itself is the view
    // returned and bound. With attachToRoot true, the inflater would return the parent instead,
    // and bind would receive the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child of rootView and returns a fully populated binding, or throws. No
   * partially filled object ever escapes. Lookups run in declaration order, so when several views
   * are missing, only the first one is reported.
   */
  @NonNull
  public static FragmentOralQuestionNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block, not a loop. Any missing view does break missingId, which skips the return
    // inside and falls through to the throw. The local int id and the label share a name but live
    // in separate namespaces.
    missingId: {
      // id is assigned before each lookup, so at any break it still holds the id that failed. The
      // error path relies on this ordering to name the right resource.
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

      id = R.id.cardview_my;
      CardView cardviewMy = ViewBindings.findChildViewById(rootView, id);
      if (cardviewMy == null) {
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

      id = R.id.empty_my;
      // Looked up as a plain View, because the include is bound through its own binding class
      // instead of being kept as a raw view.
      View emptyMy = ViewBindings.findChildViewById(rootView, id);
      if (emptyMy == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above, so it is never handed a null root.
      EmptyAnswerLayoutBinding binding_emptyMy = EmptyAnswerLayoutBinding.bind(emptyMy);

      id = R.id.empty_yx;
      View emptyYx = ViewBindings.findChildViewById(rootView, id);
      if (emptyYx == null) {
        break missingId;
      }
      EmptyAnswerLayoutBinding binding_emptyYx = EmptyAnswerLayoutBinding.bind(emptyYx);

      id = R.id.ivAudioWaijiao;
      ImageView ivAudioWaijiao = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioWaijiao == null) {
        break missingId;
      }

      id = R.id.iv_fen;
      ImageView ivFen = ViewBindings.findChildViewById(rootView, id);
      if (ivFen == null) {
        break missingId;
      }

      id = R.id.iv_jiantou;
      ImageView ivJiantou = ViewBindings.findChildViewById(rootView, id);
      if (ivJiantou == null) {
        break missingId;
      }

      id = R.id.iv_open;
      ImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.iv_play;
      // The generic lookup casts to the type of the variable it is assigned to. If iv_play were
      // not a LinearLayout, this line would fail with ClassCastException rather than taking the
      // missingId path.
      LinearLayout ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.lav_waijiao;
      LottieAnimationView lavWaijiao = ViewBindings.findChildViewById(rootView, id);
      if (lavWaijiao == null) {
        break missingId;
      }

      id = R.id.ll_fanwen;
      LinearLayout llFanwen = ViewBindings.findChildViewById(rootView, id);
      if (llFanwen == null) {
        break missingId;
      }

      id = R.id.ll_lookfanwen;
      LinearLayout llLookfanwen = ViewBindings.findChildViewById(rootView, id);
      if (llLookfanwen == null) {
        break missingId;
      }

      id = R.id.ll_my_answer;
      LinearLayout llMyAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llMyAnswer == null) {
        break missingId;
      }

      id = R.id.ll_open;
      LinearLayout llOpen = ViewBindings.findChildViewById(rootView, id);
      if (llOpen == null) {
        break missingId;
      }

      id = R.id.ll_qingjin;
      LinearLayout llQingjin = ViewBindings.findChildViewById(rootView, id);
      if (llQingjin == null) {
        break missingId;
      }

      id = R.id.ll_waijiao;
      LinearLayout llWaijiao = ViewBindings.findChildViewById(rootView, id);
      if (llWaijiao == null) {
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

      id = R.id.slTablayout;
      TabLayout slTablayout = ViewBindings.findChildViewById(rootView, id);
      if (slTablayout == null) {
        break missingId;
      }

      id = R.id.top_rl;
      LinearLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      // This id uses the camel-case name tvAudioTime, unlike most ids here. A layout that renames
      // it to tv_audio_time would no longer compile against this class.
      id = R.id.tvAudioTime;
      TextView tvAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTime == null) {
        break missingId;
      }

      id = R.id.tv_kg;
      TextView tvKg = ViewBindings.findChildViewById(rootView, id);
      if (tvKg == null) {
        break missingId;
      }

      id = R.id.tv_look_fanwen;
      TextView tvLookFanwen = ViewBindings.findChildViewById(rootView, id);
      if (tvLookFanwen == null) {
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

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_two_question;
      TextView tvTwoQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoQuestion == null) {
        break missingId;
      }

      id = R.id.tv_waijiao_name;
      TextView tvWaijiaoName = ViewBindings.findChildViewById(rootView, id);
      if (tvWaijiaoName == null) {
        break missingId;
      }

      id = R.id.voiceWaveView;
      LottieAnimationView voiceWaveView = ViewBindings.findChildViewById(rootView, id);
      if (voiceWaveView == null) {
        break missingId;
      }

      id = R.id.vp_oral;
      ViewPager2 vpOral = ViewBindings.findChildViewById(rootView, id);
      if (vpOral == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast to NestedScrollView throws
      // ClassCastException if the layout's root element is some other type.
      return new FragmentOralQuestionNewBinding((NestedScrollView) rootView, btnModelEssay,
          btnModelEssayTwo, cardviewMy, cdPartOne, cdPartTwo, binding_emptyMy, binding_emptyYx,
          ivAudioWaijiao, ivFen, ivJiantou, ivOpen, ivPlay, lavWaijiao, llFanwen, llLookfanwen,
          llMyAnswer, llOpen, llQingjin, llWaijiao, rvGoodrecording, rvMyAnswer, slTablayout, topRl,
          tvAudioTime, tvKg, tvLookFanwen, tvQuestion, tvRight, tvTips, tvTwoQuestion,
          tvWaijiaoName, voiceWaveView, vpOral);
    }
    // Converts the id left over from the break into its full resource name. For example, if
    // btn_modelEssay and btn_modelEssayTwo are found but cardview_my is not, id holds
    // R.id.cardview_my here, and the name has the form package:id/cardview_my.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used for a missing view, so callers see a layout mismatch as a
    // null failure carrying the resource name in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
