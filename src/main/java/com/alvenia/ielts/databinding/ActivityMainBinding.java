/*
 * Holds typed references to the views of the activity_main layout so callers don't repeat id
 * lookups. Either inflate overload builds the layout and hands its root to bind. bind can also be
 * called directly on a root that is already inflated. It resolves eleven child views by id and
 * passes them to the private constructor. Every view field is final and set once, and binding
 * either returns an object with all eleven found or throws naming the id that was missing.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alvenia.ielts.R;
import com.alvenia.ielts.widget.TabRadioButton;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final Button fourthButton;

  @NonNull
  public final Button fifthButton;

  @NonNull
  public final RadioGroup rgBottom;

  @NonNull
  public final TabRadioButton tabCurriculum;

  @NonNull
  public final TabRadioButton tabHome;

  @NonNull
  public final TabRadioButton tabMe;

  @NonNull
  public final TabRadioButton tabQuestionbank;

  @NonNull
  public final ViewPager2 vpMain;

  /**
   * Private, so instances come only from bind, which has checked that every argument is non-null
   * before calling it.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull Button thirdButton, @NonNull Button fourthButton,
      @NonNull Button fifthButton, @NonNull RadioGroup rgBottom,
      @NonNull TabRadioButton tabCurriculum, @NonNull TabRadioButton tabHome,
      @NonNull TabRadioButton tabMe, @NonNull TabRadioButton tabQuestionbank,
      @NonNull ViewPager2 vpMain) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.rgBottom = rgBottom;
    this.tabCurriculum = tabCurriculum;
    this.tabHome = tabHome;
    this.tabMe = tabMe;
    this.tabQuestionbank = tabQuestionbank;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout root
    // rather than the parent, while a non-null parent still supplies layout params. A true flag
    // with a null parent reaches addView on null, so attaching needs a parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, id is reassigned before each lookup, so a break leaves it holding the
    // id that failed. Lookups run in field order and only the first missing view is reported.
    missingId: {
      id = R.id.a;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.b;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.c;
      Button thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.d;
      Button fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = R.id.e;
      Button fifthButton = ViewBindings.findChildViewById(rootView, id);
      if (fifthButton == null) {
        break missingId;
      }

      id = R.id.rgBottom;
      RadioGroup rgBottom = ViewBindings.findChildViewById(rootView, id);
      if (rgBottom == null) {
        break missingId;
      }

      id = R.id.tabCurriculum;
      TabRadioButton tabCurriculum = ViewBindings.findChildViewById(rootView, id);
      if (tabCurriculum == null) {
        break missingId;
      }

      id = R.id.tabHome;
      TabRadioButton tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tabMe;
      TabRadioButton tabMe = ViewBindings.findChildViewById(rootView, id);
      if (tabMe == null) {
        break missingId;
      }

      id = R.id.tabQuestionbank;
      TabRadioButton tabQuestionbank = ViewBindings.findChildViewById(rootView, id);
      if (tabQuestionbank == null) {
        break missingId;
      }

      id = R.id.vpMain;
      ViewPager2 vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException
      // instead of taking the missing-view path.
      return new ActivityMainBinding((LinearLayout) rootView, firstButton, secondButton,
          thirdButton, fourthButton, fifthButton, rgBottom, tabCurriculum, tabHome, tabMe,
          tabQuestionbank, vpMain);
    }
    // Reached only through a break; getResourceName turns the integer id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
