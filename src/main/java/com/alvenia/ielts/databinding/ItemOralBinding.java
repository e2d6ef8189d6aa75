/*
 * Binds item_oral, a layout whose root is a CardView holding six TextViews for completed count,
 * exercise number, tvNew, quarter, question title and title. Both inflate overloads come down to
 * bind on the inflated root, and bind finds the six children in declaration order before building
 * the holder. The first child not found ends the search and produces a NullPointerException naming
 * its resource ID. A root that is not a CardView fails the cast instead.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class ItemOralBinding implements ViewBinding {
    /**
     * Typed CardView because the layout's top element is one, so getRoot returns this narrower
     * type rather than View.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView tvCompletedNumber;

    @NonNull
    public final TextView tvExerciseNum;

    @NonNull
    public final TextView tvNew;

    @NonNull
    public final TextView tvQuarter;

    @NonNull
    public final TextView tvQuestionTitle;

    @NonNull
    public final TextView tvTitle;

    private ItemOralBinding(@NonNull CardView rootView, @NonNull TextView tvCompletedNumber,
            @NonNull TextView tvExerciseNum, @NonNull TextView tvNew, @NonNull TextView tvQuarter,
            @NonNull TextView tvQuestionTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvCompletedNumber = tvCompletedNumber;
        this.tvExerciseNum = tvExerciseNum;
        this.tvNew = tvNew;
        this.tvQuarter = tvQuarter;
        this.tvQuestionTitle = tvQuestionTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOralBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it
     * directly.
     */
    @NonNull
    public static ItemOralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_oral, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOralBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Checks run tv_completedNumber, tv_exerciseNum, tvNew, tv_quarter, tv_questionTitle,
        // tv_title. The IDs mix camelCase and underscore forms, so renaming one in the layout
        // means updating the matching R.id reference here.
        missingId: {
            id = R.id.tv_completedNumber;
            TextView tvCompletedNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCompletedNumber == null) {
                break missingId;
            }

            id = R.id.tv_exerciseNum;
            TextView tvExerciseNum = ViewBindings.findChildViewById(rootView, id);
            if (tvExerciseNum == null) {
                break missingId;
            }

            id = R.id.tvNew;
            TextView tvNew = ViewBindings.findChildViewById(rootView, id);
            if (tvNew == null) {
                break missingId;
            }

            id = R.id.tv_quarter;
            TextView tvQuarter = ViewBindings.findChildViewById(rootView, id);
            if (tvQuarter == null) {
                break missingId;
            }

            id = R.id.tv_questionTitle;
            TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all six lookups return non-null.
            return new ItemOralBinding((CardView) rootView, tvCompletedNumber, tvExerciseNum, tvNew, tvQuarter,
                    tvQuestionTitle, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
