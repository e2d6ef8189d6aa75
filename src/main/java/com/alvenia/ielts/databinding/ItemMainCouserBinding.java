/*
 * Binds item_main_couser, a LinearLayout section with a header row ll_top, a ScrollRecyclerView
 * rv_item_course, and the TextViews tv_course_title and tv_look_all. inflate turns the layout
 * resource into views, and bind collects the four children. bind fails with a NullPointerException
 * naming the first absent ID. The holder keeps the root and the four references in final fields,
 * so they stay fixed for its lifetime.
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
import com.alvenia.ielts.widget.ScrollRecyclerView;

public final class ItemMainCouserBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llTop;

    /**
     * Declared with the app's own ScrollRecyclerView class. The view under rv_item_course must be
     * that class or a subclass, or the implicit cast in bind throws ClassCastException.
     */
    @NonNull
    public final ScrollRecyclerView rvItemCourse;

    @NonNull
    public final TextView tvCourseTitle;

    @NonNull
    public final TextView tvLookAll;

    private ItemMainCouserBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTop,
            @NonNull ScrollRecyclerView rvItemCourse, @NonNull TextView tvCourseTitle,
            @NonNull TextView tvLookAll) {
        this.rootView = rootView;
        this.llTop = llTop;
        this.rvItemCourse = rvItemCourse;
        this.tvCourseTitle = tvCourseTitle;
        this.tvLookAll = tvLookAll;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainCouserBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, which goes through the three-argument
        // overload's handling.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainCouserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_main_couser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainCouserBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Search order is ll_top, rv_item_course, tv_course_title, tv_look_all. The first null
        // lookup breaks to the throw with id set to that ID, so later views are not searched.
        missingId: {
            id = R.id.ll_top;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.rv_item_course;
            ScrollRecyclerView rvItemCourse = ViewBindings.findChildViewById(rootView, id);
            if (rvItemCourse == null) {
                break missingId;
            }

            id = R.id.tv_course_title;
            TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseTitle == null) {
                break missingId;
            }

            id = R.id.tv_look_all;
            TextView tvLookAll = ViewBindings.findChildViewById(rootView, id);
            if (tvLookAll == null) {
                break missingId;
            }

            // All four lookups succeeded. The root is cast rather than searched because it is the
            // layout's top view.
            return new ItemMainCouserBinding((LinearLayout) rootView, llTop, rvItemCourse, tvCourseTitle, tvLookAll);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
