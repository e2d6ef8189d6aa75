/*
 * Callback that ignores its Int argument and redraws every row of the ListenAdapter.
 */
package com.alvenia.ielts.ui.page

import com.alvenia.ielts.ui.page.IntensiveListeningActivity.ViewPagerAdapter

class IntensiveListeningActivityViewPagerAdapterListenAdapterClosure(private val adapter: ViewPagerAdapter.ListenAdapter):(Int?)->Unit {
    override fun invoke(p1: Int?) {
        adapter.notifyDataSetChanged()
    }

}
