/*
 * Builds the notifications view model over a paging factory against the stub server. It checks
 * three things: the paged list loads a second page without repeating ids, the view model publishes
 * a map holding the video serving URL, and it reports success. Each exposed value is a LiveData
 * that only starts its work once observed. The test therefore observes all three forever and keeps
 * their latest values in local variables.
 */
package play

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import app.notification.NotificationsViewModel
import app.notifications.PagedListProvider
import app.notifications.TeacherDataSourceFactory
import app.student.ProfileRepository
import com.ralvovio.istartarabic.RequestStatus
import com.ralvovio.istartarabic.data.models.notification.NotificationItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationsPagingTest {
    private val session = StandInSession()

    @After
    fun tearDown() = session.close()

    @Test
    fun notificationsListPagesPastTheFirstPageAndPublishesServingUrls() {
        val profile = object : ProfileRepository {
            override fun getStudentInfo(): LiveData<*> = MutableLiveData<Any>()
            override fun refreshStudentInfo(language: String?) {}
            override fun getLevelsWithSubLevels() = HashMap<com.ralvovio.istartarabic.data.entities.LevelEntity, List<com.ralvovio.istartarabic.data.entities.SubLevelEntity>>()
            override suspend fun getSubLevelById(id: String): com.ralvovio.istartarabic.data.entities.SubLevelEntity = throw UnsupportedOperationException(id)
        }
        val viewModel = NotificationsViewModel(session.context, profile,
            PagedListProvider(TeacherDataSourceFactory(session.api, session.dao, session.prefs)))
        @Suppress("UNCHECKED_CAST")
        val notifications = viewModel.unreadNotifications.value as LiveData<PagedList<NotificationItem>>
        var list: PagedList<NotificationItem>? = null
        // observeForever makes the data active without a lifecycle owner, and that starts the
        // first page load.
        notifications.observeForever { list = it }
        var urls: Any? = null
        (viewModel.pendingNotifications.value as LiveData<*>).observeForever { urls = it }
        var state: Any? = null
        (viewModel.readNotifications.value as LiveData<*>).observeForever { state = it }

        session.waitFor { (list?.loadedCount ?: 0) >= 5 }
        // Loading around the last loaded index asks the list for the next page.
        list!!.loadAround(list!!.size - 1)
        session.waitFor { list!!.loadedCount > 5 }

        assertTrue(list!!.loadedCount > 5)
        // If a page repeated a row, the count of distinct ids would fall short of the loaded
        // count.
        assertEquals(list!!.loadedCount, list!!.snapshot().filterNotNull().map { it.id }.distinct().size)
        assertTrue((urls as Map<*, *>)["video_serving_url"].toString().startsWith("http://127.0.0.1"))
        assertEquals(RequestStatus.SUCCESS, state)
    }
}
