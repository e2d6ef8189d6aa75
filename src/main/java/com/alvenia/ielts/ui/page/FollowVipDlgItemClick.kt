/*
 * Click handler for the three buttons of the VIP bottom dialog. Two buttons open the share and VIP
 * activities, and the right button starts a member lookup that may go on to evaluate the row.
 */
package com.alvenia.ielts.ui.page

import android.content.Intent

import com.alvenia.ielts.bean.IntensiveListenBeanItem
import com.alvenia.ielts.ui.dialog.AIVipOpenBottomDlg

class FollowVipDlgItemClick(
    private val activity: IntensiveListeningActivity,
    private val bean: IntensiveListenBeanItem,
    private val followAdapter: IntensiveListeningActivity.ViewPagerAdapter.FollowAdapter,
    private val position: Int
) : AIVipOpenBottomDlg.BottomItemClick {
    override fun onShareClick() {
        activity.startActivity(
            Intent(
                activity.mContext, VipShareActivity::class.java
            )
        )
    }

    /**
     * The callback keeps the bean, adapter and position, so a successful reply evaluates that same
     * row.
     */
    override fun onRightClick() {
        activity.viewModel.findMembers(
            5,
            2,
            FollowVipMembersCallback(activity, bean, followAdapter, position)
        )
    }

    override fun onOpenClick() {
        activity.startActivity(
            Intent(activity.mContext, NewVIPActivity::class.java)
        )
    }
}
