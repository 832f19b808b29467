package app.recording.ui

import androidx.lifecycle.LiveData

/**
 * Supplies one of the repository's LiveData streams, chosen by [index]:
 * 0 and 1 give the last record, 2 the record list and any other index the record status.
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
        // Indexes 0 and 1 share lastRecord, and a negative index or one above 2 gets recordStatus.
        0 -> holder.repository.localSource.lastRecord
        1 -> holder.repository.localSource.lastRecord
        2 -> holder.repository.localSource.recordList
        else -> holder.repository.localSource.recordStatus
    }
}
