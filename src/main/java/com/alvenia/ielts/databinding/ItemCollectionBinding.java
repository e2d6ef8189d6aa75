/*
 * Binds the item_collection layout, a RelativeLayout root with two text views. The root is also
 * published as rlCollection, so getRoot and that field return the same object. Bind resolves the
 * two text views by id and throws on the first absent one.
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

public final class ItemCollectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Alias of the root view, set in bind by a cast rather than an id lookup.
   */
  @NonNull
  public final RelativeLayout rlCollection;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  private ItemCollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlCollection, @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.rlCollection = rlCollection;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching, when asked for, happens through the addView call below, after inflation.
    View root = inflater.inflate(R.layout.item_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // id is assigned before every lookup, so it is always set when a break leaves the block.
    missingId: {
      // Cast first, before any lookup, so a root of the wrong type throws ClassCastException even
      // when both text views are present.
      RelativeLayout rlCollection = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root is passed twice: as rootView and as rlCollection.
      return new ItemCollectionBinding(rlCollection, rlCollection, tvName, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
