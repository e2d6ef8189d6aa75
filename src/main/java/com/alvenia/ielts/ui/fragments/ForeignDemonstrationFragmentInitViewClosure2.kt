/*
 * Puts 16dp below every list item except the one at the last adapter position.
 */
package com.alvenia.ielts.ui.fragments

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alvenia.ielts.utils.getDp

class ForeignDemonstrationFragmentInitViewClosure2 : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With no adapter the count falls back to 0, so the comparison is against -1.
        outRect.bottom = if (position == (parent.adapter?.itemCount ?: 0) - 1) 0 else getDp(16)
    }
}
