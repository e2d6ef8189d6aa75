/*
 * Parcelable list row whose viewType marks it as a topic or a title. type and index are read-only
 * aliases of viewType and parentIndex, and parentIndex defaults to -1 when no category index is
 * given.
 */
package com.alvenia.ielts.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 精听分类下的一个专题；IntensiveListAdapter 的分类标题行用 viewType = TITLE、parentIndex = 分类序号构造
 */
@Parcelize
data class Children(
    val id: Int = 0,
    val name: String = "",
    val imageUrl: String? = null,
    val describe: String? = null,
    val learningNum: Double = 0.0,
    val avatar: List<String> = emptyList(),
    val parentId: Int = 0,
    val viewType: ViewType = ViewType.VIEW,
    val parentIndex: Int = -1,
) : Parcelable {
    val type: ViewType
        get() = viewType

    val index: Int
        get() = parentIndex

    enum class ViewType {
        TITLE, VIEW
    }
}
