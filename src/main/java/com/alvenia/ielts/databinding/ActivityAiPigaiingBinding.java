/*
 * Binds activity_ai_pigaiing, a RelativeLayout root with an included writer toolbar, an ImageView,
 * a LinearLayout and a TextView, all required. Both inflate overloads end in bind, which resolves
 * the children in field order and turns the include root into an IncludeAiWriterToolbarBinding.
 * Any missing child makes bind throw a NullPointerException naming that child's resource, so no
 * binding exists with a null field.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class ActivityAiPigaiingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Nested binding for the included toolbar layout, stored in place of the raw include root.
     */
    @NonNull
    public final IncludeAiWriterToolbarBinding aipigaiing;

    @NonNull
    public final ImageView imageAi;

    @NonNull
    public final LinearLayout llPagaiJilu;

    @NonNull
    public final TextView tipstr;

    private ActivityAiPigaiingBinding(@NonNull RelativeLayout rootView,
            @NonNull IncludeAiWriterToolbarBinding aipigaiing, @NonNull ImageView imageAi,
            @NonNull LinearLayout llPagaiJilu, @NonNull TextView tipstr) {
        this.rootView = rootView;
        this.aipigaiing = aipigaiing;
        this.imageAi = imageAi;
        this.llPagaiJilu = llPagaiJilu;
        this.tipstr = tipstr;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAiPigaiingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiPigaiingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent contributes only layout params here; attaching happens by addView below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_ai_pigaiing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiPigaiingBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            id = R.id.aipigaiing;
            View aipigaiing = ViewBindings.findChildViewById(rootView, id);
            if (aipigaiing == null) {
                break missingId;
            }
            // Built right after the include root is found and before imageAi is checked; an
            // exception from this call leaves the method without reaching the later lookups.
            IncludeAiWriterToolbarBinding binding_aipigaiing = IncludeAiWriterToolbarBinding
                    .bind(aipigaiing);

            id = R.id.imageAi;
            ImageView imageAi = ViewBindings.findChildViewById(rootView, id);
            if (imageAi == null) {
                break missingId;
            }

            // The id ll_pagai_jilu maps to the field llPagaiJilu; the error message uses the
            // resource name, not the field name.
            id = R.id.ll_pagai_jilu;
            LinearLayout llPagaiJilu = ViewBindings.findChildViewById(rootView, id);
            if (llPagaiJilu == null) {
                break missingId;
            }

            id = R.id.tipstr;
            TextView tipstr = ViewBindings.findChildViewById(rootView, id);
            if (tipstr == null) {
                break missingId;
            }

            return new ActivityAiPigaiingBinding((RelativeLayout) rootView, binding_aipigaiing,
                    imageAi, llPagaiJilu, tipstr);
        }
        // Only reached through a break, never by falling through, since the labeled block ends
        // with a return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
