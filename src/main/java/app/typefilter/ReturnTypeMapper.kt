/*
 * Maps each t1_2 argument through r1_2.g and returns that result unchanged.
 */
package app.typefilter

import kotlin.jvm.internal.Lambda
import wh.r1_2
import wh.t1_2

object ReturnTypeMapper : Lambda<Any?>(1), (t1_2) -> Any? {
    override fun invoke(it: t1_2): Any? {
        return r1_2.g(it)
    }
}
