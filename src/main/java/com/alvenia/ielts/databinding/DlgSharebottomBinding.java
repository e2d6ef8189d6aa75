/*
 * Binds the dlg_sharebottom layout: a LinearLayout root holding two LinearLayout children,
 * llsharefriend and llsharewechat. The inflate overloads create the tree and pass it to bind. Bind
 * requires both children and throws, naming the first one it cannot find.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class DlgSharebottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llsharefriend;

  @NonNull
  public final LinearLayout llsharewechat;

  private DlgSharebottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llsharefriend, @NonNull LinearLayout llsharewechat) {
    this.rootView = rootView;
    this.llsharefriend = llsharefriend;
    this.llsharewechat = llsharewechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgSharebottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgSharebottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root. When attaching
    // is asked for, it is done by hand on the next lines.
    View root = inflater.inflate(R.layout.dlg_sharebottom, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgSharebottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.llsharefriend;
      LinearLayout llsharefriend = ViewBindings.findChildViewById(rootView, id);
      if (llsharefriend == null) {
        break missingId;
      }

      id = R.id.llsharewechat;
      LinearLayout llsharewechat = ViewBindings.findChildViewById(rootView, id);
      if (llsharewechat == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null, which keeps the @NonNull fields true.
      // The cast fails if the root is not a LinearLayout.
      return new DlgSharebottomBinding((LinearLayout) rootView, llsharefriend, llsharewechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
