/*
 * Binds the item_jt_collection layout: a LinearLayout root with a ShapeTextView for difficulty and
 * a TextView for the order name. Both inflate overloads end in bind. bind builds the holder only
 * when both children are present, and otherwise throws a NullPointerException carrying the
 * resource name of the missing ID.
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
import com.hjq.shape.view.ShapeTextView;

public final class ItemJtCollectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The lookup result is cast to this type, so the view under ID tvDifficulty must be a
     * ShapeTextView, or bind fails with ClassCastException.
     */
    @NonNull
    public final ShapeTextView tvDifficulty;

    @NonNull
    public final TextView tvOrderName;

    private ItemJtCollectionBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView tvDifficulty,
            @NonNull TextView tvOrderName) {
        this.rootView = rootView;
        this.tvDifficulty = tvDifficulty;
        this.tvOrderName = tvOrderName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemJtCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemJtCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is handled separately after inflation because inflating with attach true would
        // return parent instead of the layout's own root, and bind must receive that root.
        View root = inflater.inflate(R.layout.item_jt_collection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemJtCollectionBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.tvDifficulty;
            ShapeTextView tvDifficulty = ViewBindings.findChildViewById(rootView, id);
            if (tvDifficulty == null) {
                break missingId;
            }

            id = R.id.tvOrderName;
            TextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderName == null) {
                break missingId;
            }

            return new ItemJtCollectionBinding((LinearLayout) rootView, tvDifficulty, tvOrderName);
        }
        // Only reached through break. getResourceName turns the numeric ID into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
