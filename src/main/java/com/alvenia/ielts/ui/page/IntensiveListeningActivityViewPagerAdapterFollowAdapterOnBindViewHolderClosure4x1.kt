/*
 * Reply to a member check made before a follow-read row is evaluated. A value of 20 runs ceping
 * straight away. Any other value opens a draggable, shadowed VIP bottom dialog that receives that
 * value.
 */
package com.alvenia.ielts.ui.page

import com.alvenia.ielts.bean.IntensiveListenBeanItem
import com.alvenia.ielts.network.MyHttpCallBack
import com.alvenia.ielts.ui.dialog.AIVipOpenBottomDlg
import com.lxj.xpopup.XPopup

class IntensiveListeningActivityViewPagerAdapterFollowAdapterOnBindViewHolderClosure4x1(
    private val activity: IntensiveListeningActivity,
    private val bean: IntensiveListenBeanItem,
    private val followAdapter: IntensiveListeningActivity.ViewPagerAdapter.FollowAdapter,
    private val position: Int
) : MyHttpCallBack<Int> {
    override fun onSuccess(data: Int, msg: String) {
        if (data == 20) {
            ceping(activity, bean, followAdapter, position)
        } else {
            // The dialog's click handler carries the activity, bean, adapter and position, so its
            // retry path can still evaluate this same row.
            XPopup.Builder(activity.mContext).enableDrag(true).hasShadowBg(true)
                .setPopupCallback(FollowPopupCallback())
                .asCustom(
                    AIVipOpenBottomDlg(
                        activity.mContext,
                        data,
                        FollowVipDlgItemClick(activity, bean, followAdapter, position)
                    )
                ).show()
        }
    }

    override fun onFail(msg: String?) {}
}
