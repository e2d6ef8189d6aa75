/*
 * Flattens the course-center response into one course list per top-level category, then switches
 * to the main thread to replace the fragment's mTcourseDos contents and attach a new
 * TcourseDoAdapter to rvMainCourse. The fragment's list is changed only inside
 * withContext(Dispatchers.Main), after all mapping has finished.
 */
package com.alvenia.ielts.ui.fragments

import com.alvenia.ielts.R
import com.alvenia.ielts.bean.TcourseDoDto
import com.alvenia.ielts.network.resp.CourseCenterResp
import com.alvenia.ielts.network.resp.TcourseVo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 整理课程中心数据，再在主线程中显示
 */
internal class CurriculumFragmentInitListerClosure3x3(
    private val fragment: CurriculumFragment,
    private val resp: CourseCenterResp
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dtos = arrayListOf<TcourseDoDto>()
        for (td in resp.tcourseDos) {
            val dto = TcourseDoDto(td.id, td.name, td.sort)
            val list = arrayListOf<TcourseVo>()
            // Courses of every second-level group are appended in order, so groups of 3 and 2
            // courses give one list of 5.
            for (two in td.twoList) {
                list += two.courseList
            }
            dto.courseList = list
            dtos.add(dto)
        }
        withContext(Dispatchers.Main) {
            fragment.mTcourseDos.clear()
            fragment.mTcourseDos.addAll(dtos)
            fragment.viewBinding.rvMainCourse.adapter = TcourseDoAdapter(
                fragment, R.layout.item_main_couser, fragment.mTcourseDos
            )
        }
    }
}
