/*
 * Gives typed access to the views of the activity_answer_parsing_new layout. Either inflate
 * overload builds the view tree and passes its root to bind, which looks up thirteen required
 * child views by id in a fixed order. When all are found, bind hands them and the root, cast to
 * RelativeLayout, to the private constructor. When one is missing, it throws a
 * NullPointerException naming that id. So every instance holds a non-null reference in each field,
 * and the fields never change after construction.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alvenia.ielts.R;
import com.alvenia.ielts.widget.MyNestedScrollLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityAnswerParsingNewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed RelativeLayout to match the cast in bind, which throws
   * ClassCastException if the layout's root is some other view type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout aParsTablayout;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ImageView ivMyBackImg;

  @NonNull
  public final LinearLayout llToobarBack;

  @NonNull
  public final MyNestedScrollLayout myNestedScroll;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvaccuracyRate;

  @NonNull
  public final TextView tvanswerNum;

  @NonNull
  public final TextView tvcreateTime;

  @NonNull
  public final TextView tvduration;

  @NonNull
  public final TextView tvtotal;

  @NonNull
  public final ViewPager2 vpPars;

  /**
   * Private, so bind is the only caller and every argument has passed its null check before it
   * arrives here.
   */
  private ActivityAnswerParsingNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout aParsTablayout, @NonNull ImageView ivMedal, @NonNull ImageView ivMyBackImg,
      @NonNull LinearLayout llToobarBack, @NonNull MyNestedScrollLayout myNestedScroll,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView tvaccuracyRate,
      @NonNull TextView tvanswerNum, @NonNull TextView tvcreateTime, @NonNull TextView tvduration,
      @NonNull TextView tvtotal, @NonNull ViewPager2 vpPars) {
    this.rootView = rootView;
    this.aParsTablayout = aParsTablayout;
    this.ivMedal = ivMedal;
    this.ivMyBackImg = ivMyBackImg;
    this.llToobarBack = llToobarBack;
    this.myNestedScroll = myNestedScroll;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvaccuracyRate = tvaccuracyRate;
    this.tvanswerNum = tvanswerNum;
    this.tvcreateTime = tvcreateTime;
    this.tvduration = tvduration;
    this.tvtotal = tvtotal;
    this.vpPars = vpPars;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerParsingNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerParsingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate would then return the parent
    // instead of the layout's root. The parent still supplies layout params, and the root is added
    // by hand below.
    View root = inflater.inflate(R.layout.activity_answer_parsing_new, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerParsingNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block past the constructor call. id still holds the id
    // that was being looked up, which the throw below reports.
    missingId: {
      id = R.id.aParsTablayout;
      // Lookups run in this order, so if both aParsTablayout and vpPars are missing, only
      // aParsTablayout is named.
      TabLayout aParsTablayout = ViewBindings.findChildViewById(rootView, id);
      if (aParsTablayout == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.ivMyBackImg;
      ImageView ivMyBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMyBackImg == null) {
        break missingId;
      }

      id = R.id.llToobarBack;
      LinearLayout llToobarBack = ViewBindings.findChildViewById(rootView, id);
      if (llToobarBack == null) {
        break missingId;
      }

      id = R.id.myNestedScroll;
      MyNestedScrollLayout myNestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (myNestedScroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvaccuracyRate;
      TextView tvaccuracyRate = ViewBindings.findChildViewById(rootView, id);
      if (tvaccuracyRate == null) {
        break missingId;
      }

      id = R.id.tvanswerNum;
      TextView tvanswerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvanswerNum == null) {
        break missingId;
      }

      id = R.id.tvcreateTime;
      TextView tvcreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvcreateTime == null) {
        break missingId;
      }

      id = R.id.tvduration;
      TextView tvduration = ViewBindings.findChildViewById(rootView, id);
      if (tvduration == null) {
        break missingId;
      }

      id = R.id.tvtotal;
      TextView tvtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvtotal == null) {
        break missingId;
      }

      id = R.id.vp_pars;
      ViewPager2 vpPars = ViewBindings.findChildViewById(rootView, id);
      if (vpPars == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view.
      return new ActivityAnswerParsingNewBinding((RelativeLayout) rootView, aParsTablayout, ivMedal,
          ivMyBackImg, llToobarBack, myNestedScroll, toolbar, toolbarTitle, tvaccuracyRate,
          tvanswerNum, tvcreateTime, tvduration, tvtotal, vpPars);
    }
    // getResourceName gives the full name of the failed id, of the form package:id/vp_pars when
    // the last lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
