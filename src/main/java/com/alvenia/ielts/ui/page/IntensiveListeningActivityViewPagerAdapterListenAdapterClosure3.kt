/*
 * Stores a show flag in the adapter's cnIsShow and redraws all rows; a null flag throws.
 */
package com.alvenia.ielts.ui.page

import com.alvenia.ielts.ui.page.IntensiveListeningActivity.ViewPagerAdapter

class IntensiveListeningActivityViewPagerAdapterListenAdapterClosure3(private val adapter: ViewPagerAdapter.ListenAdapter) : (Boolean?) -> Unit {
    override fun invoke(show: Boolean?) {
        adapter.cnIsShow = show!!
        adapter.notifyDataSetChanged()
    }
}
