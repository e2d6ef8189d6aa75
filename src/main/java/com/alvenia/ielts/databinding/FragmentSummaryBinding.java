/*
 * Binds fragment_summary, whose root is a NestedScrollView holding the ll_fast_up container, the
 * rv_summary list and five TextViews. The two inflate paths both inflate detached and end in bind.
 * bind resolves the seven children in order and only then constructs the binding, so each public
 * field is set once and never null. getRoot returns the scroll view type, letting callers act on
 * it directly.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class FragmentSummaryBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final LinearLayout llFastUp;

    @NonNull
    public final RecyclerView rvSummary;

    @NonNull
    public final TextView tvAccuracyRate;

    @NonNull
    public final TextView tvAverageScore;

    @NonNull
    public final TextView tvFgName;

    @NonNull
    public final TextView tvSummaryTotal;

    @NonNull
    public final TextView tvTarget;

    private FragmentSummaryBinding(@NonNull NestedScrollView rootView,
            @NonNull LinearLayout llFastUp, @NonNull RecyclerView rvSummary,
            @NonNull TextView tvAccuracyRate, @NonNull TextView tvAverageScore,
            @NonNull TextView tvFgName, @NonNull TextView tvSummaryTotal,
            @NonNull TextView tvTarget) {
        this.rootView = rootView;
        this.llFastUp = llFastUp;
        this.rvSummary = rvSummary;
        this.tvAccuracyRate = tvAccuracyRate;
        this.tvAverageScore = tvAverageScore;
        this.tvFgName = tvFgName;
        this.tvSummaryTotal = tvSummaryTotal;
        this.tvTarget = tvTarget;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout parameters;
        // callers needing them should use the three-argument form.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters; attachment is done separately below and
        // fails on a null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSummaryBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run as ll_fast_up, rv_summary, tv_accuracyRate, tv_averageScore, tv_fg_name,
        // tv_summary_total, tv_target. If tv_averageScore and tv_target are both missing, id
        // equals R.id.tv_averageScore at the break, and only that name reaches the message.
        missingId: {
            id = R.id.ll_fast_up;
            LinearLayout llFastUp = ViewBindings.findChildViewById(rootView, id);
            if (llFastUp == null) {
                break missingId;
            }

            id = R.id.rv_summary;
            RecyclerView rvSummary = ViewBindings.findChildViewById(rootView, id);
            if (rvSummary == null) {
                break missingId;
            }

            id = R.id.tv_accuracyRate;
            TextView tvAccuracyRate = ViewBindings.findChildViewById(rootView, id);
            if (tvAccuracyRate == null) {
                break missingId;
            }

            id = R.id.tv_averageScore;
            TextView tvAverageScore = ViewBindings.findChildViewById(rootView, id);
            if (tvAverageScore == null) {
                break missingId;
            }

            id = R.id.tv_fg_name;
            TextView tvFgName = ViewBindings.findChildViewById(rootView, id);
            if (tvFgName == null) {
                break missingId;
            }

            id = R.id.tv_summary_total;
            TextView tvSummaryTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvSummaryTotal == null) {
                break missingId;
            }

            id = R.id.tv_target;
            TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
            if (tvTarget == null) {
                break missingId;
            }

            // The cast requires the root element to be a NestedScrollView; a different root passes
            // every ID check but fails here with ClassCastException.
            return new FragmentSummaryBinding((NestedScrollView) rootView, llFastUp, rvSummary,
                    tvAccuracyRate, tvAverageScore, tvFgName, tvSummaryTotal, tvTarget);
        }
        // The numeric ID is turned into its resource name, so the message shows a readable
        // package:type/entry string rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
