/*
 * Bottom sheet built on XPopup's BottomPopupView that inflates dlg_sharebottom and reports taps on
 * its two share rows through the BottomItemClick callback, with index 0 for llsharewechat and 1
 * for llsharefriend.
 */
package com.alvenia.ielts.ui.dialog

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import com.alvenia.ielts.R
import com.alvenia.ielts.utils.click
import com.lxj.xpopup.core.BottomPopupView

class ShareBottomDlg(mContext: Context) : BottomPopupView(mContext) {

    lateinit var llsharewechat:LinearLayout
    lateinit var llsharefriend:LinearLayout

    /**
     * Optional. If it is null when a row is tapped, the tap is dropped.
     */
    var mBottomItemClick:BottomItemClick?= null
    override fun getImplLayoutId(): Int {
        return R.layout.dlg_sharebottom
    }

    override fun onCreate() {
        llsharewechat = findViewById(R.id.llsharewechat)
        llsharefriend = findViewById(R.id.llsharefriend)
        llsharewechat.click(){
            mBottomItemClick?.onBottomItemClick(it,0)
        }
        llsharefriend.click(){
            mBottomItemClick?.onBottomItemClick(it,1)
        }
    }
    fun interface BottomItemClick{
        fun onBottomItemClick(v:View,index:Int)
    }

    // 按条目分派：0 微信好友，1 朋友圈，其余为保存图片
    abstract class ShareItemClick : BottomItemClick {
        abstract fun friendWX()
        abstract fun friendsGroupWX()
        abstract fun saveLocalImg()

        /**
         * Every index other than 0 and 1 falls to saveLocalImg, though onCreate only sends 0 and
         * 1.
         */
        override fun onBottomItemClick(v: View, index: Int) {
            when (index) {
                0 -> friendWX()
                1 -> friendsGroupWX()
                else -> saveLocalImg()
            }
        }
    }

}
