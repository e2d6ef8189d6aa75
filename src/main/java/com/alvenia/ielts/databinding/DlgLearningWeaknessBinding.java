/*
 * Binds the dlg_learning_weakness layout: a LinearLayout root holding a RecyclerView and two
 * TextViews. The inflate overloads create the tree and pass it to bind. bind resolves the three
 * children in turn and either builds the binding or throws, naming the first one it could not
 * find. Callers get non-null fields that they can use to attach an adapter and click handlers.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

/**
 * dialog-学习薄弱点
 */
public final class DlgLearningWeaknessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLearnWeak;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSaveChoice;

  private DlgLearningWeaknessBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvLearnWeak, @NonNull TextView tvCancel,
      @NonNull TextView tvSaveChoice) {
    this.rootView = rootView;
    this.rvLearnWeak = rvLearnWeak;
    this.tvCancel = tvCancel;
    this.tvSaveChoice = tvSaveChoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgLearningWeaknessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgLearningWeaknessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent's layout parameters without adding the
    // view; the add happens below only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.dlg_learning_weakness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgLearningWeaknessBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Order of checks: rv_learn_weak, tv_cancel, tv_save_choice. If both tv_cancel and
    // tv_save_choice are missing, only tv_cancel is reported, because the break happens at the
    // first failure.
    missingId: {
      id = R.id.rv_learn_weak;
      RecyclerView rvLearnWeak = ViewBindings.findChildViewById(rootView, id);
      if (rvLearnWeak == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save_choice;
      TextView tvSaveChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveChoice == null) {
        break missingId;
      }

      // The constructor is private, so bind is the only way to build the binding, and each
      // argument has already passed its null check by this point.
      return new DlgLearningWeaknessBinding((LinearLayout) rootView, rvLearnWeak, tvCancel,
          tvSaveChoice);
    }
    // id still holds whichever lookup failed; for example, a missing list gives a message ending
    // in "id/rv_learn_weak".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
