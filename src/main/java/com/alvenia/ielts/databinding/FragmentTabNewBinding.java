/*
 * Binds fragment_tab_new, a LinearLayout root holding ivIcon and a TextView, tvItemName. Both
 * inflate methods inflate detached, add the root to the parent only on request, and call bind.
 * bind resolves both children in order, throws naming the first missing, and otherwise returns a
 * binding with both fields set.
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

public final class FragmentTabNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed only as View, so any widget carrying the ivIcon ID is accepted; image-specific calls
     * need a cast by the caller.
     */
    @NonNull
    public final View ivIcon;

    @NonNull
    public final TextView tvItemName;

    private FragmentTabNewBinding(@NonNull LinearLayout rootView, @NonNull View ivIcon,
            @NonNull TextView tvItemName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvItemName = tvItemName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTabNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTabNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left out of inflate and done below, which throws if attachToParent is true
        // with a null parent.
        View root = inflater.inflate(R.layout.fragment_tab_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTabNewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivIcon;
            // Because the target type is View, this lookup can only fail by the ID being absent,
            // never by a type mismatch.
            View ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvItemName;
            TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemName == null) {
                break missingId;
            }

            return new FragmentTabNewBinding((LinearLayout) rootView, ivIcon, tvItemName);
        }
        // Converts the ID still held in id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
