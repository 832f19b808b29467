package app.viewmodel2

import app.auth4.StudentDataSource

object ServingUrlProperty : kotlin.jvm.internal.m_2(
    StudentDataSource::class.java,
    "servingUrl",
    "getServingUrl()Landroidx/lifecycle/MutableLiveData;"
) {
    override fun get(receiver: Any?): Any? {
        // Throws ClassCastException unless the receiver is a StudentDataSource.
        return (receiver as StudentDataSource).servingUrl
    }
}
