/*
 * Gives a function class descriptor its supertypes: Function and SuspendFunction each get one
 * supertype from getSupertypes, with the suspend flag set only for SuspendFunction, and other
 * kinds get none.
 */
package app.builtins.functions

import app.base.ClassDescriptor
import app.base.KotlinType
import app.base.StorageManager
import app.builtins.getSupertypes
import app.reflect.members.AbstractClassSupertypes

internal class FunctionClassSupertypes(
    storageManager: StorageManager,
    descriptor: ClassDescriptor
) : AbstractClassSupertypes(storageManager, descriptor) {

    override fun supertypes(): List<KotlinType> {
        // Throws ClassCastException if the descriptor is not a FunctionClassDescriptor.
        val functionDescriptor = descriptor as FunctionClassDescriptor
        return when (functionDescriptor.functionKind) {
            FunctionClassDescriptor.Kind.Function -> listOf(functionDescriptor.getSupertypes(isSuspendFunction = false))
            FunctionClassDescriptor.Kind.SuspendFunction -> listOf(
                functionDescriptor.getSupertypes(isSuspendFunction = true)
            )
            else -> emptyList()
        }
    }
}
