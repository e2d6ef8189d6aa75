/*
 * Builder-made two-button dialog whose texts are fixed at construction, with no text setters. Each
 * button dismisses and then runs its callback; both default to no-ops. create() returns the dialog
 * without touching cancel flags, so Dialog's own settings apply.
 */
package com.alvenia.ielts.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import com.alvenia.ielts.R
import com.alvenia.ielts.databinding.DlgRecordsaveBinding

/**
 * 录音保存成功弹窗：左按钮（下次再说）、右按钮（去评分），点哪个都会关闭并执行对应回调
 */
class RecordSaveDialog private constructor(context: Context) :
    Dialog(context, androidx.appcompat.R.style.Theme_AppCompat_Dialog) {

    class Builder(context: Context) {
        private val dialog = RecordSaveDialog(context)
        private val binding = DlgRecordsaveBinding.inflate(dialog.layoutInflater)
        private var leftClick: () -> Unit = {}
        private var rightClick: () -> Unit = {}

        init {
            dialog.addContentView(
                binding.root,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
            dialog.window?.setBackgroundDrawableResource(R.drawable.continue_dlg_bg)
            binding.tvDlgTilte.text = "录音已保存"
            binding.tvDlgContent.text = "快去看看你的口语得分吧"
            binding.shNextTime.text = "下次再说"
            binding.shToPf.text = "去评分"
            binding.shNextTime.setOnClickListener {
                dialog.dismiss()
                leftClick()
            }
            binding.shToPf.setOnClickListener {
                dialog.dismiss()
                rightClick()
            }
        }

        fun setLeftClick(block: () -> Unit) = apply { leftClick = block }

        /**
         * Callback for the second button; callbacks are read at click time, so setting them after
         * create() still takes effect.
         */
        fun setRightClickListener(block: () -> Unit) = apply { rightClick = block }

        fun create(): RecordSaveDialog = dialog
    }
}
