/*
 * Gives property-reference access to the pagingStatus LiveData of a TeacherPageDataSource.
 * servingUrlRef is the shared instance, and get casts its receiver, so any other receiver type
 * throws ClassCastException.
 */
package app.notifications

import kotlin.jvm.internal.PropertyReference1Impl

class ServingUrlProperty(owner: Class<*>, name: String, signature: String) :
    PropertyReference1Impl(owner, name, signature, 0) {
    companion object {
        /**
         * Name and JVM signature must match the pagingStatus getter on TeacherPageDataSource.
         */
        val servingUrlRef = ServingUrlProperty(TeacherPageDataSource::class.java, "pagingStatus", "getPagingStatus()Landroidx/lifecycle/MutableLiveData;")
    }
    override fun get(receiver: Any?): Any? {
        return (receiver as TeacherPageDataSource).pagingStatus
    }
}
