/*
 * Binds the item_spoken_season_head layout, a LinearLayout root holding an ImageView for
 * iv_partOne and a TextView for tv_spoken_season. inflate builds the tree and bind looks up both
 * children, returning a binding only if each is found.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class ItemSpokenSeasonHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPartOne;

  @NonNull
  public final TextView tvSpokenSeason;

  private ItemSpokenSeasonHeadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPartOne,
      @NonNull TextView tvSpokenSeason) {
    this.rootView = rootView;
    this.ivPartOne = ivPartOne;
    this.tvSpokenSeason = tvSpokenSeason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpokenSeasonHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpokenSeasonHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive the root's layout params
    // from it without adding the view. addView below then attaches it only on request, and a null
    // parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_spoken_season_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpokenSeasonHeadBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // iv_partOne is checked first, so it is the id reported when both views are absent.
      id = R.id.iv_partOne;
      ImageView ivPartOne = ViewBindings.findChildViewById(rootView, id);
      if (ivPartOne == null) {
        break missingId;
      }

      id = R.id.tv_spoken_season;
      TextView tvSpokenSeason = ViewBindings.findChildViewById(rootView, id);
      if (tvSpokenSeason == null) {
        break missingId;
      }

      return new ItemSpokenSeasonHeadBinding((LinearLayout) rootView, ivPartOne, tvSpokenSeason);
    }
    // getResourceName gives the failed id as package:type/entry text, which is appended to the
    // fixed prefix of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
