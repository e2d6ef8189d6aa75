package com.alvenia.ielts.ui.page

import com.alvenia.ielts.bean.SpokenQuestionInfoBean

import java.util.Comparator

import kotlin.comparisons.compareValues

// Orders questions by the position of their module in the given list
class OralQuestionInfoActivityNewInitListerInvokeInlinedSortedByClosure8x1<T>(private val order: List<String>) : Comparator<T> {
    /**
     * A module missing from order gets index -1 and sorts first. The casts throw for other types.
     */
    override fun compare(a: T, b: T): Int {
        return compareValues(
            order.indexOf((a as SpokenQuestionInfoBean).module),
            order.indexOf((b as SpokenQuestionInfoBean).module)
        )
    }
}
