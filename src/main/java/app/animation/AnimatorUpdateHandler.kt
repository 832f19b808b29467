/*
 * Sends a ValueAnimator's updates to one of two targets chosen by the constructor. In mode 0 the
 * value is cast to Float and passed, with the DrawableState, to CircularProgressDrawable.f and to
 * the drawable's a, and the drawable is then invalidated. In mode 1, under the color state list's
 * lock, the Int value is stored in its e field and the update is passed on to the wrapped
 * listener. The animator's value type must match the mode, or the cast throws.
 */
package app.animation

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import carbon.animation.AnimatedColorStateList

class AnimatorUpdateHandler : AnimatorUpdateListener {

  // 0: progress ring update, 1: animated color state list update
  val mode: Int
  val listener: Any
  val target: Any


  constructor(carbonV5: Any, state: DrawableState) {
    mode = 0
    this.listener = carbonV5
    target = state
  }

  constructor(colorStateList: AnimatedColorStateList, updateListener: AnimatorUpdateListener) {
    mode = 1
    target = colorStateList
    listener = updateListener
  }


  override fun onAnimationUpdate(animation: ValueAnimator) {
    when (this.mode) {
      0 -> {
        val value = animation.animatedValue as Float
        val carbonV5 = this.listener as CircularProgressDrawable
        val state = this.target as DrawableState

        CircularProgressDrawable.f(value, state)

        carbonV5.a(value, state, false)
        carbonV5.invalidateSelf()


      }
      else -> synchronized(this.target) {
        val colorStateList = this.target as AnimatedColorStateList
        colorStateList.e = animation.animatedValue as Int
        val updateListener = this.listener as AnimatorUpdateListener
        updateListener.onAnimationUpdate(animation)
      }
    }
  }


}
