/*
 * Spaces a horizontal course list: each item gets 16dp on the left, and only the last adapter
 * position also gets 16dp on the right.
 */
package com.alvenia.ielts.ui.fragments

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alvenia.ielts.utils.getDp

/**
 * 首页横向课程列表：每项左侧 16dp，最后一项右侧也留 16dp
 */
class CourseItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Without an adapter no offsets are set at all.
        val adapter = parent.adapter ?: return
        outRect.left = 16.getDp()
        if (parent.getChildAdapterPosition(view) == adapter.itemCount - 1) {
            outRect.right = 16.getDp()
        }
    }
}
