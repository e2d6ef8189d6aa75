/*
 * Holds typed references to every view of the fragment_home layout that this class requires, and
 * builds them in one pass from an inflated tree. Callers get an instance through one of the
 * inflate methods, which inflate the layout and pass the root to bind, or by calling bind directly
 * on a tree they already own. bind looks up each view by resource ID in a fixed order and wraps
 * the float layout child in its own FloatLayoutBinding. Only when every lookup succeeds does it
 * pass them all to the private constructor. The first missing ID stops the search and becomes the
 * message of a NullPointerException, so a binding either has every field set or is never created.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alvenia.ielts.R;
import com.alvenia.ielts.widget.AutoPollRecyclerView;
import com.alvenia.ielts.widget.MyImageComposeView;
import com.alvenia.ielts.widget.ScrollRecyclerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;

/**
 * Every field is final and the constructor is private, so bind is the only way to create an
 * instance. Each public field is therefore fixed for the life of the binding and points into the
 * one view tree that was passed to bind.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot. bind stores the same object here and in
   * refreshlayout, so both fields refer to one view.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final BGABanner bannerMainDepth;

  @NonNull
  public final TextView examTime;

  @NonNull
  public final ImageView fgExamination;

  @NonNull
  public final ImageView flAssessmentAbility;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewOne;

  @NonNull
  public final ImageView imageViewThree;

  @NonNull
  public final ImageView imageViewTwo;

  @NonNull
  public final MyImageComposeView imgDulikouyu;

  @NonNull
  public final ImageView intensiveListening;

  @NonNull
  public final ImageView ivA;

  @NonNull
  public final ImageView ivB;

  @NonNull
  public final ImageView ivC;

  @NonNull
  public final ImageView ivChaci;

  @NonNull
  public final LinearLayout llAllBai;

  @NonNull
  public final LinearLayout llAllDesigndata;

  @NonNull
  public final LinearLayout llChaci;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final ShapeLinearLayout llDesigndataGet;

  @NonNull
  public final LinearLayout llHearing;

  @NonNull
  public final FrameLayout llHomeBeicia;

  @NonNull
  public final FrameLayout llJingting;

  @NonNull
  public final LinearLayout llModel;

  @NonNull
  public final FrameLayout llNlcp;

  @NonNull
  public final LinearLayout llRead;

  @NonNull
  public final LinearLayout llSpoken;

  @NonNull
  public final LinearLayout llSpokenSeason;

  @NonNull
  public final LinearLayout llTrainingCamp;

  @NonNull
  public final LinearLayout llWriting;

  /**
   * Not a view but the nested binding for the child with ID myFloatLayout. The views inside that
   * child are reached through this object, not through fields of this class.
   */
  @NonNull
  public final FloatLayoutBinding myFloatLayout;

  /**
   * Never looked up by ID: bind gets it by casting the root, so it is always the same object that
   * getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout refreshlayout;

  @NonNull
  public final RecyclerView rvBanner;

  @NonNull
  public final ScrollRecyclerView rvCourse;

  @NonNull
  public final AutoPollRecyclerView rvDanmu;

  @NonNull
  public final ShapeImageView sIv;

  @NonNull
  public final ShapeableImageView shImgFive;

  @NonNull
  public final ShapeableImageView shImgFour;

  @NonNull
  public final ShapeableImageView shImgOne;

  @NonNull
  public final ShapeableImageView shImgThree;

  @NonNull
  public final ShapeableImageView shImgTwo;

  @NonNull
  public final CardView spikeTrainingCampVo;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textOne;

  /**
   * Bound to the ID textOne, while the field textOne is bound to text_one. bind requires both IDs,
   * and the trailing 1 keeps the two field names apart.
   */
  @NonNull
  public final TextView textOne1;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textTwo;

  /**
   * Bound to the ID textTwo, while the field textTwo is bound to text_two. As with textOne1, the
   * suffix only separates the two field names.
   */
  @NonNull
  public final TextView textTwo1;

  @NonNull
  public final TextView tvDesigndataTitle;

  @NonNull
  public final TextView tvFen;

  @NonNull
  public final TextView tvHomeseanTime;

  @NonNull
  public final TextView tvHomeseanTitle;

  @NonNull
  public final TextView tvJoinCount;

  @NonNull
  public final TextView tvJoinnow;

  @NonNull
  public final TextView tvLookAll;

  @NonNull
  public final TextView tvMiao;

  @NonNull
  public final TextView tvShi;

  @NonNull
  public final TextView tvTian;

  private FragmentHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull BGABanner bannerMainDepth, @NonNull TextView examTime,
      @NonNull ImageView fgExamination, @NonNull ImageView flAssessmentAbility,
      @NonNull ImageView imageView, @NonNull ImageView imageViewOne,
      @NonNull ImageView imageViewThree, @NonNull ImageView imageViewTwo,
      @NonNull MyImageComposeView imgDulikouyu, @NonNull ImageView intensiveListening,
      @NonNull ImageView ivA, @NonNull ImageView ivB, @NonNull ImageView ivC,
      @NonNull ImageView ivChaci, @NonNull LinearLayout llAllBai,
      @NonNull LinearLayout llAllDesigndata, @NonNull LinearLayout llChaci,
      @NonNull LinearLayout llData, @NonNull ShapeLinearLayout llDesigndataGet,
      @NonNull LinearLayout llHearing, @NonNull FrameLayout llHomeBeicia,
      @NonNull FrameLayout llJingting, @NonNull LinearLayout llModel,
      @NonNull FrameLayout llNlcp, @NonNull LinearLayout llRead, @NonNull LinearLayout llSpoken,
      @NonNull LinearLayout llSpokenSeason, @NonNull LinearLayout llTrainingCamp,
      @NonNull LinearLayout llWriting, @NonNull FloatLayoutBinding myFloatLayout,
      @NonNull SwipeRefreshLayout refreshlayout, @NonNull RecyclerView rvBanner,
      @NonNull ScrollRecyclerView rvCourse, @NonNull AutoPollRecyclerView rvDanmu,
      @NonNull ShapeImageView sIv, @NonNull ShapeableImageView shImgFive,
      @NonNull ShapeableImageView shImgFour, @NonNull ShapeableImageView shImgOne,
      @NonNull ShapeableImageView shImgThree, @NonNull ShapeableImageView shImgTwo,
      @NonNull CardView spikeTrainingCampVo, @NonNull TextView textFive,
      @NonNull TextView textFour, @NonNull TextView textOne, @NonNull TextView textOne1,
      @NonNull TextView textThree, @NonNull TextView textTwo, @NonNull TextView textTwo1,
      @NonNull TextView tvDesigndataTitle, @NonNull TextView tvFen,
      @NonNull TextView tvHomeseanTime, @NonNull TextView tvHomeseanTitle,
      @NonNull TextView tvJoinCount, @NonNull TextView tvJoinnow, @NonNull TextView tvLookAll,
      @NonNull TextView tvMiao, @NonNull TextView tvShi, @NonNull TextView tvTian) {
    // Plain assignments with no checks. Their order does not matter here, unlike the order of the
    // lookups in bind.
    this.rootView = rootView;
    this.bannerMainDepth = bannerMainDepth;
    this.examTime = examTime;
    this.fgExamination = fgExamination;
    this.flAssessmentAbility = flAssessmentAbility;
    this.imageView = imageView;
    this.imageViewOne = imageViewOne;
    this.imageViewThree = imageViewThree;
    this.imageViewTwo = imageViewTwo;
    this.imgDulikouyu = imgDulikouyu;
    this.intensiveListening = intensiveListening;
    this.ivA = ivA;
    this.ivB = ivB;
    this.ivC = ivC;
    this.ivChaci = ivChaci;
    this.llAllBai = llAllBai;
    this.llAllDesigndata = llAllDesigndata;
    this.llChaci = llChaci;
    this.llData = llData;
    this.llDesigndataGet = llDesigndataGet;
    this.llHearing = llHearing;
    this.llHomeBeicia = llHomeBeicia;
    this.llJingting = llJingting;
    this.llModel = llModel;
    this.llNlcp = llNlcp;
    this.llRead = llRead;
    this.llSpoken = llSpoken;
    this.llSpokenSeason = llSpokenSeason;
    this.llTrainingCamp = llTrainingCamp;
    this.llWriting = llWriting;
    this.myFloatLayout = myFloatLayout;
    this.refreshlayout = refreshlayout;
    this.rvBanner = rvBanner;
    this.rvCourse = rvCourse;
    this.rvDanmu = rvDanmu;
    this.sIv = sIv;
    this.shImgFive = shImgFive;
    this.shImgFour = shImgFour;
    this.shImgOne = shImgOne;
    this.shImgThree = shImgThree;
    this.shImgTwo = shImgTwo;
    this.spikeTrainingCampVo = spikeTrainingCampVo;
    this.textFive = textFive;
    this.textFour = textFour;
    this.textOne = textOne;
    this.textOne1 = textOne1;
    this.textThree = textThree;
    this.textTwo = textTwo;
    this.textTwo1 = textTwo1;
    this.tvDesigndataTitle = tvDesigndataTitle;
    this.tvFen = tvFen;
    this.tvHomeseanTime = tvHomeseanTime;
    this.tvHomeseanTitle = tvHomeseanTitle;
    this.tvJoinCount = tvJoinCount;
    this.tvJoinnow = tvJoinnow;
    this.tvLookAll = tvLookAll;
    this.tvMiao = tvMiao;
    this.tvShi = tvShi;
    this.tvTian = tvTian;
  }

  /**
   * Satisfies ViewBinding. The returned view is the SwipeRefreshLayout that bind cast from its
   * argument, which is also held in refreshlayout.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root is not attached anywhere and gets no layout parameters from
   * a parent, so the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with false is the one combination that works without a parent. Null with true
    // would fail in the three-argument form.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_home and binds it. With attachToParent true, parent must not be null, or the
   * addView call throws a NullPointerException. With false, parent may be null and the root stays
   * detached.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked for attachment, so the
    // tree is built first and added afterwards. Passing parent still lets the inflater create
    // layout parameters that suit it.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Adding the root here, rather than through the inflater, keeps the inflated root itself as
    // the result. An inflater asked to attach returns the parent instead, and bind needs the root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing, the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a SwipeRefreshLayout containing all the listed IDs, not
   * only one built by inflate here. rootView must not be null, since every lookup and the final
   * cast read it.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // A labelled block replaces a chain of nested ifs. Each failed lookup breaks out with id still
    // holding the ID just tried, and the successful path leaves the block only by returning.
    missingId: {
      // id is set before each lookup so the error path after the block can name the view that was
      // not found. Moving an assignment below its lookup would report the previous view instead.
      id = R.id.banner_main_depth;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches. The result is assigned to the declared type without a check. A
      // view of another class under this ID would therefore fail with a ClassCastException, not
      // with the missing-view error.
      BGABanner bannerMainDepth = ViewBindings.findChildViewById(rootView, id);
      if (bannerMainDepth == null) {
        break missingId;
      }

      id = R.id.exam_time;
      TextView examTime = ViewBindings.findChildViewById(rootView, id);
      if (examTime == null) {
        break missingId;
      }

      id = R.id.fgExamination;
      ImageView fgExamination = ViewBindings.findChildViewById(rootView, id);
      if (fgExamination == null) {
        break missingId;
      }

      id = R.id.flAssessmentAbility;
      ImageView flAssessmentAbility = ViewBindings.findChildViewById(rootView, id);
      if (flAssessmentAbility == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView_one;
      ImageView imageViewOne = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOne == null) {
        break missingId;
      }

      id = R.id.imageView_three;
      ImageView imageViewThree = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThree == null) {
        break missingId;
      }

      id = R.id.imageView_two;
      ImageView imageViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTwo == null) {
        break missingId;
      }

      id = R.id.img_dulikouyu;
      MyImageComposeView imgDulikouyu = ViewBindings.findChildViewById(rootView, id);
      if (imgDulikouyu == null) {
        break missingId;
      }

      id = R.id.intensiveListening;
      ImageView intensiveListening = ViewBindings.findChildViewById(rootView, id);
      if (intensiveListening == null) {
        break missingId;
      }

      id = R.id.ivA;
      ImageView ivA = ViewBindings.findChildViewById(rootView, id);
      if (ivA == null) {
        break missingId;
      }

      id = R.id.ivB;
      ImageView ivB = ViewBindings.findChildViewById(rootView, id);
      if (ivB == null) {
        break missingId;
      }

      id = R.id.ivC;
      ImageView ivC = ViewBindings.findChildViewById(rootView, id);
      if (ivC == null) {
        break missingId;
      }

      id = R.id.iv_chaci;
      ImageView ivChaci = ViewBindings.findChildViewById(rootView, id);
      if (ivChaci == null) {
        break missingId;
      }

      id = R.id.ll_all_bai;
      LinearLayout llAllBai = ViewBindings.findChildViewById(rootView, id);
      if (llAllBai == null) {
        break missingId;
      }

      id = R.id.llAllDesigndata;
      LinearLayout llAllDesigndata = ViewBindings.findChildViewById(rootView, id);
      if (llAllDesigndata == null) {
        break missingId;
      }

      id = R.id.ll_chaci;
      LinearLayout llChaci = ViewBindings.findChildViewById(rootView, id);
      if (llChaci == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.llDesigndataGet;
      ShapeLinearLayout llDesigndataGet = ViewBindings.findChildViewById(rootView, id);
      if (llDesigndataGet == null) {
        break missingId;
      }

      id = R.id.ll_hearing;
      LinearLayout llHearing = ViewBindings.findChildViewById(rootView, id);
      if (llHearing == null) {
        break missingId;
      }

      id = R.id.ll_home_beicia;
      FrameLayout llHomeBeicia = ViewBindings.findChildViewById(rootView, id);
      if (llHomeBeicia == null) {
        break missingId;
      }

      id = R.id.ll_jingting;
      FrameLayout llJingting = ViewBindings.findChildViewById(rootView, id);
      if (llJingting == null) {
        break missingId;
      }

      id = R.id.ll_model;
      LinearLayout llModel = ViewBindings.findChildViewById(rootView, id);
      if (llModel == null) {
        break missingId;
      }

      id = R.id.ll_nlcp;
      FrameLayout llNlcp = ViewBindings.findChildViewById(rootView, id);
      if (llNlcp == null) {
        break missingId;
      }

      id = R.id.ll_read;
      LinearLayout llRead = ViewBindings.findChildViewById(rootView, id);
      if (llRead == null) {
        break missingId;
      }

      id = R.id.ll_spoken;
      LinearLayout llSpoken = ViewBindings.findChildViewById(rootView, id);
      if (llSpoken == null) {
        break missingId;
      }

      id = R.id.ll_spoken_season;
      LinearLayout llSpokenSeason = ViewBindings.findChildViewById(rootView, id);
      if (llSpokenSeason == null) {
        break missingId;
      }

      id = R.id.llTrainingCamp;
      LinearLayout llTrainingCamp = ViewBindings.findChildViewById(rootView, id);
      if (llTrainingCamp == null) {
        break missingId;
      }

      id = R.id.ll_writing;
      LinearLayout llWriting = ViewBindings.findChildViewById(rootView, id);
      if (llWriting == null) {
        break missingId;
      }

      id = R.id.myFloatLayout;
      // Found as a plain View, because only its children matter here. Binding those children is
      // left to FloatLayoutBinding.
      View myFloatLayout = ViewBindings.findChildViewById(rootView, id);
      if (myFloatLayout == null) {
        break missingId;
      }
      // Any checks on the float layout's own children happen inside FloatLayoutBinding.bind. It
      // runs at this point, before the rest of this method's lookups.
      FloatLayoutBinding binding_myFloatLayout = FloatLayoutBinding.bind(myFloatLayout);

      // The refresh layout is the root itself, taken without a lookup, because findChildViewById
      // never matches the root. The cast throws ClassCastException if the root is some other
      // class, but only once every earlier lookup has succeeded.
      SwipeRefreshLayout refreshlayout = (SwipeRefreshLayout) rootView;

      // The remaining lookups follow the same rule as those above. A failure here still reports
      // its own ID, even though the float layout has already been bound.
      id = R.id.rvBanner;
      RecyclerView rvBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvBanner == null) {
        break missingId;
      }

      id = R.id.rv_course;
      ScrollRecyclerView rvCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvCourse == null) {
        break missingId;
      }

      id = R.id.rv_danmu;
      AutoPollRecyclerView rvDanmu = ViewBindings.findChildViewById(rootView, id);
      if (rvDanmu == null) {
        break missingId;
      }

      id = R.id.sIv;
      ShapeImageView sIv = ViewBindings.findChildViewById(rootView, id);
      if (sIv == null) {
        break missingId;
      }

      id = R.id.shImgFive;
      ShapeableImageView shImgFive = ViewBindings.findChildViewById(rootView, id);
      if (shImgFive == null) {
        break missingId;
      }

      id = R.id.shImgFour;
      ShapeableImageView shImgFour = ViewBindings.findChildViewById(rootView, id);
      if (shImgFour == null) {
        break missingId;
      }

      id = R.id.shImgOne;
      ShapeableImageView shImgOne = ViewBindings.findChildViewById(rootView, id);
      if (shImgOne == null) {
        break missingId;
      }

      id = R.id.shImgThree;
      ShapeableImageView shImgThree = ViewBindings.findChildViewById(rootView, id);
      if (shImgThree == null) {
        break missingId;
      }

      id = R.id.shImgTwo;
      ShapeableImageView shImgTwo = ViewBindings.findChildViewById(rootView, id);
      if (shImgTwo == null) {
        break missingId;
      }

      id = R.id.spikeTrainingCampVo;
      CardView spikeTrainingCampVo = ViewBindings.findChildViewById(rootView, id);
      if (spikeTrainingCampVo == null) {
        break missingId;
      }

      id = R.id.textFive;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.textFour;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      // text_one and textOne are two distinct IDs. This one fills the textOne field.
      id = R.id.text_one;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      // The camel-case ID textOne goes to textOne1, not to textOne. Keep this pairing in mind when
      // matching a field to the text it shows.
      id = R.id.textOne;
      TextView textOne1 = ViewBindings.findChildViewById(rootView, id);
      if (textOne1 == null) {
        break missingId;
      }

      id = R.id.textThree;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.text_two;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.textTwo;
      TextView textTwo1 = ViewBindings.findChildViewById(rootView, id);
      if (textTwo1 == null) {
        break missingId;
      }

      id = R.id.tvDesigndataTitle;
      TextView tvDesigndataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDesigndataTitle == null) {
        break missingId;
      }

      id = R.id.tvFen;
      TextView tvFen = ViewBindings.findChildViewById(rootView, id);
      if (tvFen == null) {
        break missingId;
      }

      id = R.id.tv_homesean_time;
      TextView tvHomeseanTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeseanTime == null) {
        break missingId;
      }

      id = R.id.tv_homesean_title;
      TextView tvHomeseanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeseanTitle == null) {
        break missingId;
      }

      id = R.id.tvJoinCount;
      TextView tvJoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinCount == null) {
        break missingId;
      }

      id = R.id.tvJoinnow;
      TextView tvJoinnow = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinnow == null) {
        break missingId;
      }

      id = R.id.tv_look_all;
      TextView tvLookAll = ViewBindings.findChildViewById(rootView, id);
      if (tvLookAll == null) {
        break missingId;
      }

      id = R.id.tvMiao;
      TextView tvMiao = ViewBindings.findChildViewById(rootView, id);
      if (tvMiao == null) {
        break missingId;
      }

      id = R.id.tvShi;
      TextView tvShi = ViewBindings.findChildViewById(rootView, id);
      if (tvShi == null) {
        break missingId;
      }

      id = R.id.tvTian;
      TextView tvTian = ViewBindings.findChildViewById(rootView, id);
      if (tvTian == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view, so no argument is null. The root is
      // cast again here and passed as rootView, and the same object also arrives through
      // refreshlayout.
      return new FragmentHomeBinding((SwipeRefreshLayout) rootView, bannerMainDepth, examTime,
          fgExamination, flAssessmentAbility, imageView, imageViewOne, imageViewThree,
          imageViewTwo, imgDulikouyu, intensiveListening, ivA, ivB, ivC, ivChaci, llAllBai,
          llAllDesigndata, llChaci, llData, llDesigndataGet, llHearing, llHomeBeicia, llJingting,
          llModel, llNlcp, llRead, llSpoken, llSpokenSeason, llTrainingCamp, llWriting,
          binding_myFloatLayout, refreshlayout, rvBanner, rvCourse, rvDanmu, sIv, shImgFive,
          shImgFour, shImgOne, shImgThree, shImgTwo, spikeTrainingCampVo, textFive, textFour,
          textOne, textOne1, textThree, textTwo, textTwo1, tvDesigndataTitle, tvFen, tvHomeseanTime,
          tvHomeseanTitle, tvJoinCount, tvJoinnow, tvLookAll, tvMiao, tvShi, tvTian);
    }
    // Reached only by a break, with id holding the first missing ID in lookup order. For example,
    // if ll_data and tvTian were both absent, the search stops at ll_data, tvTian is never tried,
    // and only ll_data is named.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the full package:type/entry form, so a missing ll_data is reported
    // by a name ending in id/ll_data rather than by a number. Adding one missing view may expose
    // the next one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
