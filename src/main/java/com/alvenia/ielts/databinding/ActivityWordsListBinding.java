/*
 * Binds the views of the activity_words_list layout: three LinearLayouts, a ViewPager2, a
 * TabLayout and the word_list_toolbar include, which is wrapped in its own binding. inflate builds
 * the view tree and delegates to bind. bind looks up each child in a fixed order and either
 * returns a binding with all fields set or throws a NullPointerException naming the first id it
 * could not find. Callers must supply a root that is a LinearLayout.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alvenia.ielts.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityWordsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPell;

  @NonNull
  public final LinearLayout llSs;

  @NonNull
  public final LinearLayout llSsting;

  @NonNull
  public final ViewPager2 vpList;

  @NonNull
  public final TabLayout wTablayout;

  @NonNull
  public final IncludeWordSummaryToolbarBinding wordListToolbar;

  /**
   * Only bind calls this, after each lookup has succeeded, so no field is ever null.
   */
  private ActivityWordsListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPell,
      @NonNull LinearLayout llSs, @NonNull LinearLayout llSsting, @NonNull ViewPager2 vpList,
      @NonNull TabLayout wTablayout, @NonNull IncludeWordSummaryToolbarBinding wordListToolbar) {
    this.rootView = rootView;
    this.llPell = llPell;
    this.llSs = llSs;
    this.llSsting = llSsting;
    this.vpList = vpList;
    this.wTablayout = wTablayout;
    this.wordListToolbar = wordListToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root even when a parent is given;
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_words_list, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordsListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The id is set before each lookup, so after a break it still names the view that was not
      // found.
      id = R.id.ll_pell;
      LinearLayout llPell = ViewBindings.findChildViewById(rootView, id);
      if (llPell == null) {
        break missingId;
      }

      id = R.id.ll_ss;
      LinearLayout llSs = ViewBindings.findChildViewById(rootView, id);
      if (llSs == null) {
        break missingId;
      }

      id = R.id.ll_ssting;
      LinearLayout llSsting = ViewBindings.findChildViewById(rootView, id);
      if (llSsting == null) {
        break missingId;
      }

      id = R.id.vp_list;
      // The lookup is generic, so its result takes the declared type ViewPager2; a view of another
      // class under vp_list fails with a cast error, not the missing-view error.
      ViewPager2 vpList = ViewBindings.findChildViewById(rootView, id);
      if (vpList == null) {
        break missingId;
      }

      id = R.id.wTablayout;
      TabLayout wTablayout = ViewBindings.findChildViewById(rootView, id);
      if (wTablayout == null) {
        break missingId;
      }

      // The include is checked last here, so a missing toolbar is reported only if all five views
      // above were found.
      id = R.id.word_list_toolbar;
      View wordListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (wordListToolbar == null) {
        break missingId;
      }
      // The include's bind validates the toolbar's inner views and may throw its own missing-view
      // error.
      IncludeWordSummaryToolbarBinding binding_wordListToolbar = IncludeWordSummaryToolbarBinding.bind(wordListToolbar);

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityWordsListBinding((LinearLayout) rootView, llPell, llSs, llSsting, vpList,
          wTablayout, binding_wordListToolbar);
    }
    // For example, if ll_ss is absent the first two lookups run and the message names ll_ss, not
    // any later id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
