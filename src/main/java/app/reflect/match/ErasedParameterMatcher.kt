/*
 * Accepts a member that passes BuiltinChecks.isEligible and for which
 * OverrideUtils.findOverridden, searching with a DispatchLambda built from the member, returns
 * something non-null.
 */
package app.reflect.match

import app.common.DispatchLambda
import app.reflect.builtins.BuiltinChecks
import app.reflect.descriptors.CallableMember
import app.reflect.descriptors.impl.SimpleFunction
import app.reflect.util.OverrideUtils

import kotlin.jvm.internal.Lambda

object ErasedParameterMatcher : Lambda<Boolean>(1), (CallableMember) -> Boolean {
    override fun invoke(descriptor: CallableMember): Boolean {
        val token = ErasedSignatureMethods.token
        // Any member that is not a SimpleFunction throws ClassCastException here, before either
        // check runs.
        val function = descriptor as SimpleFunction
        return BuiltinChecks.isEligible(function) &&
            OverrideUtils.findOverridden(function, DispatchLambda(11, function)) != null
    }
}
