/*
 * Binds the item_city_phone layout, a LinearLayout root with two required text views that bind
 * finds by id before any instance is built.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class ItemCityPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvName;

  /**
   * Private; instances exist only after bind has found both views.
   */
  private ItemCityPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCode,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvCode = tvCode;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument affects only layout params here; adding to it happens below and only on
    // request.
    View root = inflater.inflate(R.layout.item_city_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityPhoneBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // The id variable tracks the current lookup; on failure it is the id reported after the block.
    missingId: {
      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ItemCityPhoneBinding((LinearLayout) rootView, tvCode, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
