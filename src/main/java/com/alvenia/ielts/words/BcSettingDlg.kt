/*
 * Shows a bottom sheet of word-study settings, capped at half the screen height. When it is built,
 * it reads the cached "mnemonic_order" JSON and shows its entries joined with "-" as a hint.
 * Tapping that row opens a ShunXuSettingDlg, and the hint is refreshed from that dialog's text
 * when it closes. Three switches read and write "1"/"0" flags in MyCacheUtil under
 * "pronunciation", "speed" and "automatic_pronunciation". Each view must be looked up before
 * initSView or a listener touches it, because each is lateinit.
 */
package com.alvenia.ielts.words

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.alvenia.ielts.R
import com.alvenia.ielts.utils.MyCacheUtil
import com.alvenia.ielts.words.bean.ShunXuDTO
import com.alvenia.ielts.words.bean.TwordSentence
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lxj.xpopup.util.XPopupUtils

class BcSettingDlg(val mContext: Context) :
    BottomPopupView(mContext) {
    var mBottomItemClick: BottomItemClick? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dlg_bc_setting
    }

    interface BottomItemClick {
        fun onBottomItemClick(v: View, bean: TwordSentence)
    }

    lateinit var llSx: LinearLayout

    lateinit var tv_sx_tips: TextView

    lateinit var switchviewA: SwitchView

    lateinit var switchviewB: SwitchView

    lateinit var switchviewC: SwitchView
    override fun onCreate() {
        llSx = findViewById(R.id.ll_sx)
        tv_sx_tips = findViewById(R.id.tv_sx_tips)
        val sx: String? = MyCacheUtil.getStringValue("mnemonic_order")
        // A null or empty cached value skips parsing, so the hint keeps whatever text the layout
        // gives it.
        if (!TextUtils.isEmpty(sx)) {
            val mShunXuDTO: ShunXuDTO = GsonUtils.fromJson(sx, ShunXuDTO::class.java)
            tv_sx_tips.setText(getDataStr(mShunXuDTO))
        }

        // The popup is built once per onCreate and reused on every tap, so whatever it holds
        // carries over between openings.
        val dlg = ShunXuSettingDlg(mContext)
        llSx.setOnClickListener {
            XPopup.Builder(mContext)
                .enableDrag(false)
                .hasShadowBg(true)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onDismiss(popupView: BasePopupView) {
                        super.onDismiss(popupView)
                        // This runs on every dismiss, however the inner dialog was closed, so the
                        // hint always mirrors that dialog's current dataStr.
                        tv_sx_tips.text = dlg.dataStr
                    }
                })
                .asCustom(dlg)
                .show()
        }
        switchviewA = findViewById(R.id.switchviewA)
        switchviewB = findViewById(R.id.switchviewB)
        switchviewC = findViewById(R.id.switchviewC)
        // This must come after the three findViewById calls above, because reading an unset
        // lateinit throws.
        initSView()
        // Each listener saves the state the switch has after the tap, writing "1" for checked and
        // anything else as "0".
        switchviewA.setOnClickCheckedListener {
            MyCacheUtil.saveStringValue(
                "pronunciation",
                if (switchviewA.isChecked()) "1" else "0"
            )
        }
        switchviewB.setOnClickCheckedListener {
            MyCacheUtil.saveStringValue(
                "speed",
                if (switchviewB.isChecked()) "1" else "0"
            )
        }
        switchviewC.setOnClickCheckedListener {
            MyCacheUtil.saveStringValue(
                "automatic_pronunciation",
                if (switchviewC.isChecked()) "1" else "0"
            )
        }

    }


    override fun getMaxHeight(): Int {
        // For a 2000 px screen this gives 1000 px; the float product is truncated toward zero.
        return (XPopupUtils.getScreenHeight(context) * .5f).toInt()
    }

    fun initSView() {
        // Posting defers setChecked until the view has run its queue; a missing or non-"1" cached
        // value leaves the switch unchecked.
        switchviewA.post {
            var value: String? = MyCacheUtil.getStringValue("pronunciation")
            switchviewA.setChecked("1" == value)
        }
        switchviewB.post {
            var value: String? = MyCacheUtil.getStringValue("speed")
            switchviewB.setChecked("1" == value)
        }
        switchviewC.post {
            var value: String? = MyCacheUtil.getStringValue("automatic_pronunciation")
            switchviewC.setChecked("1" == value)
        }
    }


    // Joins the order entries with "-"
    fun getDataStr(mShunXuDTO: ShunXuDTO):String {
        var s=""
        mShunXuDTO.datas.forEachIndexed { v, i ->
            s+=i
            // The index is compared with the last position so that no separator trails;
            // ["a","b","c"] gives "a-b-c", one entry gives "a", and an empty list gives "".
            if (v!=mShunXuDTO.datas.size-1){
                s+="-"
            }
        }
        return s
    }
}
