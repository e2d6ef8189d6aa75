/*
 * Binds the dlg_clock layout. The LinearLayout root is stored twice, as rootView and as
 * dlgClockInfo, and five text views are found under it by ID. inflate feeds bind, which stops at
 * the first missing text view and throws with its name. Because dlgClockInfo is the root itself,
 * it can never be missing, and changes made through either field affect the same view.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class DlgClockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the very same object as rootView. bind sets it from the root rather than by an ID
   * search.
   */
  @NonNull
  public final LinearLayout dlgClockInfo;

  @NonNull
  public final TextView rvRed;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView tvJc;

  @NonNull
  public final TextView tvLearned;

  @NonNull
  public final TextView tvToDayLearnedDuration;

  private DlgClockBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dlgClockInfo,
      @NonNull TextView rvRed, @NonNull TextView textview1, @NonNull TextView tvJc,
      @NonNull TextView tvLearned, @NonNull TextView tvToDayLearnedDuration) {
    this.rootView = rootView;
    this.dlgClockInfo = dlgClockInfo;
    this.rvRed = rvRed;
    this.textview1 = textview1;
    this.tvJc = tvJc;
    this.tvLearned = tvLearned;
    this.tvToDayLearnedDuration = tvToDayLearnedDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlg_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgClockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than searched for, so this field needs no null check. A root that
      // is not a LinearLayout throws ClassCastException here, before any ID lookup.
      LinearLayout dlgClockInfo = (LinearLayout) rootView;

      // The lookups that follow can fail. id always holds the last ID tried so the throw below can
      // name it; for example, rv_red is reported if it is absent, even when later IDs are absent
      // too.
      id = R.id.rv_red;
      TextView rvRed = ViewBindings.findChildViewById(rootView, id);
      if (rvRed == null) {
        break missingId;
      }

      id = R.id.textview1;
      TextView textview1 = ViewBindings.findChildViewById(rootView, id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.tv_jc;
      TextView tvJc = ViewBindings.findChildViewById(rootView, id);
      if (tvJc == null) {
        break missingId;
      }

      id = R.id.tv_learned;
      TextView tvLearned = ViewBindings.findChildViewById(rootView, id);
      if (tvLearned == null) {
        break missingId;
      }

      id = R.id.tv_toDayLearnedDuration;
      TextView tvToDayLearnedDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvToDayLearnedDuration == null) {
        break missingId;
      }

      // The root is passed once as rootView and again through dlgClockInfo, so both fields refer
      // to one view.
      return new DlgClockBinding((LinearLayout) rootView, dlgClockInfo, rvRed, textview1, tvJc,
          tvLearned, tvToDayLearnedDuration);
    }
    // id still holds the ID whose lookup returned null, turned here into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
