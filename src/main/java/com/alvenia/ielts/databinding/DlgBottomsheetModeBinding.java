/*
 * Binds the dlg_bottomsheet_mode layout, whose ConstraintLayout root holds eleven children: five
 * ImageViews, four TextViews and two plain Views. Each inflate overload produces a detached or
 * parent-attached root and sends it through bind. bind checks the eleven ids in a fixed order and
 * fails fast on the first one missing. A returned binding has every field non-null and never
 * changes afterwards.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class DlgBottomsheetModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * check1 and check2 must be ImageViews in the layout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView check1;

  @NonNull
  public final ImageView check2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView title;

  /**
   * Typed as plain View, so any element with id view1 passes, and only its absence fails bind.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private and reached only through bind, with all twelve views already resolved.
   */
  private DlgBottomsheetModeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView check1,
      @NonNull ImageView check2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView title, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.check1 = check1;
    this.check2 = check2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.title = title;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout, so callers get the root without casting.
    return rootView;
  }

  @NonNull
  public static DlgBottomsheetModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgBottomsheetModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root, which bind expects, and attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.dlg_bottomsheet_mode, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgBottomsheetModeBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      // Lookup order follows the field order, so with both check2 and view2 absent the error names
      // check2.
      id = R.id.check1;
      ImageView check1 = ViewBindings.findChildViewById(rootView, id);
      if (check1 == null) {
        break missingId;
      }

      id = R.id.check2;
      ImageView check2 = ViewBindings.findChildViewById(rootView, id);
      if (check2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // findChildViewById returns null when nothing below the root has the id, and that null is
      // what triggers the break.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top element is anything but a
      // ConstraintLayout.
      return new DlgBottomsheetModeBinding((ConstraintLayout) rootView, check1, check2, imageView3,
          imageView4, imageView5, textView3, textView4, textView5, title, view1, view2);
    }
    // id holds the value from the failed step, for example the textView5 id if that is the first
    // missing, which getResourceName turns into a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
