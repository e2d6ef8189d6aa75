/*
 * Binds item_learning_density, a layout whose root is itself the only view the holder exposes.
 * bind performs no child lookups: it checks the root for null and stores it as both rootView and
 * vLearning.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvenia.ielts.R;

public final class ItemLearningDensityBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Same object as rootView, so changes made through either reference affect the one view.
     */
    @NonNull
    public final View vLearning;

    private ItemLearningDensityBinding(@NonNull View rootView, @NonNull View vLearning) {
        this.rootView = rootView;
        this.vLearning = vLearning;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLearningDensityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLearningDensityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_learning_density, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLearningDensityBinding bind(@NonNull View rootView) {
        // This explicit check takes the place of the per-ID lookups other binders use; without it
        // a null root would be stored with no error.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemLearningDensityBinding(rootView, rootView);
    }
}
