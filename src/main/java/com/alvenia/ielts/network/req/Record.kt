/*
 * Carries one practice result for a request; every field has a default, and practiceId defaults to
 * 1 and may be null.
 */
package com.alvenia.ielts.network.req

data class Record(
    var accuracyRate: Double = 0.0,
    var articleId: Int = 0,
    var correctNumber: Int = 0,
    var duration: Long = 0,
    var total: Int = 0,
    var tag: Int = 0,
    var title: String = "",
    var practiceId: Int? = 1,//练习id

    )
