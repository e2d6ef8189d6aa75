/*
 * Binds fragment_test_c, a RelativeLayout root with no child views exposed, so the binding carries
 * only the root.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvenia.ielts.R;

public final class FragmentTestCBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private FragmentTestCBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTestCBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTestCBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_test_c, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTestCBinding bind(@NonNull View rootView) {
        // With no child lookups, nothing touches rootView before the constructor, and casting null
        // does not throw. This test is the only thing keeping a null root out of the binding.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires the layout's root to be a RelativeLayout, or it throws
        // ClassCastException.
        return new FragmentTestCBinding((RelativeLayout) rootView);
    }
}
