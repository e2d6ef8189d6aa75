/*
 * Binds the dlg_anlysis_listen layout, a LinearLayout root with seven children: an ImageView, two
 * LinearLayouts, a MySeekBar and three TextViews. One of the inflate overloads creates the views,
 * or the caller supplies them, and they are then passed to bind. bind looks each child up by id
 * and builds the binding only when all seven are present. The binding is immutable after
 * construction, so its fields and getRoot point at the same view tree for its whole life.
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
import com.alvenia.ielts.widget.MySeekBar;

public final class DlgAnlysisListenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAudioPlayBtn;

  @NonNull
  public final LinearLayout llLookOriginal;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Typed as MySeekBar, so the element with id sb_listening_bottom must be that class or a
   * subclass of it.
   */
  @NonNull
  public final MySeekBar sbListeningBottom;

  @NonNull
  public final TextView tvCurTimeButtom;

  @NonNull
  public final TextView tvListenContent;

  @NonNull
  public final TextView tvTotaltimeButtom;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   */
  private DlgAnlysisListenBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAudioPlayBtn, @NonNull LinearLayout llLookOriginal,
      @NonNull LinearLayout llTop, @NonNull MySeekBar sbListeningBottom,
      @NonNull TextView tvCurTimeButtom, @NonNull TextView tvListenContent,
      @NonNull TextView tvTotaltimeButtom) {
    this.rootView = rootView;
    this.ivAudioPlayBtn = ivAudioPlayBtn;
    this.llLookOriginal = llLookOriginal;
    this.llTop = llTop;
    this.sbListeningBottom = sbListeningBottom;
    this.tvCurTimeButtom = tvCurTimeButtom;
    this.tvListenContent = tvListenContent;
    this.tvTotaltimeButtom = tvTotaltimeButtom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgAnlysisListenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes cannot be turned into layout params and are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgAnlysisListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlg_anlysis_listen, parent, false);
    // Calling with attachToParent true and a null parent fails on addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgAnlysisListenBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      // Lookups run in declaration order, so if both ivAudioPlayBtn and llTop are missing, only
      // ivAudioPlayBtn is reported.
      id = R.id.ivAudioPlayBtn;
      ImageView ivAudioPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioPlayBtn == null) {
        break missingId;
      }

      id = R.id.ll_look_original;
      LinearLayout llLookOriginal = ViewBindings.findChildViewById(rootView, id);
      if (llLookOriginal == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.sb_listening_bottom;
      MySeekBar sbListeningBottom = ViewBindings.findChildViewById(rootView, id);
      if (sbListeningBottom == null) {
        break missingId;
      }

      id = R.id.tvCurTimeButtom;
      TextView tvCurTimeButtom = ViewBindings.findChildViewById(rootView, id);
      if (tvCurTimeButtom == null) {
        break missingId;
      }

      id = R.id.tv_listen_content;
      TextView tvListenContent = ViewBindings.findChildViewById(rootView, id);
      if (tvListenContent == null) {
        break missingId;
      }

      id = R.id.tvTotaltimeButtom;
      TextView tvTotaltimeButtom = ViewBindings.findChildViewById(rootView, id);
      if (tvTotaltimeButtom == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout's top element
      // is some other type.
      return new DlgAnlysisListenBinding((LinearLayout) rootView, ivAudioPlayBtn, llLookOriginal,
          llTop, sbListeningBottom, tvCurTimeButtom, tvListenContent, tvTotaltimeButtom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
