/*
 * Puts the finished spannable into the result editor as SPANNABLE, so the per-word JuseSpans
 * render.
 */
package com.alvenia.ielts.ui.page

import android.text.Spannable
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope

internal class AIMainActivityBindEventsRunRetOnEvalResultClosure1x1x1x2x2(
    private val activity: AIMainActivity,
    private val spannable: Spannable
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.jsonResultTextEditor!!.setText(spannable, TextView.BufferType.SPANNABLE)
    }
}
