/*
 * Binds item_listen_record, a LinearLayout containing a RecyclerView rvAnswerGrid and four
 * TextViews for accuracy rate, correct number, creation time and duration. Both inflate overloads
 * delegate to bind. bind finds the five children in a fixed order and builds the holder only when
 * none is null. A missing child ends the search with a NullPointerException that names its
 * resource ID.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class ItemListenRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested list inside the row. It is a plain RecyclerView found by ID rvAnswerGrid, and this
     * holder does nothing to configure it.
     */
    @NonNull
    public final RecyclerView rvAnswerGrid;

    @NonNull
    public final TextView tvAccuracyRate;

    @NonNull
    public final TextView tvCorrectNumber;

    @NonNull
    public final TextView tvCreateTime;

    @NonNull
    public final TextView tvDuration;

    private ItemListenRecordBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvAnswerGrid,
            @NonNull TextView tvAccuracyRate, @NonNull TextView tvCorrectNumber, @NonNull TextView tvCreateTime,
            @NonNull TextView tvDuration) {
        this.rootView = rootView;
        this.rvAnswerGrid = rvAnswerGrid;
        this.tvAccuracyRate = tvAccuracyRate;
        this.tvCorrectNumber = tvCorrectNumber;
        this.tvCreateTime = tvCreateTime;
        this.tvDuration = tvDuration;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root is returned unattached and without a
     * parent's layout parameters.
     */
    @NonNull
    public static ItemListenRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListenRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_listen_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListenRecordBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Order of checks: rvAnswerGrid, tv_accuracyRate, tv_correctNumber, tv_createTime,
        // tv_duration. If both tv_createTime and tv_duration are missing, the break happens at
        // tv_createTime and only that ID appears in the message.
        missingId: {
            id = R.id.rvAnswerGrid;
            RecyclerView rvAnswerGrid = ViewBindings.findChildViewById(rootView, id);
            if (rvAnswerGrid == null) {
                break missingId;
            }

            id = R.id.tv_accuracyRate;
            TextView tvAccuracyRate = ViewBindings.findChildViewById(rootView, id);
            if (tvAccuracyRate == null) {
                break missingId;
            }

            id = R.id.tv_correctNumber;
            TextView tvCorrectNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCorrectNumber == null) {
                break missingId;
            }

            id = R.id.tv_createTime;
            TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateTime == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            return new ItemListenRecordBinding((LinearLayout) rootView, rvAnswerGrid, tvAccuracyRate, tvCorrectNumber, tvCreateTime, tvDuration);
        }
        // At this point id is the ID of the failed lookup, converted to its full resource name for
        // the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
