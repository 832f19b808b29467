/*
 * Puts the assignments tab fragment into a bare activity and checks that the first row of its list
 * reads as completed. Its view model comes through Koin, built from a session logged in to the
 * stub server and a profile that only serves the student row. The fragment loads through the
 * adapter's paged list, so the test waits for a successful status and at least one row. Only then
 * does it lay out the list and read the bound row.
 */
package play

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.adapter.ContentTabFragment
import app.adapter.HomeWorksViewModel
import app.databinding.StatsGridBinding
import app.student.ProfileRepository
import com.ralvovio.istartarabic.data.entities.StudentInfoEntity
import com.ralvovio.istartarabic.vvm.homeworks.AssignmentTabFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AssignmentTabScreenTest {
    private val session = StandInSession()

    @After
    fun tearDown() {
        // The module loaded in the test stays in the global Koin context, so Koin is stopped after
        // each test.
        stopKoin()
        session.close()
    }

    @Test
    fun completedTabShowsItsAssignmentsAsCompleted() {
        // The student row carries the token from the session's login, so the view model's requests
        // use that logged-in student.
        val student = MutableLiveData(StudentInfoEntity(token = session.token, student_id = "1", student_level_exam = "0"))
        val profile = object : ProfileRepository {
            override fun getStudentInfo(): LiveData<*> = student
            override fun refreshStudentInfo(language: String?) {}
            override fun getLevelsWithSubLevels() = HashMap<com.ralvovio.istartarabic.data.entities.LevelEntity, List<com.ralvovio.istartarabic.data.entities.SubLevelEntity>>()
            override suspend fun getSubLevelById(id: String): com.ralvovio.istartarabic.data.entities.SubLevelEntity = throw UnsupportedOperationException(id)
        }
        loadKoinModules(module { viewModel { HomeWorksViewModel(session.context, profile, session.api, session.dao, session.prefs) } })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = AssignmentTabFragment.newInstance(1)
        // commitNow attaches the fragment at once, so its view and adapter exist before the wait
        // starts.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        session.waitFor { fragment.adapter?.requestStatus?.status?.name == "SUCCESS" && (fragment.adapter?.currentList?.size ?: 0) > 0 }
        fragment.binding.recyclerView.measure(0, 0)
        // Without a measured and laid-out size the list creates no rows, and
        // findViewHolderForAdapterPosition would return null.
        fragment.binding.recyclerView.layout(0, 0, 1000, 10000)

        val row = fragment.binding.recyclerView.findViewHolderForAdapterPosition(0) as ContentTabFragment
        val item = fragment.adapter!!.currentList!![0]!!
        assertEquals("completed", item.assignment_status)
        assertEquals("Completed", (row.binding as StatsGridBinding).valueTwo.text.toString())
        assertEquals(item.content?.text.toString(), (row.binding as StatsGridBinding).valueOne.text.toString())
        // The serving URL points at the local stub server that the session started.
        assertTrue(fragment.extras["video_serving_url"]!!.startsWith("http://127.0.0.1"))
    }
}
