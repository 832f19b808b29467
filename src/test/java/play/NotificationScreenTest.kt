package play

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.notification.NotificationsViewModel
import app.notifications.PagedListProvider
import app.notifications.TeacherDataSourceFactory
import app.student.ProfileRepository
import com.ralvovio.istartarabic.data.entities.StudentInfoEntity
import com.ralvovio.istartarabic.vvm.notification.NotificationFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationScreenTest {
    private val session = StandInSession()

    @After
    fun tearDown() {
        stopKoin()
        session.close()
    }

    private fun unread() = session.api.getNotificationsCount("en", session.token, "active", "0").blockingFirst().data!!.notificationsCount

    @Test
    fun screenShowsTheUnreadCountAndMarksAllRead() {
        val student = MutableLiveData<StudentInfoEntity>()
        val profile = object : ProfileRepository {
            override fun getStudentInfo(): LiveData<*> = student
            override fun refreshStudentInfo(language: String?) {}
            override fun getLevelsWithSubLevels() = HashMap<com.ralvovio.istartarabic.data.entities.LevelEntity, List<com.ralvovio.istartarabic.data.entities.SubLevelEntity>>()
            override suspend fun getSubLevelById(id: String): com.ralvovio.istartarabic.data.entities.SubLevelEntity = throw UnsupportedOperationException(id)
        }
        val provider = PagedListProvider(TeacherDataSourceFactory(session.api, session.dao, session.prefs))
        loadKoinModules(module { viewModel { NotificationsViewModel(session.context, profile, provider) } })
        assertEquals("4", unread())

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = NotificationFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        session.waitFor { (fragment.adapter?.currentList?.size ?: 0) > 0 }
        student.value = StudentInfoEntity(token = session.token, student_id = "1", student_level_exam = "0")
        session.waitFor { fragment.binding.welcomeHint.text.contains("(4)") && unread() == "0" }

        assertEquals("Notifications (4) ", fragment.binding.welcomeHint.text.toString())
        assertEquals("0", unread())
    }
}
