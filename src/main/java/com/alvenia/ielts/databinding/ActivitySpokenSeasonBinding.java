/*
 * Binds the activity_spoken_season layout, whose root is a FrameLayout, to five fields: two
 * LinearLayouts, a Material TabLayout, an AppCompat Toolbar and a ViewPager2. Nothing here is
 * wrapped in a nested binding; each field is the view found under its id. Every inflate path hands
 * its root to bind, which either finds all five ids or throws.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alvenia.ielts.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySpokenSeasonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llGetPdf;

  @NonNull
  public final LinearLayout llToobarBack;

  @NonNull
  public final TabLayout spokenSeasonTablayout;

  /**
   * This is the androidx.appcompat Toolbar. A view with id toolbar of another Toolbar class would
   * fail the typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 vpSpokenSeason;

  private ActivitySpokenSeasonBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llGetPdf, @NonNull LinearLayout llToobarBack,
      @NonNull TabLayout spokenSeasonTablayout, @NonNull Toolbar toolbar,
      @NonNull ViewPager2 vpSpokenSeason) {
    this.rootView = rootView;
    this.llGetPdf = llGetPdf;
    this.llToobarBack = llToobarBack;
    this.spokenSeasonTablayout = spokenSeasonTablayout;
    this.toolbar = toolbar;
    this.vpSpokenSeason = vpSpokenSeason;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpokenSeasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpokenSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_spoken_season, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpokenSeasonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first one that returns null breaks out with id set to
    // that view's id, so no later lookups run. Example: with vpSpokenSeason missing, the four
    // earlier views are found and discarded, and the message names vpSpokenSeason.
    missingId: {
      id = R.id.ll_get_pdf;
      LinearLayout llGetPdf = ViewBindings.findChildViewById(rootView, id);
      if (llGetPdf == null) {
        break missingId;
      }

      id = R.id.llToobarBack;
      LinearLayout llToobarBack = ViewBindings.findChildViewById(rootView, id);
      if (llToobarBack == null) {
        break missingId;
      }

      id = R.id.spokenSeasonTablayout;
      TabLayout spokenSeasonTablayout = ViewBindings.findChildViewById(rootView, id);
      if (spokenSeasonTablayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vpSpokenSeason;
      ViewPager2 vpSpokenSeason = ViewBindings.findChildViewById(rootView, id);
      if (vpSpokenSeason == null) {
        break missingId;
      }

      // Cast to FrameLayout to match this layout's root type and getRoot's return type.
      return new ActivitySpokenSeasonBinding((FrameLayout) rootView, llGetPdf, llToobarBack,
          spokenSeasonTablayout, toolbar, vpSpokenSeason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
