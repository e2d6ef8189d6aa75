/*
 * Wraps the fragment_read_val layout, whose root is a LinearLayout, and exposes its TabLayout and
 * ViewPager2 children as final fields. Both inflate methods end in bind, and callers with an
 * existing view can call bind directly. bind resolves every child before it builds the object, so
 * a returned binding never holds a null view, and a layout lacking either child throws instead.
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

public final class FragmentReadValBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout myCoLikeTablayout;

    @NonNull
    public final ViewPager2 vpViewpager;

    private FragmentReadValBinding(@NonNull LinearLayout rootView,
            @NonNull TabLayout myCoLikeTablayout, @NonNull ViewPager2 vpViewpager) {
        this.rootView = rootView;
        this.myCoLikeTablayout = myCoLikeTablayout;
        this.vpViewpager = vpViewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReadValBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the inflater has no container to build layout parameters
        // from, so the root's own layout_ attributes are not applied until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReadValBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attaching is always done by hand below,
        // and attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_read_val, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReadValBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last ID looked up, so a break reports the first missing view; e.g. a
        // layout with the tab layout but no vp_viewpager leaves id at R.id.vp_viewpager, and that
        // resource name reaches the message.
        missingId: {
            id = R.id.myCoLikeTablayout;
            TabLayout myCoLikeTablayout = ViewBindings.findChildViewById(rootView, id);
            if (myCoLikeTablayout == null) {
                break missingId;
            }

            id = R.id.vp_viewpager;
            ViewPager2 vpViewpager = ViewBindings.findChildViewById(rootView, id);
            if (vpViewpager == null) {
                break missingId;
            }

            return new FragmentReadValBinding((LinearLayout) rootView, myCoLikeTablayout,
                    vpViewpager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
