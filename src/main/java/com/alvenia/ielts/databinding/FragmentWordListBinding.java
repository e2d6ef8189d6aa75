/*
 * Wraps the fragment_word_list layout: a LinearLayout root holding a RecyclerView and a TextView.
 * Inflation and binding meet in bind, which finds both children by id, the list first and then the
 * text. It builds the binding only when both exist; otherwise it throws with the resource name of
 * the first one missing.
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

public final class FragmentWordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvWordsList;

  @NonNull
  public final TextView tvAllw;

  private FragmentWordListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvWordsList, @NonNull TextView tvAllw) {
    this.rootView = rootView;
    this.rvWordsList = rvWordsList;
    this.tvAllw = tvAllw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes in the XML go unused until something adds the
    // root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_word_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RecyclerView rvWordsList = ViewBindings.findChildViewById(rootView, R.id.rv_words_list);
      if (rvWordsList == null) {
        id = R.id.rv_words_list;
        break missingId;
      }
      // This lookup is reached only after rv_words_list was found, so if both views are missing,
      // the error names rv_words_list rather than tv_allw.
      TextView tvAllw = ViewBindings.findChildViewById(rootView, R.id.tv_allw);
      if (tvAllw == null) {
        id = R.id.tv_allw;
        break missingId;
      }
      return new FragmentWordListBinding((LinearLayout) rootView, rvWordsList, tvAllw);
    }
    // Only reached after a break; the int id is turned into its readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
