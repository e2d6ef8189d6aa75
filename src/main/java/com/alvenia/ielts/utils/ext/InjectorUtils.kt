/*
 * Builds the IntensiveListeningViewModel factory from the Application and the shared
 * MusicServiceConnection bound to MusicService.
 */
package com.alvenia.ielts.utils.ext

import android.app.Application
import android.content.ComponentName
import android.content.Context
import com.alvenia.ielts.service.MusicService
import com.alvenia.ielts.ui.viewmodel.IntensiveListeningViewModel

object InjectorUtils {

    private fun provideMusicServiceConnection(context: Context): MusicServiceConnection =
        MusicServiceConnection.getInstance(context, ComponentName(context, MusicService::class.java))

    fun provideNowPlayingFragmentViewModel(context: Context): IntensiveListeningViewModel.Factory {
        // The context must belong to an Application because it is cast to one. The shared
        // connection keeps this context, since getInstance uses only the first caller's arguments.
        val applicationContext = context.applicationContext
        return IntensiveListeningViewModel.Factory(
            applicationContext as Application, provideMusicServiceConnection(applicationContext)
        )
    }
}
