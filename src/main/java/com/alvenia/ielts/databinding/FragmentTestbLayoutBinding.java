/*
 * Holds typed references to the views of the fragment_testb_layout layout: a LinearLayout root
 * containing a MaterialButton, a nested LinearLayout and six TextViews. Callers either inflate the
 * layout through an inflate overload or pass an already inflated root to bind. Both routes end in
 * bind, which looks up every required child by id and either builds the instance or throws. Each
 * reference is final and set once by the private constructor, so a binding always matches the
 * single view tree it was made from.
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
import com.google.android.material.button.MaterialButton;

public final class FragmentTestbLayoutBinding implements ViewBinding {
  /**
   * This is the root exactly as it was given to bind, kept under its LinearLayout type. getRoot
   * hands it back so the caller can place the whole tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSpokennew;

  @NonNull
  public final LinearLayout llOral;

  @NonNull
  public final TextView testb;

  @NonNull
  public final TextView tvAatime;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tva;

  @NonNull
  public final TextView tvxz;

  @NonNull
  public final TextView tvyd;

  private FragmentTestbLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSpokennew, @NonNull LinearLayout llOral, @NonNull TextView testb,
      @NonNull TextView tvAatime, @NonNull TextView tvStart, @NonNull TextView tva,
      @NonNull TextView tvxz, @NonNull TextView tvyd) {
    this.rootView = rootView;
    this.btnSpokennew = btnSpokennew;
    this.llOral = llOral;
    this.testb = testb;
    this.tvAatime = tvAatime;
    this.tvStart = tvStart;
    this.tva = tva;
    this.tvxz = tvxz;
    this.tvyd = tvyd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestbLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from. The
    // root's layout_ attributes from the XML are therefore not applied until the root is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestbLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root rather than the parent,
    // and that root is what bind receives. The parent only supplies layout params, and attaching
    // is done separately below. When attachToParent is true, the caller must pass a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_testb_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestbLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that fails stores its id and breaks out of this labeled block, skipping the
    // remaining lookups and the return. Only a full set of eight views reaches the constructor.
    // For example, if tv_start and tvyd are both missing, tv_start is met first and is the one
    // named in the exception.
    missingId: {
      MaterialButton btnSpokennew = ViewBindings.findChildViewById(rootView, R.id.btn_spokennew);
      if (btnSpokennew == null) {
        id = R.id.btn_spokennew;
        break missingId;
      }
      LinearLayout llOral = ViewBindings.findChildViewById(rootView, R.id.ll_oral);
      if (llOral == null) {
        id = R.id.ll_oral;
        break missingId;
      }
      TextView testb = ViewBindings.findChildViewById(rootView, R.id.testb);
      if (testb == null) {
        id = R.id.testb;
        break missingId;
      }
      TextView tvAatime = ViewBindings.findChildViewById(rootView, R.id.tv_aatime);
      if (tvAatime == null) {
        id = R.id.tv_aatime;
        break missingId;
      }
      TextView tvStart = ViewBindings.findChildViewById(rootView, R.id.tv_start);
      if (tvStart == null) {
        id = R.id.tv_start;
        break missingId;
      }
      TextView tva = ViewBindings.findChildViewById(rootView, R.id.tva);
      if (tva == null) {
        id = R.id.tva;
        break missingId;
      }
      TextView tvxz = ViewBindings.findChildViewById(rootView, R.id.tvxz);
      if (tvxz == null) {
        id = R.id.tvxz;
        break missingId;
      }
      TextView tvyd = ViewBindings.findChildViewById(rootView, R.id.tvyd);
      if (tvyd == null) {
        id = R.id.tvyd;
        break missingId;
      }
      // The root is cast rather than looked up, so bind must receive this layout's LinearLayout
      // root; any other view type fails with ClassCastException.
      return new FragmentTestbLayoutBinding((LinearLayout) rootView, btnSpokennew, llOral, testb,
          tvAatime, tvStart, tva, tvxz, tvyd);
    }
    // getResourceName turns the recorded int id into its package-qualified resource name so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
