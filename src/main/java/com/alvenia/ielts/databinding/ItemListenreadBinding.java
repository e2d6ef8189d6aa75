/*
 * Binds item_listenread, whose LinearLayout root also serves as the rlCollection view and contains
 * the TextViews tv_task_name and tv_wrong_count. bind takes the root directly for rlCollection and
 * searches only for the two text views. It throws a NullPointerException naming whichever of them
 * is missing first.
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

public final class ItemListenreadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same object as rootView, so it needs no lookup and can never be reported
     * missing.
     */
    @NonNull
    public final LinearLayout rlCollection;

    @NonNull
    public final TextView tvTaskName;

    @NonNull
    public final TextView tvWrongCount;

    private ItemListenreadBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rlCollection,
            @NonNull TextView tvTaskName, @NonNull TextView tvWrongCount) {
        this.rootView = rootView;
        this.rlCollection = rlCollection;
        this.tvTaskName = tvTaskName;
        this.tvWrongCount = tvWrongCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListenreadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListenreadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is given only so the root's layout parameters match it. Attach is false so the
        // returned view is the row root, which bind requires.
        View root = inflater.inflate(R.layout.item_listenread, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListenreadBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            // The cast throws ClassCastException before any lookup if the root is not a
            // LinearLayout.
            LinearLayout rlCollection = (LinearLayout) rootView;

            id = R.id.tv_task_name;
            TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskName == null) {
                break missingId;
            }

            id = R.id.tv_wrong_count;
            TextView tvWrongCount = ViewBindings.findChildViewById(rootView, id);
            if (tvWrongCount == null) {
                break missingId;
            }

            return new ItemListenreadBinding((LinearLayout) rootView, rlCollection, tvTaskName, tvWrongCount);
        }
        // Only tv_task_name or tv_wrong_count can reach this line, since rlCollection has no ID
        // check.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
