/*
 * Dialog hosting a VipActivateView bound to the VIPActivity's viewModel, with dismiss passed as
 * its close callback; outside taps do not close it.
 */
package com.alvenia.ielts.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import com.alvenia.ielts.R
import com.alvenia.ielts.ui.page.VIPActivity
import com.alvenia.ielts.ui.view.VipActivateView

/**
 * 会员激活弹窗：输入激活码，取消即关闭
 */
class VIPDialog(activity: VIPActivity) : Dialog(activity) {

    /**
     * Built at construction time, so activity.viewModel is read then, not in onCreate.
     */
    val view = VipActivateView(activity, activity.viewModel) { dismiss() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.decorView.setBackgroundColor(
            ResourcesCompat.getColor(context.resources, R.color.transparent, context.resources.newTheme())
        )
        setCanceledOnTouchOutside(false)
        setContentView(view)
    }
}
