package app.lifecycle.state

import androidx.lifecycle.f0_2

import app.student.StudentRepositoryImpl

import kotlin.jvm.internal.Lambda

// Returns one of the repository's live data streams, chosen by [kind].
class LiveDataSelector(
    @JvmField val owner: LoginViewModel,
    @JvmField val kind: Int
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Kind 0 picks primaryData, 1 secondaryData, any other value tertiaryData; the cast throws
     * unless the repository is a StudentRepositoryImpl.
     */
    fun selectLiveData(): f0_2 = when (kind) {
        0 -> (owner.studentRepository as StudentRepositoryImpl).store.primaryData
        1 -> (owner.studentRepository as StudentRepositoryImpl).store.secondaryData
        else -> (owner.studentRepository as StudentRepositoryImpl).store.tertiaryData
    }

    override fun invoke(): Any? = selectLiveData()
}
