package games.data

import androidx.lifecycle.MutableLiveData
import app.dashboard.session.StudentPageDataSource

/**
 * Passed to switchMap so the result follows the current source's unlock state.
 */
internal object UnLockStateProperty {
    fun get(source: StudentPageDataSource): MutableLiveData<UnlockUIState> {

        return source.unLockState
    }
}
