/*
 * Holds the views of the fragment_eval_gramma_one layout: two EditText fields and a TextView under
 * a RelativeLayout root. Callers use inflate to build the tree, or bind to wrap a tree that
 * already exists. Both paths run the same lookups in the order eA, eB, tvCommit. The first lookup
 * that returns null stops the chain, and that id's resource name goes into the thrown exception.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class FragmentEvalGrammaOneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText eA;

  @NonNull
  public final EditText eB;

  @NonNull
  public final TextView tvCommit;

  private FragmentEvalGrammaOneBinding(@NonNull RelativeLayout rootView, @NonNull EditText eA,
      @NonNull EditText eB, @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.eA = eA;
    this.eB = eB;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEvalGrammaOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent; nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvalGrammaOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_eval_gramma_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvalGrammaOneBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.e_a;
      // Lookups run in field order. If e_a and tv_commit were both absent, only e_a would be
      // reported, because the chain stops at the first null.
      EditText eA = ViewBindings.findChildViewById(rootView, id);
      if (eA == null) {
        break missingId;
      }

      id = R.id.e_b;
      EditText eB = ViewBindings.findChildViewById(rootView, id);
      if (eB == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new FragmentEvalGrammaOneBinding((RelativeLayout) rootView, eA, eB, tvCommit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
