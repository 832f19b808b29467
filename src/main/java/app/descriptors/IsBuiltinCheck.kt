/*
 * Reports whether a type's constructor descriptor matches KnownNames.checkedFqName by short name
 * and then by full name, returning false without a descriptor.
 */
package app.descriptors

import app.builtins.KnownNames
import app.resolve.DescriptorUtils
import app.types.TypeInstance

object IsBuiltinCheck :  kotlin.jvm.internal.Lambda<Boolean>(1), Function1<TypeInstance, Boolean> {
    override fun invoke(d: TypeInstance): Boolean {
       return d.typeConstructor().descriptor()?.run {
           name == KnownNames.checkedFqName.shortName() && DescriptorUtils.fqNameOf(this)== KnownNames.checkedFqName
       }?:false
    }

}
