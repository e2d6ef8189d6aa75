/*
 * Binds item_main_couser_new, a LinearLayout card with a ShapeableImageView named cover and the
 * TextViews describe, tv_tip and tv_title. Callers either inflate from the layout resource or hand
 * an existing root to bind. bind checks the four children in order and returns the holder only
 * when each exists. Otherwise it throws a NullPointerException with the missing ID's resource
 * name.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMainCouserNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view under ID cover must be a ShapeableImageView or a subclass for the lookup's cast to
     * hold.
     */
    @NonNull
    public final ShapeableImageView cover;

    @NonNull
    public final TextView describe;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    private ItemMainCouserNewBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView cover,
            @NonNull TextView describe, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cover = cover;
        this.describe = describe;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainCouserNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainCouserNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false returns the inflated root itself. Inflating with attach true
        // would return parent, and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.item_main_couser_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainCouserNewBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // For example, a layout lacking tv_tip passes cover and describe, breaks at tv_tip, and
        // never looks up tv_title.
        missingId: {
            id = R.id.cover;
            ShapeableImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.describe;
            TextView describe = ViewBindings.findChildViewById(rootView, id);
            if (describe == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemMainCouserNewBinding((LinearLayout) rootView, cover, describe, tvTip, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with the name from getResourceName, in package:id/entry form, such as
        // the tv_tip entry from the example above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
