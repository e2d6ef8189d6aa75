/*
 * Binds the dlg_twordsentences layout, a LinearLayout root with one required RecyclerView,
 * rv_more_twordsentences, exposed as rvMoreTwordsentences. It has the same shape and id as the
 * binding for dlg_suishenting but inflates its own layout resource. The two are separate types, so
 * one cannot be used in place of the other.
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

public final class DlgTwordsentencesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMoreTwordsentences;

  private DlgTwordsentencesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMoreTwordsentences) {
    this.rootView = rootView;
    this.rvMoreTwordsentences = rvMoreTwordsentences;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgTwordsentencesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are created for the root, and the result is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgTwordsentencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlg_twordsentences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgTwordsentencesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_more_twordsentences;
      RecyclerView rvMoreTwordsentences = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreTwordsentences == null) {
        break missingId;
      }

      // Reached only after the list was found. The root cast throws ClassCastException for a root
      // that is not a LinearLayout.
      return new DlgTwordsentencesBinding((LinearLayout) rootView, rvMoreTwordsentences);
    }
    // getResourceName renders the id in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
