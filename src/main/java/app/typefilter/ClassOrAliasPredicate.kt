/*
 * Accepts a t1_2 only when A0().c() is non-null and is either a g_2 or a b1_2.
 */
package app.typefilter

import hg.b1_2
import kg.g_2
import kotlin.jvm.internal.Lambda
import wh.t1_2

object ClassOrAliasPredicate : Lambda<Boolean>(1), (t1_2) -> Boolean {
    override fun invoke(it: t1_2): Boolean {
        val descriptor = it.A0().c()
        return descriptor != null && (descriptor is g_2 || descriptor is b1_2)
    }
}
