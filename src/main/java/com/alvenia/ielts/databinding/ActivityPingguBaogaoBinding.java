/*
 * Binds the activity_pinggu_baogao layout, rooted in a FrameLayout, to typed final fields: score
 * and label TextViews, four LinearLayouts, nine plain Views, a TabLayout with a ViewPager2, and an
 * included toolbar. The inflate overloads build the tree and pass it to bind, which looks up every
 * id in a fixed order, wraps the include in IncludeAiPigaiJieguoToolbarBinding, and stops at the
 * first id it cannot find with a NullPointerException naming it. A successful bind passes all
 * views to the private constructor, so no field of a returned instance is null.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alvenia.ielts.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityPingguBaogaoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView diversityScore;

  @NonNull
  public final TextView getPromote;

  @NonNull
  public final TextView grammarScore;

  /**
   * ll0 to ll3 are looked up in numeric order in bind, each by the id of the same name.
   */
  @NonNull
  public final LinearLayout ll0;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  /**
   * Same binding type as the toolbar in ActivityPigaiJieguoBinding, so code written against that
   * toolbar's views fits both screens.
   */
  @NonNull
  public final IncludeAiPigaiJieguoToolbarBinding mtoolbar;

  @NonNull
  public final TextView pronunciationScore;

  @NonNull
  public final TextView str0;

  @NonNull
  public final TextView str1;

  @NonNull
  public final TextView str2;

  @NonNull
  public final TextView str3;

  /**
   * The id subtitleTablayout is also used by ActivityRedModelDetailBinding; each binding searches
   * only under its own root, so the two do not clash.
   */
  @NonNull
  public final TabLayout subtitleTablayout;

  @NonNull
  public final TextView totalFluency;

  @NonNull
  public final TextView totalScore;

  /**
   * v00 to v08 are typed only as View, so bind accepts any widget under those ids, and callers
   * need a cast for anything beyond View methods.
   */
  @NonNull
  public final View v00;

  @NonNull
  public final View v01;

  @NonNull
  public final View v02;

  @NonNull
  public final View v03;

  @NonNull
  public final View v04;

  @NonNull
  public final View v05;

  @NonNull
  public final View v06;

  @NonNull
  public final View v07;

  @NonNull
  public final View v08;

  /**
   * Bound from vp_part, the only id in this binding written with an underscore; the field name is
   * its camel-case form.
   */
  @NonNull
  public final ViewPager2 vpPart;

  /**
   * Private, so instances come only from bind. Many parameters share a type (TextView,
   * LinearLayout, View), so swapping two in the call at the end of bind would still compile yet
   * store views in the wrong fields; argument order there must match this list exactly.
   */
  private ActivityPingguBaogaoBinding(@NonNull FrameLayout rootView, @NonNull TextView createTime,
      @NonNull TextView diversityScore, @NonNull TextView getPromote,
      @NonNull TextView grammarScore, @NonNull LinearLayout ll0, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull LinearLayout ll3,
      @NonNull IncludeAiPigaiJieguoToolbarBinding mtoolbar, @NonNull TextView pronunciationScore,
      @NonNull TextView str0, @NonNull TextView str1, @NonNull TextView str2, @NonNull TextView str3,
      @NonNull TabLayout subtitleTablayout, @NonNull TextView totalFluency,
      @NonNull TextView totalScore, @NonNull View v00, @NonNull View v01, @NonNull View v02,
      @NonNull View v03, @NonNull View v04, @NonNull View v05, @NonNull View v06, @NonNull View v07,
      @NonNull View v08, @NonNull ViewPager2 vpPart) {
    // Only assigns; no checks are needed because bind has already rejected every missing view.
    this.rootView = rootView;
    this.createTime = createTime;
    this.diversityScore = diversityScore;
    this.getPromote = getPromote;
    this.grammarScore = grammarScore;
    this.ll0 = ll0;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.mtoolbar = mtoolbar;
    this.pronunciationScore = pronunciationScore;
    this.str0 = str0;
    this.str1 = str1;
    this.str2 = str2;
    this.str3 = str3;
    this.subtitleTablayout = subtitleTablayout;
    this.totalFluency = totalFluency;
    this.totalScore = totalScore;
    this.v00 = v00;
    this.v01 = v01;
    this.v02 = v02;
    this.v03 = v03;
    this.v04 = v04;
    this.v05 = v05;
    this.v06 = v06;
    this.v07 = v07;
    this.v08 = v08;
    this.vpPart = vpPart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPingguBaogaoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPingguBaogaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent with false lets the inflater build suitable layout params without attaching; with
    // attachToParent true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.activity_pinggu_baogao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPingguBaogaoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the twenty-seven lookups, so after any break it holds the id
    // that failed.
    missingId: {
      id = R.id.createTime;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.diversityScore;
      TextView diversityScore = ViewBindings.findChildViewById(rootView, id);
      if (diversityScore == null) {
        break missingId;
      }

      id = R.id.getPromote;
      TextView getPromote = ViewBindings.findChildViewById(rootView, id);
      if (getPromote == null) {
        break missingId;
      }

      id = R.id.grammarScore;
      TextView grammarScore = ViewBindings.findChildViewById(rootView, id);
      if (grammarScore == null) {
        break missingId;
      }

      id = R.id.ll0;
      LinearLayout ll0 = ViewBindings.findChildViewById(rootView, id);
      if (ll0 == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.mtoolbar;
      View mtoolbar = ViewBindings.findChildViewById(rootView, id);
      if (mtoolbar == null) {
        break missingId;
      }
      // The include's root is looked up as a plain View and wrapped right away, before
      // pronunciationScore and the later ids are checked.
      IncludeAiPigaiJieguoToolbarBinding binding_mtoolbar = IncludeAiPigaiJieguoToolbarBinding.bind(mtoolbar);

      id = R.id.pronunciationScore;
      TextView pronunciationScore = ViewBindings.findChildViewById(rootView, id);
      if (pronunciationScore == null) {
        break missingId;
      }

      id = R.id.str0;
      TextView str0 = ViewBindings.findChildViewById(rootView, id);
      if (str0 == null) {
        break missingId;
      }

      id = R.id.str1;
      TextView str1 = ViewBindings.findChildViewById(rootView, id);
      if (str1 == null) {
        break missingId;
      }

      id = R.id.str2;
      TextView str2 = ViewBindings.findChildViewById(rootView, id);
      if (str2 == null) {
        break missingId;
      }

      id = R.id.str3;
      TextView str3 = ViewBindings.findChildViewById(rootView, id);
      if (str3 == null) {
        break missingId;
      }

      id = R.id.subtitleTablayout;
      TabLayout subtitleTablayout = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTablayout == null) {
        break missingId;
      }

      id = R.id.totalFluency;
      TextView totalFluency = ViewBindings.findChildViewById(rootView, id);
      if (totalFluency == null) {
        break missingId;
      }

      id = R.id.totalScore;
      TextView totalScore = ViewBindings.findChildViewById(rootView, id);
      if (totalScore == null) {
        break missingId;
      }

      // Looked up as plain View, so any widget type under this id satisfies the check; only a
      // missing id fails.
      id = R.id.v00;
      View v00 = ViewBindings.findChildViewById(rootView, id);
      if (v00 == null) {
        break missingId;
      }

      id = R.id.v01;
      View v01 = ViewBindings.findChildViewById(rootView, id);
      if (v01 == null) {
        break missingId;
      }

      id = R.id.v02;
      View v02 = ViewBindings.findChildViewById(rootView, id);
      if (v02 == null) {
        break missingId;
      }

      id = R.id.v03;
      View v03 = ViewBindings.findChildViewById(rootView, id);
      if (v03 == null) {
        break missingId;
      }

      id = R.id.v04;
      View v04 = ViewBindings.findChildViewById(rootView, id);
      if (v04 == null) {
        break missingId;
      }

      id = R.id.v05;
      View v05 = ViewBindings.findChildViewById(rootView, id);
      if (v05 == null) {
        break missingId;
      }

      id = R.id.v06;
      View v06 = ViewBindings.findChildViewById(rootView, id);
      if (v06 == null) {
        break missingId;
      }

      id = R.id.v07;
      View v07 = ViewBindings.findChildViewById(rootView, id);
      if (v07 == null) {
        break missingId;
      }

      id = R.id.v08;
      View v08 = ViewBindings.findChildViewById(rootView, id);
      if (v08 == null) {
        break missingId;
      }

      // The id is vp_part while the field is vpPart; the constant must match the layout's id.
      id = R.id.vp_part;
      ViewPager2 vpPart = ViewBindings.findChildViewById(rootView, id);
      if (vpPart == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; another root type throws ClassCastException here.
      return new ActivityPingguBaogaoBinding((FrameLayout) rootView, createTime, diversityScore,
          getPromote, grammarScore, ll0, ll1, ll2, ll3, binding_mtoolbar, pronunciationScore, str0,
          str1, str2, str3, subtitleTablayout, totalFluency, totalScore, v00, v01, v02, v03, v04,
          v05, v06, v07, v08, vpPart);
    }
    // Reached only through a break. For example, if str2 is missing while everything before it
    // exists, the lookups through str1 succeed, id is left at R.id.str2, and the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
