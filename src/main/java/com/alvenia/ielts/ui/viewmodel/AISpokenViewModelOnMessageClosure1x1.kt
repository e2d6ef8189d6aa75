/*
 * Runs as a suspend block that polls for the rating of the answer just recorded and passes its
 * audio and text to cepin. It captures the question index and record id, then moves the model on
 * to the next question. After that it queries getRecordInfo for the captured question up to 10
 * times, 5 seconds apart.
 */
package com.alvenia.ielts.ui.viewmodel

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 轮询获取录音信息
 */
class AISpokenViewModelOnMessageClosure1x1(
    private val model: AISpokenViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(model) {
            // These values are captured before the increment below, so polling and the item update
            // stay on the answered question while the model moves on.
            val currentIndex = this.currentIndex
            val id = ai_spoken_record_id
            this.currentIndex += 1
            getQuestion()

            // 轮询获取录音信息
            var time = 10

            while (time > 0) {
                Log.d("TAG", "onEvalResult: $ai_spoken_record_id  ${questions[currentIndex].id}")
                val result = mService.getRecordInfo(id, questions[currentIndex].id.toString())
                Log.d("TAG", "onEvalResult: $time ${result.data}  $currentIndex")
                // Only a first rating entry with exactly three ratings counts. Otherwise the block
                // retries, and after 10 misses it ends with no update.
                if (result.data != null && result.data.aiHistoricalRatingVoList.isNotEmpty() && result.data.aiHistoricalRatingVoList[0].aihistoricalRating.size == 3) {
                    val responseVO = result.data.aiHistoricalRatingVoList[0]

                    val _itemsV = _items.value
                    _itemsV[currentIndex].AIAudioUrl = responseVO.aiPronunciationAudio
                    _itemsV[currentIndex].userAnswerAudio.value = responseVO.userAnswerAudio
                    cepin(
                        responseVO.userAudioTextAll,
                        responseVO.userAnswerAudio,
                        myContext,
                        currentIndex
                    )
                    break
                }
                time--
                delay(5 * 1000) // 5秒后重试
            }
        }
    }
}
