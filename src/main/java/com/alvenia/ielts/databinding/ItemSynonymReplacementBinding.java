/*
 * Holds typed references to the four TextViews of the item_synonym_replacement layout under its
 * LinearLayout root. Callers can inflate the layout through inflate, which hands the new view to
 * bind, or they can pass an already inflated view straight to bind. bind looks up each child by id
 * and builds the holder only when all four are found, so every public field is non-null once an
 * instance exists.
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

public final class ItemSynonymReplacementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView substitution;

  @NonNull
  public final TextView synonymous;

  @NonNull
  public final TextView translate;

  @NonNull
  public final TextView tvIndex;

  private ItemSynonymReplacementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView substitution, @NonNull TextView synonymous, @NonNull TextView translate,
      @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.substitution = substitution;
    this.synonymous = synonymous;
    this.translate = translate;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSynonymReplacementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSynonymReplacementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can use it for layout params without
    // attaching the view; attaching is done by hand below. For example, inflate(inflater) passes
    // null and false, so the root gets no parent layout params and stays detached.
    View root = inflater.inflate(R.layout.item_synonym_replacement, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise this addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSynonymReplacementBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Ids are checked in field order, so if several children are missing, only the first one,
      // starting with substitution, is named in the error.
      id = R.id.substitution;
      TextView substitution = ViewBindings.findChildViewById(rootView, id);
      if (substitution == null) {
        break missingId;
      }

      id = R.id.synonymous;
      TextView synonymous = ViewBindings.findChildViewById(rootView, id);
      if (synonymous == null) {
        break missingId;
      }

      id = R.id.translate;
      TextView translate = ViewBindings.findChildViewById(rootView, id);
      if (translate == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemSynonymReplacementBinding((LinearLayout) rootView, substitution, synonymous,
          translate, tvIndex);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
