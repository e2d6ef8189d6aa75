/*
 * Binds the activity_person_daka_info layout, a LinearLayout root holding an included toolbar and
 * a RecyclerView, to typed fields. inflate builds the tree and delegates to bind. bind looks up
 * both children and constructs the object only when both were found; otherwise it throws, naming
 * the missing id.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class ActivityPersonDakaInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding of the included toolbar, giving typed access to its children.
   */
  @NonNull
  public final IncludeDakaToolbarBinding dakaBar;

  @NonNull
  public final RecyclerView rvDakaPerson;

  private ActivityPersonDakaInfoBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeDakaToolbarBinding dakaBar, @NonNull RecyclerView rvDakaPerson) {
    this.rootView = rootView;
    this.dakaBar = dakaBar;
    this.rvDakaPerson = rvDakaPerson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonDakaInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived layout parameters and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonDakaInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true needs a non-null parent, because the next step calls addView on
    // it.
    View root = inflater.inflate(R.layout.activity_person_daka_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonDakaInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If daka_bar is found but rv_daka_person is not, id ends as R.id.rv_daka_person and that id
    // is reported.
    missingId: {
      id = R.id.daka_bar;
      View dakaBar = ViewBindings.findChildViewById(rootView, id);
      if (dakaBar == null) {
        break missingId;
      }
      // The toolbar's own bind can throw for its missing children before rv_daka_person is
      // checked.
      IncludeDakaToolbarBinding binding_dakaBar = IncludeDakaToolbarBinding.bind(dakaBar);

      id = R.id.rv_daka_person;
      RecyclerView rvDakaPerson = ViewBindings.findChildViewById(rootView, id);
      if (rvDakaPerson == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityPersonDakaInfoBinding((LinearLayout) rootView, binding_dakaBar,
          rvDakaPerson);
    }
    // Converts the id into its package:type/entry name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
