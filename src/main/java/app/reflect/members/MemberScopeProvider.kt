/*
 * Produces one of many unrelated lazily computed values, chosen by the integer kind fixed at
 * construction and computed from the owner, which each branch casts to the type it expects. invoke
 * dispatches on kind: kinds 0, 6, 10 and 13 go through computeList, 1 and 3 through
 * computeCollection, 4 and 5 through computeSet, and the rest are handled inline. Each helper
 * switches on kind again, and its else branch serves the one routed kind it does not name, so
 * calling a helper with any other kind casts the owner to the wrong type. An owner of the wrong
 * type fails with ClassCastException.
 */
package app.reflect.members

import app.net.TlsConnection
import app.reflect.collections.CollectionUtils
import app.reflect.deserialization.DeserializationComponents
import app.reflect.deserialization.DeserializationRules
import app.reflect.deserialization.DeserializedPackage
import app.reflect.deserialized.DeserializedClass
import app.reflect.deserialized.DeserializedClassInfo
import app.reflect.deserialized.DeserializedScope
import app.reflect.descriptors.CallableMember
import app.reflect.descriptors.FunctionMember
import app.reflect.descriptors.PropertyMember
import app.reflect.descriptors.TypeParameter
import app.reflect.descriptors.impl.FunctionImpl
import app.reflect.descriptors.impl.OverrideCollector
import app.reflect.descriptors.impl.SimpleFunction
import app.reflect.enums.ClassMemberNames
import app.reflect.errors.ErrorKind
import app.reflect.errors.ErrorTypes
import app.reflect.lazy.LazyListHolder
import app.reflect.naming.NameResolver
import app.reflect.resolve.OverrideResolver
import app.reflect.types.ErasedTypeKey
import app.reflect.types.Supertypes
import app.reflect.types.TypeNode
import app.reflect.types.TypeParameterType
import app.reflect.types.TypeProjector

import app.support.DescriptorSupport
import app.support.RuntimeSupport

import app.tasks.TaskHolder

import java.security.cert.X509Certificate

import kotlin.jvm.internal.Lambda

// Several lazily computed values share this class; [kind] selects which one [invoke] produces.
class MemberScopeProvider(@JvmField val kind: Int, @JvmField val owner: Any?) : Lambda<Any?>(0), () -> Any? {

    /**
     * Serves kind 1, which transforms the adapter's contributed descriptors, and kind 3 through
     * else.
     */
    fun computeCollection(): Collection<*> {
        val owner = this.owner
        when (kind) {
            1 -> {
                val adapter = owner as ScopeAdapter
                return adapter.transform(DescriptorSupport.contributedDescriptors(adapter.scope, null, 3))
            }
            else -> {
                // Keeps only ids whose relative name has a root parent and that are not in
                // DeserializationRules.excludedClasses, returning their short names; an empty
                // index gives an empty list.
                val classIds = (owner as DeserializedPackage).classIndex.entriesById.keys
                return classIds
                    .filter { it.relativeName.parent().isRoot() && it !in DeserializationRules.excludedClasses }
                    .map { it.shortName() }
            }
        }
    }

    /**
     * Serves kinds 0, 6 and 10 by number and kind 13 through else; only kind 10 can return null.
     */
    fun computeList(): List<*>? {
        val owner = this.owner
        when (kind) {
            0 -> {
                val scope = owner as ClassMemberScope
                val functions = scope.declaredFunctions()
                val result = ArrayList<CallableMember>(3)
                val supertypes = scope.containingClass.typeConstructor().supertypes()
                val superMembers = supertypes
                    .flatMap { DescriptorSupport.contributedDescriptors(it.memberScope(), null, 3) }
                    .filterIsInstance<CallableMember>()
                // Supertype members are grouped by name and then split into functions and
                // non-functions, so each generateOverrides call sees one name and one sort of
                // member; declared functions of that name are passed only with the function group.
                for ((name, group) in superMembers.groupBy { it.name }) {
                    for ((isFunction, members) in group.groupBy { it is FunctionMember }) {
                        OverrideResolver.standard.generateOverrides(
                            name,
                            members,
                            if (isFunction) functions.filter { (it as FunctionImpl).name == name } else emptyList(),
                            scope.containingClass,
                            OverrideCollector(result, scope)
                        )
                    }
                }
                // The compacted overrides come first, followed by the class's own declared
                // functions, in a new list.
                return CollectionUtils.compact(result) + functions
            }
            6 -> {
                val deserializedClass = owner as DeserializedClass
                val context = deserializedClass.context
                val loader = (context.components as DeserializationComponents).functionLoader
                val nameResolver = context.nameResolver as NameResolver
                return loader.load(deserializedClass.classKey, nameResolver).toList()
            }
            // A missing supplier gives null; otherwise the supplier's result must be a List or the
            // cast throws.
            10 -> {
                val supplier = (owner as LazyListHolder).supplier
                return if (supplier != null) supplier.invoke() as List<*>? else null
            }
            else -> {
                // Throws NullPointerException when the connection has no handshake, and
                // ClassCastException if any peer certificate is not an X509Certificate.
                val handshake = (owner as TlsConnection).handshake!!
                return handshake.peerCertificates().map { it as X509Certificate }
            }
        }
    }

    /**
     * Serves kind 4 by number and kind 5 through else.
     */
    fun computeSet(): Set<*>? {
        val owner = this.owner
        when (kind) {
            4 -> {
                val names = owner as ClassMemberNames
                val result = HashSet<Any?>()
                for (supertype in (names.ownerClass as DeserializedClassInfo).typeConstructor.supertypes()) {
                    for (declaration in DescriptorSupport.contributedDescriptors(supertype.memberScope(), null, 3)) {
                        if (declaration is SimpleFunction || declaration is PropertyMember) {
                            result.add(declaration.name)
                        }
                    }
                }
                // mapTo adds into result and returns that same set, so functionNames and
                // propertyNames both refer to result.
                val functionList = (names.ownerClass as DeserializedClassInfo).classProto.functionList
                val functionOwner = names.ownerClass as DeserializedClassInfo
                val functionNames = functionList.mapTo(result) {
                    RuntimeSupport.nameAt(functionOwner.context.nameResolver as NameResolver, it.nameIndex)
                }
                val propertyList = (names.ownerClass as DeserializedClassInfo).classProto.propertyList
                val propertyOwner = names.ownerClass as DeserializedClassInfo
                val propertyNames = propertyList.mapTo(result) {
                    RuntimeSupport.nameAt(propertyOwner.context.nameResolver as NameResolver, it.nameIndex)
                }
                // The union of result with itself is a new set holding the supertype member names
                // plus the class's own function and property names; a function also declared in a
                // supertype counts once.
                return functionNames + propertyNames
            }
            else -> {
                val scope = owner as DeserializedScope
                val extraNames = scope.extraClassifierNames()
                // Null extra classifier names make the whole result null rather than leaving that
                // part out.
                return if (extraNames != null) {
                    scope.classNames() + scope.registry.entriesByName.keys + extraNames
                } else {
                    null
                }
            }
        }
    }

    /**
     * Kinds 2, 7, 8, 9 and 12 are computed inline; any kind not listed, such as 11 or 14, runs the
     * owner's task and yields Unit.
     */
    override fun invoke(): Any? {
        val owner = this.owner
        return when (kind) {
            0 -> computeList()
            1 -> computeCollection()
            2 -> {
                val state = (owner as TypeProjector).state()
                TypeProjector.projectionFor(state)
            }
            3 -> computeCollection()
            4 -> computeSet()
            5 -> computeSet()
            6 -> computeList()
            7 -> Supertypes((owner as TypeNode).computeSupertypes())
            8 -> DescriptorSupport.projectionOf((owner as TypeParameterType).parameter as TypeParameter)
            // Builds an error type of kind CANNOT_COMPUTE_ERASED_BOUND whose text is the key's
            // toString.
            9 -> ErrorTypes.create(ErrorKind.CANNOT_COMPUTE_ERASED_BOUND, (owner as ErasedTypeKey).toString())
            10 -> computeList()
            12 -> owner
            13 -> computeList()
            else -> {
                (owner as TaskHolder).task.run()
                Unit
            }
        }
    }
}
