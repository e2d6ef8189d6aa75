/*
 * Sends the target update and publishes the reply to updateTargetData; getScoreBeans builds the
 * fixed weak-area options, and getLearningWeaknessStr turns the chosen ones into a display string
 * and an id string.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvenia.ielts.base.BaseViewModel
import com.alvenia.ielts.network.req.UpdateTargetReq
import com.alvenia.ielts.network.resp.ScoreBean

class AnimViewModel : BaseViewModel() {

    val updateTargetData by lazy { MutableLiveData<Any>() }

    fun updateTarget(req: UpdateTargetReq) {
        //更新目标
        launch({ mService.updateTarget(req) }, updateTargetData, false);
    }


    /**
     * 获取用于的学习薄弱选择项的数据类型集合
     */
    fun getScoreBeans(): ArrayList<ScoreBean> {
        // Builds a new list of five options on each call; the ids do not follow list order (4, 1,
        // 2, 3, 5).
        val beans: ArrayList<ScoreBean> = ArrayList<ScoreBean>()
        beans.add(ScoreBean(4, "听力", 0))
        beans.add(ScoreBean(1, "口语", 0))
        beans.add(ScoreBean(2, "阅读", 0))
        beans.add(ScoreBean(3, "写作", 0))
        beans.add(ScoreBean(5, "词汇", 0))
        return beans
    }

    /**
     * 获取选中的学习薄弱选择项的数据集合
     */
    fun getLearningWeaknessStr(sels: List<ScoreBean>): Array<String> {
        var learningWeaknessStr = ""
        var learningWeaknessIdStr = ""
        for (bean in sels) {
            learningWeaknessStr =
                learningWeaknessStr + bean.name.toString() + "\u3001"
            learningWeaknessIdStr =
                learningWeaknessIdStr + bean.id.toString() + ","
        }
        // Each loop pass appends a one-character separator, so cutting the last character drops
        // only the trailing one. For example, (4, 听力) then (2, 阅读) gives ["听力、阅读", "4,2"], and an
        // empty selection gives two empty strings.
        if (learningWeaknessStr.isNotEmpty()) learningWeaknessStr =
            learningWeaknessStr.substring(
                0,
                learningWeaknessStr.length - 1
            )
        if (learningWeaknessIdStr.isNotEmpty())
            learningWeaknessIdStr = learningWeaknessIdStr.substring(0, learningWeaknessIdStr.length - 1)
        return arrayOf(learningWeaknessStr, learningWeaknessIdStr)
    }
}
