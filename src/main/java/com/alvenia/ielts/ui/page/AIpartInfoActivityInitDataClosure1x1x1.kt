/*
 * Applies questions already grouped by module to the activity's views, so it must run on the main
 * thread. Each lowercase key "part1" shows llPart1 and fills mAdapter1. "part2" only shows
 * llPart2, and "part3" shows llPart2 and fills mAdapter3. Keys must match exactly; any other key
 * is printed and skipped.
 */
package com.alvenia.ielts.ui.page

import android.view.View
import com.alvenia.ielts.bean.SpokenQuestionInfoBean
import kotlinx.coroutines.CoroutineScope

internal class AIpartInfoActivityInitDataClosure1x1x1(
    private val groupedMap: Map<String, List<SpokenQuestionInfoBean>>,
    private val activity: AIpartInfoActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        groupedMap.forEach { (key, questions) ->
            when (key) {
                "part1" -> {
                    activity.viewBinding.llPart1.visibility = View.VISIBLE
                    // The cast requires the grouped list to be an ArrayList at runtime, otherwise
                    // it throws ClassCastException.
                    activity.mAdapter1.setNewInstance(questions as ArrayList<SpokenQuestionInfoBean>)
                }

                "part2" -> activity.viewBinding.llPart2.visibility = View.VISIBLE
                "part3" -> {
                    activity.viewBinding.llPart2.visibility = View.VISIBLE
                    activity.mAdapter3.setNewInstance(questions as ArrayList<SpokenQuestionInfoBean>)
                }

                else -> println("未知模块:")
            }
        }
    }
}
