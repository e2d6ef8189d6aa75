/*
 * Sets the adapter's cnIsShow flag from the given boolean and redraws all rows, so one flag
 * governs the whole list.
 */
package com.alvenia.ielts.ui.page

class IntensiveListeningActivityViewPagerAdapterFollowAdapterClosure3(
    private val followAdapter: IntensiveListeningActivity.ViewPagerAdapter.FollowAdapter
) :
    Function1<Boolean?, Unit> {
        override fun invoke(p1: Boolean?) {

            followAdapter.cnIsShow = p1!!

            followAdapter.notifyDataSetChanged()
        }
    }
