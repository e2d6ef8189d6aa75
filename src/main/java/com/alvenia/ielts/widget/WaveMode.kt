package com.alvenia.ielts.widget

/** How VoiceWaveView moves its bars while it runs: each bar grows and shrinks, or the bars slide sideways */
enum class WaveMode {
    UP_DOWN,
    LEFT_RIGHT
}
