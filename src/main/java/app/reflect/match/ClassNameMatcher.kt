/*
 * Reports whether the value com.bumptech.glide.c_2.p gives for a member is one of
 * SignatureTables.specialSignatures.
 */
package app.reflect.match

import app.reflect.descriptors.CallableMember

import kotlin.jvm.internal.Lambda

object ClassNameMatcher : Lambda<Boolean>(1), (CallableMember) -> Boolean {
    override fun invoke(descriptor: CallableMember): Boolean {
        val token = SpecialSignatureMethods.token
        val signature = com.bumptech.glide.c_2.p(descriptor)
        return signature in SignatureTables.specialSignatures
    }
}
