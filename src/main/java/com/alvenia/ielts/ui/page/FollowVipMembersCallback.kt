/*
 * Reply to the member lookup started by the VIP dialog's right button. On success it pauses
 * playback through the view model and then runs ceping for the stored row; onFail does nothing.
 */
package com.alvenia.ielts.ui.page

import com.alvenia.ielts.bean.IntensiveListenBeanItem
import com.alvenia.ielts.network.MyHttpCallBack

class FollowVipMembersCallback(
    private val activity: IntensiveListeningActivity,
    private val bean: IntensiveListenBeanItem,
    private val followAdapter: IntensiveListeningActivity.ViewPagerAdapter.FollowAdapter,
    private val position: Int
) : MyHttpCallBack<Int> {
    override fun onSuccess(data: Int, msg: String) {
        activity.viewModel.pause()
        ceping(activity, bean, followAdapter, position)
    }

    override fun onFail(msg: String?) {}
}
