package com.alvenia.ielts.utils

import android.view.View
import android.widget.Checkable

// Ignores clicks that follow the previous one within `time` ms; checkable views always pass.
fun <T : View> T.singleClick(time: Long, block: (T) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(view: View) {
            val cur = System.currentTimeMillis()
            if (cur - this@singleClick.lastClickTime > time || this@singleClick is Checkable) {
                this@singleClick.lastClickTime = cur
                block(this@singleClick)
            }
        }
    })
}
