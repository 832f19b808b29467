/*
 * Property reference named servingUrl on StudentDataSource. Its get returns the receiver's
 * loadingStatus, and a receiver of any other type throws ClassCastException.
 */
package app.viewmodel2

import app.auth4.StudentDataSource

object ServingUrlProperty : kotlin.jvm.internal.PropertyReference1Impl(
    StudentDataSource::class.java,
    "servingUrl",
    "getServingUrl()Landroidx/lifecycle/MutableLiveData;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as StudentDataSource).loadingStatus
    }
}
