/*
 * Builder-made info dialog with one button that only dismisses it and runs no callback. create()
 * also allows closing by back key and by touching outside.
 */
package com.alvenia.ielts.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import com.alvenia.ielts.R
import com.alvenia.ielts.databinding.DlgIntensiveListeningBinding

/**
 * 精听使用说明弹窗：点“知道了”关闭
 */
class IntensiveListingDialog private constructor(context: Context) :
    Dialog(context, androidx.appcompat.R.style.Theme_AppCompat_Dialog) {

    class Builder(context: Context) {
        private val dialog = IntensiveListingDialog(context)
        /**
         * Inflated with the dialog's own layoutInflater, so the view picks up the dialog's themed
         * context.
         */
        private val binding = DlgIntensiveListeningBinding.inflate(dialog.layoutInflater)

        init {
            dialog.addContentView(
                binding.root,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
            dialog.window?.setBackgroundDrawableResource(R.drawable.continue_dlg_bg)
            binding.tvOk.setOnClickListener { dialog.dismiss() }
        }

        fun create(): IntensiveListingDialog {
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
            return dialog
        }
    }
}
