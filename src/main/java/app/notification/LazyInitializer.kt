package app.notification

import androidx.lifecycle.f0_2
import notifications.NotificationsRepository
import app.notifications.ServingUrlProperty
import app.notifications.StateProperty
import app.notifications.TotalRowsProperty
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class LazyInitializer(val owner:NotificationsViewModel,val index:Int):Lambda<Any?>(0),
        Function0<Any?>{
        fun  compute():f0_2 {
            // The index chooses the value: 0 is the repository's paged list, 1 the serving URLs, 2
            // the state, and any other index the total rows, each read from the current data
            // source.
            return when(index){
                0 -> (owner.notificationsRepository as NotificationsRepository).pagedList
                1 -> com.bumptech.glide.e_2.W((owner.notificationsRepository as NotificationsRepository).dataSourceFactory.dataSource, ServingUrlProperty.INSTANCE)
                2 -> com.bumptech.glide.e_2.W((owner.notificationsRepository as NotificationsRepository).dataSourceFactory.dataSource, StateProperty.INSTANCE)
                else -> com.bumptech.glide.e_2.W((owner.notificationsRepository as NotificationsRepository).dataSourceFactory.dataSource, TotalRowsProperty.INSTANCE)
            }
        }

        override fun invoke(): Any? {
           return compute()
        }
    }
