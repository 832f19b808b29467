/*
 * Maps a function descriptor to its extension receiver's type, throwing NullPointerException when
 * the function has no extension receiver.
 */
package app.descriptors

import app.declarations.FunctionDescriptor
import app.types.KotlinType

object ExtensionReceiverType :  kotlin.jvm.internal.Lambda<KotlinType>(1), Function1<FunctionDescriptor, KotlinType> {
    override fun invoke(d: FunctionDescriptor): KotlinType {
        return d.extensionReceiverParameter!!.type
    }
}
