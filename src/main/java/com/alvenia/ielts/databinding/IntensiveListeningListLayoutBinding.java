/*
 * View binding for intensive_listening_list_layout: a CoordinatorLayout root holding an
 * AppBarLayout, two RecyclerViews and an included head. bind looks up each required view in order
 * and records its ID before each lookup, so a missing view can be named in the exception. The head
 * view is not kept as a plain View; it is wrapped by IntensiveListeningListHeadBinding.bind, which
 * checks its own back child. inflate adds the root to parent only when asked.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;
import com.google.android.material.appbar.AppBarLayout;

public final class IntensiveListeningListLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView guideRecycler;

  @NonNull
  public final IntensiveListeningListHeadBinding head;

  @NonNull
  public final RecyclerView recycler;

  private IntensiveListeningListLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView guideRecycler,
      @NonNull IntensiveListeningListHeadBinding head, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.guideRecycler = guideRecycler;
    this.head = head;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntensiveListeningListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntensiveListeningListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.intensive_listening_list_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntensiveListeningListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.guideRecycler;
      RecyclerView guideRecycler = ViewBindings.findChildViewById(rootView, id);
      if (guideRecycler == null) {
        break missingId;
      }

      id = R.id.head;
      // Found as a plain View and handed to the nested binding, which casts it to RelativeLayout.
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // If back is missing inside head, the nested bind throws with that ID in its message, before
      // recycler is looked up.
      IntensiveListeningListHeadBinding binding_head = IntensiveListeningListHeadBinding.bind(head);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout.
      return new IntensiveListeningListLayoutBinding((CoordinatorLayout) rootView, appBarLayout,
          guideRecycler, binding_head, recycler);
    }
    // id names whichever lookup broke out; for example, R.id.recycler if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
