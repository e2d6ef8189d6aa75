/*
 * Parses the activity's question JSON, orders the beans with a comparator built from the module
 * order, groups them by lower-cased module name and passes the groups with the activity to a block
 * run on the main dispatcher; only that last step switches threads.
 */
package com.alvenia.ielts.ui.page

import com.alvenia.ielts.bean.SpokenQuestionInfoBean
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.reflect.Type

/**
 * 对口语题目按模块进行排序和分组
 */
class AIpartInfoActivityInitDataClosure1x1(
    private val activity: AIpartInfoActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Gson needs the full generic list type at runtime, since type arguments are erased.
        val bean: Type = AIpartInfoActivityInitDataListTypeClosure1x1x1().type
        val questions: ArrayList<SpokenQuestionInfoBean> =
            Gson().fromJson(activity.jsonStr, bean)
        //模块排序规则，part1：part2：part3从小到大排序
        val order = listOf("Part1", "Part2", "Part3").map { it.lowercase() }
        //按模块排序
        val sortedQuestions =
            questions.sortedWith(AIpartInfoActivityInitDataInvokeSuspendInlinedSortedByClosure1x1x1(order))
        //按模块分组
        val groupedByModule = sortedQuestions.groupBy { it.module.lowercase() }
        // 切回 UI 线程更新视图
        withContext(Dispatchers.Main, AIpartInfoActivityInitDataClosure1x1x1(groupedByModule, activity))
    }
}
