/*
 * Fills a lazy list with one AIQuestionListItem per question bean, greying out earlier questions
 * relative to tempIndex.
 */
package com.alvenia.ielts.ui.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.graphics.Color
import com.alvenia.ielts.bean.SpokenQuestionInfoBean
import java.util.ArrayList

internal class AISpokenWidgetAIQuestionListClosure3x3x1x2(
    private val beans: ArrayList<SpokenQuestionInfoBean>,
    private val tempIndex: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.itemsIndexed(beans) { index, bean ->
            AIQuestionListItem(
                index != beans.lastIndex,
                bean,
                if (index >= tempIndex - 1)
                    Color.Black
                else
                    Color(0xFF757575),
            )
        }
    }
}
