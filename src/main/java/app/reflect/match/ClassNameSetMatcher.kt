/*
 * Accepts a member only when it is a FunctionMember and the value com.bumptech.glide.c_2.p gives
 * for it is in SignatureTables.specialSignatures.
 */
package app.reflect.match

import app.reflect.descriptors.CallableMember
import app.reflect.descriptors.FunctionMember

import kotlin.jvm.internal.Lambda

object ClassNameSetMatcher : Lambda<Boolean>(1), (CallableMember) -> Boolean {
    override fun invoke(descriptor: CallableMember): Boolean {
        val matches: Boolean
        if (descriptor is FunctionMember) {
            val token = SpecialSignatureMethods.token
            val signature = com.bumptech.glide.c_2.p(descriptor)
            matches = signature in SignatureTables.specialSignatures
        } else {
            // Properties and other non-function members never match, so c_2.p is not reached for
            // them.
            matches = false
        }
        return matches
    }
}
