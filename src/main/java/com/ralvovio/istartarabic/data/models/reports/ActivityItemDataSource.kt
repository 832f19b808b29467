package com.ralvovio.istartarabic.data.models.reports

import android.annotation.SuppressLint
import androidx.lifecycle.j0_2
import app.api.ApiCallback
import app.api.StudentApi
import com.ralvovio.istartarabic.RequestStatus
import com.ralvovio.istartarabic.data.services.ApiCallback.ErrorResp
import app.holder.CoroutineLauncher
import app.data.dao.StudentInfoDao
import ff.e_2
import db.migrations.PreferencesStore
import app.base.t0_2
import app.base.u0_2
import app.base.v0_2
import app.base.w0_2
import app.base.z0_2
import status.failedStatus
import timber.log.Timber
import ue.c_2
import util.isNumeric

class ActivityItemDataSource (

    private val apiService: StudentApi, val studentInfoDao: StudentInfoDao,
    appPreferences: PreferencesStore, var from: Long, var to: Long
) : z0_2<String, ActivityItem>() {
    var page: Int = 1
    var state: j0_2<RequestStatus> = j0_2<RequestStatus>()
    var unLockState: j0_2<RequestStatus> = j0_2<RequestStatus>()
    private var lang = "en"
    private var token:String= ""
    private var studentId = ""

    var servingUrl= j0_2<String>()

    /**
     * token and studentId are read in a coroutine, so they stay empty until it finishes, and any
     * request sent sooner carries the empty values.
     */
    init {
        // A missing or empty stored language falls back to "en"; only the empty case is written
        // back to preferences.
        lang = appPreferences.getString("language") ?: "en"
        if (lang!!.isEmpty()) {
            appPreferences.apply {
                putString("language", "en")
            }
            lang = "en"
        }
        CoroutineLauncher.launch {
            token = studentInfoDao.getFirstStudent()?.token  ?: ""
            studentId = studentInfoDao.getFirstStudent()?.student_id ?: ""
        }
    }

    /**
     * Every call in this class passes true, so status lands in state rather than unLockState.
     */
    fun updateState(main: Boolean = true,status: RequestStatus) {
        if(!main){
            unLockState.i(status)
            return
        }
        state.i(status)
    }

    fun setFromToDate(from: Long, to: Long) {
        this.from = from
        this.to = to
    }

    @SuppressLint("CheckResult")
    override fun loadAfter(params: w0_2<String>, callback: t0_2<String, ActivityItem>) {
        Timber.d("ISA_".plus("loadInitial selectedDate %s %s"), from, to)
        apiService.getStudentProgressHistory(
            lang,
            params.a,
            from.toString(),
            to.toString(),
            studentId,
            token
        ).d(e_2.a)
            .a(c_2.a())
            .b(object: ApiCallback<ActivitiesResponse>() {
                override fun onFinish() {

                }


                override fun onSuccess(data:ActivitiesResponse) {
                    // The next key is only handed on once the requested page is past the first one
                    val nextKey = if(params.a.isNumeric() && params.a.toInt() >1) (params.a.toInt() + 1) else null
                    if(data.data?.student_history!=null) {
                        servingUrl.i(data.recording_serveing_url ?: "")
                        // The key and page_number are compared as text, not as numbers.
                        if(params.a.compareTo(data.data!!.page_number.toString())>=0)updateState(true,RequestStatus.SUCCESS)
                        // Items are delivered only while the requested page is below page_number;
                        // otherwise the callback never runs and paging stops.
                        if(params.a.toInt() < data.data!!.page_number!!.toInt())callback.a(nextKey?.toString(),
                            data.data!!.student_history!!)
                    }
                }

                // Only network failures map to NETWORK_ERROR; the others turn their message into a
                // failed status.
                override fun handleError(error: ErrorResp) {
                    updateState(true,error.message.failedStatus())
                }

                override fun unKnownException(t: Throwable) {
                    updateState(true,t.message.failedStatus())
                }

                override fun networkException(t: Exception) {
                    updateState(true,RequestStatus.NETWORK_ERROR)

                }

                override fun timeoutException(t: Exception) {
                    updateState(true,t.message.failedStatus())
                }
            })


    }

    override fun loadBefore(params: w0_2<String>, callback: t0_2<String, ActivityItem>) {
    }

    @SuppressLint("CheckResult")
    override fun loadInitial(params: v0_2<String>, callback: u0_2<String, ActivityItem>) {
        Timber.d("ISA_".plus("loadInitial selectedDate %s %s"), from, to)
        // Only the first load reports RUNNING.
        updateState(true, RequestStatus.RUNNING)
        apiService.getStudentProgressHistory(
            lang,
            page.toString(),
            from.toString(),
            to.toString(),studentId,token
        ).d(e_2.a)
            .a(c_2.a())
            .b(object : ApiCallback<ActivitiesResponse>(){
                override fun onFinish() {
                }
                override fun onSuccess(data:ActivitiesResponse) {
                    if(data.data?.student_history!=null) {
                        servingUrl.i(data.recording_serveing_url ?: "")
                        // page starts at 1, so the first request asks for "1" and hands on "2" as
                        // the next key.
                        page++
                        callback.b(data.data!!.student_history!!, page.toString())
                        updateState(true, RequestStatus.SUCCESS)
                    }
                    // An empty list reports SUCCESS and then FAILED; a null list skips the
                    // callback and reports only FAILED.
                    if(data.data?.student_history?.isNotEmpty() == true)return
                    else updateState(true, RequestStatus.FAILED)
                }

                override fun handleError(error: ErrorResp) {
                    updateState(true,error.message.failedStatus())
                }

                override fun unKnownException(t: Throwable) {
                    updateState(true,t.message.failedStatus())
                }

                override fun networkException(t: Exception) {
                    updateState(true,RequestStatus.NETWORK_ERROR)

                }

                override fun timeoutException(t: Exception) {
                    updateState(true,t.message.failedStatus())
                }

            })

    }



}
