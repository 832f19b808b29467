package app.notifications

import kotlin.jvm.internal.m_2

class StateProperty(owner: Class<*>, name: String, signature: String) :
    m_2(owner, name, signature) {
    companion object {
        /**
         * Name and JVM signature must match the state getter on TeacherPageDataSource.
         */
        val stateRef = StateProperty(TeacherPageDataSource::class.java, "state", "getState()Landroidx/lifecycle/MutableLiveData;")
    }
    override fun get(receiver: Any): Any {
        // Any other receiver type throws ClassCastException.
        return (receiver as TeacherPageDataSource).state
    }
}
