/*
 * Flattens the course lists of every category, treating a null list as empty, into CourseDto
 * pairs, then swaps the pairs into HomeFragment's course list on the main thread.
 */
package com.alvenia.ielts.ui.fragments

import com.alvenia.ielts.bean.CourseDto
import com.alvenia.ielts.network.resp.TcourseDo
import com.alvenia.ielts.utils.ListSliceUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 首页课程：把各分类的课程两两合成一项，再在主线程刷新列表
 */
internal class SetCourseBlock(
    private val tcourseVos: ArrayList<TcourseDo>,
    private val fragment: HomeFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // splitList is asked for groups of 2, so a group [a, b] gives CourseDto(a, b) and a lone
        // [c] gives CourseDto(c, null).
        val dtos = ListSliceUtil.splitList(tcourseVos.flatMap { it.courseList.orEmpty() }, 2)
            .map { CourseDto(it[0], it.getOrNull(1)) }
        withContext(Dispatchers.Main) {
            fragment.courseDtos.clear()
            fragment.courseDtos.addAll(dtos)
            fragment.mCourseAdapter.notifyDataSetChanged()
        }
    }
}
