/*
 * Builds ActivityItemDataSource instances for the paging library from the stored date range and
 * publishes each one through a LiveData, so observers can reach its state and servingUrl. The
 * range starts at 0 to 0 until setFromToDate stores a new one.
 */
package com.ralvovio.istartarabic.data.models.reports

import androidx.lifecycle.MutableLiveData
import app.api.StudentApi
import app.data.dao.StudentInfoDao
import db.migrations.PreferencesStore
import androidx.paging.DataSource

class ReportDataSourceFactory  constructor(

    private val apiService: StudentApi,
    private val studentInfoDao: StudentInfoDao,
    private val appPreferences: PreferencesStore
    ) : DataSource.Factory<String, ActivityItem>() {

    private lateinit var dataSource: ActivityItemDataSource
    private val gamesDataSourceLiveData = MutableLiveData<ActivityItemDataSource>()
    private var from: Long = 0
    private var to: Long = 0

    /**
     * Each call makes a fresh source with the current range and posts it, replacing the one
     * observers held.
     */
    override fun create(): DataSource<String, ActivityItem> {
        dataSource = ActivityItemDataSource(apiService,studentInfoDao,appPreferences,from,to)
        gamesDataSourceLiveData.postValue(dataSource)
        return dataSource
    }

    /**
     * The range is used by the next create(); the source built here is kept in dataSource only and
     * is neither posted nor returned.
     */
    fun setFromToDate(from:Long,to:Long){
        this.from = from
        this.to = to
        dataSource = ActivityItemDataSource(apiService,studentInfoDao,appPreferences,from,to)
        dataSource.setFromToDate(from, to)
    }

    fun getActivitiesLiveDataSource(): MutableLiveData<ActivityItemDataSource> {
        return gamesDataSourceLiveData
    }
}
