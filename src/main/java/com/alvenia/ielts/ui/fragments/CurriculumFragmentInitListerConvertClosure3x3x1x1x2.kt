/*
 * Spaces RecyclerView items: each item gets a left offset of 16.getDp(), and the last item also
 * gets a right one, so the row ends with matching margins; nothing is set while no adapter is
 * attached.
 */
package com.alvenia.ielts.ui.fragments

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.alvenia.ielts.utils.getDp

class CurriculumFragmentInitListerConvertClosure3x3x1x1x2 internal constructor() : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, itemPosition: Int, parentInner: RecyclerView) {
        //设置左侧的间隔
        if (parentInner.adapter != null) {
            outRect.left = 16.getDp()
            if (itemPosition == parentInner.adapter!!.itemCount - 1) {//将最后一个item设置成右侧16
                outRect.right = 16.getDp()
            }
        }
    }
}
