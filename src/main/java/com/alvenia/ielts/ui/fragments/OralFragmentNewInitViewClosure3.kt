/*
 * Spaces a two-column grid: even layout positions get 16dp on the left, odd ones 7.5dp, and every
 * item gets 16dp below.
 */
package com.alvenia.ielts.ui.fragments

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alvenia.ielts.utils.getDp
import com.blankj.utilcode.util.SizeUtils

/**
 * 两列题目卡片的间距
 */
class OralFragmentNewInitViewClosure3 : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildLayoutPosition(view) % 2 == 0) {
            outRect.left = getDp(16)
        } else {
            // dp2px takes a float, which the half-dp value needs.
            outRect.left = SizeUtils.dp2px(7.5f)
        }
        outRect.bottom = getDp(16)
    }
}
