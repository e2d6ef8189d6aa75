package com.alvenia.ielts.utils.ext

import android.support.v4.media.MediaMetadataCompat

// 没有正在播放的曲目时的元数据
val NOTHING_PLAYING: MediaMetadataCompat = MediaMetadataCompat.Builder()
    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "")
    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, 0)
    .build()
