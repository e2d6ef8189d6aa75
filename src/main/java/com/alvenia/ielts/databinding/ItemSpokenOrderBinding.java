/*
 * Binds the item_spoken_order layout, a RelativeLayout root whose children include two ImageViews,
 * a LinearLayout, a ProgressBar and two TextViews. The static inflate overloads produce the view
 * tree and pass it to bind, which resolves all six children by id, one after another, before
 * constructing the binding. A lookup that comes back null stops the sequence, and the id it was
 * searching for is reported.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class ItemSpokenOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final LinearLayout llLastSeq;

  @NonNull
  public final ProgressBar progressbarDownload;

  @NonNull
  public final TextView tvAnswerCorrectly;

  @NonNull
  public final TextView tvOrderName;

  private ItemSpokenOrderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDownload,
      @NonNull ImageView ivFinish, @NonNull LinearLayout llLastSeq,
      @NonNull ProgressBar progressbarDownload, @NonNull TextView tvAnswerCorrectly,
      @NonNull TextView tvOrderName) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.ivFinish = ivFinish;
    this.llLastSeq = llLastSeq;
    this.progressbarDownload = progressbarDownload;
    this.tvAnswerCorrectly = tvAnswerCorrectly;
    this.tvOrderName = tvOrderName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpokenOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpokenOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument overload reaches here with a null parent and false, giving a detached root
    // without parent layout params.
    View root = inflater.inflate(R.layout.item_spoken_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpokenOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivFinish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.ll_last_seq;
      LinearLayout llLastSeq = ViewBindings.findChildViewById(rootView, id);
      if (llLastSeq == null) {
        break missingId;
      }

      // Example: a layout lacking progressbar_download passes the first three checks and id is
      // left at R.id.progressbar_download. The exception names that id, while tvAnswerCorrectly
      // and tvOrderName go unchecked.
      id = R.id.progressbar_download;
      ProgressBar progressbarDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressbarDownload == null) {
        break missingId;
      }

      id = R.id.tvAnswerCorrectly;
      TextView tvAnswerCorrectly = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerCorrectly == null) {
        break missingId;
      }

      id = R.id.tvOrderName;
      TextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      // All six references are final and set only here, so a binding keeps pointing at the views
      // of the one tree it was built from.
      return new ItemSpokenOrderBinding((RelativeLayout) rootView, ivDownload, ivFinish, llLastSeq,
          progressbarDownload, tvAnswerCorrectly, tvOrderName);
    }
    // Reached only by a break, so id always holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
