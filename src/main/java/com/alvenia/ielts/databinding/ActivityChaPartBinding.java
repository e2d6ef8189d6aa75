/*
 * Gives typed access to the views of the activity_cha_part layout. inflate builds the tree and
 * passes its root to bind, which finds nine required children by id, in order, and builds the
 * binding with the root cast to LinearLayout. The first missing child stops bind with a
 * NullPointerException that names it, so every field of an instance is non-null.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class ActivityChaPartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSeach;

  @NonNull
  public final LinearLayout llChaci;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed LinearLayout, so the tv_no_data view in this layout must be a LinearLayout, or bind
   * fails at its assignment with ClassCastException.
   */
  @NonNull
  public final LinearLayout tvNoData;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private. Only bind constructs instances, after every null check has passed.
   */
  private ActivityChaPartBinding(@NonNull LinearLayout rootView, @NonNull EditText edSearch,
      @NonNull ImageView ivClose, @NonNull ImageView ivSeach, @NonNull LinearLayout llChaci,
      @NonNull LinearLayout llResult, @NonNull RecyclerView rvResult, @NonNull Toolbar toolbar,
      @NonNull LinearLayout tvNoData, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.ivClose = ivClose;
    this.ivSeach = ivSeach;
    this.llChaci = llChaci;
    this.llResult = llResult;
    this.rvResult = rvResult;
    this.toolbar = toolbar;
    this.tvNoData = tvNoData;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChaPartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChaPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the layout's root, not the parent, is passed on to
    // bind.
    View root = inflater.inflate(R.layout.activity_cha_part, parent, false);
    // Attaching requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChaPartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves the block with id set to the lookup that returned null, skipping the
    // constructor.
    missingId: {
      id = R.id.ed_search;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSeach;
      ImageView ivSeach = ViewBindings.findChildViewById(rootView, id);
      if (ivSeach == null) {
        break missingId;
      }

      id = R.id.ll_chaci;
      LinearLayout llChaci = ViewBindings.findChildViewById(rootView, id);
      if (llChaci == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.rv_result;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      LinearLayout tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only if all nine lookups found a view. The cast requires the layout's root to be a
      // LinearLayout.
      return new ActivityChaPartBinding((LinearLayout) rootView, edSearch, ivClose, ivSeach,
          llChaci, llResult, rvResult, toolbar, tvNoData, tvSearch);
    }
    // If tvSearch was the missing view, the message ends with a full resource name such as
    // package:id/tvSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
