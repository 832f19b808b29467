package app.notifications

import kotlin.jvm.internal.m_2

class TotalRowsProperty(owner: Class<*>, name: String, signature: String) :
    m_2(owner, name, signature) {
    companion object {
        /**
         * Name and JVM signature must match the totalRows getter on TeacherPageDataSource.
         */
        val totalRowsRef = TotalRowsProperty(TeacherPageDataSource::class.java, "totalRows", "getTotalRows()Landroidx/lifecycle/MutableLiveData;")
    }
    override fun get(receiver: Any): Any {
        // Any other receiver type throws ClassCastException.
        return (receiver as TeacherPageDataSource).totalRows
    }
}
