/*
 * Binds the nickname-editing screen. inflate builds R.layout.activity_nickname_modify and bind
 * finds, in order, an included toolbar and a ShapeEditText input, both under a LinearLayout root.
 * The toolbar is kept as an IncludeModifytoolbarBinding, so the views inside it are reached
 * through that object. A missing view makes bind throw rather than return a partly filled binding.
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
import com.hjq.shape.view.ShapeEditText;

public final class ActivityNicknameModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeModifytoolbarBinding niknameModifytoolbar;

  @NonNull
  public final ShapeEditText shInputNickName;

  private ActivityNicknameModifyBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeModifytoolbarBinding niknameModifytoolbar,
      @NonNull ShapeEditText shInputNickName) {
    this.rootView = rootView;
    this.niknameModifytoolbar = niknameModifytoolbar;
    this.shInputNickName = shInputNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNicknameModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNicknameModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; addView runs only when asked, and a true
    // flag then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_nickname_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNicknameModifyBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.niknameModifytoolbar;
      View niknameModifytoolbar = ViewBindings.findChildViewById(rootView, id);
      if (niknameModifytoolbar == null) {
        break missingId;
      }
      // The toolbar is found and wrapped before the input is looked up, so a missing toolbar is
      // the one reported, even if the input is also absent.
      IncludeModifytoolbarBinding binding_niknameModifytoolbar = IncludeModifytoolbarBinding.bind(niknameModifytoolbar);

      id = R.id.shInputNickName;
      ShapeEditText shInputNickName = ViewBindings.findChildViewById(rootView, id);
      if (shInputNickName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, the type that getRoot returns.
      return new ActivityNicknameModifyBinding((LinearLayout) rootView,
          binding_niknameModifytoolbar, shInputNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
