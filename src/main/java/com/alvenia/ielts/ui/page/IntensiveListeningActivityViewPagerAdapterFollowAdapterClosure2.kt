/*
 * Moves the current follow-read row to the given index, scrolls to it and updates the progress
 * label.
 */
package com.alvenia.ielts.ui.page

class IntensiveListeningActivityViewPagerAdapterFollowAdapterClosure2(
    private val followAdapter: IntensiveListeningActivity.ViewPagerAdapter.FollowAdapter,
    private val viewPagerAdapter: IntensiveListeningActivity.ViewPagerAdapter,
    private val activity: IntensiveListeningActivity
) :
    Function1<Int?, Unit> {
        override fun invoke(p1: Int?) {
            // The old row is redrawn before currentPosition changes and the new row after it, both
            // with payload "0".
            followAdapter.notifyItemChanged(
                followAdapter.currentPosition,
                "0"
            )

            followAdapter.notifyItemChanged(
                p1!!,
                "0"
            )
            followAdapter.currentPosition = p1

            // The offset is a third of the list height, so a height of 900 places the row 300 px
            // from the top.
            if (viewPagerAdapter.linearLayoutManager2 != null) {
                viewPagerAdapter.linearLayoutManager2?.scrollToPositionWithOffset(
                    p1, viewPagerAdapter.linearLayoutManager2!!.height / 3
                )
            }

            activity.view.progress.text =
                "${p1 + 1}/${followAdapter.list.size}"
        }
    }
