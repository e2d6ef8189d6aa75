package com.alvenia.ielts.ui.viewmodel

import android.support.v4.media.session.PlaybackStateCompat

val EMPTY_PLAYBACK_STATE: PlaybackStateCompat = PlaybackStateCompat.Builder()
    .setState(PlaybackStateCompat.STATE_NONE, 0, 0f)
    .build()

private const val POSITION_UPDATE_INTERVAL_MILLIS = 300L
