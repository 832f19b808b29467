/*
 * Property reference named state on StudentDataSource. Its get returns the receiver's
 * successStatus and throws ClassCastException for other receivers.
 */
package app.viewmodel2

import app.auth4.StudentDataSource

object StateProperty : kotlin.jvm.internal.PropertyReference1Impl(
    StudentDataSource::class.java,
    "state",
    "getState()Landroidx/lifecycle/MutableLiveData;",
    0
) {
     override fun get(receiver: Any?): Any? {
        return (receiver as StudentDataSource).successStatus
    }
}
