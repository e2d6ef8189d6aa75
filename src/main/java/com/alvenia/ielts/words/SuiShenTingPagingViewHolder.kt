/*
 * Exposes the row view with its concrete type, so binding needs no cast.
 */
package com.alvenia.ielts.words

import androidx.recyclerview.widget.RecyclerView

class SuiShenTingPagingViewHolder (itemView: SuiShenTingActivityViewModeOne) :
    RecyclerView.ViewHolder(itemView) {
    val view = itemView
}
