/*
 * Bottom popup that shows the remaining count and offers one of two actions based on it. Above
 * zero only the free-use row shows; at zero or below only the open-membership row shows; the share
 * row is always shown. Every row dismisses the popup first and then calls its BottomItemClick
 * method.
 */
package com.alvenia.ielts.ui.dialog

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alvenia.ielts.R
import com.lxj.xpopup.core.BottomPopupView

/**
 * AI 测评会员弹窗：还有免费次数时可免费使用，否则开通会员；也可分享得次数
 */
class AIVipOpenBottomDlg(
    mContext: Context,
    private val remaining: Int,
    private val mBottomItemClick: BottomItemClick
) : BottomPopupView(mContext) {

    override fun getImplLayoutId(): Int = R.layout.dlg_ai_open_vip

    override fun onCreate() {
        val llFree = findViewById<LinearLayout>(R.id.ll_free)
        val llOpenVip = findViewById<LinearLayout>(R.id.ll_open_vip)
        findViewById<TextView>(R.id.tv_vip).text = "剩余：${remaining} 次"
        llFree.visibility = if (remaining > 0) View.VISIBLE else View.GONE
        llOpenVip.visibility = if (remaining > 0) View.GONE else View.VISIBLE
        llFree.setOnClickListener {
            dismiss()
            mBottomItemClick.onRightClick()
        }
        llOpenVip.setOnClickListener {
            dismiss()
            mBottomItemClick.onOpenClick()
        }
        findViewById<LinearLayout>(R.id.ll_share).setOnClickListener {
            dismiss()
            mBottomItemClick.onShareClick()
        }
    }

    /**
     * onRightClick is the free-use path, onOpenClick the membership path, onShareClick the share
     * row.
     */
    interface BottomItemClick {
        fun onShareClick()
        fun onOpenClick()
        fun onRightClick()
    }
}
