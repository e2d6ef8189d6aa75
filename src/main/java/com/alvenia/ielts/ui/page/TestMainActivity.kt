/*
 * Plays a video bundled as a raw resource through ExoPlayer in a PlayerView, starting it as soon
 * as it is ready, and frees the player when the activity is destroyed.
 */
package com.alvenia.ielts.ui.page

import android.os.Bundle
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.databinding.AVideoTestBinding
import com.alvenia.ielts.ui.viewmodel.HelpViewModel
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem

class TestMainActivity : BaseVmActivity<HelpViewModel>() {
    private val viewBinding by lazy { AVideoTestBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Release comes first, because after the view's reference is cleared nothing here still
        // holds the player to release it.
        viewBinding.playerView.player?.release()
        viewBinding.playerView.player = null
        super.onDestroy()
    }
    override fun layoutView() = viewBinding.root
    override fun initView(savedInstanceState: Bundle?){

        // This builds an android.resource URI from the package name and the raw resource id, so no
        // file path is needed.
        val videoUrl = "android.resource://$packageName/${R.raw.man_no}"
        val player = ExoPlayer.Builder(this).build()
        val mediaItem = MediaItem.fromUri(videoUrl)
        player.setMediaItem(mediaItem)
        player.prepare()
        // Playback starts on its own once prepare has buffered enough.
        player.playWhenReady = true

        viewBinding.playerView.player = player

    }

    
    var saveImgFilePath = ""

}
