/*
 * Shows a partial-shadow popup that holds four radio groups and two tap targets. The groups are
 * public lateinit fields so the caller can read or preset their selections. Those fields are
 * assigned only in onCreate, so touching them before the popup has been created throws. Both tap
 * targets show the same short toast, and the popup height is capped at the value getDp returns for
 * 340.
 */
package com.alvenia.ielts.ui.dialog

import android.content.Context
import android.view.View
import android.widget.RadioGroup
import com.blankj.utilcode.util.ToastUtils
import com.alvenia.ielts.R
import com.alvenia.ielts.utils.getDp
import com.lxj.xpopup.impl.PartShadowPopupView

class BottomSheetSettingDlg(private val mContext: Context) : PartShadowPopupView(mContext) {
     lateinit var speed: RadioGroup
     lateinit var mode: RadioGroup
     lateinit var interval: RadioGroup
     lateinit var circulateTimes: RadioGroup
     lateinit var toast:View
     lateinit var toast1: View

    override fun getImplLayoutId(): Int {
        return R.layout.dlg_bottomsheetplay_setting
    }
    override fun onCreate() {
        speed=findViewById(R.id.radio_group_play_speed)
        mode=findViewById(R.id.radio_group_mode)
        interval=findViewById(R.id.radio_group_interval)
        circulateTimes=findViewById(R.id.circulate_times)
        // The `also` block assigns the view and attaches its click listener in one expression.
        // toast1 below gets an identical handler.
        toast=findViewById<View>(R.id.toast).also {
            it.setOnClickListener {
                ToastUtils.showShort("仅限单句循环模式可调整")
            }
        }
        toast1=findViewById<View>(R.id.toast1).also {
            it.setOnClickListener {
                ToastUtils.showShort("仅限单句循环模式可调整")
            }
        }
    }
    override fun getMaxHeight(): Int {
        return getDp(340)
    }




}
