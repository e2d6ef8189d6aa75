/*
 * Writes the given boolean into enIsShow on each item, a per-item flag, then redraws the whole
 * list once after the loop.
 */
package com.alvenia.ielts.ui.page

class IntensiveListeningActivityViewPagerAdapterFollowAdapterClosure4(
    private val followAdapter: IntensiveListeningActivity.ViewPagerAdapter.FollowAdapter
) :
    Function1<Boolean?, Unit> {
        override fun invoke(p1: Boolean?) {
            for (data in followAdapter.list) {
                data.enIsShow = p1!!
            }
            followAdapter.notifyDataSetChanged()
        }
    }
