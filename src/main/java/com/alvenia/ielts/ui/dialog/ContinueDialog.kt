/*
 * Builder-made exit-confirmation dialog. The Builder sets default button texts and hides the
 * subtitle at construction; setters then override texts and listeners before create(). Each button
 * dismisses first and then calls its listener, which is skipped while null. create() applies one
 * flag to both back-key and outside-touch cancelling.
 */
package com.alvenia.ielts.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.alvenia.ielts.R
import com.alvenia.ielts.databinding.DlgContinueBinding

/**
 * 中途退出确认弹窗：标题、副标题和三个按钮（继续、重做、保存退出），点哪个都会关闭并执行对应回调；
 * hideRedo 为 true 时不显示重做，themeResId 为 0 时用默认弹窗主题
 */
class ContinueDialog private constructor(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    class Builder(context: Context, hideRedo: Boolean, themeResId: Int) {
        private val dialog = ContinueDialog(context, themeResId)
        private val binding = DlgContinueBinding.inflate(dialog.layoutInflater)
        private var continueClick: View.OnClickListener? = null
        private var redoClick: View.OnClickListener? = null
        private var saveOrExitClick: View.OnClickListener? = null

        init {
            dialog.addContentView(
                binding.root,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
            dialog.window?.setBackgroundDrawableResource(R.drawable.continue_dlg_bg)
            binding.tvContinueTo.text = "继续"
            binding.tvRedo.text = "重做"
            binding.tvSaveExit.text = "保存并退出"
            binding.tvSubTitle.visibility = View.GONE
            // hideRedo is fixed here; no setter changes the redo button's visibility afterwards.
            binding.tvRedo.visibility = if (hideRedo) View.GONE else View.VISIBLE
            binding.tvContinueTo.setOnClickListener {
                dialog.dismiss()
                // it is the clicked view, passed on to the listener.
                continueClick?.onClick(it)
            }
            binding.tvRedo.setOnClickListener {
                dialog.dismiss()
                redoClick?.onClick(it)
            }
            binding.tvSaveExit.setOnClickListener {
                dialog.dismiss()
                saveOrExitClick?.onClick(it)
            }
        }

        /**
         * The title has no default text, so it keeps the layout's text unless this is called.
         */
        fun setTitileTxt(text: String) = apply { binding.tvTitle.text = text }

        fun setSubTxt(text: String) = apply {
            binding.tvSubTitle.text = text
            // An empty string hides the subtitle again, so it shows only for non-empty text.
            binding.tvSubTitle.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        }

        fun setContinueTxt(text: String) = apply { binding.tvContinueTo.text = text }

        fun setExitTxt(text: String) = apply { binding.tvSaveExit.text = text }

        /** Gives the save/exit button the highlighted background */
        fun setSaveExitBg(context: Context) = apply {
            // The only setter needing a Context; the drawable is loaded from the one passed in.
            binding.tvSaveExit.background = ContextCompat.getDrawable(context, R.drawable.dlg_continue_txtbg)
        }

        fun setContinueTo(listener: View.OnClickListener) = apply { continueClick = listener }

        fun setRedoClickListener(listener: View.OnClickListener) = apply { redoClick = listener }

        fun setSaveOrExitClickListener(listener: View.OnClickListener) = apply { saveOrExitClick = listener }

        @JvmOverloads
        fun create(cancelable: Boolean = true): ContinueDialog {
            dialog.setCancelable(cancelable)
            dialog.setCanceledOnTouchOutside(cancelable)
            return dialog
        }
    }
}
