/*
 * Binds fragment_spokenseason, a RelativeLayout root with one RecyclerView, rv_spoken. inflate
 * produces the root detached, adds it to the parent only on request, and hands it to bind. bind
 * either returns a binding whose list is non-null or throws a NullPointerException naming
 * rv_spoken.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class FragmentSpokenseasonBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView rvSpoken;

    private FragmentSpokenseasonBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView rvSpoken) {
        this.rootView = rootView;
        this.rvSpoken = rvSpoken;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout type rather than View, so callers can use layout-specific
        // methods without a cast.
        return rootView;
    }

    @NonNull
    public static FragmentSpokenseasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSpokenseasonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater; the addView below attaches the root, and
        // it throws if asked to attach to a null parent.
        View root = inflater.inflate(R.layout.fragment_spokenseason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSpokenseasonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rv_spoken;
            RecyclerView rvSpoken = ViewBindings.findChildViewById(rootView, id);
            if (rvSpoken == null) {
                break missingId;
            }

            // The root cast requires the layout's top-level element to be a RelativeLayout.
            return new FragmentSpokenseasonBinding((RelativeLayout) rootView, rvSpoken);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
