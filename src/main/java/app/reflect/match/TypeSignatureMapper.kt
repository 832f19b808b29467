/*
 * Maps a member to the signature of the base member that OverrideUtils.resolveBase returns for it,
 * not of the member itself.
 */
package app.reflect.match

import app.reflect.descriptors.CallableMember
import app.reflect.signature.SignatureUtils
import app.reflect.util.OverrideUtils

import kotlin.jvm.internal.Lambda

object TypeSignatureMapper : Lambda<Any?>(1), (CallableMember) -> Any? {
    override fun invoke(descriptor: CallableMember): Any? =
        SignatureUtils.signatureOf(OverrideUtils.resolveBase(descriptor))
}
