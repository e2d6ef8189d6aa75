/*
 * Bottom popup filled from constructor strings, with a null copywriting shown as empty text.
 * Buttons report 0 for left and 1 for right through mBottomItemClick; neither click dismisses, so
 * closing is up to the listener.
 */
package com.alvenia.ielts.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.alvenia.ielts.R
import com.lxj.xpopup.core.BottomPopupView

/**
 * 版本更新弹窗：左按钮（取消/退出）回调 0，右按钮（立即更新）回调 1
 */
class TcBottomDlg(
    mContext: Context,
    private val leftText: String,
    private val rightText: String,
    private val content: String,
    private val copywriting: String?
) : BottomPopupView(mContext) {

    /**
     * Public and nullable; while unset, clicks do nothing.
     */
    var mBottomItemClick: BottomItemClick? = null

    override fun getImplLayoutId(): Int = R.layout.dlg_ai_tc

    override fun onCreate() {
        findViewById<TextView>(R.id.txt_version).text = content
        findViewById<TextView>(R.id.updata_txt).text = copywriting.orEmpty()
        findViewById<TextView>(R.id.lTxt).apply {
            text = leftText
            setOnClickListener { mBottomItemClick?.onBottomItemClick(it, 0) }
        }
        findViewById<TextView>(R.id.rTxt).apply {
            text = rightText
            setOnClickListener { mBottomItemClick?.onBottomItemClick(it, 1) }
        }
    }

    interface BottomItemClick {
        fun onBottomItemClick(v: View, p: Int)
    }
}
