/*
 * Exposes loadFunction on z_2 as a two-argument callable reference that reports its name, owner
 * class and JVM signature to reflection. LOAD_FUNCTION is the shared instance, and invoke casts
 * its arguments to z_2 and y_2 before calling.
 */
package app.metadata

import ah.y_2
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import sh.z_2

class LoadFunctionReference(arity: Int) : FunctionReference(arity), (Any?, Any?) -> Any? {
    override fun getName(): String = "loadFunction"

    override fun getOwner() = Reflection.getOrCreateKotlinClass(z_2::class.java)

    override fun getSignature() = "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"

    companion object {
        val LOAD_FUNCTION = LoadFunctionReference(2)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (p1 as z_2).loadFunction(p2 as y_2)
    }
}
