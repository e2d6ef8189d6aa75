/*
 * Binds the item_sc_book_head layout, a LinearLayout root holding one TextView, tv_top; inflate
 * builds the tree, and bind either finds that child or throws.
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

public final class ItemScBookHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTop;

  private ItemScBookHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScBookHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent calls addView on parent, so parent must not be null in that case.
   */
  @NonNull
  public static ItemScBookHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sc_book_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one required view there is no labeled block: the single lookup fails at once with a
   * NullPointerException naming tv_top's resource.
   */
  @NonNull
  public static ItemScBookHeadBinding bind(@NonNull View rootView) {
    int id = R.id.tv_top;
    TextView tvTop = ViewBindings.findChildViewById(rootView, id);
    if (tvTop == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the root is a LinearLayout; a tree with tv_top under any other root type
    // fails here with ClassCastException.
    return new ItemScBookHeadBinding((LinearLayout) rootView, tvTop);
  }
}
