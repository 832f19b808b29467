package app.splash

import android.app.Application
import android.content.Context
import logging.DebugLog
import app.repository.DefaultStudentRepository
import kotlinx.coroutines.CoroutineScope

internal class NotificationRedirectCoroutine(
    private val owner: StudentViewModel,
    private val application: Application
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast assumes a DefaultStudentRepository; any other repository throws
        // ClassCastException.
        val repository = owner.studentRepository as DefaultStudentRepository
        val isLoggedIn = repository.localDataSource.isLoggedIn()
        val sharedPreferences =
            application.applicationContext
                .getSharedPreferences("KG_PERFERENCES", Context.MODE_PRIVATE)
        DebugLog.log(
            sharedPreferences!!.getString("NOTIFICATION_DESTINATION", ""))
        val notificationDestination =
            sharedPreferences.getString("NOTIFICATION_DESTINATION", "")
        DebugLog.log(notificationDestination)
        // Login is checked first, so a logged-out user posts status whatever the destination.
        // Otherwise a destination starting with "open_game" (case-sensitive) posts an event.
        // Anything else, including the empty default, posts state.
        if (!isLoggedIn) {
            owner.mutableStatus.post(Unit)
        } else if (notificationDestination.startsWith("open_game", false)) {
            owner.mutableEvents.post(Unit)
        } else {
            owner.mutableState.post(Unit)
        }
    }
}
