/*
 * Draws one row of the question list. The entry at index it is shown through AIQuestionView, and
 * when the user has answered, an AIAnswerView follows beneath a 10 dp spacer. Both views share
 * currentlyPlayingString and drive videoIdDelegate through status callbacks. The answer view's
 * action copies the item's question, AI audio and answer audio into shared state and raises
 * showPingGuDelegate.
 */
package com.alvenia.ielts.ui.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.alvenia.ielts.R
import com.alvenia.ielts.bean.AIQuestionListUI

class AISpokenScreenAISpokenScreenInvokeInlinedItemsDefaultClosure7x2x1x4(
    private val items: MutableList<Any>,
    private val currentlyPlayingString: MutableState<String>,
    private val showTextDelegate: MutableState<Boolean>,
    private val showTranslateDelegate: MutableState<Boolean>,
    private val videoIdDelegate: MutableState<Int>,
    private val showPingGuDelegate: MutableState<Boolean>,
    private val tempDelegate: MutableState<String>,
    private val aiUrlDelegate: MutableState<String>,
    private val userAnswerAudioDelegate: MutableState<String>
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(
        this_items: LazyItemScope,
        it: Int
    ) {
        // This cast throws ClassCastException if the list holds any other type at this index.
        val item = items[it] as AIQuestionListUI
        // status 1 means audio is playing: show the speaking animation
        val questionPlayStatus = remember<(Int) -> Unit> {
            { status ->
                if (status == 1) {
                    videoIdDelegate.value = R.raw.man_shuo
                } else {
                    videoIdDelegate.value = R.raw.man_no
                }
            }
        }
        AIQuestionView(
            item = item,
            showText = showTextDelegate.value,
            showTranslate = showTranslateDelegate.value,
            currentlyPlayingString = currentlyPlayingString,
            playStatusCallback = questionPlayStatus,
        )
        //用户回答
        if (item.userAnswer.value.isNotEmpty()) {
            Spacer(Modifier.height(10.dp))
            // This remember sits inside the answer branch, so it is created when an answer first
            // appears and dropped if userAnswer becomes empty again.
            val answerPlayStatus = remember<(Int) -> Unit> {
                { status ->
                    if (1 == status) {
                        videoIdDelegate.value = R.raw.man_shuo
                    } else {
                        videoIdDelegate.value = R.raw.man_no
                    }
                }
            }
            AIAnswerView(
                item.userAnswer.value,
                item.userAnswerAudio.value,
                item.cepinScore.value,
                item.showPingFen.value,
                currentlyPlayingString,
                answerPlayStatus,
                {
                    // All four writes happen in one click handler, so the next recomposition sees
                    // the flag together with the copied fields.
                    showPingGuDelegate.value = true
                    tempDelegate.value = item.question
                    // A null AIAudioUrl becomes an empty string, so this state never holds null.
                    aiUrlDelegate.value = item.AIAudioUrl ?: ""
                    userAnswerAudioDelegate.value = item.userAnswerAudio.value
                }
            )
        }
    }
}
