/*
 * Gives one evaluated word of the reference text a JuseSpan, coloured by its score, over that
 * word's character range in the shared spannable.
 */
package com.alvenia.ielts.ui.page

import android.text.Spannable
import com.alvenia.ielts.bean.chivobox.Word
import com.alvenia.ielts.widget.JuseSpan
import kotlinx.coroutines.CoroutineScope

internal class AIMainActivityBindEventsRunRetOnEvalResultClosure1x1x1x2x1x1x1(
    private val result: Word,
    private val activity: AIMainActivity,
    private val spannable: Spannable
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Example: a score of 70 falls in 54..84 and gets #FFFFA30C. Scores below 54, or above
        // 100, get the last colour.
        val color: String = if (result.score in 85..100) "#ff000000"
        else if (result.score in 54..84) "#FFFFA30C"
        else "#FFFF717B"
        val NomarlText = activity.jsonResultTextEditor!!.lineSpacingExtra
        val start = result.beginindex
        // endindex is inclusive, so +1 gives the exclusive end that substring and setSpan expect.
        // Begin 2 and end 5 cover four characters, which must lie within str.
        val end = result.endindex + 1
        val wordText = activity.str.substring(start, end)
        // 创建自定义 Span
        val colorSpan = JuseSpan(
            text = wordText,
            richColor = color,
            stress = result.stressscore == 1,
            topCenter = NomarlText
        )
        // Flags 0 give no special behaviour when text is inserted at the span edges.
        spannable.setSpan(colorSpan, start, end, 0)
    }
}
