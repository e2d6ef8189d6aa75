/*
 * View binding for the tingxie_mode layout: a ConstraintLayout root with two RadioButtons, their
 * RadioGroup, a SwitchButton from the app's custom views and eight TextViews, twelve required
 * children in all. inflate inflates the layout without attaching, adds it to parent only when
 * attachToParent is true, and passes the root to bind. bind finds each child by ID, in a fixed
 * order, inside a labelled block. The first child that is absent breaks out, and its ID, still
 * held in id, becomes the resource name in the NullPointerException message. Callers get either a
 * complete binding or an exception, never a partly filled one.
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
import com.alvenia.ielts.ui.custom.SwitchButton;

public final class TingxieModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton rbM2A;

  @NonNull
  public final RadioButton rbM2B;

  @NonNull
  public final RadioGroup rgM2;

  @NonNull
  public final SwitchButton sbM20;

  @NonNull
  public final TextView tvM21;

  @NonNull
  public final TextView tvM22;

  @NonNull
  public final TextView tvM23;

  @NonNull
  public final TextView tvM24;

  @NonNull
  public final TextView tvM25;

  @NonNull
  public final TextView tvM26;

  @NonNull
  public final TextView tvM27;

  @NonNull
  public final TextView tvM28;

  private TingxieModeBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton rbM2A,
      @NonNull RadioButton rbM2B, @NonNull RadioGroup rgM2, @NonNull SwitchButton sbM20,
      @NonNull TextView tvM21, @NonNull TextView tvM22, @NonNull TextView tvM23,
      @NonNull TextView tvM24, @NonNull TextView tvM25, @NonNull TextView tvM26,
      @NonNull TextView tvM27, @NonNull TextView tvM28) {
    this.rootView = rootView;
    this.rbM2A = rbM2A;
    this.rbM2B = rbM2B;
    this.rgM2 = rgM2;
    this.sbM20 = sbM20;
    this.tvM21 = tvM21;
    this.tvM22 = tvM22;
    this.tvM23 = tvM23;
    this.tvM24 = tvM24;
    this.tvM25 = tvM25;
    this.tvM26 = tvM26;
    this.tvM27 = tvM27;
    this.tvM28 = tvM28;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TingxieModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TingxieModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own root instead of parent, which is the view
    // bind expects.
    View root = inflater.inflate(R.layout.tingxie_mode, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TingxieModeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rb_m2_a;
      // Lookups search all descendants of rootView, so the buttons need not be direct children of
      // the root.
      RadioButton rbM2A = ViewBindings.findChildViewById(rootView, id);
      if (rbM2A == null) {
        break missingId;
      }

      id = R.id.rb_m2_b;
      RadioButton rbM2B = ViewBindings.findChildViewById(rootView, id);
      if (rbM2B == null) {
        break missingId;
      }

      id = R.id.rg_m_2;
      RadioGroup rgM2 = ViewBindings.findChildViewById(rootView, id);
      if (rgM2 == null) {
        break missingId;
      }

      id = R.id.sb_m_2_0;
      // The found view is assigned to SwitchButton without a check, so a view of another class
      // under this ID fails with ClassCastException.
      SwitchButton sbM20 = ViewBindings.findChildViewById(rootView, id);
      if (sbM20 == null) {
        break missingId;
      }

      id = R.id.tv_m2_1;
      TextView tvM21 = ViewBindings.findChildViewById(rootView, id);
      if (tvM21 == null) {
        break missingId;
      }

      id = R.id.tv_m2_2;
      TextView tvM22 = ViewBindings.findChildViewById(rootView, id);
      if (tvM22 == null) {
        break missingId;
      }

      id = R.id.tv_m2_3;
      TextView tvM23 = ViewBindings.findChildViewById(rootView, id);
      if (tvM23 == null) {
        break missingId;
      }

      id = R.id.tv_m2_4;
      TextView tvM24 = ViewBindings.findChildViewById(rootView, id);
      if (tvM24 == null) {
        break missingId;
      }

      id = R.id.tv_m2_5;
      TextView tvM25 = ViewBindings.findChildViewById(rootView, id);
      if (tvM25 == null) {
        break missingId;
      }

      id = R.id.tv_m2_6;
      TextView tvM26 = ViewBindings.findChildViewById(rootView, id);
      if (tvM26 == null) {
        break missingId;
      }

      id = R.id.tv_m2_7;
      TextView tvM27 = ViewBindings.findChildViewById(rootView, id);
      if (tvM27 == null) {
        break missingId;
      }

      id = R.id.tv_m2_8;
      TextView tvM28 = ViewBindings.findChildViewById(rootView, id);
      if (tvM28 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view. The root is cast to ConstraintLayout.
      return new TingxieModeBinding((ConstraintLayout) rootView, rbM2A, rbM2B, rgM2, sbM20, tvM21,
          tvM22, tvM23, tvM24, tvM25, tvM26, tvM27, tvM28);
    }
    // Example: if tv_m2_5 is missing, the eight earlier lookups succeeded and id still holds
    // R.id.tv_m2_5 when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
