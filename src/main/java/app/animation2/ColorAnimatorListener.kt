/*
 * Tracks animator lifecycle in one of two modes set by the constructor. Kind 0 adds each starting
 * animation to the host's animators, and on end removes it from both the host and the passed
 * collection. Kind 1, on end, copies the final value of the color state list's animator d into e
 * and then notifies the listener with d.
 */
package app.animation2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import app.collection.ArrayCollection
import carbon.animation.AnimatedColorStateList

internal class ColorAnimatorListener : AnimatorListenerAdapter {
    constructor(recorder: AnimatedColorStateList, listener: ValueAnimator.AnimatorUpdateListener?) {
        this.kind = 1
        this.holder = recorder
        this.target = listener
    }

    constructor(host: Any, animators: ArrayCollection) {
        this.kind = 0
        this.target = host
        this.holder = animators
    }

    val holder: Any

    val kind: Int

    val target: Any?

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                (holder as ArrayCollection).remove(animation)
                (target as Host).animators.remove(animation)
            }
            else -> {
                val colorStateList = holder as AnimatedColorStateList
                // The value is read from d itself, not from the animation passed to this callback.
                colorStateList.e = colorStateList.d.animatedValue as Int
                val listener = target as ValueAnimator.AnimatorUpdateListener?
                listener!!.onAnimationUpdate(colorStateList.d)
            }
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            0 -> {
                (target as Host).animators.add(animation)
            }
            else->  super.onAnimationStart(animation)
        }
    }
}
