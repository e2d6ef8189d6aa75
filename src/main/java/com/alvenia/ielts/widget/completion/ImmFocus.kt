package com.alvenia.ielts.widget.completion

import android.view.View
import android.view.inputmethod.InputMethodManager
import java.lang.ref.WeakReference

/**
 * 输入焦点与软键盘
 */
class ImmFocus {
    private var focused: View? = null

    /** Moves the input focus to [view]; null takes it from the view that had it */
    fun setFocus(view: View?) {
        if (view == null) {
            focused?.clearFocus()
        } else {
            view.isFocusableInTouchMode = true
            view.requestFocus()
        }
        focused = view
    }

    companion object {
        private var lastView: WeakReference<View>? = null

        /** Shows the soft keyboard for [view], or hides it (from [view], else from the view it was last shown for) */
        @JvmStatic
        fun show(show: Boolean, view: View?) {
            val target = view ?: lastView?.get() ?: return
            val imm = target.context.getSystemService(InputMethodManager::class.java) ?: return
            if (show) {
                lastView = WeakReference(target)
                imm.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT)
            } else {
                imm.hideSoftInputFromWindow(target.windowToken, 0)
            }
        }
    }
}
