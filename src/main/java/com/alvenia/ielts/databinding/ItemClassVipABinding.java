/*
 * Binds the item_class_vip_a layout: a LinearLayout root holding two text views and an image view.
 * Both inflate overloads return through bind, which looks up the three children in order and
 * raises NullPointerException naming the first that is absent.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class ItemClassVipABinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView classnum;

  @NonNull
  public final ImageView expandImg;

  @NonNull
  public final TextView sectionName;

  /**
   * Private; bind calls it once all three views are found.
   */
  private ItemClassVipABinding(@NonNull LinearLayout rootView, @NonNull TextView classnum,
      @NonNull ImageView expandImg, @NonNull TextView sectionName) {
    this.rootView = rootView;
    this.classnum = classnum;
    this.expandImg = expandImg;
    this.sectionName = sectionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassVipABinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassVipABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; with attachToParent true the view is added to parent below,
    // so parent must not be null.
    View root = inflater.inflate(R.layout.item_class_vip_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassVipABinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Order is classnum, expand_img, sectionName; a layout missing expand_img fails before
    // sectionName is checked.
    missingId: {
      id = R.id.classnum;
      TextView classnum = ViewBindings.findChildViewById(rootView, id);
      if (classnum == null) {
        break missingId;
      }

      id = R.id.expand_img;
      ImageView expandImg = ViewBindings.findChildViewById(rootView, id);
      if (expandImg == null) {
        break missingId;
      }

      id = R.id.sectionName;
      TextView sectionName = ViewBindings.findChildViewById(rootView, id);
      if (sectionName == null) {
        break missingId;
      }

      // All three lookups passed, so every field handed over here is non-null.
      return new ItemClassVipABinding((LinearLayout) rootView, classnum, expandImg, sectionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
