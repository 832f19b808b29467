/*
 * Supplies pages of ActivityItem records to a paged list by calling getStudentProgressHistory with
 * the language, a page key, the from/to range, the student id and the token. The init block reads
 * the language from preferences and the token and student id from the DAO once, so every request
 * of this instance reuses them. loadInitial fetches page 1 and blocks until it is answered, then
 * hands on "2" as the next key; loadAfter fetches later pages on the io scheduler and handles them
 * on the main thread. Both loads report progress through state and publish the recording serving
 * URL through servingUrl.
 */
package com.ralvovio.istartarabic.data.models.reports

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import app.api.ApiCallback
import app.api.StudentApi
import com.ralvovio.istartarabic.RequestStatus
import app.api.ApiCallback.ErrorResp
import kotlinx.coroutines.runBlocking
import app.data.dao.StudentInfoDao
import io.reactivex.schedulers.Schedulers
import db.migrations.PreferencesStore
import androidx.paging.PageKeyedDataSource.LoadCallback
import androidx.paging.PageKeyedDataSource.LoadInitialCallback
import androidx.paging.PageKeyedDataSource.LoadInitialParams
import androidx.paging.PageKeyedDataSource.LoadParams
import androidx.paging.PageKeyedDataSource
import app.crashlytics.DefaultHandlers
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import util.isNumeric

class ActivityItemDataSource (

    private val apiService: StudentApi, val studentInfoDao: StudentInfoDao,
    appPreferences: PreferencesStore, var from: Long, var to: Long
) : PageKeyedDataSource<String, ActivityItem>() {
    /**
     * Sent as the first page number by loadInitial, which then raises it, so the key handed to the
     * first loadAfter is "2".
     */
    var page: Int = 1
    /**
     * Written with postValue, so callbacks on any thread can update it; only updateState writes it
     * or unLockState.
     */
    var state: MutableLiveData<RequestStatus> = MutableLiveData<RequestStatus>()
    var unLockState: MutableLiveData<RequestStatus> = MutableLiveData<RequestStatus>()
    private var lang = "en"
    private var token:String= ""
    private var studentId = ""

    var servingUrl= MutableLiveData<String>()

    /**
     * token and studentId are read from the database before the source is used (the paging
     * library builds it off the main thread), so the first request already carries them.
     */
    init {
        // A missing language falls back to "en", and an empty one is also replaced by "en" and
        // written back to preferences.
        lang = appPreferences.getString("language") ?: "en"
        if (lang!!.isEmpty()) {
            appPreferences.apply {
                putString("language", "en")
            }
            lang = "en"
        }
        // runBlocking waits for the suspending DAO reads; with no student stored, both values stay
        // empty strings.
        runBlocking {
            token = studentInfoDao.getFirstStudent()?.token  ?: ""
            studentId = studentInfoDao.getFirstStudent()?.student_id ?: ""
        }
    }

    /**
     * main=false sends the status to unLockState, and anything else goes to state.
     */
    fun updateState(main: Boolean = true,status: RequestStatus) {
        if(!main){
            unLockState.postValue(status)
            return
        }
        state.postValue(status)
    }

    /**
     * Later requests of this instance read from and to when they are built, so a new range applies
     * from the next load on.
     */
    fun setFromToDate(from: Long, to: Long) {
        this.from = from
        this.to = to
    }

    @SuppressLint("CheckResult")
    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<String, ActivityItem>) {
        Timber.d("ISA_".plus("loadInitial selectedDate %s %s"), from, to)
        apiService.getStudentProgressHistory(
            lang,
            params.key,
            from.toString(),
            to.toString(),
            studentId,
            token
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: ApiCallback<ActivitiesResponse>() {
                override fun onFinish() {

                }


                override fun onSuccess(data:ActivitiesResponse) {
                    // The next key is only handed on once the requested page is past the first one
                    val nextKey = if(params.key.isNumeric() && params.key.toInt() >1) (params.key.toInt() + 1) else null
                    // With page_number "3": key "2" delivers items and next key "3"; key "3" posts
                    // SUCCESS and delivers with next key "4"; key "4" posts SUCCESS but delivers
                    // nothing.
                    if(data.data?.student_history!=null) {
                        servingUrl.postValue(data.recording_serveing_url ?: "")
                        // The key and page_number are compared as numbers.
                        if(params.key.toInt() >= data.data!!.page_number!!.toInt())updateState(true,RequestStatus.SUCCESS)
                        // Items are delivered up to the last page (page_number); past it the
                        // callback never runs and paging stops.
                        if(params.key.toInt() <= data.data!!.page_number!!.toInt())callback.onResult(data.data!!.student_history!!,
                            nextKey?.toString())
                    }
                }

                // Error messages become a failed status through DefaultHandlers, and only a
                // network failure has its own NETWORK_ERROR status.
                override fun handleError(error: ErrorResp) {
                    updateState(true,DefaultHandlers.failedStatus(error.message))
                }

                override fun unKnownException(t: Throwable) {
                    updateState(true,DefaultHandlers.failedStatus(t.message))
                }

                override fun networkException(t: Exception) {
                    updateState(true,RequestStatus.NETWORK_ERROR)

                }

                override fun timeoutException(t: Exception) {
                    updateState(true,DefaultHandlers.failedStatus(t.message))
                }
            })


    }

    /**
     * Empty, so the list only grows forward from the first page.
     */
    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<String, ActivityItem>) {
    }

    @SuppressLint("CheckResult")
    override fun loadInitial(params: LoadInitialParams<String>, callback: LoadInitialCallback<String, ActivityItem>) {
        Timber.d("ISA_".plus("loadInitial selectedDate %s %s"), from, to)
        // RUNNING is posted before the request, so observers can show loading while it blocks.
        updateState(true, RequestStatus.RUNNING)
        // Answered before loadInitial returns (the paging library calls it off the main thread), so
        // the list reaches the screen with its first page.
        apiService.getStudentProgressHistory(
            lang,
            page.toString(),
            from.toString(),
            to.toString(),studentId,token
        ).blockingSubscribe(object : ApiCallback<ActivitiesResponse>(){
                override fun onFinish() {
                }
                override fun onSuccess(data:ActivitiesResponse) {
                    if(data.data?.student_history!=null) {
                        servingUrl.postValue(data.recording_serveing_url ?: "")
                        // Raised after a successful first page, so the next key given to the
                        // callback is "2".
                        page++
                        callback.onResult(data.data!!.student_history!!, null, page.toString())
                        updateState(true, RequestStatus.SUCCESS)
                    }
                    // An empty list first posts SUCCESS and then FAILED, so FAILED is the status
                    // observers see last; a missing list posts only FAILED.
                    if(data.data?.student_history?.isNotEmpty() == true)return
                    else updateState(true, RequestStatus.FAILED)
                }

                override fun handleError(error: ErrorResp) {
                    updateState(true,DefaultHandlers.failedStatus(error.message))
                }

                override fun unKnownException(t: Throwable) {
                    updateState(true,DefaultHandlers.failedStatus(t.message))
                }

                override fun networkException(t: Exception) {
                    updateState(true,RequestStatus.NETWORK_ERROR)

                }

                override fun timeoutException(t: Exception) {
                    updateState(true,DefaultHandlers.failedStatus(t.message))
                }

            })

    }



}
