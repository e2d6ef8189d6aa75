/*
 * Each invoke returns a new MediaPlayer in its idle state, and nothing is shared between calls.
 */
package com.alvenia.ielts.ui.fragments

import android.media.MediaPlayer

internal object ForeignDemonstrationFragmentMediaPlayerClosure2 : Function0<MediaPlayer> {
    override fun invoke(): MediaPlayer {
        return MediaPlayer()
    }

}
