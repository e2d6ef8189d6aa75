/*
 * Binds the item_answering_ideas layout: a LinearLayout root whose eight required children,
 * including an included overlay and an inner RecyclerView, are found by id and held in final
 * fields. Both inflate overloads end in bind. Bind fails fast on any absent child, so every field
 * is non-null once an instance exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class ItemAnsweringIdeasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OverlayLayoutBinding idOverlay;

  @NonNull
  public final TextView ideas;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llLookFy;

  @NonNull
  public final RecyclerView rvInner;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView translate;

  @NonNull
  public final TextView tvOpiton;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ItemAnsweringIdeasBinding(@NonNull LinearLayout rootView,
      @NonNull OverlayLayoutBinding idOverlay, @NonNull TextView ideas, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llLookFy, @NonNull RecyclerView rvInner, @NonNull TextView title,
      @NonNull TextView translate, @NonNull TextView tvOpiton) {
    this.rootView = rootView;
    this.idOverlay = idOverlay;
    this.ideas = ideas;
    this.ivIcon = ivIcon;
    this.llLookFy = llLookFy;
    this.rvInner = rvInner;
    this.title = title;
    this.translate = translate;
    this.tvOpiton = tvOpiton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnsweringIdeasBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnsweringIdeasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is always false and is done by hand
    // below, so passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_answering_ideas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnsweringIdeasBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first missing
    // view, which the code after this block reports.
    missingId: {
      id = R.id.id_overlay;
      View idOverlay = ViewBindings.findChildViewById(rootView, id);
      if (idOverlay == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates out of this method unchanged.
      OverlayLayoutBinding binding_idOverlay = OverlayLayoutBinding.bind(idOverlay);

      id = R.id.ideas;
      TextView ideas = ViewBindings.findChildViewById(rootView, id);
      if (ideas == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_look_fy;
      LinearLayout llLookFy = ViewBindings.findChildViewById(rootView, id);
      if (llLookFy == null) {
        break missingId;
      }

      id = R.id.rv_inner;
      RecyclerView rvInner = ViewBindings.findChildViewById(rootView, id);
      if (rvInner == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.translate;
      TextView translate = ViewBindings.findChildViewById(rootView, id);
      if (translate == null) {
        break missingId;
      }

      id = R.id.tv_opiton;
      TextView tvOpiton = ViewBindings.findChildViewById(rootView, id);
      if (tvOpiton == null) {
        break missingId;
      }

      return new ItemAnsweringIdeasBinding((LinearLayout) rootView, binding_idOverlay, ideas,
          ivIcon, llLookFy, rvInner, title, translate, tvOpiton);
    }
    // Reached only by a break. getResourceName gives a package:type/entry string, so a missing
    // translate view is reported with the entry translate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
