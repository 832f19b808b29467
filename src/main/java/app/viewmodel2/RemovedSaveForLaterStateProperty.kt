package app.viewmodel2

import app.auth4.StudentDataSource

object RemovedSaveForLaterStateProperty : kotlin.jvm.internal.m_2(
    StudentDataSource::class.java,
    "removedSaveForLaterState",
    "getRemovedSaveForLaterState()Landroidx/lifecycle/MutableLiveData;"
) {
    override fun get(receiver: Any?): Any? {
       // Throws ClassCastException unless the receiver is a StudentDataSource.
       return (receiver as StudentDataSource).removedSaveForLaterState
    }
}
