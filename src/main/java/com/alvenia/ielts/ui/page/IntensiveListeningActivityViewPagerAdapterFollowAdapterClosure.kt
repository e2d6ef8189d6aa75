/*
 * Callback that redraws every row of the follow-read list each time it is invoked; its argument is
 * unused.
 */
package com.alvenia.ielts.ui.page

class IntensiveListeningActivityViewPagerAdapterFollowAdapterClosure(private val followAdapter: IntensiveListeningActivity.ViewPagerAdapter.FollowAdapter) :
    Function1<Int?, Unit> {
        override fun invoke(p1: Int?) {
            followAdapter.notifyDataSetChanged()
        }
    }
