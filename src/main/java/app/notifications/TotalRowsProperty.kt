/*
 * Gives property-reference access to the notificationsCountLiveData of a TeacherPageDataSource.
 * totalRowsRef is the shared instance, and get casts its receiver, so passing any other receiver
 * type throws ClassCastException.
 */
package app.notifications

import kotlin.jvm.internal.PropertyReference1Impl

class TotalRowsProperty(owner: Class<*>, name: String, signature: String) :
    PropertyReference1Impl(owner, name, signature, 0) {
    companion object {
        /**
         * Name and JVM signature must match the notificationsCountLiveData getter on TeacherPageDataSource.
         */
        val totalRowsRef = TotalRowsProperty(TeacherPageDataSource::class.java, "notificationsCountLiveData", "getNotificationsCountLiveData()Landroidx/lifecycle/MutableLiveData;")
    }
    override fun get(receiver: Any?): Any? {
        return (receiver as TeacherPageDataSource).notificationsCountLiveData
    }
}
