/*
 * Mutable Parcelable holder for one question-list entry. Every constructor parameter has a default
 * (0, false or null), so the class can be built with no arguments, and any field left unset keeps
 * that default. Number-like values such as score, number and testNumber are kept as strings.
 */
package com.alvenia.ielts.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 听力/阅读/写作题目列表中的一项（篇章、Part 或 Task）
 */
@Parcelize
data class ChildrenBean(
    var questionIds: String? = null,
    var content: String? = null,
    var id: Int = 0,
    var score: String? = null,
    var part: String? = null,
    var sort: Int = 0,
    var test: String? = null,
    var name: String? = null,
    var belongName: String? = null,
    var modelType: Int = 0,
    var collect: Boolean = false,
    var problemNum: Int = 0,
    var total: Int = 0,
    var answerNum: Int = 0,
    var isLike: Int = 0,
    var practiceId: Int? = null,
    var belong: String? = null,
    var number: String? = null,
    var testNumber: String? = null,
    var taskNumber: String? = null,
    var fileUrl: String? = null,
    var title: String? = null,
    var subclass: String? = null,
    var analysisStr: String? = null,
    var difficulty: String? = null,
    var audioUrl: String? = null,
    var createTime: String? = null,
    var updateTime: String? = null,
    var questionTitle: String? = null,
    var status: Int = 0,
    var wrongSum: Int = 0,
    var essay: String? = null,
    var img: String? = null,
) : Parcelable {
    /**
     * Boolean-style alias that reads the same var, so setting collect changes it.
     */
    val isCollect: Boolean
        get() = collect
}
