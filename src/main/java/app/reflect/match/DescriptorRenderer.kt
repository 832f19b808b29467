/*
 * Maps a member to the signature SignatureUtils.signatureOf computes for it, typed as Any? so it
 * fits a plain function value.
 */
package app.reflect.match

import app.reflect.descriptors.CallableMember
import app.reflect.signature.SignatureUtils

import kotlin.jvm.internal.Lambda

object DescriptorRenderer : Lambda<Any?>(1), (CallableMember) -> Any? {
    override fun invoke(descriptor: CallableMember): Any? = SignatureUtils.signatureOf(descriptor)
}
