/*
 * Binds the activity_words_summary layout: a RecyclerView, two TextViews and the
 * word_summary_toolbar include, which is wrapped in IncludeWordSummaryToolbarBinding as the
 * words-list screen also does. inflate builds the view tree and calls bind. bind checks each id in
 * turn and throws a NullPointerException naming the first one that is missing. Otherwise it
 * returns a binding whose fields are all set, on a root that must be a LinearLayout.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class ActivityWordsSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSummary;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvPx;

  @NonNull
  public final IncludeWordSummaryToolbarBinding wordSummaryToolbar;

  /**
   * Private, so only a fully resolved set of views from bind reaches it.
   */
  private ActivityWordsSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSummary, @NonNull TextView tvFinish, @NonNull TextView tvPx,
      @NonNull IncludeWordSummaryToolbarBinding wordSummaryToolbar) {
    this.rootView = rootView;
    this.rvSummary = rvSummary;
    this.tvFinish = tvFinish;
    this.tvPx = tvPx;
    this.wordSummaryToolbar = wordSummaryToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordsSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that inflate returns the layout root; the parent, if any, only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.activity_words_summary, parent, false);
    // Calling with true needs a non-null parent, otherwise addView runs on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordsSummaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // id is updated before each search, so a break leaves it on the view that was not found.
      id = R.id.rv_summary;
      RecyclerView rvSummary = ViewBindings.findChildViewById(rootView, id);
      if (rvSummary == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_px;
      TextView tvPx = ViewBindings.findChildViewById(rootView, id);
      if (tvPx == null) {
        break missingId;
      }

      // The toolbar include is checked last; it is reported missing only after the three views
      // above are found.
      id = R.id.word_summary_toolbar;
      View wordSummaryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (wordSummaryToolbar == null) {
        break missingId;
      }
      // The include's bind checks the toolbar's inner views and can throw its own missing-view
      // error.
      IncludeWordSummaryToolbarBinding binding_wordSummaryToolbar = IncludeWordSummaryToolbarBinding.bind(wordSummaryToolbar);

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityWordsSummaryBinding((LinearLayout) rootView, rvSummary, tvFinish, tvPx,
          binding_wordSummaryToolbar);
    }
    // For example, a layout without tv_px yields a message ending in a name of the form
    // package:id/tv_px.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
