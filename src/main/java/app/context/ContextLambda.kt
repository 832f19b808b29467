/*
 * Wraps a stored receiver as a two-argument function; kind picks the branch, returning the
 * receiver as Context for 0, as Application for 1, or Unit for anything else.
 */
package app.context

import android.app.Application
import android.content.Context
import app.base.GroupHolder
import app.base.GroupState
import kotlin.jvm.internal.Lambda

public class ContextLambda(@JvmField val kind: Int, @JvmField val receiver: Any?) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    when (kind) {
      0 -> {
        // Both arguments are only cast, never used; an argument of another type throws
        // ClassCastException.
        val scope = p1 as pj.b_2
        val definitionContext = p2 as oj.a_2
        // The nullable cast lets a null receiver through as null.
        return receiver as Context?
      }
      1 -> {
        val scope = p1 as pj.b_2
        val definitionContext = p2 as oj.a_2
        return receiver as Application?
      }
      else -> {
        val groupState = p1 as GroupState?
        val groupStateB = p2 as GroupState?
        // Only requires the holder to be present.
        receiver as GroupHolder
        return Unit
      }
    }
  }
}
