/*
 * Binds the item_pinggu_part layout to typed fields, so callers reach fifteen child views without
 * doing their own lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each required child by ID in a fixed order, casts the root to LinearLayout
 * and passes everything to the private constructor. A binding therefore exists only when every
 * child was found. The first absent child stops bind with a NullPointerException naming its ID.
 * The fields are final, so a binding never changes after construction.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class ItemPingguPartBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding contract uses to reach
   * the top-level view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; the other fields
   * keep the concrete widget type that bind looked up.
   */
  @NonNull
  public final View bLine;

  @NonNull
  public final CardView cardDot;

  @NonNull
  public final TextView fanyi;

  @NonNull
  public final ImageView iconFanyi;

  @NonNull
  public final ImageView iconPlay;

  @NonNull
  public final TextView jiucuojiexi;

  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final CardView mJuseCard;

  @NonNull
  public final TextView nidejuzi;

  @NonNull
  public final TextView proposal;

  @NonNull
  public final TextView questionTitle;

  @NonNull
  public final TextView runse;

  @NonNull
  public final LinearLayout spacer20;

  @NonNull
  public final TextView userAudioTextAll;

  @NonNull
  public final TextView zhengqueyongfa;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ItemPingguPartBinding(@NonNull LinearLayout rootView, @NonNull View bLine,
      @NonNull CardView cardDot, @NonNull TextView fanyi, @NonNull ImageView iconFanyi,
      @NonNull ImageView iconPlay, @NonNull TextView jiucuojiexi,
      @NonNull RelativeLayout llBottom, @NonNull CardView mJuseCard, @NonNull TextView nidejuzi,
      @NonNull TextView proposal, @NonNull TextView questionTitle, @NonNull TextView runse,
      @NonNull LinearLayout spacer20, @NonNull TextView userAudioTextAll,
      @NonNull TextView zhengqueyongfa) {
    this.rootView = rootView;
    this.bLine = bLine;
    this.cardDot = cardDot;
    this.fanyi = fanyi;
    this.iconFanyi = iconFanyi;
    this.iconPlay = iconPlay;
    this.jiucuojiexi = jiucuojiexi;
    this.llBottom = llBottom;
    this.mJuseCard = mJuseCard;
    this.nidejuzi = nidejuzi;
    this.proposal = proposal;
    this.questionTitle = questionTitle;
    this.runse = runse;
    this.spacer20 = spacer20;
    this.userAudioTextAll = userAudioTextAll;
    this.zhengqueyongfa = zhengqueyongfa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent to build layout params
   * from; a caller adding the root to a container later must supply those params.
   */
  @NonNull
  public static ItemPingguPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because addView is then called on it
   * directly.
   */
  @NonNull
  public static ItemPingguPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent build layout params for the root without adding it
    // yet, and the call returns the item's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_pinggu_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, provided its root is a LinearLayout with these IDs
   * below it; with both b_line and card_dot absent, the exception names b_line, because the
   * lookups run in the listed order.
   */
  @NonNull
  public static ItemPingguPartBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the ID of the first missing view in id.
    int id;
    missingId: {
      id = R.id.b_line;
      View bLine = ViewBindings.findChildViewById(rootView, id);
      if (bLine == null) {
        break missingId;
      }

      id = R.id.card_dot;
      CardView cardDot = ViewBindings.findChildViewById(rootView, id);
      if (cardDot == null) {
        break missingId;
      }

      id = R.id.fanyi;
      TextView fanyi = ViewBindings.findChildViewById(rootView, id);
      if (fanyi == null) {
        break missingId;
      }

      id = R.id.icon_fanyi;
      ImageView iconFanyi = ViewBindings.findChildViewById(rootView, id);
      if (iconFanyi == null) {
        break missingId;
      }

      id = R.id.icon_play;
      ImageView iconPlay = ViewBindings.findChildViewById(rootView, id);
      if (iconPlay == null) {
        break missingId;
      }

      id = R.id.jiucuojiexi;
      TextView jiucuojiexi = ViewBindings.findChildViewById(rootView, id);
      if (jiucuojiexi == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      RelativeLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.mJuse_card;
      CardView mJuseCard = ViewBindings.findChildViewById(rootView, id);
      if (mJuseCard == null) {
        break missingId;
      }

      id = R.id.nidejuzi;
      TextView nidejuzi = ViewBindings.findChildViewById(rootView, id);
      if (nidejuzi == null) {
        break missingId;
      }

      id = R.id.proposal;
      TextView proposal = ViewBindings.findChildViewById(rootView, id);
      if (proposal == null) {
        break missingId;
      }

      id = R.id.questionTitle;
      TextView questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      id = R.id.runse;
      TextView runse = ViewBindings.findChildViewById(rootView, id);
      if (runse == null) {
        break missingId;
      }

      id = R.id.spacer_20;
      LinearLayout spacer20 = ViewBindings.findChildViewById(rootView, id);
      if (spacer20 == null) {
        break missingId;
      }

      id = R.id.userAudioTextAll;
      TextView userAudioTextAll = ViewBindings.findChildViewById(rootView, id);
      if (userAudioTextAll == null) {
        break missingId;
      }

      id = R.id.zhengqueyongfa;
      TextView zhengqueyongfa = ViewBindings.findChildViewById(rootView, id);
      if (zhengqueyongfa == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type fails
      // here with ClassCastException, even after all children were found.
      return new ItemPingguPartBinding((LinearLayout) rootView, bLine, cardDot, fanyi, iconFanyi,
          iconPlay, jiucuojiexi, llBottom, mJuseCard, nidejuzi, proposal, questionTitle, runse,
          spacer20, userAudioTextAll, zhengqueyongfa);
    }
    // Reached only through a break, when id still holds the ID whose lookup just returned null;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
