/*
 * Binds the activity_listen_question_info layout: a LinearLayout root holding two included layouts
 * (a toolbar and a listening panel), a wrapper LinearLayout, a TabLayout and a ViewPager2. Both
 * inflate overloads pass the inflated tree to bind, which looks up the five children by id in
 * order and gives up at the first absent one. Each include is wrapped in its own binding class,
 * IncludeToolbarBinding and IncludeListeningBinding. Their inner views are therefore reached
 * through those fields rather than through the root.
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

public final class ActivityListenQuestionInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeToolbarBinding listenToolbar;

  /**
   * Nested binding for the included listening layout; its root is the view found under the
   * listening id.
   */
  @NonNull
  public final IncludeListeningBinding listening;

  @NonNull
  public final LinearLayout llWrapListen;

  @NonNull
  public final TabLayout myTopTablayout;

  /**
   * Although named with an rv prefix, this is a ViewPager2, looked up under rv_listen_question.
   */
  @NonNull
  public final ViewPager2 rvListenQuestion;

  private ActivityListenQuestionInfoBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeToolbarBinding listenToolbar, @NonNull IncludeListeningBinding listening,
      @NonNull LinearLayout llWrapListen, @NonNull TabLayout myTopTablayout,
      @NonNull ViewPager2 rvListenQuestion) {
    this.rootView = rootView;
    this.listenToolbar = listenToolbar;
    this.listening = listening;
    this.llWrapListen = llWrapListen;
    this.myTopTablayout = myTopTablayout;
    this.rvListenQuestion = rvListenQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListenQuestionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListenQuestionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root the parent's layout params.
    // Attachment, if requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_listen_question_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListenQuestionInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.listen_toolbar;
      View listenToolbar = ViewBindings.findChildViewById(rootView, id);
      if (listenToolbar == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_listenToolbar = IncludeToolbarBinding.bind(listenToolbar);

      id = R.id.listening;
      View listening = ViewBindings.findChildViewById(rootView, id);
      if (listening == null) {
        break missingId;
      }
      // Like the toolbar, the listening include is found as a plain View, and only its wrapped
      // binding is kept.
      IncludeListeningBinding binding_listening = IncludeListeningBinding.bind(listening);

      id = R.id.llWrapListen;
      LinearLayout llWrapListen = ViewBindings.findChildViewById(rootView, id);
      if (llWrapListen == null) {
        break missingId;
      }

      id = R.id.myTopTablayout;
      TabLayout myTopTablayout = ViewBindings.findChildViewById(rootView, id);
      if (myTopTablayout == null) {
        break missingId;
      }

      id = R.id.rv_listen_question;
      ViewPager2 rvListenQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvListenQuestion == null) {
        break missingId;
      }

      // The constructor receives the two wrapped bindings, not the raw include views.
      return new ActivityListenQuestionInfoBinding((LinearLayout) rootView, binding_listenToolbar,
          binding_listening, llWrapListen, myTopTablayout, rvListenQuestion);
    }
    // For example, if myTopTablayout is missing, both includes and llWrapListen pass, id is left
    // at myTopTablayout's constant, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
