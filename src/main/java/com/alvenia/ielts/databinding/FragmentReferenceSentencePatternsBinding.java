/*
 * Binds the fragment_reference_sentence_patterns layout, a LinearLayout root holding one
 * RecyclerView, so callers reach the list without looking it up themselves. Both inflate methods
 * inflate without attaching, optionally add the root to the parent, and pass it to bind. bind
 * either builds the binding or throws a NullPointerException naming rv_sentence.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class FragmentReferenceSentencePatternsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvSentence;

    private FragmentReferenceSentencePatternsBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvSentence) {
        this.rootView = rootView;
        this.rvSentence = rvSentence;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReferenceSentencePatternsBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReferenceSentencePatternsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater; the manual addView below does the
        // attaching, which keeps one code path for both cases.
        View root = inflater.inflate(R.layout.fragment_reference_sentence_patterns, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReferenceSentencePatternsBinding bind(@NonNull View rootView) {
        int id;
        // With a single child, the break can only fire for rv_sentence, so id is always
        // R.id.rv_sentence when the error path runs.
        missingId: {
            id = R.id.rv_sentence;
            RecyclerView rvSentence = ViewBindings.findChildViewById(rootView, id);
            if (rvSentence == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a LinearLayout; any other root type fails
            // here with ClassCastException, not with the missing-ID error.
            return new FragmentReferenceSentencePatternsBinding((LinearLayout) rootView, rvSentence);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
