/*
 * Binds the item_spoken_jingting_order layout: a RelativeLayout root with two ImageViews, a
 * LinearLayout, two TextViews and a ShapeTextView from the com.hjq.shape library. inflate creates
 * the tree and delegates to bind, which looks up each of the six children by id in a fixed order
 * and builds the binding only when all are present. The first id that cannot be found ends the
 * lookup and is named in a NullPointerException.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;
import com.hjq.shape.view.ShapeTextView;

public final class ItemSpokenJingtingOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final LinearLayout llLastSeq;

  @NonNull
  public final TextView tvAnswerCorrectly;

  /**
   * A view of another class under tvDifficulty in the layout would fail with ClassCastException at
   * its lookup in bind, not be reported as missing.
   */
  @NonNull
  public final ShapeTextView tvDifficulty;

  @NonNull
  public final TextView tvOrderName;

  private ItemSpokenJingtingOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDownload, @NonNull ImageView ivFinish, @NonNull LinearLayout llLastSeq,
      @NonNull TextView tvAnswerCorrectly, @NonNull ShapeTextView tvDifficulty,
      @NonNull TextView tvOrderName) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.ivFinish = ivFinish;
    this.llLastSeq = llLastSeq;
    this.tvAnswerCorrectly = tvAnswerCorrectly;
    this.tvDifficulty = tvDifficulty;
    this.tvOrderName = tvOrderName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpokenJingtingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpokenJingtingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView afterwards means bind always receives
    // the layout's own root rather than the parent. attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.item_spoken_jingting_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpokenJingtingOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Example: if ivDownload and ivFinish exist but ll_last_seq does not, id holds
      // R.id.ll_last_seq when the break fires. That name is reported, and the later three views
      // are never searched.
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

      id = R.id.tvAnswerCorrectly;
      TextView tvAnswerCorrectly = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerCorrectly == null) {
        break missingId;
      }

      id = R.id.tvDifficulty;
      ShapeTextView tvDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (tvDifficulty == null) {
        break missingId;
      }

      id = R.id.tvOrderName;
      TextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all six lookups succeed.
      return new ItemSpokenJingtingOrderBinding((RelativeLayout) rootView, ivDownload, ivFinish,
          llLastSeq, tvAnswerCorrectly, tvDifficulty, tvOrderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
