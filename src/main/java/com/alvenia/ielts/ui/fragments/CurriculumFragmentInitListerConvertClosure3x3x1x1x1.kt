/*
 * Click handler for a course item: opens the fragment's login-checked InterestClassActivity route
 * with id -1 and the item's id as type, then logs event "20" when the name contains 小白, otherwise
 * "21".
 */
package com.alvenia.ielts.ui.fragments

import android.widget.LinearLayout
import com.alvenia.ielts.bean.TcourseDoDto
import com.umeng.analytics.MobclickAgent

internal class CurriculumFragmentInitListerConvertClosure3x3x1x1x1(private val fragment: CurriculumFragment,private val item: TcourseDoDto) : (LinearLayout) ->
Unit {
    override fun invoke(it: LinearLayout) {
        fragment.go2InterestClassActivity(-1,item?.id)
        if (item.name.contains("小白")) {
            MobclickAgent.onEvent(fragment.activity, "20", "课程_${item.name}")
        }else{
            MobclickAgent.onEvent(fragment.activity, "21", "课程_进阶知识课堂")
        }
    }
}
