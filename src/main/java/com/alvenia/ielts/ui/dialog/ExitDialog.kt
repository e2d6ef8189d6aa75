/*
 * Builder-made two-button confirm dialog whose texts and callbacks are set through chained setters
 * before create(). Both callbacks start as empty lambdas, so a button without one still dismisses.
 * The Builder owns one dialog; create sets both cancel flags from one argument and returns it.
 */
package com.alvenia.ielts.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import com.alvenia.ielts.R
import com.alvenia.ielts.databinding.DlgExitBinding

/**
 * 确认弹窗：标题、内容、左按钮（取消）和右按钮（确定），点哪个都会关闭并执行对应回调
 */
class ExitDialog private constructor(context: Context) :
    Dialog(context, androidx.appcompat.R.style.Theme_AppCompat_Dialog) {

    class Builder(context: Context) {
        private val dialog = ExitDialog(context)
        private val binding = DlgExitBinding.inflate(dialog.layoutInflater)
        private var qxClick: () -> Unit = {}
        private var qdClick: () -> Unit = {}

        init {
            dialog.addContentView(
                binding.root,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
            dialog.window?.setBackgroundDrawableResource(R.drawable.continue_dlg_bg)
            binding.shapeTvQx.setOnClickListener {
                dialog.dismiss()
                qxClick()
            }
            binding.shapeTvZc.setOnClickListener {
                dialog.dismiss()
                qdClick()
            }
        }

        fun setMessage(message: String) = apply { binding.tvSupportTips.text = message }

        fun setContent(content: String) = apply { binding.tvContent.text = content }

        /**
         * Expects a resolved color value, not a color resource id.
         */
        fun setContentColor(color: Int) = apply { binding.tvContent.setTextColor(color) }

        fun setLeftTxt(text: String) = apply { binding.shapeTvQx.text = text }

        fun setRightTxt(text: String) = apply { binding.shapeTvZc.text = text }

        /**
         * Left button callback; setQdClickListener sets the right one.
         */
        fun setQXClick(block: () -> Unit) = apply { qxClick = block }

        fun setQdClickListener(block: () -> Unit) = apply { qdClick = block }

        fun create(cancelable: Boolean = true): ExitDialog {
            dialog.setCancelable(cancelable)
            dialog.setCanceledOnTouchOutside(cancelable)
            return dialog
        }
    }
}
