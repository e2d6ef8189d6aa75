/*
 * Binds fragment_tab, a ConstraintLayout root with an ImageView, ivIcon, and a TextView,
 * tvItemName. bind checks ivIcon first, then tvItemName, and throws naming the first one absent.
 * The inflate methods only create the root and pass it to bind, attaching it to the parent
 * themselves when asked.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class FragmentTabBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvItemName;

    private FragmentTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
            @NonNull TextView tvItemName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvItemName = tvItemName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself; doing it below with addView keeps bind
        // receiving the inflated root, not the parent.
        View root = inflater.inflate(R.layout.fragment_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTabBinding bind(@NonNull View rootView) {
        int id;
        // If both children are missing, only ivIcon is reported, because it is checked first and
        // the block exits there.
        missingId: {
            id = R.id.ivIcon;
            // The ImageView type comes from the assignment; a view with this ID of another class
            // throws ClassCastException rather than taking the missing-ID path.
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvItemName;
            TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemName == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws after both lookups have
            // succeeded.
            return new FragmentTabBinding((ConstraintLayout) rootView, ivIcon, tvItemName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
