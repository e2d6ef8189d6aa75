/*
 * Binds the include_listening layout to eight typed fields: a play image, two containers, a
 * SeekBar, a ShapeTextView and three text views. The inflate overloads build the tree and delegate
 * to bind, which looks up each child by ID and constructs the instance only when every lookup
 * succeeds. The first missing view ends the lookups and produces a NullPointerException with its
 * resource name, so a binding never holds a null field.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;
import com.hjq.shape.view.ShapeTextView;

public final class IncludeListeningBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlayAudio;

  @NonNull
  public final LinearLayout llCommit;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final SeekBar sbListening;

  @NonNull
  public final ShapeTextView tvCommit;

  @NonNull
  public final TextView tvCurTime;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTotaltime;

  /**
   * Only bind calls this, passing views that have all been found.
   */
  private IncludeListeningBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlayAudio,
      @NonNull LinearLayout llCommit, @NonNull LinearLayout llSpeed, @NonNull SeekBar sbListening,
      @NonNull ShapeTextView tvCommit, @NonNull TextView tvCurTime, @NonNull TextView tvSpeed,
      @NonNull TextView tvTotaltime) {
    this.rootView = rootView;
    this.ivPlayAudio = ivPlayAudio;
    this.llCommit = llCommit;
    this.llSpeed = llSpeed;
    this.sbListening = sbListening;
    this.tvCommit = tvCommit;
    this.tvCurTime = tvCurTime;
    this.tvSpeed = tvSpeed;
    this.tvTotaltime = tvTotaltime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeListeningBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeListeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for generating LayoutParams; attaching, if asked for, happens
    // afterwards.
    View root = inflater.inflate(R.layout.include_listening, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeListeningBinding bind(@NonNull View rootView) {
    // Records which ID is being resolved so the error path can name it.
    int id;
    // Each failed check breaks out of this labelled block to the throw below; the eight lookups
    // run in field order, so the first absent view in that order is the one reported.
    missingId: {
      id = R.id.ivPlayAudio;
      ImageView ivPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayAudio == null) {
        break missingId;
      }

      id = R.id.ll_commit;
      LinearLayout llCommit = ViewBindings.findChildViewById(rootView, id);
      if (llCommit == null) {
        break missingId;
      }

      id = R.id.llSpeed;
      LinearLayout llSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llSpeed == null) {
        break missingId;
      }

      id = R.id.sb_listening;
      SeekBar sbListening = ViewBindings.findChildViewById(rootView, id);
      if (sbListening == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      // ShapeTextView comes from the com.hjq.shape library; if the view under tv_commit is of an
      // unrelated type, this assignment throws ClassCastException.
      ShapeTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvCurTime;
      TextView tvCurTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurTime == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvTotaltime;
      TextView tvTotaltime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotaltime == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new IncludeListeningBinding((LinearLayout) rootView, ivPlayAudio, llCommit, llSpeed,
          sbListening, tvCommit, tvCurTime, tvSpeed, tvTotaltime);
    }
    // For example, if sb_listening is absent, id still holds R.id.sb_listening and the message
    // ends with its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
