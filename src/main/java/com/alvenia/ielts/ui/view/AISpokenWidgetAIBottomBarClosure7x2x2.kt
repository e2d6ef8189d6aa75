/*
 * Builds the voice wave animation view for a Context, using a fixed view id and a raw Lottie
 * resource that loops forever and starts playing at once.
 */
package com.alvenia.ielts.ui.view

import android.content.Context
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.alvenia.ielts.R

internal object AISpokenWidgetAIBottomBarClosure7x2x2 : (Context) -> LottieAnimationView {
    override fun invoke(it: Context) =
        LottieAnimationView(it).apply {
            id = R.id.voiceWaveView
            setAnimation(R.raw.rf)
            setRepeatCount(
                LottieDrawable.INFINITE
            )
            playAnimation()
        }
}
