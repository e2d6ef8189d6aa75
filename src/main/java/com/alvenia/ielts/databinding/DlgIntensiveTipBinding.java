/*
 * Binds the dlg_intensive_tip layout, whose root is a ConstraintLayout containing one required
 * TextView, tvOk. Either inflate overload inflates the layout and then calls bind. bind finds tvOk
 * under the root or throws, so a returned binding never holds a null view.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

/**
 * dialog-精听
 */
public final class DlgIntensiveTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOk;

  private DlgIntensiveTipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgIntensiveTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgIntensiveTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used to resolve layout parameters; attaching is done by the addView call
    // below. That call requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_intensive_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgIntensiveTipBinding bind(@NonNull View rootView) {
    int id = R.id.tvOk;
    TextView tvOk = ViewBindings.findChildViewById(rootView, id);
    if (tvOk == null) {
      // The error names the missing view through its resource name rather than the raw integer id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Unlike most dialogs in this package, the root here is cast to ConstraintLayout, so the
    // layout file's root element must stay of that type.
    return new DlgIntensiveTipBinding((ConstraintLayout) rootView, tvOk);
  }
}
