/*
 * Returning false from canScrollVertically keeps this list from scrolling vertically on its own.
 */
package com.alvenia.ielts.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * 嵌在滚动页面里的竖向列表：列表自身不滚动，整页一起滚
 */
class ScrollLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean = false
}
