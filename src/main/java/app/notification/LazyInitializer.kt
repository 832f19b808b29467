/*
 * Builds one of four LiveData streams from the owner's notifications repository, chosen by index,
 * and exposes it as a zero-argument function so the stream is only built when invoked. Index 0
 * returns the paged list itself. The other indexes use switchMap on the factory's current data
 * source, so each new data source replaces the stream being observed.
 */
package app.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import app.notifications.ProfileViewModel as NotificationsRepository
import app.notifications.TeacherPageDataSource
import app.notifications.ServingUrlProperty
import app.notifications.StateProperty
import app.notifications.TotalRowsProperty
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class LazyInitializer(val owner:NotificationsViewModel,val index:Int):Lambda<Any?>(0),
        Function0<Any?>{
        fun  compute():LiveData<*> {
            // Any index other than 0, 1 or 2, negatives included, takes the total-rows branch.
            return when(index){
                0 -> (owner.notificationsRepository as NotificationsRepository).pagedList
                1 -> (owner.notificationsRepository as NotificationsRepository).dataSourceFactory.dataSourceLiveData.switchMap<TeacherPageDataSource, Any?>(ServingUrlProperty.servingUrlRef as (TeacherPageDataSource) -> LiveData<Any?>)
                2 -> (owner.notificationsRepository as NotificationsRepository).dataSourceFactory.dataSourceLiveData.switchMap<TeacherPageDataSource, Any?>(StateProperty.stateRef as (TeacherPageDataSource) -> LiveData<Any?>)
                else -> (owner.notificationsRepository as NotificationsRepository).dataSourceFactory.dataSourceLiveData.switchMap<TeacherPageDataSource, Any?>(TotalRowsProperty.totalRowsRef as (TeacherPageDataSource) -> LiveData<Any?>)
            }
        }

        override fun invoke(): Any? {
           return compute()
        }
    }
