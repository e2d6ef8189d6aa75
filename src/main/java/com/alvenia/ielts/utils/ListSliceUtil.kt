/*
 * Splits a list into groups of a given size, and a null list gives an empty result.
 */
package com.alvenia.ielts.utils

object ListSliceUtil {
    // 按 size 个一组切开列表，最后一组可能不满
    fun <T> splitList(list: List<T>?, size: Int): List<List<T>> = list?.chunked(size) ?: emptyList()
}
