/*
 * Holds practice summary statistics; only practiceSummaries and target must be supplied, while the
 * nullable rest default.
 */
package com.alvenia.ielts.bean

data class SummaryBean(
    val accuracyRate: String? = "",    //正确率
    val averageScore: String? = "",    //平均分
    val practiceSummaries: ArrayList<PracticeSummary>,    //数据维度分析
    val target: String,     //你的目标分
    val total: Int? = 0,     //对总人数
) {}
