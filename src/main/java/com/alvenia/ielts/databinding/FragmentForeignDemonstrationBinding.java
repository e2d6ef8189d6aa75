/*
 * Holds typed references to the views with ids inside the fragment_foreign_demonstration layout,
 * whose root is a NestedScrollView. Callers either inflate the layout through an inflate overload,
 * which then hands the new tree to bind, or call bind on a view tree that is already inflated.
 * bind looks up each required child by id in a fixed order and wraps the two included layouts in
 * their own binding classes. It throws a NullPointerException naming the first id it cannot find.
 * Once built, the fields are final and are not looked up again, so they stay tied to the tree
 * given to bind.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alvenia.ielts.R;

public final class FragmentForeignDemonstrationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a NestedScrollView so
   * callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout hasdata;

  /**
   * Holds a binding object rather than a view: bind finds the view under id_overlay and wraps it
   * with OverlayLayoutBinding.bind.
   */
  @NonNull
  public final OverlayLayoutBinding idOverlay;

  @NonNull
  public final ImageView ivAudioWaijiao;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LottieAnimationView lavWaijiao;

  @NonNull
  public final LinearLayout llFjTips;

  @NonNull
  public final LinearLayout llLookFy;

  @NonNull
  public final LinearLayout llTopList;

  @NonNull
  public final TextView modelEssay;

  /**
   * Like idOverlay, this is the binding built from the view found under the nodata id, not the
   * view itself.
   */
  @NonNull
  public final NoDataLayoutBinding nodata;

  @NonNull
  public final RecyclerView rvAnsweringApproach;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final TextView tvAudioTime;

  @NonNull
  public final TextView tvFy;

  @NonNull
  public final TextView tvOpiton;

  @NonNull
  public final TextView tvWaijiaoName;

  /**
   * Private, so instances come only from bind, and only after every lookup succeeded; no argument
   * reaching here is null.
   */
  private FragmentForeignDemonstrationBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout hasdata, @NonNull OverlayLayoutBinding idOverlay,
      @NonNull ImageView ivAudioWaijiao, @NonNull ImageView ivIcon,
      @NonNull LottieAnimationView lavWaijiao, @NonNull LinearLayout llFjTips,
      @NonNull LinearLayout llLookFy, @NonNull LinearLayout llTopList, @NonNull TextView modelEssay,
      @NonNull NoDataLayoutBinding nodata, @NonNull RecyclerView rvAnsweringApproach,
      @NonNull RecyclerView rvTop, @NonNull TextView tvAudioTime, @NonNull TextView tvFy,
      @NonNull TextView tvOpiton, @NonNull TextView tvWaijiaoName) {
    this.rootView = rootView;
    this.hasdata = hasdata;
    this.idOverlay = idOverlay;
    this.ivAudioWaijiao = ivAudioWaijiao;
    this.ivIcon = ivIcon;
    this.lavWaijiao = lavWaijiao;
    this.llFjTips = llFjTips;
    this.llLookFy = llLookFy;
    this.llTopList = llTopList;
    this.modelEssay = modelEssay;
    this.nodata = nodata;
    this.rvAnsweringApproach = rvAnsweringApproach;
    this.rvTop = rvTop;
    this.tvAudioTime = tvAudioTime;
    this.tvFy = tvFy;
    this.tvOpiton = tvOpiton;
    this.tvWaijiaoName = tvWaijiaoName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForeignDemonstrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is not attached to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForeignDemonstrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards, so the view
    // handed to bind is the layout's own root rather than the parent. When attachToParent is true,
    // parent must be non-null, or addView is called on null.
    View root = inflater.inflate(R.layout.fragment_foreign_demonstration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so a missing view throws only after the tree has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentForeignDemonstrationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id before its lookup so that a break leaves id naming the missing
      // view. For example, if ll_look_fy is absent, the lookups stop there and id still holds
      // R.id.ll_look_fy.
      id = R.id.hasdata;
      LinearLayout hasdata = ViewBindings.findChildViewById(rootView, id);
      if (hasdata == null) {
        break missingId;
      }

      id = R.id.id_overlay;
      View idOverlay = ViewBindings.findChildViewById(rootView, id);
      if (idOverlay == null) {
        break missingId;
      }
      // The included view is wrapped right away, so the constructor receives a binding object
      // rather than a raw view.
      OverlayLayoutBinding binding_idOverlay = OverlayLayoutBinding.bind(idOverlay);

      id = R.id.ivAudioWaijiao;
      ImageView ivAudioWaijiao = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioWaijiao == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.lav_waijiao;
      LottieAnimationView lavWaijiao = ViewBindings.findChildViewById(rootView, id);
      if (lavWaijiao == null) {
        break missingId;
      }

      id = R.id.ll_fj_tips;
      LinearLayout llFjTips = ViewBindings.findChildViewById(rootView, id);
      if (llFjTips == null) {
        break missingId;
      }

      id = R.id.ll_look_fy;
      LinearLayout llLookFy = ViewBindings.findChildViewById(rootView, id);
      if (llLookFy == null) {
        break missingId;
      }

      id = R.id.ll_top_list;
      LinearLayout llTopList = ViewBindings.findChildViewById(rootView, id);
      if (llTopList == null) {
        break missingId;
      }

      id = R.id.modelEssay;
      TextView modelEssay = ViewBindings.findChildViewById(rootView, id);
      if (modelEssay == null) {
        break missingId;
      }

      id = R.id.nodata;
      View nodata = ViewBindings.findChildViewById(rootView, id);
      if (nodata == null) {
        break missingId;
      }
      NoDataLayoutBinding binding_nodata = NoDataLayoutBinding.bind(nodata);

      id = R.id.rv_answering_approach;
      RecyclerView rvAnsweringApproach = ViewBindings.findChildViewById(rootView, id);
      if (rvAnsweringApproach == null) {
        break missingId;
      }

      id = R.id.rv_top;
      RecyclerView rvTop = ViewBindings.findChildViewById(rootView, id);
      if (rvTop == null) {
        break missingId;
      }

      id = R.id.tvAudioTime;
      TextView tvAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTime == null) {
        break missingId;
      }

      id = R.id.tv_fy;
      TextView tvFy = ViewBindings.findChildViewById(rootView, id);
      if (tvFy == null) {
        break missingId;
      }

      id = R.id.tv_opiton;
      TextView tvOpiton = ViewBindings.findChildViewById(rootView, id);
      if (tvOpiton == null) {
        break missingId;
      }

      id = R.id.tv_waijiao_name;
      TextView tvWaijiaoName = ViewBindings.findChildViewById(rootView, id);
      if (tvWaijiaoName == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views.
      return new FragmentForeignDemonstrationBinding((NestedScrollView) rootView, hasdata,
          binding_idOverlay, ivAudioWaijiao, ivIcon, lavWaijiao, llFjTips, llLookFy, llTopList,
          modelEssay, binding_nodata, rvAnsweringApproach, rvTop, tvAudioTime, tvFy, tvOpiton,
          tvWaijiaoName);
    }
    // Runs only after a break, and turns the numeric id into its resource name in
    // package:type/entry form, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
