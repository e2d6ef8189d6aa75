/*
 * Builder-made dialog: the Builder constructs it, inflates the binding with the dialog's own
 * inflater, attaches the view and fills icon and name from the VipShareBean at construction time.
 * setContinueTo can be called any time before the tap, since the listener reads continueTo only
 * when clicked.
 */
package com.alvenia.ielts.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import com.alvenia.ielts.R
import com.alvenia.ielts.bean.VipShareBean
import com.alvenia.ielts.databinding.DlgAddKfBinding

/**
 * 添加客服弹窗：显示活动图标和名称，点“添加客服”关闭并执行 continueTo
 */
class AddKfDialog private constructor(context: Context) :
    Dialog(context, androidx.appcompat.R.style.Theme_AppCompat_Dialog) {

    class Builder(context: Context, item: VipShareBean) {
        private val dialog = AddKfDialog(context)
        private val binding = DlgAddKfBinding.inflate(dialog.layoutInflater)
        private var continueTo: () -> Unit = {}

        init {
            dialog.addContentView(
                binding.root,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
            dialog.window?.setBackgroundDrawableResource(R.drawable.continue_dlg_bg)
            binding.img.setImageResource(item.logo)
            binding.nameZc.text = item.nameZc
            binding.addkf.setOnClickListener {
                dialog.dismiss()
                continueTo()
            }
        }

        fun setContinueTo(block: () -> Unit) = apply { continueTo = block }

        /**
         * Returns the same dialog on every call; cancel settings are left as Dialog sets them.
         */
        fun create(): AddKfDialog = dialog
    }
}
