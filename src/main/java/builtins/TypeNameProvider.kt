/*
 * Builds a qualified name under BuiltInNames.basePackage for one built-in type. Kind 0 yields the
 * child named by the type's array type name, and any other kind yields the child named by its
 * plain typeName, whichever outer branch runs.
 */
package builtins

import names.QualifiedName

class TypeNameProvider(
    private val type: BuiltInType,
    private val kind: Int
) : () -> QualifiedName {

    override fun invoke(): QualifiedName {
        return when (kind) {
            0 -> {
                when (kind) {
                    0 -> BuiltInNames.basePackage.child(type.getArrayTypeName())
                    else -> BuiltInNames.basePackage.child(type.typeName)
                }
            }
            else -> {
                when (kind) {
                    0 -> BuiltInNames.basePackage.child(type.getArrayTypeName())
                    else -> BuiltInNames.basePackage.child(type.typeName)
                }
            }
        }
    }
}
