/*
 * Gives typed access to the views of the new-word-book screen. inflate builds the tree from
 * R.layout.activity_new_word_book and passes its root to bind. bind looks up seven required
 * children by id and stores them in final fields; the included toolbar is kept as its own binding
 * object. If any lookup fails, bind throws instead of returning, so every instance has all fields
 * non-null. Callers normally pass getRoot() to the activity as its content view and then work with
 * the public fields.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class ActivityNewWordBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPell;

  @NonNull
  public final LinearLayout llScBottom;

  @NonNull
  public final LinearLayout llSs;

  @NonNull
  public final LinearLayout llSsting;

  @NonNull
  public final IncludeWordSummaryToolbarBinding newWordToolbar;

  @NonNull
  public final RecyclerView rvNeww;

  @NonNull
  public final TextView tvAllw;

  /**
   * Private, so bind is the only way to create an instance, and it runs only after every argument
   * has been found.
   */
  private ActivityNewWordBookBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPell,
      @NonNull LinearLayout llScBottom, @NonNull LinearLayout llSs, @NonNull LinearLayout llSsting,
      @NonNull IncludeWordSummaryToolbarBinding newWordToolbar, @NonNull RecyclerView rvNeww,
      @NonNull TextView tvAllw) {
    this.rootView = rootView;
    this.llPell = llPell;
    this.llScBottom = llScBottom;
    this.llSs = llSs;
    this.llSsting = llSsting;
    this.newWordToolbar = newWordToolbar;
    this.rvNeww = rvNeww;
    this.tvAllw = tvAllw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewWordBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against a container and the
    // root is not attached anywhere; the caller must add it, for example with
    // setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewWordBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is always
    // done by the explicit addView below, so attachToParent alone decides it, and a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_word_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewWordBookBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ll_pell;
      LinearLayout llPell = ViewBindings.findChildViewById(rootView, id);
      if (llPell == null) {
        break missingId;
      }

      id = R.id.ll_sc_bottom;
      LinearLayout llScBottom = ViewBindings.findChildViewById(rootView, id);
      if (llScBottom == null) {
        break missingId;
      }

      id = R.id.ll_ss;
      LinearLayout llSs = ViewBindings.findChildViewById(rootView, id);
      if (llSs == null) {
        break missingId;
      }

      id = R.id.ll_ssting;
      LinearLayout llSsting = ViewBindings.findChildViewById(rootView, id);
      if (llSsting == null) {
        break missingId;
      }

      id = R.id.new_word_toolbar;
      View newWordToolbar = ViewBindings.findChildViewById(rootView, id);
      if (newWordToolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so the view that was found is wrapped by
      // IncludeWordSummaryToolbarBinding.bind instead of being stored directly.
      IncludeWordSummaryToolbarBinding binding_newWordToolbar = IncludeWordSummaryToolbarBinding.bind(newWordToolbar);

      id = R.id.rv_neww;
      RecyclerView rvNeww = ViewBindings.findChildViewById(rootView, id);
      if (rvNeww == null) {
        break missingId;
      }

      id = R.id.tv_allw;
      TextView tvAllw = ViewBindings.findChildViewById(rootView, id);
      if (tvAllw == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, even when all children were found.
      return new ActivityNewWordBookBinding((LinearLayout) rootView, llPell, llScBottom, llSs,
          llSsting, binding_newWordToolbar, rvNeww, tvAllw);
    }
    // id still holds the first id that failed. For example, if ll_ss is absent, the checks for
    // ll_pell and ll_sc_bottom have passed, and the message names ll_ss in the package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
