/*
 * Wraps the fragment_read_eval_orag_text layout so callers reach its single TextView child through
 * a typed field. Both inflate overloads end in bind, which finds that child once by id and stores
 * it alongside the LinearLayout root.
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

public final class FragmentReadEvalOragTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOragText;

  private FragmentReadEvalOragTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOragText) {
    this.rootView = rootView;
    this.tvOragText = tvOragText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReadEvalOragTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadEvalOragTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; attachToRoot false keeps the returned view as the
    // layout's own root, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_read_eval_orag_text, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadEvalOragTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.tvOragText;
      // The lookup searches rootView's descendants for this id and yields null when none matches,
      // which triggers the break below.
      TextView tvOragText = ViewBindings.findChildViewById(rootView, id);
      if (tvOragText == null) {
        break missingId;
      }

      // Reached only when tvOragText was found; the cast throws ClassCastException if the layout's
      // root is not a LinearLayout.
      return new FragmentReadEvalOragTextBinding((LinearLayout) rootView, tvOragText);
    }
    // id still holds R.id.tvOragText here, the only lookup, so the exception always names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
