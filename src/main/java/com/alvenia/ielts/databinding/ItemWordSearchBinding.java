/*
 * Provides typed references to the tv_brefCn and tv_word TextViews of the item_word_search layout
 * under a LinearLayout root. inflate produces the view and passes it to bind. bind either returns
 * a holder with both fields set or throws, naming the missing id.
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

public final class ItemWordSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBrefCn;

  @NonNull
  public final TextView tvWord;

  private ItemWordSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBrefCn,
      @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.tvBrefCn = tvBrefCn;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root, so bind can
    // cast it; when attachToParent is true, the addView call below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_word_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordSearchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.tv_brefCn;
      TextView tvBrefCn = ViewBindings.findChildViewById(rootView, id);
      if (tvBrefCn == null) {
        break missingId;
      }

      // This is checked after tv_brefCn, so if both are missing, only tv_brefCn is reported.
      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a LinearLayout.
      return new ItemWordSearchBinding((LinearLayout) rootView, tvBrefCn, tvWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
