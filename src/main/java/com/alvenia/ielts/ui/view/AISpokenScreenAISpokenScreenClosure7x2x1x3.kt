/*
 * Composable lazy-list item content that renders AnswerFinish with the shared
 * currentlyPlayingString. A status callback maps playback status onto videoIdDelegate.
 */
package com.alvenia.ielts.ui.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.alvenia.ielts.R

class AISpokenScreenAISpokenScreenClosure7x2x1x3(
    private val currentlyPlayingString: MutableState<String>,
    private val videoIdDelegate: MutableState<Int>
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(it: LazyItemScope) {
        // status 1 means audio is playing: show the speaking animation
        val playStatusCallback = remember<(Int) -> Unit> {
            { status ->
                if (1 == status) {
                    videoIdDelegate.value = R.raw.man_shuo
                } else {
                    // Any status other than 1 resets to man_no.
                    videoIdDelegate.value = R.raw.man_no
                }
            }
        }
        AnswerFinish(currentlyPlayingString, playStatusCallback)
    }
}
