/*
 * Binds the fragment_question_analysis layout: inflate builds the view tree and bind walks it
 * once, looking up each required child by id and storing it in a final field. The overlay_question
 * child is wrapped in its own OverlayLayoutBinding, so callers reach that included layout's views
 * through a nested binding. Once bind returns, every field is set; a missing child instead aborts
 * bind with an exception naming the first id that was not found.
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

public final class FragmentQuestionAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llLookFy;

  @NonNull
  public final LinearLayout llQjsf;

  /**
   * Holds a nested binding rather than a raw View; its root is the view found under
   * overlay_question.
   */
  @NonNull
  public final OverlayLayoutBinding overlayQuestion;

  @NonNull
  public final RecyclerView rvAnalysisList;

  @NonNull
  public final RecyclerView rvSynonymReplacement;

  @NonNull
  public final TextView tvOpiton;

  @NonNull
  public final TextView tvQ;

  private FragmentQuestionAnalysisBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llLookFy, @NonNull LinearLayout llQjsf,
      @NonNull OverlayLayoutBinding overlayQuestion, @NonNull RecyclerView rvAnalysisList,
      @NonNull RecyclerView rvSynonymReplacement, @NonNull TextView tvOpiton,
      @NonNull TextView tvQ) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llLookFy = llLookFy;
    this.llQjsf = llQjsf;
    this.overlayQuestion = overlayQuestion;
    this.rvAnalysisList = rvAnalysisList;
    this.rvSynonymReplacement = rvSynonymReplacement;
    this.tvOpiton = tvOpiton;
    this.tvQ = tvQ;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_question_analysis, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException;
    // the inflate call above never attaches, so this is the only place the root joins a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionAnalysisBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception.
    int id;
    // Lookups run in field order and each failure jumps past the constructor with id still set to
    // the view being sought; if both ll_qjsf and tv_q are absent, the exception names ll_qjsf
    // because the search stops there.
    missingId: {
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

      id = R.id.ll_qjsf;
      LinearLayout llQjsf = ViewBindings.findChildViewById(rootView, id);
      if (llQjsf == null) {
        break missingId;
      }

      id = R.id.overlay_question;
      // Found as a plain View; typed access to its children comes from the OverlayLayoutBinding
      // built next, which runs only after the null check so it never receives null.
      View overlayQuestion = ViewBindings.findChildViewById(rootView, id);
      if (overlayQuestion == null) {
        break missingId;
      }
      OverlayLayoutBinding binding_overlayQuestion = OverlayLayoutBinding.bind(overlayQuestion);

      id = R.id.rv_analysisList;
      RecyclerView rvAnalysisList = ViewBindings.findChildViewById(rootView, id);
      if (rvAnalysisList == null) {
        break missingId;
      }

      id = R.id.rv_synonym_replacement;
      RecyclerView rvSynonymReplacement = ViewBindings.findChildViewById(rootView, id);
      if (rvSynonymReplacement == null) {
        break missingId;
      }

      id = R.id.tv_opiton;
      TextView tvOpiton = ViewBindings.findChildViewById(rootView, id);
      if (tvOpiton == null) {
        break missingId;
      }

      id = R.id.tv_q;
      TextView tvQ = ViewBindings.findChildViewById(rootView, id);
      if (tvQ == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a LinearLayout throws
      // ClassCastException only here, after all lookups succeeded.
      return new FragmentQuestionAnalysisBinding((LinearLayout) rootView, ivIcon, llLookFy, llQjsf,
          binding_overlayQuestion, rvAnalysisList, rvSynonymReplacement, tvOpiton, tvQ);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
