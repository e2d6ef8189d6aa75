/*
 * Analysis and substitution lists, each defaulting to an empty list but still nullable.
 */
package com.alvenia.ielts.network.resp

import com.alvenia.ielts.bean.GetAnalysisBean
import com.alvenia.ielts.bean.SubstitutionListBean

data class GetAnalysisResp(
    val analysisList: ArrayList<GetAnalysisBean>? = arrayListOf(),
    val substitutionList: ArrayList<SubstitutionListBean>? = arrayListOf(),
)
