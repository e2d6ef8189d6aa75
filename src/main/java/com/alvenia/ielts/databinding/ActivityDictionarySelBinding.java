/*
 * Holds typed references to the activity_dictionary_sel layout: a toolbar include wrapped as an
 * IncludeToolbarBinding and a RecyclerView, under a LinearLayout root. Both inflate overloads end
 * in bind. bind finds the two views in order and throws a NullPointerException naming the first
 * missing id.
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

public final class ActivityDictionarySelBinding implements ViewBinding {
  /**
   * bind sets it by casting the given view to LinearLayout, so another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeToolbarBinding dictionaryToolbar;

  @NonNull
  public final RecyclerView rvBook;

  private ActivityDictionarySelBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeToolbarBinding dictionaryToolbar, @NonNull RecyclerView rvBook) {
    this.rootView = rootView;
    this.dictionaryToolbar = dictionaryToolbar;
    this.rvBook = rvBook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDictionarySelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDictionarySelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only lends layout params. With attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_dictionary_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDictionarySelBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it below.
    int id;
    // If dictionary_toolbar is found but rv_book is not, id is left at R.id.rv_book and that id is
    // reported.
    missingId: {
      id = R.id.dictionary_toolbar;
      View dictionaryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryToolbar == null) {
        break missingId;
      }
      // Wrapped before rv_book is looked up, so this binding is built even if rv_book is missing.
      IncludeToolbarBinding binding_dictionaryToolbar = IncludeToolbarBinding.bind(dictionaryToolbar);

      id = R.id.rv_book;
      RecyclerView rvBook = ViewBindings.findChildViewById(rootView, id);
      if (rvBook == null) {
        break missingId;
      }

      return new ActivityDictionarySelBinding((LinearLayout) rootView, binding_dictionaryToolbar,
          rvBook);
    }
    // The message carries the full package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
