package app.splash

import android.app.Application
import android.content.Context
import logging.DebugLog
import app.student.StudentRepositoryImpl
import kotlinx.coroutines.CoroutineScope

internal class NotificationRedirectCoroutine(
    private val owner: StudentViewModel,
    private val application: Application
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast assumes a StudentRepositoryImpl; any other repository throws
        // ClassCastException.
        val repository = owner.studentRepository as StudentRepositoryImpl
        val isLoggedIn = repository.localDataSource.isSessionValid()
        val sharedPreferences =
            application.applicationContext
                .getSharedPreferences("KG_PERFERENCES", Context.MODE_PRIVATE)
        DebugLog.log(
            sharedPreferences!!.getString("NOTIFICATION_DESTINATION", ""))
        val notificationDestination =
            sharedPreferences.getString("NOTIFICATION_DESTINATION", "")
        DebugLog.log(notificationDestination)
        // Login is checked first, so a logged-out user posts state (login) whatever the
        // destination. Otherwise a destination starting with "open_game" (case-sensitive) posts
        // status (games). Anything else, including the empty default, posts an event (dashboard).
        if (!isLoggedIn) {
            owner.mutableState.postValue(Unit)
        } else if (notificationDestination.startsWith("open_game", false)) {
            owner.mutableStatus.postValue(Unit)
        } else {
            owner.mutableEvents.postValue(Unit)
        }
    }
}
