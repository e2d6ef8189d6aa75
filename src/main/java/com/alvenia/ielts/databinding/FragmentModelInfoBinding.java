/*
 * Binds the fragment_model_info layout and exposes its LinearLayout root and a RecyclerView. The
 * parameterless inflate is the no-parent, no-attach case of the three-argument one. Both end in
 * bind, which rejects a root that lacks the RecyclerView.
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

public final class FragmentModelInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPractice;

  private FragmentModelInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPractice) {
    this.rootView = rootView;
    this.rvPractice = rvPractice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModelInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps the returned view the layout root; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_model_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModelInfoBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.rvPractice;
      RecyclerView rvPractice = ViewBindings.findChildViewById(rootView, id);
      if (rvPractice == null) {
        break missingId;
      }

      return new FragmentModelInfoBinding((LinearLayout) rootView, rvPractice);
    }
    // getResourceName turns the numeric ID into its resource name for the message. It throws
    // Resources.NotFoundException itself if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
