/*
 * Binds the activity_vip_share layout to a CardView, a RecyclerView and a toolbar include wrapped
 * as an IncludeToolbarBinding. All inflate calls end in bind, which looks up addkf, rv_jion and
 * vip_share_toolbar in that order and returns a binding only when each is found.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class ActivityVipShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView addkf;

  /**
   * Holds the RecyclerView found under rv_jion; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView rvJion;

  @NonNull
  public final IncludeToolbarBinding vipShareToolbar;

  private ActivityVipShareBinding(@NonNull LinearLayout rootView, @NonNull CardView addkf,
      @NonNull RecyclerView rvJion, @NonNull IncludeToolbarBinding vipShareToolbar) {
    this.rootView = rootView;
    this.addkf = addkf;
    this.rvJion = rvJion;
    this.vipShareToolbar = vipShareToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater returns the layout root itself. With a
    // non-null parent, that root still gets layout params generated by the parent.
    View root = inflater.inflate(R.layout.activity_vip_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipShareBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block is the only failure path, and returning from inside it
    // is the only success path.
    missingId: {
      id = R.id.addkf;
      CardView addkf = ViewBindings.findChildViewById(rootView, id);
      if (addkf == null) {
        break missingId;
      }

      id = R.id.rv_jion;
      RecyclerView rvJion = ViewBindings.findChildViewById(rootView, id);
      if (rvJion == null) {
        break missingId;
      }

      id = R.id.vip_share_toolbar;
      View vipShareToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vipShareToolbar == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_vipShareToolbar = IncludeToolbarBinding.bind(vipShareToolbar);

      return new ActivityVipShareBinding((LinearLayout) rootView, addkf, rvJion,
          binding_vipShareToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
