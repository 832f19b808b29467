/*
 * Maps a StudentPageDataSource to its loadingState LiveData, for use as a switchMap function.
 */
package games.data

import androidx.lifecycle.MutableLiveData
import app.dashboard.session.StudentPageDataSource

internal object ServingUrlProperty {
    fun get(source: StudentPageDataSource): MutableLiveData<String> {
        return source.loadingState
    }
}
