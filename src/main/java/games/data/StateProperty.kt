/*
 * Maps a StudentPageDataSource to its initialState LiveData of RequestStatus, for use as a
 * switchMap function.
 */
package games.data

import androidx.lifecycle.MutableLiveData
import app.dashboard.session.StudentPageDataSource
import com.ralvovio.istartarabic.RequestStatus

internal object StateProperty {
    fun get(source: StudentPageDataSource): MutableLiveData<RequestStatus> {
        return source.initialState
    }
}
