package librarymodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.student.ProfileRepository
import app.student2.RequestCallback
import com.ralvovio.istartarabic.data.entities.LevelEntity
import com.ralvovio.istartarabic.data.entities.SubLevelEntity
import db.ActivityFactory
import db.ActivityStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel

/**
 * Open library: the library units of the chosen sub-level from the unit repository, the stored
 * levels with their sub-levels, and the bookmark (saved for later) of a unit.
 */
class OpenLibraryViewModel(
    application: Application,
    val repository: ProfileRepository,
    @JvmField val factory: ActivityStore
) : BaseViewModel(application, repository) {

    private val dataSource get() = (factory as ActivityFactory).dataSource

    /** The units of the chosen sub-level. */
    val levelsState: Lazy<LiveData<Any>?> = lazy { dataSource.unitList }

    /** The status of the units request. */
    val unitsState: Lazy<LiveData<Any>?> = lazy { dataSource.requestStatus }

    /** The units' image base URL. */
    val errorState: Lazy<LiveData<Any>?> = lazy { dataSource.servingUrl }

    /** The stored levels with their sub-levels. */
    val listState = MutableLiveData<HashMap<LevelEntity, List<SubLevelEntity>>>()

    /** The signed-in student. */
    @Suppress("UNCHECKED_CAST")
    val pageState: LiveData<Any> get() = getStudentInfo() as LiveData<Any>

    /** Outcome of the unit requests that report one (a failed bookmark is not reported). */
    fun statusEvents(): LiveData<Any> = dataSource.responseStatus

    /** The stored levels and sub-levels, read off the main thread. */
    fun loadContent() {
        viewModelScope.launch(Dispatchers.IO) {
            listState.postValue(repository.getLevelsWithSubLevels())
        }
    }

    /** The library units of the sub-level. */
    fun fetchUnits(levelId: String, sublevelId: String) {
        dataSource.unitId = levelId
        dataSource.categoryId = sublevelId
        dataSource.fetchContent(true)
    }

    /** Reloads the student's information (its notification count among it). */
    fun updateNotifications() {
        refreshStudentInfo(dataSource.language)
    }

    /** Bookmarks the unit ("1") or removes the bookmark (any other flag) at the server. */
    fun saveForLater(contentId: String, flag: String) {
        val source = dataSource
        val request = if (flag == "1") {
            source.apiService.addSaveForLater(source.language, contentId, "unit", "open_library", source.lessonId)
        } else {
            source.apiService.removeSaveForLater(source.language, contentId, "unit", "open_library", source.lessonId)
        }
        request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RequestCallback(source, 6))
    }
}
