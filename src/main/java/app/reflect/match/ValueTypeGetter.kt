/*
 * Returns a value parameter's type, throwing ClassCastException when the parameter is not a
 * ValueParameterImpl.
 */
package app.reflect.match

import app.reflect.descriptors.ValueParameter
import app.reflect.descriptors.impl.ValueParameterImpl

import kotlin.jvm.internal.Lambda

object ValueTypeGetter : Lambda<Any?>(1), (ValueParameter) -> Any? {
    override fun invoke(parameter: ValueParameter): Any? = (parameter as ValueParameterImpl).type
}
