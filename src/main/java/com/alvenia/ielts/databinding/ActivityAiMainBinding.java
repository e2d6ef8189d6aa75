/*
 * Binds activity_ai_main, a LinearLayout root with six required children: an EditText, a nested
 * LinearLayout, two Buttons, a TextView and a ProgressBar. The two inflate overloads inflate the
 * layout and hand the root to bind. bind finds each child under the root and stops at the first
 * one missing, throwing with its resource name. Otherwise it returns a binding whose fields are
 * all non-null.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class ActivityAiMainBinding implements ViewBinding {
    /**
     * The root is kept private and exposed through getRoot, while the children are public final so
     * callers read them directly.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText jsonResultTextEditor;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final Button playbackButton;

    @NonNull
    public final Button recordButton;

    @NonNull
    public final TextView refTextView;

    @NonNull
    public final ProgressBar volumeProgressBar;

    private ActivityAiMainBinding(@NonNull LinearLayout rootView,
            @NonNull EditText jsonResultTextEditor, @NonNull LinearLayout linearLayout1,
            @NonNull Button playbackButton, @NonNull Button recordButton,
            @NonNull TextView refTextView, @NonNull ProgressBar volumeProgressBar) {
        this.rootView = rootView;
        this.jsonResultTextEditor = jsonResultTextEditor;
        this.linearLayout1 = linearLayout1;
        this.playbackButton = playbackButton;
        this.recordButton = recordButton;
        this.refTextView = refTextView;
        this.volumeProgressBar = volumeProgressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAiMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached and without parent-derived layout params;
        // attaching it is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_ai_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiMainBinding bind(@NonNull View rootView) {

        int id;
        // ViewBindings.findChildViewById searches only below rootView, so an id set on the root
        // itself would not satisfy a lookup. Each found view is cast to its declared widget type
        // through the generic return, so a child of another type throws ClassCastException instead
        // of breaking out.
        missingId: {
            id = R.id.json_result_text_editor;
            EditText jsonResultTextEditor = ViewBindings.findChildViewById(rootView, id);
            if (jsonResultTextEditor == null) {
                break missingId;
            }

            id = R.id.linearLayout1;
            LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout1 == null) {
                break missingId;
            }

            id = R.id.playback_button;
            Button playbackButton = ViewBindings.findChildViewById(rootView, id);
            if (playbackButton == null) {
                break missingId;
            }

            id = R.id.record_button;
            Button recordButton = ViewBindings.findChildViewById(rootView, id);
            if (recordButton == null) {
                break missingId;
            }

            id = R.id.ref_text_view;
            TextView refTextView = ViewBindings.findChildViewById(rootView, id);
            if (refTextView == null) {
                break missingId;
            }

            id = R.id.volume_progress_bar;
            ProgressBar volumeProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (volumeProgressBar == null) {
                break missingId;
            }

            return new ActivityAiMainBinding((LinearLayout) rootView, jsonResultTextEditor,
                    linearLayout1, playbackButton, recordButton, refTextView, volumeProgressBar);
        }
        // Reached only through a break. getResourceName gives the qualified package:type/entry
        // name, so a missing record_button yields a message ending in its full resource name
        // rather than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
