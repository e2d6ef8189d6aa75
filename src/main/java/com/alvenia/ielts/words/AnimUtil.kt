/*
 * Wraps a linear float ValueAnimator. setValueAnimator builds the animator, and startAnimator runs
 * it, passing each frame's value to the update listener and the finish to the end listener. The
 * listeners are read when each event fires, so they may be set before or after setValueAnimator.
 * startAnimator does nothing until an animator has been built.
 */
package com.alvenia.ielts.words

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator

/**
 * 数值动画：setValueAnimator(起始值, 结束值, 时长) 后 startAnimator()；
 * 每帧的值报给 UpdateListener，结束时调 EndListener
 */
class AnimUtil {

    private var valueAnimator: ValueAnimator? = null
    private var updateListener: UpdateListener? = null
    private var endListener: EndListener? = null

    fun setValueAnimator(start: Float, end: Float, duration: Long) {
        valueAnimator = ValueAnimator.ofFloat(start, end).apply {
            this.duration = duration
            // With a linear interpolator the value moves evenly: 0 to 100 over 1000 ms reads 50 at
            // 500 ms.
            interpolator = LinearInterpolator()
            addUpdateListener { updateListener?.progress(it.animatedValue as Float) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    endListener?.endUpdate(animation)
                }
            })
        }
    }

    fun addUpdateListener(listener: UpdateListener) {
        updateListener = listener
    }

    /**
     * Only one listener is kept; setting another replaces it.
     */
    fun addEndListner(listener: EndListener) {
        endListener = listener
    }

    fun startAnimator() {
        valueAnimator?.start()
    }

    interface UpdateListener {
        fun progress(progress: Float)
    }

    interface EndListener {
        fun endUpdate(animator: Animator)
    }
}
