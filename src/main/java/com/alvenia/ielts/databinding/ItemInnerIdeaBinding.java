/*
 * Binds the item_inner_idea layout: a LinearLayout root containing a nested LinearLayout and three
 * text views. inflate builds the views and hands the root to bind, which finds all four children
 * by id and passes them to the private constructor, so every field is non-null once an instance
 * exists. A missing child ends in a NullPointerException naming the first id not found.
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

public final class ItemInnerIdeaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child found by id, a different object from rootView even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final TextView sentence;

  @NonNull
  public final TextView translate;

  @NonNull
  public final TextView tvId;

  private ItemInnerIdeaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout innerLayout,
      @NonNull TextView sentence, @NonNull TextView translate, @NonNull TextView tvId) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
    this.sentence = sentence;
    this.translate = translate;
    this.tvId = tvId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInnerIdeaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInnerIdeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the new root; the optional addView follows and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_inner_idea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInnerIdeaBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.innerLayout;
      // Looked up first, so if innerLayout is absent the error names innerLayout and sentence,
      // translate and tv_id are not searched.
      LinearLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.sentence;
      TextView sentence = ViewBindings.findChildViewById(rootView, id);
      if (sentence == null) {
        break missingId;
      }

      id = R.id.translate;
      TextView translate = ViewBindings.findChildViewById(rootView, id);
      if (translate == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      return new ItemInnerIdeaBinding((LinearLayout) rootView, innerLayout, sentence, translate,
          tvId);
    }
    // Builds the message from the failed id's full resource name, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
