/*
 * Decides whether an eligible member falls into one of three SignatureKind cases, returning true
 * for any of them and false otherwise. Only names in SignatureTables.erasedNames are looked up,
 * and the overridden member that OverrideUtils.findOverridden finds through ClassNameSetMatcher
 * supplies the signature that picks the kind.
 */
package app.reflect.match

import app.reflect.builtins.BuiltinChecks
import app.reflect.descriptors.CallableMember
import app.reflect.util.OverrideUtils

import kotlin.jvm.internal.Lambda

object ObjectParameterClassifier : Lambda<Boolean>(1), (CallableMember) -> Boolean {
    override fun invoke(descriptor: CallableMember): Boolean {
        val result: Boolean
        if (BuiltinChecks.isEligible(descriptor)) {
            val token = SpecialSignatureMethods.token
            val name = descriptor.name
            var kind: SignatureKind? = null
            if (name in SignatureTables.erasedNames) {
                val overridden = OverrideUtils.findOverridden(descriptor, ClassNameSetMatcher)
                if (overridden != null) {
                    val signature = com.bumptech.glide.c_2.p(overridden)
                    if (signature != null) {
                        // Collection-parameter signatures are tested first; otherwise a NULL
                        // default in defaultsBySignature marks the generic case, and getValue
                        // throws if the signature has no entry there.
                        kind = if (signature in SignatureTables.collectionParameterSignatures) {
                            SignatureKind.ONE_COLLECTION_PARAMETER
                        } else if (SignatureTables.defaultsBySignature.getValue(signature) == DefaultValue.NULL) {
                            SignatureKind.OBJECT_PARAMETER_GENERIC
                        } else {
                            SignatureKind.OBJECT_PARAMETER_NON_GENERIC
                        }
                    }
                }
            }
            // Which of the three kinds was picked does not change the result, only whether one
            // was.
            result = kind != null
        } else {
            result = false
        }
        return result
    }
}
