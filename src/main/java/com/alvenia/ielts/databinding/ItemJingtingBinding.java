/*
 * Binds the item_jingting layout, a RelativeLayout holding an ImageView with ID ivDownload and a
 * TextView with ID tvName. inflate builds the tree and hands it to bind, which finds both children
 * and returns a holder that exposes them alongside the root.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class ItemJingtingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivDownload;

    @NonNull
    public final TextView tvName;

    private ItemJingtingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDownload,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivDownload = ivDownload;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent-specific layout parameters and is left
     * detached.
     */
    @NonNull
    public static ItemJingtingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemJingtingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_jingting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemJingtingBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Reaching the end of this block means both views were found. Any null lookup skips the
        // return and falls through to the throw, with id still holding the ID that failed.
        missingId: {
            id = R.id.ivDownload;
            ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
            if (ivDownload == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the supplied root is not a RelativeLayout.
            return new ItemJingtingBinding((RelativeLayout) rootView, ivDownload, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
