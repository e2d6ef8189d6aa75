/*
 * Progress dialog with a custom style whose content is replaced by a custom layout each time it is
 * shown, filled with the stored message and the app name. Both setMessage overloads only store
 * text, while refreshTxt changes a dialog that is already laid out.
 */
package com.alvenia.ielts.base

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.widget.TextView
import com.alvenia.ielts.R

/**
 *desc   : 加载对话框
 */

class LoadingDialog(val mContext: Context, mCancelable: Boolean = true) :
    ProgressDialog(mContext, R.style.loading_dialog) {
    /**
     * Held until show() writes it into dialog_msg.
     */
    private var mMessage = ""


    init {
        // The one flag controls both the back key and touches outside the dialog.
        setCancelable(mCancelable)
        setCanceledOnTouchOutside(mCancelable)
    }

    // 设置提示信息
    fun setMessage(msg: String): LoadingDialog {
        mMessage = msg
        return this
    }

    /**
     * Stores the text instead of passing it to ProgressDialog, so it appears only through the
     * custom layout.
     */
    override fun setMessage(msg: CharSequence) {
        this.mMessage = msg.toString()
    }

    // 销毁对话框
    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // 显示对话框
    override fun show() {
        // Does nothing unless the context is a non-finishing Activity and the dialog is not
        // already showing.
        if (mContext is Activity && !mContext.isFinishing && !isShowing) {
            try {
                super.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The layout is applied after super.show() on every show, then its views are filled.
            setContentView(R.layout.dialog_loading)
            findViewById<TextView>(R.id.dialog_msg).text = mMessage
            findViewById<TextView>(R.id.dialog_title).text = context.getString(R.string.app_name)

        }
    }

    // 刷新文本
    fun refreshTxt(msg: String) {
        // Depends on the custom layout that show() has already set.
        findViewById<TextView>(R.id.dialog_msg).text = msg
    }
}
