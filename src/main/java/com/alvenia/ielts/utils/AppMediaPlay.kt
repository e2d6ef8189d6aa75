package com.alvenia.ielts.utils

import android.media.MediaPlayer

// AppPlayer 交给 PlayerListener 的播放器
class AppMediaPlay : MediaPlayer()
