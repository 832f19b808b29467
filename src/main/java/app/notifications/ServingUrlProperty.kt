package app.notifications

import kotlin.jvm.internal.m_2

class ServingUrlProperty(owner: Class<*>, name: String, signature: String) :
    m_2(owner, name, signature) {
    companion object {
        /**
         * Name and JVM signature must match the servingUrl getter on TeacherPageDataSource.
         */
        val servingUrlRef = ServingUrlProperty(TeacherPageDataSource::class.java, "servingUrl", "getServingUrl()Landroidx/lifecycle/MutableLiveData;")
    }
    override fun get(receiver: Any): Any {
        // Any other receiver type throws ClassCastException.
        return (receiver as TeacherPageDataSource).servingUrl
    }
}
