/*
 * On the main dispatcher, shows the parsed question JSON for the chosen module: part1 puts the
 * whole list in the Part1 adapter; otherwise questions are grouped by lower-cased module, part2
 * fills the text view and the other groups fill the Part3 list.
 */
package com.alvenia.ielts.ui.page

import com.alvenia.ielts.bean.SpokenQuestionInfoBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.reflect.Type
import java.util.Locale

/**
 * 加载不同模块的题目
 * @param modelName String
 */
class AIpartInfoActivityInitDataClosure1x2(
    private val activity: AIpartInfoActivity,
    private val modelName: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val bean: Type =
            object : TypeToken<ArrayList<SpokenQuestionInfoBean?>?>() {
            }.type
        val questions: ArrayList<SpokenQuestionInfoBean> =
            Gson().fromJson(activity.jsonStr, bean)

        // 切回 UI 线程更新视图
        withContext(Dispatchers.Main) {
            if (modelName.equals("part1", true)) {
                activity.mAdapter1.setNewInstance(questions)
            } else {
                val groupedByModule =
                    questions.groupBy { it.module?.lowercase(Locale.getDefault()) ?: "" }
                //显示
                for ((module, questions) in groupedByModule) {
                    if (module.equals("part2", true)) {
                        // Groups from groupBy are never empty, so index 0 exists; only the first
                        // part2 question is shown.
                        activity.viewBinding.yuanwen.text = questions[0].question
                    } else {
                        // Groups with a missing module, part1 or anything besides part2 land here;
                        // each one replaces the previous data, so the last group in
                        // first-appearance order stays.
                        activity.mAdapter3.setNewInstance(questions as ArrayList<SpokenQuestionInfoBean>)
                        activity.viewBinding.rvPart3.adapter = activity.mAdapter3
                    }
                }
            }
        }
    }
}
