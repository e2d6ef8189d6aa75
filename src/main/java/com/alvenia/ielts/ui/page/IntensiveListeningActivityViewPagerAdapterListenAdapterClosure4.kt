/*
 * Copies one show flag into enIsShow on every item in the adapter's list, then redraws all rows.
 */
package com.alvenia.ielts.ui.page

import com.alvenia.ielts.ui.page.IntensiveListeningActivity.ViewPagerAdapter

class IntensiveListeningActivityViewPagerAdapterListenAdapterClosure4(private val adapter: ViewPagerAdapter.ListenAdapter):(Boolean?) -> Unit{
    override fun invoke(show: Boolean?) {
        adapter.list.forEach {
            // A null flag throws here, but only when the list has at least one item.
            it.enIsShow = show!!
        }
        adapter.notifyDataSetChanged()
    }
}
