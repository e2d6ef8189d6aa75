/*
 * Serves as the page-content lambda for a pager: for each page index it takes the matching
 * GetIdeasResp from wData and renders a TeacherDemonstrationItem with the shared currently-playing
 * state and play callback.
 */
package com.alvenia.ielts.ui.view

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.alvenia.ielts.network.resp.GetIdeasResp

class AISpokenWidgetTeacherDemonstrationClosure3x3x1x2(
    private val wData: ArrayList<GetIdeasResp>,
    private val currentlyPlayingString: MutableState<String>,
    private val onAiPlay: (Int) -> Unit,
) : @Composable (PagerScope, Int) -> Unit {
    @Composable
    override operator fun invoke(
        pagerScope: PagerScope,
        page: Int
    ) {
        // The page must be a valid index into wData, so a pager page count larger than the list
        // throws IndexOutOfBoundsException.
        val wData = this.wData[page]
        val currentlyPlayingString = this.currentlyPlayingString
        TeacherDemonstrationItem(
            page = page,
            wData = wData,
            currentlyPlayingString = currentlyPlayingString,
            onAiPlay = onAiPlay,
        )
    }
}
