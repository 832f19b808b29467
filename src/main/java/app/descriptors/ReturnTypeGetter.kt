/*
 * Maps a function descriptor to its return type, throwing NullPointerException when none is set.
 */
package app.descriptors

import app.declarations.FunctionDescriptor
import app.types.KotlinType

object ReturnTypeGetter :  kotlin.jvm.internal.Lambda<KotlinType>(1), Function1<FunctionDescriptor, KotlinType> {
    override fun invoke(d: FunctionDescriptor): KotlinType {
        return d.returnType!!
    }

}
