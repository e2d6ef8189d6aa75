/*
 * Adds 12dp above every item except the first and 12dp below the last item. For example, a list of
 * three gets gaps before items 1 and 2 and after item 2.
 */
package com.alvenia.ielts.ui.page

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alvenia.ielts.utils.getDp

/**
 * 测评结果建议列表：项与项之间留 12dp，最后一项下方也留 12dp
 */
class EvalResultItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With no adapter attached, no offsets are applied.
        val adapter = parent.adapter ?: return
        // A view without an adapter position reports -1, and so gets no top gap.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = 12.getDp()
        }
        if (parent.getChildAdapterPosition(view) == adapter.itemCount - 1) {
            outRect.bottom = 12.getDp()
        }
    }
}
