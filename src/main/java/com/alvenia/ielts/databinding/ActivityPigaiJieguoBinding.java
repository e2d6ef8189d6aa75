/*
 * Binds the activity_pigai_jieguo layout, rooted in a FrameLayout, to typed final fields. Both
 * inflate overloads lead to bind, which checks each required id in a fixed order, wraps the
 * included toolbar in IncludeAiPigaiJieguoToolbarBinding, and either returns a complete instance
 * or throws a NullPointerException naming the first id it could not find. Once construction
 * succeeds no field is null, so callers can use any view without a null check.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class ActivityPigaiJieguoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView allSuggest;

  @NonNull
  public final TextView four;

  @NonNull
  public final TextView getPromote;

  /**
   * A binding rather than a View, so the views inside the included toolbar are reached with their
   * own types.
   */
  @NonNull
  public final IncludeAiPigaiJieguoToolbarBinding mtoolbar;

  @NonNull
  public final TextView one;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvPigai;

  @NonNull
  public final ImageView zhedie1;

  private ActivityPigaiJieguoBinding(@NonNull FrameLayout rootView, @NonNull TextView allSuggest,
      @NonNull TextView four, @NonNull TextView getPromote,
      @NonNull IncludeAiPigaiJieguoToolbarBinding mtoolbar, @NonNull TextView one,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvPigai, @NonNull ImageView zhedie1) {
    this.rootView = rootView;
    this.allSuggest = allSuggest;
    this.four = four;
    this.getPromote = getPromote;
    this.mtoolbar = mtoolbar;
    this.one = one;
    this.rvList = rvList;
    this.rvPigai = rvPigai;
    this.zhedie1 = zhedie1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPigaiJieguoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPigaiJieguoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets the inflater build fitting layout params without attaching;
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_pigai_jieguo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPigaiJieguoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that failed.
    missingId: {
      id = R.id.allSuggest;
      TextView allSuggest = ViewBindings.findChildViewById(rootView, id);
      if (allSuggest == null) {
        break missingId;
      }

      id = R.id.four;
      TextView four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }

      id = R.id.getPromote;
      TextView getPromote = ViewBindings.findChildViewById(rootView, id);
      if (getPromote == null) {
        break missingId;
      }

      id = R.id.mtoolbar;
      View mtoolbar = ViewBindings.findChildViewById(rootView, id);
      if (mtoolbar == null) {
        break missingId;
      }
      // The included layout's root is fetched as a plain View and wrapped;
      // ActivityPingguBaogaoBinding wraps its mtoolbar with this same binding type.
      IncludeAiPigaiJieguoToolbarBinding binding_mtoolbar = IncludeAiPigaiJieguoToolbarBinding.bind(mtoolbar);

      id = R.id.one;
      TextView one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      // The layout id uses underscores (rv_list) while the field is rvList; this constant must
      // match the id in the layout or the code will not compile.
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_pigai;
      RecyclerView rvPigai = ViewBindings.findChildViewById(rootView, id);
      if (rvPigai == null) {
        break missingId;
      }

      id = R.id.zhedie1;
      ImageView zhedie1 = ViewBindings.findChildViewById(rootView, id);
      if (zhedie1 == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; another root type throws ClassCastException.
      return new ActivityPigaiJieguoBinding((FrameLayout) rootView, allSuggest, four, getPromote,
          binding_mtoolbar, one, rvList, rvPigai, zhedie1);
    }
    // For example, if only zhedie1 is absent, all seven earlier lookups succeed, id ends as
    // R.id.zhedie1, and that id's full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
