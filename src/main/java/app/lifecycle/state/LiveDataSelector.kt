package app.lifecycle.state

import androidx.lifecycle.LiveData

import app.student.StudentRepositoryImpl

import kotlin.jvm.internal.Lambda

// Returns one of the repository's live data streams, chosen by [kind].
class LiveDataSelector(
    @JvmField val owner: LoginViewModel,
    @JvmField val kind: Int
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Kind 0 picks the request status, 1 the response status, any other value the student info
     * (the login response); the cast throws unless the repository is a StudentRepositoryImpl.
     */
    fun selectLiveData(): LiveData<*> = when (kind) {
        0 -> (owner.studentRepository as StudentRepositoryImpl).remoteLocalDataSource.requestStatus
        1 -> (owner.studentRepository as StudentRepositoryImpl).remoteLocalDataSource.responseStatus
        else -> (owner.studentRepository as StudentRepositoryImpl).remoteLocalDataSource.studentInfo
    }

    override fun invoke(): Any? = selectLiveData()
}
