/*
 * Callable suspend block: shows the fragment's float layout while the current epoch-millisecond
 * time is before after4Day, hides it afterwards, and does nothing once the view is gone.
 */
package com.alvenia.ielts.ui.fragments

import android.view.View
import com.alvenia.ielts.R

/**
 * 版本审核通过后执行：首次打开后的 4 天内显示首页的“免费领资料”浮窗
 */
internal class CheckVersionBlock(
    private val after4Day: Long,
    private val fragment: HomeFragment
) : suspend () -> Unit {
    override suspend fun invoke() {
        val floatLayout = fragment.view?.findViewById<View>(R.id.myFloatLayout) ?: return
        floatLayout.visibility = if (System.currentTimeMillis() < after4Day) View.VISIBLE else View.GONE
    }
}
