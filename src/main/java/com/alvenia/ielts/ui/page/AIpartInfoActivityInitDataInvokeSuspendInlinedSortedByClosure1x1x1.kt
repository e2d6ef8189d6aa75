/*
 * Orders questions by where their lowercased module appears in the given list, for a
 * sortedBy-style ordering of parts.
 */
package com.alvenia.ielts.ui.page

import com.alvenia.ielts.bean.SpokenQuestionInfoBean

class AIpartInfoActivityInitDataInvokeSuspendInlinedSortedByClosure1x1x1(private val orderLowercase: List<String>) :
    Comparator<SpokenQuestionInfoBean> {

    override fun compare(o1: SpokenQuestionInfoBean?, o2: SpokenQuestionInfoBean?): Int {
        // A module missing from the list gets index -1, so it sorts first. With
        // ["part1","part2","part3"], "Part3" maps to 2 and "extra" to -1. The list entries must be
        // lowercase.
        val indexA = orderLowercase.indexOf(o1!!.module.lowercase())
        val indexB = orderLowercase.indexOf(o2!!.module.lowercase())
        return compareValues(indexA, indexB)
    }

}
