// Stand-in for StarrySky's OnPlayerEventListener (com.lzx.starrysky): told of every change of the player's stage.
package com.lzx.starrysky

import com.lzx.starrysky.manager.PlaybackStage

interface OnPlayerEventListener {
    fun onPlaybackStageChange(stage: PlaybackStage)
}
