package app.units.ui

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.student.ProfileRepository
import app.student2.RequestCallback
import com.ralvovio.istartarabic.RequestStatus
import com.ralvovio.istartarabic.data.entities.LevelEntity
import com.ralvovio.istartarabic.data.entities.SubLevelEntity
import com.ralvovio.istartarabic.data.models.units.UnitItem
import db.ActivityFactory
import db.ActivityStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel

/**
 * Units screen: the units of the chosen sub-level from the unit repository, the stored levels with
 * their sub-levels for the picker, and the student's information.
 */
@Suppress("UNCHECKED_CAST")
class ReportViewModel(
    application: Application,
    val repository: ProfileRepository,
    @JvmField val factory: ActivityStore
) : BaseViewModel(application, repository) {

    val servingUrl: LiveData<String> by lazy(ViewModelStoreLambda(0, this) as () -> LiveData<String>)
    val requestStatus: LiveData<RequestStatus> by lazy(ViewModelStoreLambda(1, this) as () -> LiveData<RequestStatus>)
    val unitList: LiveData<List<UnitItem>>? by lazy(ViewModelStoreLambda(2, this) as () -> LiveData<List<UnitItem>>?)

    val levels = MutableLiveData<HashMap<LevelEntity, List<SubLevelEntity>>>()

    /** Units of the sub-level; the token and language are the data source's. */
    fun fetchContent(levelId: String, sublevelId: String) {
        val dataSource = (factory as ActivityFactory).dataSource
        dataSource.unitId = levelId
        dataSource.categoryId = sublevelId
        dataSource.fetchContent(false)
    }

    /** Reloads the student's information; a pull to refresh shows the loading rows meanwhile. */
    fun fetchUnitNote(refresh: Boolean = false) {
        val dataSource = (factory as ActivityFactory).dataSource
        if (refresh) {
            dataSource.postStatus(RequestStatus.RUNNING)
        }
        refreshStudentInfo(dataSource.language)
    }

    /** The stored levels and sub-levels, read off the main thread. */
    fun fetchLevels() {
        viewModelScope.launch(Dispatchers.IO) {
            levels.postValue(repository.getLevelsWithSubLevels())
        }
    }

    /** Tells the server that a notification of this type was opened. */
    fun markNotificationRead(type: String) {
        val dataSource = (factory as ActivityFactory).dataSource
        dataSource.apiService.notifyNotificationOpened(dataSource.language, dataSource.lessonId, type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RequestCallback(dataSource, 0))
    }
}
