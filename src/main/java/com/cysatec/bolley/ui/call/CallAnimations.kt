/*
 * Builds the avatar pulse as one AnimationSet holding a centered scale and a fade, which share a
 * 1.5-second cycle.
 */
package com.cysatec.bolley.ui.call

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation

/** The ripple behind the call screens' avatars. */
object CallAnimations {
    private const val PULSE_MS = 1500L

    /** Grows from 1x to maxScale while fading out, repeating forever, starting after delayMs. */
    fun createPulse(maxScale: Float, delayMs: Long): AnimationSet {
        // The pivot at half the width and half the height keeps the ripple centered, so a maxScale
        // of 2 doubles the view's size around its middle.
        val scale = ScaleAnimation(
            1f, maxScale, 1f, maxScale,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        val alpha = AlphaAnimation(1f, 0f)
        // Passing true makes the children share the set's interpolator.
        val set = AnimationSet(true)
        for (animation in listOf(scale, alpha)) {
            animation.duration = PULSE_MS
            animation.repeatCount = Animation.INFINITE
            set.addAnimation(animation)
        }
        set.startOffset = delayMs
        return set
    }
}
