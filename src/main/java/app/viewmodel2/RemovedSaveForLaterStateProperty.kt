/*
 * Property reference named removedSaveForLaterState on StudentDataSource. Its get returns the
 * receiver's failureStatus and throws ClassCastException for any other receiver type.
 */
package app.viewmodel2

import app.auth4.StudentDataSource

object RemovedSaveForLaterStateProperty : kotlin.jvm.internal.PropertyReference1Impl(
    StudentDataSource::class.java,
    "removedSaveForLaterState",
    "getRemovedSaveForLaterState()Landroidx/lifecycle/MutableLiveData;",
    0
) {
    override fun get(receiver: Any?): Any? {
       return (receiver as StudentDataSource).failureStatus
    }
}
