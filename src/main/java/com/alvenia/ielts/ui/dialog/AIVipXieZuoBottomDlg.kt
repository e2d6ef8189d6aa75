/*
 * Bottom popup for writing correction with three rows, each of which dismisses the popup and then
 * calls its callback. Unlike AIVipOpenBottomDlg, the open-membership row stays visible whatever
 * the count; only the free row depends on it.
 */
package com.alvenia.ielts.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.alvenia.ielts.R
import com.lxj.xpopup.core.BottomPopupView

/**
 * AI 写作批改的会员弹窗：显示剩余免费次数；分享、开通会员、免费批改（有剩余次数时）各回调一次并关闭
 */
class AIVipXieZuoBottomDlg(
    mContext: Context,
    private val num: Int,
    private val mBottomItemClick: BottomItemClick
) : BottomPopupView(mContext) {

    override fun getImplLayoutId(): Int = R.layout.dlg_ai_open_xiezuo_vip

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_vip).text = "剩余免费批改：$num 次"
        findViewById<View>(R.id.ll_share).setOnClickListener {
            dismiss()
            mBottomItemClick.onShareClick()
        }
        findViewById<View>(R.id.ll_open_vip).setOnClickListener {
            dismiss()
            mBottomItemClick.onOpenClick()
        }
        findViewById<View>(R.id.ll_free).apply {
            // A count of zero or below hides the free row, so onRightClick cannot be reached then.
            visibility = if (num > 0) View.VISIBLE else View.GONE
            setOnClickListener {
                dismiss()
                mBottomItemClick.onRightClick()
            }
        }
    }

    interface BottomItemClick {
        fun onShareClick()
        fun onOpenClick()
        fun onRightClick()
    }
}
