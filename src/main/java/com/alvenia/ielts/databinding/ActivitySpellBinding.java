/*
 * Binds the activity_spell layout, whose only required child is the toolbar include, exposing it
 * as an IncludeBcToolbarBinding. The inflate methods create the view tree and pass its root to
 * bind, which builds the binding or throws when the toolbar id is not found.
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

public final class ActivitySpellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeBcToolbarBinding spellToolbar;

  private ActivitySpellBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeBcToolbarBinding spellToolbar) {
    this.rootView = rootView;
    this.spellToolbar = spellToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes have no container to apply to,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_spell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.spell_toolbar;
      View spellToolbar = ViewBindings.findChildViewById(rootView, id);
      if (spellToolbar == null) {
        break missingId;
      }
      IncludeBcToolbarBinding binding_spellToolbar = IncludeBcToolbarBinding.bind(spellToolbar);

      return new ActivitySpellBinding((LinearLayout) rootView, binding_spellToolbar);
    }
    // Reached only through the break, when spell_toolbar was not found. getResourceName turns the
    // numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
