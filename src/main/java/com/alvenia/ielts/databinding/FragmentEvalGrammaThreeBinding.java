/*
 * Binds the fragment_eval_gramma_three layout: three EditText fields, three LinearLayout
 * containers and a TextView under a RelativeLayout root. Both inflate overloads lead into bind.
 * bind resolves the seven ids one after another and constructs the binding only after all seven
 * are found. One absent id aborts the whole bind, so no partial binding can exist: callers get
 * either every field non-null or an exception.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class FragmentEvalGrammaThreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText ea;

  @NonNull
  public final EditText eb;

  @NonNull
  public final EditText ec;

  @NonNull
  public final LinearLayout lla;

  @NonNull
  public final LinearLayout llb;

  @NonNull
  public final LinearLayout llc;

  @NonNull
  public final TextView tvCommit;

  /**
   * Private, so instances come only from bind, which is the step that guarantees each argument is
   * non-null.
   */
  private FragmentEvalGrammaThreeBinding(@NonNull RelativeLayout rootView, @NonNull EditText ea,
      @NonNull EditText eb, @NonNull EditText ec, @NonNull LinearLayout lla,
      @NonNull LinearLayout llb, @NonNull LinearLayout llc, @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.ea = ea;
    this.eb = eb;
    this.ec = ec;
    this.lla = lla;
    this.llb = llb;
    this.llc = llc;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEvalGrammaThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvalGrammaThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation so the returned view is the layout root. It is added to
    // parent only when attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_eval_gramma_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvalGrammaThreeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ea;
      EditText ea = ViewBindings.findChildViewById(rootView, id);
      if (ea == null) {
        break missingId;
      }

      id = R.id.eb;
      EditText eb = ViewBindings.findChildViewById(rootView, id);
      if (eb == null) {
        break missingId;
      }

      id = R.id.ec;
      EditText ec = ViewBindings.findChildViewById(rootView, id);
      if (ec == null) {
        break missingId;
      }

      // The EditText ids are checked before the containers. If ec is present but lla is absent, id
      // is R.id.lla at the break, and the exception text ends with that resource's name.
      id = R.id.lla;
      LinearLayout lla = ViewBindings.findChildViewById(rootView, id);
      if (lla == null) {
        break missingId;
      }

      id = R.id.llb;
      LinearLayout llb = ViewBindings.findChildViewById(rootView, id);
      if (llb == null) {
        break missingId;
      }

      id = R.id.llc;
      LinearLayout llc = ViewBindings.findChildViewById(rootView, id);
      if (llc == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      return new FragmentEvalGrammaThreeBinding((RelativeLayout) rootView, ea, eb, ec, lla, llb,
          llc, tvCommit);
    }
    // getResourceName gives the package:type/entry form of the id, so the message points at the
    // exact layout entry that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
