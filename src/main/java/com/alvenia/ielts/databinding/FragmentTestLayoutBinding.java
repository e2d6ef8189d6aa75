/*
 * Binds fragment_test_layout: a ConstraintLayout root holding edit, a PairQuestionViewOne widget
 * from this app, a plain view named question, and a TextView, tva. bind looks them up in that
 * order and throws at the first missing one. inflate creates the root detached, attaches it only
 * on request and defers to bind.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;
import com.alvenia.ielts.widget.PairQuestionViewOne;

public final class FragmentTestLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The view under R.id.edit must be a PairQuestionViewOne or a subclass, or the lookup in bind
     * fails with ClassCastException.
     */
    @NonNull
    public final PairQuestionViewOne edit;

    /**
     * Typed as plain View, so any widget with the question ID satisfies bind; callers must cast
     * for anything beyond View methods.
     */
    @NonNull
    public final View question;

    @NonNull
    public final TextView tva;

    private FragmentTestLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull PairQuestionViewOne edit, @NonNull View question, @NonNull TextView tva) {
        this.rootView = rootView;
        this.edit = edit;
        this.question = question;
        this.tva = tva;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout parameters here; attachment happens below and fails if
        // parent is null while attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_test_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTestLayoutBinding bind(@NonNull View rootView) {
        int id;
        // With edit present but question and tva both missing, the break happens at question, so
        // id is R.id.question and tva is never checked.
        missingId: {
            id = R.id.edit;
            PairQuestionViewOne edit = ViewBindings.findChildViewById(rootView, id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.question;
            View question = ViewBindings.findChildViewById(rootView, id);
            if (question == null) {
                break missingId;
            }

            id = R.id.tva;
            TextView tva = ViewBindings.findChildViewById(rootView, id);
            if (tva == null) {
                break missingId;
            }

            return new FragmentTestLayoutBinding((ConstraintLayout) rootView, edit, question, tva);
        }
        // The numeric ID is translated to its resource name so the exception identifies the view
        // as named in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
