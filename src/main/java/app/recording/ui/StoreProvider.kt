package app.recording.ui

import androidx.lifecycle.LiveData
import app.student.StudentRepositoryImpl

/**
 * Supplies one of the repository's LiveData streams, chosen by [index]:
 * 0 and 2 give the response status, 1 the request status and any other index the student info.
 */
class StoreProvider(private val holder: AudioRecordViewModel, private val index: Int) : () -> LiveData<*> {

    /**
     * Every branch calls selectedLiveData, so the result depends on index alone.
     */
    override fun invoke(): LiveData<*> = when (index) {
        0 -> selectedLiveData()
        1 -> selectedLiveData()
        2 -> selectedLiveData()
        else -> selectedLiveData()
    }

    fun selectedLiveData(): LiveData<*> = when (index) {
        // Indexes 0 and 2 share the response status, and a negative index or one above 2 gets the
        // student info (the login response).
        0 -> (holder.studentRepository as StudentRepositoryImpl).remoteLocalDataSource.responseStatus
        1 -> (holder.studentRepository as StudentRepositoryImpl).remoteLocalDataSource.requestStatus
        2 -> (holder.studentRepository as StudentRepositoryImpl).remoteLocalDataSource.responseStatus
        else -> (holder.studentRepository as StudentRepositoryImpl).remoteLocalDataSource.studentInfo
    }
}
