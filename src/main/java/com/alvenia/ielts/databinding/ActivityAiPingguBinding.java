/*
 * Binds activity_ai_pinggu, a RelativeLayout root with an included writer toolbar, a ComposeView,
 * an ImageView and a TextView. It uses the same ids aipigaiing, imageAi and tipstr as the pigaiing
 * binding, and adds a ComposeView. bind resolves the four children in order and wraps the include
 * root in an IncludeAiWriterToolbarBinding. It then returns the binding, or throws naming the
 * first absent id.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class ActivityAiPingguBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final IncludeAiWriterToolbarBinding aipigaiing;

    /**
     * ComposeView hosts Jetpack Compose content inside this view layout. The binding only locates
     * it, so callers must supply content through setContent.
     */
    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final ImageView imageAi;

    @NonNull
    public final TextView tipstr;

    private ActivityAiPingguBinding(@NonNull RelativeLayout rootView,
            @NonNull IncludeAiWriterToolbarBinding aipigaiing, @NonNull ComposeView composeView,
            @NonNull ImageView imageAi, @NonNull TextView tipstr) {
        this.rootView = rootView;
        this.aipigaiing = aipigaiing;
        this.composeView = composeView;
        this.imageAi = imageAi;
        this.tipstr = tipstr;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAiPingguBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiPingguBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the parent only supplies layout params; addView below
        // attaches it, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_ai_pinggu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiPingguBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            id = R.id.aipigaiing;
            View aipigaiing = ViewBindings.findChildViewById(rootView, id);
            if (aipigaiing == null) {
                break missingId;
            }
            // Created before composeView is looked up; any exception from the nested bind
            // propagates out of this method, since nothing here catches it.
            IncludeAiWriterToolbarBinding binding_aipigaiing = IncludeAiWriterToolbarBinding
                    .bind(aipigaiing);

            id = R.id.composeView;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = R.id.imageAi;
            ImageView imageAi = ViewBindings.findChildViewById(rootView, id);
            if (imageAi == null) {
                break missingId;
            }

            id = R.id.tipstr;
            TextView tipstr = ViewBindings.findChildViewById(rootView, id);
            if (tipstr == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a RelativeLayout, matching getRoot; any
            // other root type throws ClassCastException here.
            return new ActivityAiPingguBinding((RelativeLayout) rootView, binding_aipigaiing,
                    composeView, imageAi, tipstr);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
