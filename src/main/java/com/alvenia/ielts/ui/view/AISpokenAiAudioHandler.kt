/*
 * Handles each incoming JSON string by parsing it into a WSSBean, logging it, and, once the
 * message marks the whole result finished, storing the AI audio URL on the rating bean and through
 * page3SetAiUrl before starting playback with an AISpokenPlayerListener.
 */
package com.alvenia.ielts.ui.view

import android.text.TextUtils
import androidx.compose.runtime.MutableState
import com.alvenia.ielts.bean.WSSBean
import com.alvenia.ielts.bean.getrecordInfo.AihistoricalRating
import com.alvenia.ielts.utils.AppPlayer
import com.alvenia.ielts.utils.Logger
import com.google.gson.Gson

class AISpokenAiAudioHandler(
    private val tsjyBean: AihistoricalRating,
    private val aiUrlDelegate: MutableState<String>,
    private val currentlyPlayingString: MutableState<String>,
    private val onAiPlay: (Int) -> Unit
) : (String) -> Unit {
    override fun invoke(it: String) {
        val wSSBean = Gson().fromJson(it, WSSBean::class.java)
        Logger.e("modityStr--->$it")
        if (wSSBean.allIsEnd != null && wSSBean.allIsEnd!!.toInt() == 1) {
            val url = wSSBean.AIAudioUrl ?: ""
            // Playback starts only while the stored URL is empty, so any later finished message is
            // ignored.
            if (TextUtils.isEmpty(page3AiUrl(aiUrlDelegate))) {
                tsjyBean.aiAudio = url
                page3SetAiUrl(aiUrlDelegate, url)
                AppPlayer.instance().playByUrl(
                    page3AiUrl(aiUrlDelegate),
                    AISpokenPlayerListener(currentlyPlayingString, onAiPlay, aiUrlDelegate)
                )
            }
        }
    }
}
