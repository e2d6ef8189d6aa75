/*
 * Picks the composable for a pager page by its index and hands each page the values captured in
 * the constructor. Page1 gets the model, its request refText, both audio strings, the shared
 * playing state and a forwarder to aiPlay. Page2 and Page3 read mGetRecordInfoBean.value during
 * composition, so a new value in that State recomposes them.
 */
package com.alvenia.ielts.ui.view

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.alvenia.ielts.bean.chivobox.ChiVoBean
import com.alvenia.ielts.bean.getrecordInfo.GetRecordInfoBean
import com.alvenia.ielts.ui.viewmodel.AISpokenViewModel

// Content of the scoring pager: one page per result tab, any other index stays empty
internal class AISpokenWidgetPingFenClosure6x3x2x1x1(
    private val model: ChiVoBean,
    private val aiUrl: String,
    private val userAnswerAudio: String,
    private val currentlyPlayingString: MutableState<String>,
    private val aiPlay: (Int) -> Unit,
    private val aiSpokenViewModel: AISpokenViewModel,
    private val mGetRecordInfoBean: State<GetRecordInfoBean?>
) : @Composable (PagerScope, Int) -> Unit {
    @Composable
    override fun invoke(pagerScope: PagerScope, page: Int) {
        when(page) {
            0 -> {
                // The lambda only forwards its Int to aiPlay, so playback requests from the page
                // reach the caller's handler.
                Page1(model, model.params.request.refText, aiUrl, userAnswerAudio, currentlyPlayingString, { aiPlay(it) })
            }
            1 -> {
                Page2(mGetRecordInfoBean.value)
            }
            2 -> {
                // Page3 gets the same currentlyPlayingString instance as Page1, so both pages see
                // one playing marker.
                Page3(mGetRecordInfoBean.value, aiSpokenViewModel.ai_spoken_record_id, currentlyPlayingString, { aiPlay(it) })
            }
        }
    }
}
