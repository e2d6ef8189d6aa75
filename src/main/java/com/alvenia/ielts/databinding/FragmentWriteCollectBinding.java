/*
 * Binds fragment_write_collect, whose root is a RelativeLayout rather than a LinearLayout, holding
 * one RecyclerView. inflate builds the tree and optionally adds it to a parent. bind then finds
 * the list by id and returns the pair, or throws naming rv_collection_write when that view is
 * absent.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class FragmentWriteCollectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvCollectionWrite;

  private FragmentWriteCollectBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvCollectionWrite) {
    this.rootView = rootView;
    this.rvCollectionWrite = rvCollectionWrite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The root is returned as RelativeLayout, a narrower type than the View declared by
    // ViewBinding, so callers get the layout's own root type without casting.
    return rootView;
  }

  @NonNull
  public static FragmentWriteCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWriteCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_write_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWriteCollectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RecyclerView rvCollectionWrite = ViewBindings.findChildViewById(rootView, R.id.rv_collection_write);
      if (rvCollectionWrite == null) {
        id = R.id.rv_collection_write;
        break missingId;
      }
      // bind must be handed this layout's RelativeLayout root; a root of any other type fails this
      // cast with ClassCastException.
      return new FragmentWriteCollectBinding((RelativeLayout) rootView, rvCollectionWrite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
