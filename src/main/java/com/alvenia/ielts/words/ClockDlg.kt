/*
 * Shows a positioned popup with one day's study figures taken from a ClockTodyBean, plus a
 * caller-supplied text. onCreate copies each number into its view once, so values changed on the
 * bean later are not shown.
 */
package com.alvenia.ielts.words

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alvenia.ielts.R
import com.lxj.xpopup.core.PositionPopupView
import java.util.concurrent.TimeUnit

class ClockDlg(
    mContext: Context,
    val mClockBean: ClockTodyBean, val jc: String
) : PositionPopupView(mContext) {
    var mBottomItemClick: BottomItemClick? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dlg_clock
    }

    interface BottomItemClick {
        fun onBottomItemClick(v: View, index: Int)
    }

    lateinit var dlgClockInfo: LinearLayout
    lateinit var textview1: TextView
    lateinit var rv_red: TextView
    lateinit var tv_learned: TextView

    lateinit var toDayLearnedDuration: TextView

    lateinit var tv_jc: TextView


    override fun onCreate() {
        dlgClockInfo = findViewById(R.id.dlgClockInfo)
        textview1 = findViewById(R.id.textview1)
        // The learned count is written both here and into tv_learned.
        textview1.text = mClockBean.learned.toString()
        rv_red = findViewById(R.id.rv_red)
        tv_learned = findViewById(R.id.tv_learned)
        tv_learned.text = mClockBean.learned.toString()
        rv_red.text = mClockBean.reviewNum.toString()
        toDayLearnedDuration = findViewById(R.id.tv_toDayLearnedDuration)
        // toMinutes truncates, so 90000 ms shows as "1" and anything under 60000 ms shows as "0".
        toDayLearnedDuration.text =
            TimeUnit.MILLISECONDS.toMinutes(mClockBean.toDayLearnedDuration.toLong()).toString()

        tv_jc = findViewById(R.id.tv_jc)
        // jc is shown exactly as passed in.
        tv_jc.text = jc
    }
}
