package app.viewmodel2

import app.auth4.StudentDataSource

object StateProperty : kotlin.jvm.internal.m_2(
    StudentDataSource::class.java,
    "state",
    "getState()Landroidx/lifecycle/MutableLiveData;"
) {
     override fun get(receiver: Any?): Any? {
        // Throws ClassCastException unless the receiver is a StudentDataSource.
        return (receiver as StudentDataSource).state
    }
}
