/*
 * A vertical linear layout manager that reports vertical scrolling as impossible, so the
 * RecyclerView never scrolls its rows.
 */
package com.alvenia.ielts.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class NonScrollingLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun canScrollVertically(): Boolean {
        // 在这里禁用垂直滚动
        return false
    }
}
