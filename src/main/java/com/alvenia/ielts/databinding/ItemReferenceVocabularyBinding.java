/*
 * Binds the item_reference_vocabulary layout, which holds two parallel sets of index, vocabulary
 * and translate TextViews plus a LinearLayout ll2, all below a LinearLayout root. inflate builds
 * the tree and hands its root to bind. bind looks up the seven children in a fixed order and
 * returns a binding only once all of them were found. Otherwise it throws a NullPointerException
 * naming the first missing ID. The fields are final and set once, in the private constructor.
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

public final class ItemReferenceVocabularyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView index1;

  @NonNull
  public final TextView index2;

  /**
   * ll2 is required like the rest: a layout without it fails in bind even if all six TextViews
   * exist.
   */
  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final TextView translate1;

  @NonNull
  public final TextView translate2;

  @NonNull
  public final TextView vocabulary1;

  @NonNull
  public final TextView vocabulary2;

  /**
   * Private, so every instance comes from bind after each argument was checked for null.
   */
  private ItemReferenceVocabularyBinding(@NonNull LinearLayout rootView, @NonNull TextView index1,
      @NonNull TextView index2, @NonNull LinearLayout ll2, @NonNull TextView translate1,
      @NonNull TextView translate2, @NonNull TextView vocabulary1, @NonNull TextView vocabulary2) {
    this.rootView = rootView;
    this.index1 = index1;
    this.index2 = index2;
    this.ll2 = ll2;
    this.translate1 = translate1;
    this.translate2 = translate2;
    this.vocabulary1 = vocabulary1;
    this.vocabulary2 = vocabulary2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReferenceVocabularyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReferenceVocabularyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added by hand below when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_reference_vocabulary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReferenceVocabularyBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the ID of the first missing view in id.
    int id;
    // The checks run index1, index2, ll_2, translate1, translate2, vocabulary1, vocabulary2; if
    // translate1 and vocabulary2 are both absent, the message names translate1.
    missingId: {
      id = R.id.index1;
      TextView index1 = ViewBindings.findChildViewById(rootView, id);
      if (index1 == null) {
        break missingId;
      }

      id = R.id.index2;
      TextView index2 = ViewBindings.findChildViewById(rootView, id);
      if (index2 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.translate1;
      TextView translate1 = ViewBindings.findChildViewById(rootView, id);
      if (translate1 == null) {
        break missingId;
      }

      id = R.id.translate2;
      TextView translate2 = ViewBindings.findChildViewById(rootView, id);
      if (translate2 == null) {
        break missingId;
      }

      id = R.id.vocabulary1;
      TextView vocabulary1 = ViewBindings.findChildViewById(rootView, id);
      if (vocabulary1 == null) {
        break missingId;
      }

      id = R.id.vocabulary2;
      TextView vocabulary2 = ViewBindings.findChildViewById(rootView, id);
      if (vocabulary2 == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a LinearLayout, or it fails with
      // ClassCastException.
      return new ItemReferenceVocabularyBinding((LinearLayout) rootView, index1, index2, ll2,
          translate1, translate2, vocabulary1, vocabulary2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
