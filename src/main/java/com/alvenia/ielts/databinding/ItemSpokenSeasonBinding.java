/*
 * Binds the item_spoken_season layout, a RelativeLayout root with three TextViews for tvIsNew,
 * tv_season_title and tv_updateTime. Inflating always ends in bind, and bind may also be used on a
 * view inflated elsewhere, as long as its root is a RelativeLayout holding those three ids.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class ItemSpokenSeasonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvIsNew;

  @NonNull
  public final TextView tvSeasonTitle;

  @NonNull
  public final TextView tvUpdateTime;

  private ItemSpokenSeasonBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvIsNew,
      @NonNull TextView tvSeasonTitle, @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.tvIsNew = tvIsNew;
    this.tvSeasonTitle = tvSeasonTitle;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpokenSeasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpokenSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by addView rather than the inflater, so the returned binding wraps the
    // item root. With attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.item_spoken_season, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpokenSeasonBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookups go tvIsNew, tv_season_title, then tv_updateTime. Only the first absent one is
      // reported, so with none present the message names tvIsNew.
      id = R.id.tvIsNew;
      TextView tvIsNew = ViewBindings.findChildViewById(rootView, id);
      if (tvIsNew == null) {
        break missingId;
      }

      id = R.id.tv_season_title;
      TextView tvSeasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSeasonTitle == null) {
        break missingId;
      }

      id = R.id.tv_updateTime;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // The root type is not checked until here, so a root of another view type throws
      // ClassCastException after the lookups succeed.
      return new ItemSpokenSeasonBinding((RelativeLayout) rootView, tvIsNew, tvSeasonTitle,
          tvUpdateTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
