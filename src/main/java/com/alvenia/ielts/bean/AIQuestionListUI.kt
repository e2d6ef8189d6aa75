/*
 * Holds one question's text, audio and translation, plus Compose state for the user's answer,
 * cepinScore, recorded audio and showPingFen.
 */
package com.alvenia.ielts.bean

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class AIQuestionListUI(
    val question: String,
    val questionAudio: String,
    val questionTranslate: String,
    var userAnswer: MutableState<String> = mutableStateOf(""),
    var cepinScore: MutableState<String> = mutableStateOf(""),
    var userAnswerAudio: MutableState<String> = mutableStateOf(""),
    var AIAudioUrl: String? = "",
    var showPingFen: MutableState<Boolean> = mutableStateOf(false),
)
