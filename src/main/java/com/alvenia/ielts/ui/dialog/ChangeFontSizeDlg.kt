/*
 * Shows an attached popup with three font-size labels. Tapping a label first reports its index to
 * mOnTextItemClick: 0 for tv_big, 1 for tv_middle, 2 for tv_small. The popup is passed along so
 * the listener can dismiss it. The popup then colors the tapped label with c_00cccf and the other
 * two white. The current choice lives only in those text colors, and the popup size is capped at
 * 128 by 50 dp.
 */
package com.alvenia.ielts.ui.dialog

import android.content.Context
import android.widget.TextView
import com.alvenia.ielts.R
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BasePopupView

class ChangeFontSizeDlg(val mContext: Context): AttachPopupView(mContext) {
    /**
     * Both colors are looked up lazily, so they are resolved on the first tap rather than at
     * construction.
     */
    private val cr1:Int by lazy { mContext.getColor(R.color.c_00cccf) }
    private val cr2:Int by lazy { mContext.getColor(R.color.white) }

    private lateinit var tv_big: TextView
    private lateinit var tv_middle: TextView
    private lateinit var tv_small: TextView
    /**
     * When this is null, taps still recolor the labels but nothing is reported.
     */
    var mOnTextItemClick: OnTextItemClick? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dlg_change_font_size
    }

    override fun onCreate() {
        tv_big = findViewById(R.id.tv_big)
        tv_middle = findViewById(R.id.tv_middle)
        tv_small = findViewById(R.id.tv_small)
        //大号
        tv_big.setOnClickListener {
            // The callback runs before the recoloring, so the colors still update even if the
            // listener dismisses the popup.
            mOnTextItemClick?.onTextItemClick(0, this@ChangeFontSizeDlg)
            tv_big.setTextColor(cr1)
            tv_middle.setTextColor(cr2)
            tv_small.setTextColor(cr2)
        }
        //中号
        tv_middle.setOnClickListener {
            mOnTextItemClick?.onTextItemClick(1, this@ChangeFontSizeDlg)
            tv_big.setTextColor(cr2)
            tv_middle.setTextColor(cr1)
            tv_small.setTextColor(cr2)
        }
        //小号
        tv_small.setOnClickListener {
            mOnTextItemClick?.onTextItemClick(2, this@ChangeFontSizeDlg)
            tv_big.setTextColor(cr2)
            tv_middle.setTextColor(cr2)
            tv_small.setTextColor(cr1)
        }
    }

    override fun getMaxHeight(): Int {
       return com.lxj.xpopup.util.XPopupUtils.dp2px(mContext, 50f)
    }

    override fun getMaxWidth(): Int {
        return com.lxj.xpopup.util.XPopupUtils.dp2px(mContext, 128f)
    }

    /**
     * pos follows the order big = 0, middle = 1, small = 2, as set by the click handlers above.
     */
    interface OnTextItemClick {
        fun onTextItemClick(pos: Int, popupView: BasePopupView)
    }
}
