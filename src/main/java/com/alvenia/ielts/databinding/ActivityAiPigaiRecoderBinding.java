/*
 * Binds activity_ai_pigai_recoder, a LinearLayout root holding an included toolbar, a TabLayout
 * and a ViewPager2. The inflate overloads inflate the layout and pass its root to bind. bind finds
 * the three children and wraps the include root in an IncludeToolbarBinding. If any lookup fails,
 * it throws naming the first absent id.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alvenia.ielts.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityAiPigaiRecoderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IncludeToolbarBinding pigairecoder;

    @NonNull
    public final TabLayout subtitleTablayout;

    /**
     * vpOral and subtitleTablayout are only located here; pairing the tabs with the pager's pages
     * is left to callers.
     */
    @NonNull
    public final ViewPager2 vpOral;

    private ActivityAiPigaiRecoderBinding(@NonNull LinearLayout rootView,
            @NonNull IncludeToolbarBinding pigairecoder, @NonNull TabLayout subtitleTablayout,
            @NonNull ViewPager2 vpOral) {
        this.rootView = rootView;
        this.pigairecoder = pigairecoder;
        this.subtitleTablayout = subtitleTablayout;
        this.vpOral = vpOral;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAiPigaiRecoderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiPigaiRecoderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the parent only supplies layout params; attachToParent
        // true then relies on addView on a non-null parent.
        View root = inflater.inflate(R.layout.activity_ai_pigai_recoder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiPigaiRecoderBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            id = R.id.pigairecoder;
            View pigairecoder = ViewBindings.findChildViewById(rootView, id);
            if (pigairecoder == null) {
                break missingId;
            }
            // Built as soon as the include root is found, before subtitleTablayout is checked; an
            // exception from this call propagates, because nothing here catches it.
            IncludeToolbarBinding binding_pigairecoder = IncludeToolbarBinding.bind(pigairecoder);

            id = R.id.subtitleTablayout;
            TabLayout subtitleTablayout = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTablayout == null) {
                break missingId;
            }

            id = R.id.vp_oral;
            ViewPager2 vpOral = ViewBindings.findChildViewById(rootView, id);
            if (vpOral == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout, or ClassCastException is
            // thrown.
            return new ActivityAiPigaiRecoderBinding((LinearLayout) rootView, binding_pigairecoder,
                    subtitleTablayout, vpOral);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
