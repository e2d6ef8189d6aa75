/*
 * Suspend function object that fetches the spoken question info list for a captured string id
 * through the captured model's service.
 */
package com.alvenia.ielts.ui.viewmodel

import com.alvenia.ielts.base.BaseResult
import com.alvenia.ielts.bean.SpokenQuestionInfoBean

import kotlinx.coroutines.CoroutineScope

internal class OralQuestionInfoViewModelFetchDataDeferred1Closure1x1(
    private val model: OralQuestionInfoViewModel,
    private val id1: String
) : suspend (CoroutineScope) -> BaseResult<ArrayList<SpokenQuestionInfoBean>> {
    override suspend fun invoke(scope: CoroutineScope): BaseResult<ArrayList<SpokenQuestionInfoBean>> =
        model.mService.getSpokenQuestionInfoList(id1.toInt())
}
