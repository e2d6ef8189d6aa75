/*
 * Binds the oral full-record screen. inflate builds R.layout.activity_oral_full_record and bind
 * collects, in order, an included empty-state layout, an included toolbar and a RecyclerView. Both
 * included views are wrapped in their own binding classes, whose fields give access to the views
 * inside them. The root is held as a RelativeLayout and returned by getRoot. A failed lookup
 * throws a NullPointerException naming the missing id, so callers never get a binding with null
 * fields.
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

public final class ActivityOralFullRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyAnswerLayoutBinding emptyMy;

  @NonNull
  public final IncludeToolbarBinding oralFullToolbar;

  @NonNull
  public final RecyclerView rvFullRecord;

  private ActivityOralFullRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyAnswerLayoutBinding emptyMy,
      @NonNull IncludeToolbarBinding oralFullToolbar, @NonNull RecyclerView rvFullRecord) {
    this.rootView = rootView;
    this.emptyMy = emptyMy;
    this.oralFullToolbar = oralFullToolbar;
    this.rvFullRecord = rvFullRecord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOralFullRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOralFullRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout params be built for it without attaching;
    // attaching happens only through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_oral_full_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOralFullRecordBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.empty_my;
      View emptyMy = ViewBindings.findChildViewById(rootView, id);
      if (emptyMy == null) {
        break missingId;
      }
      // EmptyAnswerLayoutBinding.bind receives the included view itself as its root, so the
      // empty-state views are reached through emptyMy's fields rather than through this class.
      EmptyAnswerLayoutBinding binding_emptyMy = EmptyAnswerLayoutBinding.bind(emptyMy);

      id = R.id.oral_full_toolbar;
      View oralFullToolbar = ViewBindings.findChildViewById(rootView, id);
      if (oralFullToolbar == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_oralFullToolbar = IncludeToolbarBinding.bind(oralFullToolbar);

      id = R.id.rv_full_record;
      RecyclerView rvFullRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvFullRecord == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; a different root type fails here
      // with ClassCastException.
      return new ActivityOralFullRecordBinding((RelativeLayout) rootView, binding_emptyMy,
          binding_oralFullToolbar, rvFullRecord);
    }
    // For example, if only rv_full_record is missing, both included layouts have already been
    // bound, id holds R.id.rv_full_record, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
