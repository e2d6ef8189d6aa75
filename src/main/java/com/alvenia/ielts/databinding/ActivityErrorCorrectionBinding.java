/*
 * Holds typed references to the views of the activity_error_correction layout under a LinearLayout
 * root. Both inflate overloads end in bind. bind looks up nine required views by id in a fixed
 * order, wrapping the help_toolbar include in an IncludeToolbarBinding along the way. It returns a
 * binding only when all nine are found, and otherwise throws a NullPointerException that names the
 * first id it could not find.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityErrorCorrectionBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so another root class throws
   * ClassCastException after every lookup passes.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btok;

  @NonNull
  public final EditText edRepcontent;

  /**
   * A nested binding rather than a view, built by passing the found include view to
   * IncludeToolbarBinding.bind.
   */
  @NonNull
  public final IncludeToolbarBinding helpToolbar;

  @NonNull
  public final ShapeableImageView ivAddImg;

  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvB;

  @NonNull
  public final TextView tvC;

  @NonNull
  public final TextView tvD;

  @NonNull
  public final TextView tvTagName;

  /**
   * Private, so instances come only from bind, after each argument has been found non-null.
   */
  private ActivityErrorCorrectionBinding(@NonNull LinearLayout rootView, @NonNull TextView btok,
      @NonNull EditText edRepcontent, @NonNull IncludeToolbarBinding helpToolbar,
      @NonNull ShapeableImageView ivAddImg, @NonNull TextView tvA, @NonNull TextView tvB,
      @NonNull TextView tvC, @NonNull TextView tvD, @NonNull TextView tvTagName) {
    this.rootView = rootView;
    this.btok = btok;
    this.edRepcontent = edRepcontent;
    this.helpToolbar = helpToolbar;
    this.ivAddImg = ivAddImg;
    this.tvA = tvA;
    this.tvB = tvB;
    this.tvC = tvC;
    this.tvD = tvD;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached, and its root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the parent only provides layout params. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_error_correction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorCorrectionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it below.
    int id;
    // id is assigned before each search, so a break reports exactly the view that failed. For
    // example, with btok and ed_repcontent found but help_toolbar absent, id = R.id.help_toolbar
    // and the six later lookups are skipped.
    missingId: {
      id = R.id.btok;
      TextView btok = ViewBindings.findChildViewById(rootView, id);
      if (btok == null) {
        break missingId;
      }

      id = R.id.ed_repcontent;
      EditText edRepcontent = ViewBindings.findChildViewById(rootView, id);
      if (edRepcontent == null) {
        break missingId;
      }

      id = R.id.help_toolbar;
      View helpToolbar = ViewBindings.findChildViewById(rootView, id);
      if (helpToolbar == null) {
        break missingId;
      }
      // Wrapped before ivAddImg and the text views are searched, so it exists even if one of them
      // is missing and bind throws.
      IncludeToolbarBinding binding_helpToolbar = IncludeToolbarBinding.bind(helpToolbar);

      id = R.id.ivAddImg;
      ShapeableImageView ivAddImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImg == null) {
        break missingId;
      }

      id = R.id.tv_a;
      TextView tvA = ViewBindings.findChildViewById(rootView, id);
      if (tvA == null) {
        break missingId;
      }

      id = R.id.tv_b;
      TextView tvB = ViewBindings.findChildViewById(rootView, id);
      if (tvB == null) {
        break missingId;
      }

      id = R.id.tv_c;
      TextView tvC = ViewBindings.findChildViewById(rootView, id);
      if (tvC == null) {
        break missingId;
      }

      id = R.id.tv_d;
      TextView tvD = ViewBindings.findChildViewById(rootView, id);
      if (tvD == null) {
        break missingId;
      }

      id = R.id.tv_tag_name;
      TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null.
      return new ActivityErrorCorrectionBinding((LinearLayout) rootView, btok, edRepcontent,
          binding_helpToolbar, ivAddImg, tvA, tvB, tvC, tvD, tvTagName);
    }
    // The local reuses the label's name, which Java allows. The message carries the full
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
