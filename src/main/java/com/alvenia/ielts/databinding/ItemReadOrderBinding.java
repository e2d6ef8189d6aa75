/*
 * Binds the item_read_order layout: a LinearLayout root with a divider View, two nested
 * LinearLayouts, a ProgressBar and two TextViews, all reached through final fields. inflate builds
 * the tree and delegates to bind, and bind can also be called on its own for a tree inflated
 * elsewhere. bind finds the six children in a fixed order and builds the binding only once all of
 * them are present. Otherwise it throws a NullPointerException with the name of the first missing
 * ID.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class ItemReadOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only generic View calls work on it without a cast.
   */
  @NonNull
  public final View lastLine;

  @NonNull
  public final LinearLayout llLastSeq;

  @NonNull
  public final LinearLayout llLastSeq2;

  @NonNull
  public final ProgressBar pbJingdu;

  @NonNull
  public final TextView tvAnswerCorrectly;

  @NonNull
  public final TextView tvOrderName;

  /**
   * Private, so every instance comes from bind after each of the six children was checked for
   * null.
   */
  private ItemReadOrderBinding(@NonNull LinearLayout rootView, @NonNull View lastLine,
      @NonNull LinearLayout llLastSeq, @NonNull LinearLayout llLastSeq2,
      @NonNull ProgressBar pbJingdu, @NonNull TextView tvAnswerCorrectly,
      @NonNull TextView tvOrderName) {
    this.rootView = rootView;
    this.lastLine = lastLine;
    this.llLastSeq = llLastSeq;
    this.llLastSeq2 = llLastSeq2;
    this.pbJingdu = pbJingdu;
    this.tvAnswerCorrectly = tvAnswerCorrectly;
    this.tvOrderName = tvOrderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it; the binding
   * returned still wraps the item root, not the parent.
   */
  @NonNull
  public static ItemReadOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_read_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadOrderBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the ID of the first missing view in id.
    int id;
    // Declaration order decides the reported ID: a layout missing both ll_last_seq and pb_jingdu
    // fails naming ll_last_seq.
    missingId: {
      id = R.id.last_line;
      View lastLine = ViewBindings.findChildViewById(rootView, id);
      if (lastLine == null) {
        break missingId;
      }

      id = R.id.ll_last_seq;
      LinearLayout llLastSeq = ViewBindings.findChildViewById(rootView, id);
      if (llLastSeq == null) {
        break missingId;
      }

      id = R.id.ll_last_seq2;
      LinearLayout llLastSeq2 = ViewBindings.findChildViewById(rootView, id);
      if (llLastSeq2 == null) {
        break missingId;
      }

      id = R.id.pb_jingdu;
      ProgressBar pbJingdu = ViewBindings.findChildViewById(rootView, id);
      if (pbJingdu == null) {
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

      // Reached only when all six lookups returned non-null; the root cast requires the layout's
      // top element to be a LinearLayout.
      return new ItemReadOrderBinding((LinearLayout) rootView, lastLine, llLastSeq, llLastSeq2,
          pbJingdu, tvAnswerCorrectly, tvOrderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
