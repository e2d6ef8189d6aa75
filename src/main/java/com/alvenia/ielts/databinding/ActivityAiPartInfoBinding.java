/*
 * Binds activity_ai_part_info, a LinearLayout root with thirteen required children: six TextViews,
 * three LinearLayouts, three RecyclerViews and an included toolbar. The inflate overloads inflate
 * the layout and pass the root to bind, which looks each child up in turn and returns a binding
 * only when all are present. The included toolbar is not stored as a raw View. Its root is passed
 * to IncludeToolbarBinding.bind and the nested binding is kept, so callers reach the toolbar's own
 * children through helpToolbar.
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

public final class ActivityAiPartInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView aiTips;

    /**
     * Nested binding for the included toolbar; its root and children are reached through this
     * object rather than through fields declared here.
     */
    @NonNull
    public final IncludeToolbarBinding helpToolbar;

    @NonNull
    public final LinearLayout llOpenVip;

    @NonNull
    public final LinearLayout llPart1;

    @NonNull
    public final LinearLayout llPart2;

    @NonNull
    public final TextView overlayQuestion;

    @NonNull
    public final TextView partName;

    @NonNull
    public final TextView partName2;

    @NonNull
    public final TextView partName3;

    @NonNull
    public final RecyclerView rvPart3;

    @NonNull
    public final RecyclerView rvQuestion;

    @NonNull
    public final RecyclerView rvRecordList;

    @NonNull
    public final TextView yuanwen;

    /**
     * Only bind calls this private constructor, and only after every lookup has succeeded, so each
     * field receives a non-null view or binding.
     */
    private ActivityAiPartInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView aiTips,
            @NonNull IncludeToolbarBinding helpToolbar, @NonNull LinearLayout llOpenVip,
            @NonNull LinearLayout llPart1, @NonNull LinearLayout llPart2,
            @NonNull TextView overlayQuestion, @NonNull TextView partName,
            @NonNull TextView partName2, @NonNull TextView partName3,
            @NonNull RecyclerView rvPart3, @NonNull RecyclerView rvQuestion,
            @NonNull RecyclerView rvRecordList, @NonNull TextView yuanwen) {
        this.rootView = rootView;
        this.aiTips = aiTips;
        this.helpToolbar = helpToolbar;
        this.llOpenVip = llOpenVip;
        this.llPart1 = llPart1;
        this.llPart2 = llPart2;
        this.overlayQuestion = overlayQuestion;
        this.partName = partName;
        this.partName2 = partName2;
        this.partName3 = partName3;
        this.rvPart3 = rvPart3;
        this.rvQuestion = rvQuestion;
        this.rvRecordList = rvRecordList;
        this.yuanwen = yuanwen;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAiPartInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiPartInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params during inflation; addView below performs the
        // attach, so attachToParent true with a null parent cannot work.
        View root = inflater.inflate(R.layout.activity_ai_part_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiPartInfoBinding bind(@NonNull View rootView) {

        int id;
        // Lookups run in field order from ai_tips to yuanwen, and the first absent id ends the
        // block with id still pointing at it. For example, a layout missing both rv_question and
        // yuanwen reports only rv_question.
        missingId: {
            id = R.id.ai_tips;
            TextView aiTips = ViewBindings.findChildViewById(rootView, id);
            if (aiTips == null) {
                break missingId;
            }

            id = R.id.help_toolbar;
            View helpToolbar = ViewBindings.findChildViewById(rootView, id);
            if (helpToolbar == null) {
                break missingId;
            }
            // This call runs as soon as the include root is found, before the later lookups. Any
            // exception it raises propagates out of this bind unchanged, since nothing here
            // catches it.
            IncludeToolbarBinding binding_helpToolbar = IncludeToolbarBinding.bind(helpToolbar);

            id = R.id.ll_open_vip;
            LinearLayout llOpenVip = ViewBindings.findChildViewById(rootView, id);
            if (llOpenVip == null) {
                break missingId;
            }

            id = R.id.ll_part1;
            LinearLayout llPart1 = ViewBindings.findChildViewById(rootView, id);
            if (llPart1 == null) {
                break missingId;
            }

            id = R.id.ll_part2;
            LinearLayout llPart2 = ViewBindings.findChildViewById(rootView, id);
            if (llPart2 == null) {
                break missingId;
            }

            id = R.id.overlayQuestion;
            TextView overlayQuestion = ViewBindings.findChildViewById(rootView, id);
            if (overlayQuestion == null) {
                break missingId;
            }

            id = R.id.part_name;
            TextView partName = ViewBindings.findChildViewById(rootView, id);
            if (partName == null) {
                break missingId;
            }

            id = R.id.part_name2;
            TextView partName2 = ViewBindings.findChildViewById(rootView, id);
            if (partName2 == null) {
                break missingId;
            }

            id = R.id.part_name3;
            TextView partName3 = ViewBindings.findChildViewById(rootView, id);
            if (partName3 == null) {
                break missingId;
            }

            id = R.id.rv_part3;
            // The three RecyclerViews are only located here; no adapter or layout manager is
            // attached by this binding, so callers must configure them before they can show items.
            RecyclerView rvPart3 = ViewBindings.findChildViewById(rootView, id);
            if (rvPart3 == null) {
                break missingId;
            }

            id = R.id.rv_question;
            RecyclerView rvQuestion = ViewBindings.findChildViewById(rootView, id);
            if (rvQuestion == null) {
                break missingId;
            }

            id = R.id.rv_record_list;
            RecyclerView rvRecordList = ViewBindings.findChildViewById(rootView, id);
            if (rvRecordList == null) {
                break missingId;
            }

            id = R.id.yuanwen;
            TextView yuanwen = ViewBindings.findChildViewById(rootView, id);
            if (yuanwen == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout, matching getRoot's return
            // type; any other root type throws ClassCastException here.
            return new ActivityAiPartInfoBinding((LinearLayout) rootView, aiTips,
                    binding_helpToolbar, llOpenVip, llPart1, llPart2, overlayQuestion, partName,
                    partName2, partName3, rvPart3, rvQuestion, rvRecordList, yuanwen);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
