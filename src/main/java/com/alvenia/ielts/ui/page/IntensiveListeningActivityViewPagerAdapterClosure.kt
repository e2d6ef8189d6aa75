/*
 * Callback that refreshes item 1 of the outer pager with payload 0 and ignores its argument.
 */
package com.alvenia.ielts.ui.page

class IntensiveListeningActivityViewPagerAdapterClosure(private val viewPagerAdapter: IntensiveListeningActivity.ViewPagerAdapter) :
    Function1<Int?, Unit> {
        override fun invoke(p1: Int?) {
            viewPagerAdapter.notifyItemChanged(1, 0)
        }
    }
