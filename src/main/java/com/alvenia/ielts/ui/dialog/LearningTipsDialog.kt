/*
 * Builder-made info dialog whose one button dismisses and then runs an optional callback, empty by
 * default. Closing by back key or outside touch, which create() allows, dismisses without running
 * the callback.
 */
package com.alvenia.ielts.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import com.alvenia.ielts.R
import com.alvenia.ielts.databinding.DlgLearnlingBinding

/**
 * 学习密度说明弹窗：点“知道了”关闭并执行 setContinueTo 的回调
 */
class LearningTipsDialog private constructor(context: Context) :
    Dialog(context, androidx.appcompat.R.style.Theme_AppCompat_Dialog) {

    class Builder(context: Context) {
        private val dialog = LearningTipsDialog(context)
        private val binding = DlgLearnlingBinding.inflate(dialog.layoutInflater)
        private var continueTo: () -> Unit = {}

        init {
            dialog.addContentView(
                binding.root,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
            dialog.window?.setBackgroundDrawableResource(R.drawable.continue_dlg_bg)
            binding.tvOk.setOnClickListener {
                dialog.dismiss()
                continueTo()
            }
        }

        /**
         * Returns this for chaining; the block is read at click time, so it may be set even after
         * create().
         */
        fun setContinueTo(block: () -> Unit): Builder {
            continueTo = block
            return this
        }

        fun create(): LearningTipsDialog {
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
            return dialog
        }
    }
}
