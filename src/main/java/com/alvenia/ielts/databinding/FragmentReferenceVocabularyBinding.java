/*
 * Binds fragment_reference_vocabulary, a LinearLayout root holding two icons, two LinearLayouts,
 * two RecyclerViews, two TextViews and an included overlay. The overlay is exposed as its own
 * OverlayLayoutBinding rather than as a raw view. bind looks up each child in a fixed order, stops
 * at the first one absent and throws with that ID's name. Only when all nine are found does it
 * call the private constructor, while the inflate methods just produce the root view and defer to
 * bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class FragmentReferenceVocabularyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the nested binding built from the id_overlay view, so the overlay's own children are
     * reached through it rather than through fields of this class.
     */
    @NonNull
    public final OverlayLayoutBinding idOverlay;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivIcon2;

    @NonNull
    public final LinearLayout llLookFy;

    @NonNull
    public final LinearLayout llLookFy2;

    @NonNull
    public final RecyclerView rvAsList;

    @NonNull
    public final RecyclerView rvSvList;

    @NonNull
    public final TextView tvOpiton;

    @NonNull
    public final TextView tvOpiton2;

    private FragmentReferenceVocabularyBinding(@NonNull LinearLayout rootView,
            @NonNull OverlayLayoutBinding idOverlay, @NonNull ImageView ivIcon,
            @NonNull ImageView ivIcon2, @NonNull LinearLayout llLookFy,
            @NonNull LinearLayout llLookFy2, @NonNull RecyclerView rvAsList,
            @NonNull RecyclerView rvSvList, @NonNull TextView tvOpiton,
            @NonNull TextView tvOpiton2) {
        this.rootView = rootView;
        this.idOverlay = idOverlay;
        this.ivIcon = ivIcon;
        this.ivIcon2 = ivIcon2;
        this.llLookFy = llLookFy;
        this.llLookFy2 = llLookFy2;
        this.rvAsList = rvAsList;
        this.rvSvList = rvSvList;
        this.tvOpiton = tvOpiton;
        this.tvOpiton2 = tvOpiton2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReferenceVocabularyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReferenceVocabularyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout parameters to the inflater; attaching happens in the
        // addView below, which throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.fragment_reference_vocabulary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReferenceVocabularyBinding bind(@NonNull View rootView) {
        int id;
        // Checks run in this order: id_overlay, ivIcon, ivIcon2, ll_look_fy, ll_look_fy2,
        // rv_asList, rv_svList, tv_opiton, tvOpiton2. With both RecyclerViews absent, for example,
        // only rv_asList is reported, because the break happens at the first gap.
        missingId: {
            id = R.id.id_overlay;
            // The overlay is fetched as a plain View because the field stores the wrapper binding,
            // not a widget type.
            View idOverlay = ViewBindings.findChildViewById(rootView, id);
            if (idOverlay == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups, so anything it throws surfaces
            // ahead of a missing-ID error for any later view.
            OverlayLayoutBinding binding_idOverlay = OverlayLayoutBinding.bind(idOverlay);

            id = R.id.ivIcon;
            // The ImageView type is taken from the assignment, so a view with this ID of another
            // class fails with ClassCastException instead of being reported missing.
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ivIcon2;
            ImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon2 == null) {
                break missingId;
            }

            id = R.id.ll_look_fy;
            LinearLayout llLookFy = ViewBindings.findChildViewById(rootView, id);
            if (llLookFy == null) {
                break missingId;
            }

            id = R.id.ll_look_fy2;
            LinearLayout llLookFy2 = ViewBindings.findChildViewById(rootView, id);
            if (llLookFy2 == null) {
                break missingId;
            }

            id = R.id.rv_asList;
            RecyclerView rvAsList = ViewBindings.findChildViewById(rootView, id);
            if (rvAsList == null) {
                break missingId;
            }

            id = R.id.rv_svList;
            RecyclerView rvSvList = ViewBindings.findChildViewById(rootView, id);
            if (rvSvList == null) {
                break missingId;
            }

            id = R.id.tv_opiton;
            TextView tvOpiton = ViewBindings.findChildViewById(rootView, id);
            if (tvOpiton == null) {
                break missingId;
            }

            id = R.id.tvOpiton2;
            TextView tvOpiton2 = ViewBindings.findChildViewById(rootView, id);
            if (tvOpiton2 == null) {
                break missingId;
            }

            return new FragmentReferenceVocabularyBinding((LinearLayout) rootView,
                    binding_idOverlay, ivIcon, ivIcon2, llLookFy, llLookFy2, rvAsList, rvSvList,
                    tvOpiton, tvOpiton2);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name, so the
        // message names the view as written in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
