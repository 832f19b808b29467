/*
 * Accepts a t1_2 only when A0().c() is a b1_2 whose k_4() is a g_2; a null or any other result is
 * rejected.
 */
package app.typefilter

import hg.b1_2
import kg.g_2
import kotlin.jvm.internal.Lambda
import wh.t1_2

object AliasedTypePredicate : Lambda<Boolean>(1), (t1_2) -> Boolean {
    override fun invoke(it: t1_2): Boolean {
        val descriptor = it.A0().c()
        return descriptor != null && descriptor is b1_2 && descriptor.k_4() is g_2
    }
}
