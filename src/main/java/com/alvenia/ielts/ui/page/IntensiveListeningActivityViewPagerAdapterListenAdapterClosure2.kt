/*
 * Moves the ListenAdapter's current row to a new position, scrolls that row toward the middle of
 * the list, and updates the progress label.
 */
package com.alvenia.ielts.ui.page

import com.alvenia.ielts.ui.page.IntensiveListeningActivity.ViewPagerAdapter

class IntensiveListeningActivityViewPagerAdapterListenAdapterClosure2(private val adapter: ViewPagerAdapter.ListenAdapter,
                                    private val viewPagerAdapter: ViewPagerAdapter,
                                    private val activity: IntensiveListeningActivity):(Int?)->Unit {
    override fun invoke(position: Int?) {
        // The old row is refreshed before currentPosition changes, so that both the old and the
        // new row rebind with the "0" payload.
        adapter.notifyItemChanged(adapter.currentPosition,"0")
        adapter.notifyItemChanged(position!!,"0")
        adapter.currentPosition = position
        if (viewPagerAdapter.linearLayoutManager1 != null){
            // Half the layout manager's height is used as the offset: a height of 800 gives 400,
            // which puts the row's top at mid-list.
            viewPagerAdapter.linearLayoutManager1!!.scrollToPositionWithOffset(position,(viewPagerAdapter.linearLayoutManager1!!.height/2))
        }

        // The label is one-based, so position 0 of 12 items reads 1/12.
        activity.view.progress.text = "${position+1}/${adapter.list.size}"
    }
}
