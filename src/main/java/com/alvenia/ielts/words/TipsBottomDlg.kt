/*
 * Bottom sheet that shows the title and message passed to its constructor and closes when its OK
 * view is tapped.
 */
package com.alvenia.ielts.words

import android.content.Context
import android.view.View
import android.widget.TextView
import com.alvenia.ielts.R
import com.lxj.xpopup.core.BottomPopupView

class TipsBottomDlg(
    mContext: Context,
    val tipsTitle: String,
    val msg: String
) :
    BottomPopupView(mContext) {
    lateinit var tvok: TextView
    lateinit var tvMsg: TextView
    lateinit var tvTitle: TextView

    interface BottomItemClick {
        fun onBottomItemClick(
            v: View,
            index: Int,
        )
    }

    var mBottomItemClick: BottomItemClick? = null

    override fun getImplLayoutId(): Int = R.layout.dlg_tips
    /**
     * Looks up views in the layout from getImplLayoutId; the lateinit fields stay unset until this
     * runs, so reading them earlier throws.
     */
    override fun onCreate() {
        tvok = findViewById(R.id.tv_ok)
        tvMsg = findViewById(R.id.tv_msg)
        tvTitle = findViewById(R.id.tv_title)
        tvTitle.text = tipsTitle
        tvMsg.text = msg
        tvok.setOnClickListener { dismiss() }
    }

}
