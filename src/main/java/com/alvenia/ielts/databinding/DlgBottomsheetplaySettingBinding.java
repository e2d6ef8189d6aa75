/*
 * Binds the dlg_bottomsheetplay_setting layout, a sheet built from four radio groups, radio
 * buttons, text views and two plain views. Both inflate overloads produce the view tree and hand
 * it to bind. bind looks up thirty views by ID in a fixed order and passes them, with the root
 * ConstraintLayout, to the private constructor. A binding therefore exists only when every ID was
 * found; the first absent ID ends bind with a NullPointerException that names it. All fields are
 * final, so one binding keeps referring to the same views.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class DlgBottomsheetplaySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of the four RadioGroup fields. It is named apart from the radioGroup fields but is found
   * the same way, by its own ID.
   */
  @NonNull
  public final RadioGroup circulateTimes;

  /**
   * interval1 to interval5 are found by ID anywhere under the root. bind does not check that they
   * sit inside radioGroupInterval or any other group.
   */
  @NonNull
  public final RadioButton interval1;

  @NonNull
  public final RadioButton interval2;

  @NonNull
  public final RadioButton interval3;

  @NonNull
  public final RadioButton interval4;

  @NonNull
  public final RadioButton interval5;

  /**
   * The five loopTime buttons, like the interval buttons, are bound by ID only; this class records
   * no link between them and a particular RadioGroup.
   */
  @NonNull
  public final RadioButton loopTime1;

  @NonNull
  public final RadioButton loopTime2;

  @NonNull
  public final RadioButton loopTime3;

  @NonNull
  public final RadioButton loopTime4;

  @NonNull
  public final RadioButton loopTime5;

  /**
   * There are only four mode buttons, unlike the five-button interval, loopTime and speedMode
   * sets, so code that indexes them must stop at four.
   */
  @NonNull
  public final RadioButton mode1;

  @NonNull
  public final RadioButton mode2;

  @NonNull
  public final RadioButton mode3;

  @NonNull
  public final RadioButton mode4;

  /**
   * Typed as TextView, so only TextView operations are available on these fields without a cast.
   */
  @NonNull
  public final TextView playMode;

  @NonNull
  public final TextView playSpeed;

  /**
   * The three radioGroup fields are found by ID like everything else. Which buttons each one
   * contains is set by the layout, not by this class.
   */
  @NonNull
  public final RadioGroup radioGroupInterval;

  @NonNull
  public final RadioGroup radioGroupMode;

  @NonNull
  public final RadioGroup radioGroupPlaySpeed;

  @NonNull
  public final RadioButton speedMode1;

  @NonNull
  public final RadioButton speedMode2;

  @NonNull
  public final RadioButton speedMode3;

  @NonNull
  public final RadioButton speedMode4;

  @NonNull
  public final RadioButton speedMode5;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * toast and toast1 are typed as plain View, so bind accepts any view class under these IDs and
   * never needs a cast for them.
   */
  @NonNull
  public final View toast;

  @NonNull
  public final View toast1;

  private DlgBottomsheetplaySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup circulateTimes, @NonNull RadioButton interval1,
      @NonNull RadioButton interval2, @NonNull RadioButton interval3, @NonNull RadioButton interval4,
      @NonNull RadioButton interval5, @NonNull RadioButton loopTime1,
      @NonNull RadioButton loopTime2, @NonNull RadioButton loopTime3,
      @NonNull RadioButton loopTime4, @NonNull RadioButton loopTime5, @NonNull RadioButton mode1,
      @NonNull RadioButton mode2, @NonNull RadioButton mode3, @NonNull RadioButton mode4,
      @NonNull TextView playMode, @NonNull TextView playSpeed,
      @NonNull RadioGroup radioGroupInterval, @NonNull RadioGroup radioGroupMode,
      @NonNull RadioGroup radioGroupPlaySpeed, @NonNull RadioButton speedMode1,
      @NonNull RadioButton speedMode2, @NonNull RadioButton speedMode3,
      @NonNull RadioButton speedMode4, @NonNull RadioButton speedMode5, @NonNull TextView textView,
      @NonNull TextView textView8, @NonNull TextView textView9, @NonNull View toast,
      @NonNull View toast1) {
    this.rootView = rootView;
    this.circulateTimes = circulateTimes;
    this.interval1 = interval1;
    this.interval2 = interval2;
    this.interval3 = interval3;
    this.interval4 = interval4;
    this.interval5 = interval5;
    this.loopTime1 = loopTime1;
    this.loopTime2 = loopTime2;
    this.loopTime3 = loopTime3;
    this.loopTime4 = loopTime4;
    this.loopTime5 = loopTime5;
    this.mode1 = mode1;
    this.mode2 = mode2;
    this.mode3 = mode3;
    this.mode4 = mode4;
    this.playMode = playMode;
    this.playSpeed = playSpeed;
    this.radioGroupInterval = radioGroupInterval;
    this.radioGroupMode = radioGroupMode;
    this.radioGroupPlaySpeed = radioGroupPlaySpeed;
    this.speedMode1 = speedMode1;
    this.speedMode2 = speedMode2;
    this.speedMode3 = speedMode3;
    this.speedMode4 = speedMode4;
    this.speedMode5 = speedMode5;
    this.textView = textView;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.toast = toast;
    this.toast1 = toast1;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which is the view a caller places in its
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgBottomsheetplaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgBottomsheetplaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching below keeps the layout params the parent creates, while
    // bind runs on the tree whether or not it is attached. A null parent is fine as long as
    // attachToParent is false.
    View root = inflater.inflate(R.layout.dlg_bottomsheetplay_setting, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgBottomsheetplaySettingBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks out to the throw after it, with id still holding
    // the ID that was searched last.
    missingId: {
      // Lookups run in this fixed order, and only the first absent ID is reported. For example, if
      // both interval_3 and speed_mode_1 are missing, interval_3 is reported.
      id = R.id.circulate_times;
      RadioGroup circulateTimes = ViewBindings.findChildViewById(rootView, id);
      if (circulateTimes == null) {
        break missingId;
      }

      id = R.id.interval_1;
      RadioButton interval1 = ViewBindings.findChildViewById(rootView, id);
      if (interval1 == null) {
        break missingId;
      }

      id = R.id.interval_2;
      RadioButton interval2 = ViewBindings.findChildViewById(rootView, id);
      if (interval2 == null) {
        break missingId;
      }

      id = R.id.interval_3;
      RadioButton interval3 = ViewBindings.findChildViewById(rootView, id);
      if (interval3 == null) {
        break missingId;
      }

      id = R.id.interval_4;
      RadioButton interval4 = ViewBindings.findChildViewById(rootView, id);
      if (interval4 == null) {
        break missingId;
      }

      id = R.id.interval_5;
      RadioButton interval5 = ViewBindings.findChildViewById(rootView, id);
      if (interval5 == null) {
        break missingId;
      }

      id = R.id.loop_time_1;
      RadioButton loopTime1 = ViewBindings.findChildViewById(rootView, id);
      if (loopTime1 == null) {
        break missingId;
      }

      id = R.id.loop_time_2;
      RadioButton loopTime2 = ViewBindings.findChildViewById(rootView, id);
      if (loopTime2 == null) {
        break missingId;
      }

      id = R.id.loop_time_3;
      RadioButton loopTime3 = ViewBindings.findChildViewById(rootView, id);
      if (loopTime3 == null) {
        break missingId;
      }

      id = R.id.loop_time_4;
      RadioButton loopTime4 = ViewBindings.findChildViewById(rootView, id);
      if (loopTime4 == null) {
        break missingId;
      }

      id = R.id.loop_time_5;
      RadioButton loopTime5 = ViewBindings.findChildViewById(rootView, id);
      if (loopTime5 == null) {
        break missingId;
      }

      id = R.id.mode_1;
      RadioButton mode1 = ViewBindings.findChildViewById(rootView, id);
      if (mode1 == null) {
        break missingId;
      }

      id = R.id.mode_2;
      RadioButton mode2 = ViewBindings.findChildViewById(rootView, id);
      if (mode2 == null) {
        break missingId;
      }

      id = R.id.mode_3;
      RadioButton mode3 = ViewBindings.findChildViewById(rootView, id);
      if (mode3 == null) {
        break missingId;
      }

      id = R.id.mode_4;
      RadioButton mode4 = ViewBindings.findChildViewById(rootView, id);
      if (mode4 == null) {
        break missingId;
      }

      id = R.id.play_mode;
      TextView playMode = ViewBindings.findChildViewById(rootView, id);
      if (playMode == null) {
        break missingId;
      }

      id = R.id.play_speed;
      TextView playSpeed = ViewBindings.findChildViewById(rootView, id);
      if (playSpeed == null) {
        break missingId;
      }

      // The groups are looked up after the mode buttons and play labels. The order matters only
      // for which missing ID gets reported.
      id = R.id.radio_group_interval;
      RadioGroup radioGroupInterval = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupInterval == null) {
        break missingId;
      }

      id = R.id.radio_group_mode;
      RadioGroup radioGroupMode = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupMode == null) {
        break missingId;
      }

      id = R.id.radio_group_play_speed;
      RadioGroup radioGroupPlaySpeed = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupPlaySpeed == null) {
        break missingId;
      }

      id = R.id.speed_mode_1;
      RadioButton speedMode1 = ViewBindings.findChildViewById(rootView, id);
      if (speedMode1 == null) {
        break missingId;
      }

      id = R.id.speed_mode_2;
      RadioButton speedMode2 = ViewBindings.findChildViewById(rootView, id);
      if (speedMode2 == null) {
        break missingId;
      }

      id = R.id.speed_mode_3;
      RadioButton speedMode3 = ViewBindings.findChildViewById(rootView, id);
      if (speedMode3 == null) {
        break missingId;
      }

      id = R.id.speed_mode_4;
      RadioButton speedMode4 = ViewBindings.findChildViewById(rootView, id);
      if (speedMode4 == null) {
        break missingId;
      }

      id = R.id.speed_mode_5;
      RadioButton speedMode5 = ViewBindings.findChildViewById(rootView, id);
      if (speedMode5 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // findChildViewById returns whatever type the target variable asks for, so a View target
      // needs no cast.
      id = R.id.toast;
      View toast = ViewBindings.findChildViewById(rootView, id);
      if (toast == null) {
        break missingId;
      }

      id = R.id.toast1;
      View toast1 = ViewBindings.findChildViewById(rootView, id);
      if (toast1 == null) {
        break missingId;
      }

      // The root cast expects a ConstraintLayout; a layout with any other root type throws
      // ClassCastException here.
      return new DlgBottomsheetplaySettingBinding((ConstraintLayout) rootView, circulateTimes,
          interval1, interval2, interval3, interval4, interval5, loopTime1, loopTime2, loopTime3,
          loopTime4, loopTime5, mode1, mode2, mode3, mode4, playMode, playSpeed, radioGroupInterval,
          radioGroupMode, radioGroupPlaySpeed, speedMode1, speedMode2, speedMode3, speedMode4,
          speedMode5, textView, textView8, textView9, toast, toast1);
    }
    // Reached only through a break. getResourceName turns the int ID into package:type/entry form,
    // ending for example in id/toast1, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
