/*
 * Binds item_list_twordsentences, a LinearLayout row with an ImageView iv_saudio and two
 * TextViews, tv_scn and tv_scontent. inflate builds the tree from the layout resource and passes
 * its root to bind. bind looks up the three children in order and builds the holder only when all
 * are found. A missing child produces a NullPointerException naming its resource ID.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class ItemListTwordsentencesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivSaudio;

    @NonNull
    public final TextView tvScn;

    @NonNull
    public final TextView tvScontent;

    private ItemListTwordsentencesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSaudio,
            @NonNull TextView tvScn, @NonNull TextView tvScontent) {
        this.rootView = rootView;
        this.ivSaudio = ivSaudio;
        this.tvScn = tvScn;
        this.tvScontent = tvScontent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListTwordsentencesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListTwordsentencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Returns the layout's own root because attach is false here. addView then places that
        // root into parent when requested.
        View root = inflater.inflate(R.layout.item_list_twordsentences, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListTwordsentencesBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Lookups run iv_saudio, tv_scn, tv_scontent. If tv_scn is absent, the search stops there,
        // tv_scontent is never looked up, and the message names tv_scn.
        missingId: {
            id = R.id.iv_saudio;
            ImageView ivSaudio = ViewBindings.findChildViewById(rootView, id);
            if (ivSaudio == null) {
                break missingId;
            }

            id = R.id.tv_scn;
            TextView tvScn = ViewBindings.findChildViewById(rootView, id);
            if (tvScn == null) {
                break missingId;
            }

            id = R.id.tv_scontent;
            TextView tvScontent = ViewBindings.findChildViewById(rootView, id);
            if (tvScontent == null) {
                break missingId;
            }

            // The root is cast, not searched, so bind needs the layout's top view rather than any
            // ancestor of it.
            return new ItemListTwordsentencesBinding((LinearLayout) rootView, ivSaudio, tvScn, tvScontent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
