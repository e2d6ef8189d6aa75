/*
 * Binds the views of the activity_help layout, a LinearLayout holding a button, a text field, an
 * image view and an included toolbar. Both inflate overloads end in bind, which finds each view by
 * id in a fixed order and builds the binding only when all are present. The included toolbar is
 * found as a plain View and wrapped with IncludeToolbarBinding.bind, so callers reach its children
 * through helpToolbar rather than directly.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btok;

  @NonNull
  public final EditText edRepcontent;

  /**
   * Nested binding for the included toolbar layout, not a view itself; its root is the view found
   * under help_toolbar.
   */
  @NonNull
  public final IncludeToolbarBinding helpToolbar;

  @NonNull
  public final ImageView ivAddImg;

  private ActivityHelpBinding(@NonNull LinearLayout rootView, @NonNull Button btok,
      @NonNull EditText edRepcontent, @NonNull IncludeToolbarBinding helpToolbar,
      @NonNull ImageView ivAddImg) {
    this.rootView = rootView;
    this.btok = btok;
    this.edRepcontent = edRepcontent;
    this.helpToolbar = helpToolbar;
    this.ivAddImg = ivAddImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; it is attached separately below, so
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btok;
      Button btok = ViewBindings.findChildViewById(rootView, id);
      if (btok == null) {
        break missingId;
      }

      id = R.id.ed_repcontent;
      EditText edRepcontent = ViewBindings.findChildViewById(rootView, id);
      if (edRepcontent == null) {
        break missingId;
      }

      id = R.id.help_toolbar;
      View helpToolbar = ViewBindings.findChildViewById(rootView, id);
      if (helpToolbar == null) {
        break missingId;
      }
      // Wrapped right after its null check and before ivAddImg is looked up, so a later missing
      // image view still fails with its own id.
      IncludeToolbarBinding binding_helpToolbar = IncludeToolbarBinding.bind(helpToolbar);

      id = R.id.ivAddImg;
      ImageView ivAddImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImg == null) {
        break missingId;
      }

      return new ActivityHelpBinding((LinearLayout) rootView, btok, edRepcontent, binding_helpToolbar,
          ivAddImg);
    }
    // id holds the constant of the first failing lookup. For example, if only the text field is
    // absent it is ed_repcontent, and getResourceName turns it into a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
