/*
 * Gives property-reference access to the statusLiveData of a TeacherPageDataSource. stateRef is
 * the shared instance, and get casts its receiver, so any other receiver type throws
 * ClassCastException.
 */
package app.notifications

import kotlin.jvm.internal.PropertyReference1Impl

class StateProperty(owner: Class<*>, name: String, signature: String) :
    PropertyReference1Impl(owner, name, signature, 0) {
    companion object {
        /**
         * Name and JVM signature must match the statusLiveData getter on TeacherPageDataSource.
         */
        val stateRef = StateProperty(TeacherPageDataSource::class.java, "statusLiveData", "getStatusLiveData()Landroidx/lifecycle/MutableLiveData;")
    }
    override fun get(receiver: Any?): Any? {
        return (receiver as TeacherPageDataSource).statusLiveData
    }
}
