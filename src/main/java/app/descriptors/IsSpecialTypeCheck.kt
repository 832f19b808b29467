/*
 * Function object that reports whether a type instance is a SpecialType, subclasses included.
 */
package app.descriptors

import app.types.SpecialType
import app.types.TypeInstance

object IsSpecialTypeCheck: kotlin.jvm.internal.Lambda<Boolean>(1), Function1<TypeInstance, Boolean> {
    override fun invoke(d: TypeInstance): Boolean {
        return d is SpecialType
    }

}
