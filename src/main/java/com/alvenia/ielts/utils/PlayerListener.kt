/*
 * Callbacks a media player reports: ready, loading progress, completion, error and timeout.
 */
package com.alvenia.ielts.utils

// AppPlayer 的播放回调；准备好后由 LoadSuccess 决定是否 start()
interface PlayerListener {
    fun LoadSuccess(mediaPlayer: AppMediaPlay?)

    fun Loading(mediaPlayer: AppMediaPlay?, progress: Int)

    fun onCompletion(mediaPlayer: AppMediaPlay?)

    fun onError()

    fun onTimeOut()
}
