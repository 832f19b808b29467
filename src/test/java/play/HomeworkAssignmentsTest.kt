package play

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import app.adapter.HomeWorksViewModel
import app.student.ProfileRepository
import com.ralvovio.istartarabic.data.models.homeworks.AssignmentItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeworkAssignmentsTest {
    private val session = StandInSession()

    @After
    fun tearDown() = session.close()

    private fun tab(status: String): List<AssignmentItem> {
        val profile = object : ProfileRepository {
            override fun getStudentInfo(): LiveData<*> = MutableLiveData<Any>()
            override fun refreshStudentInfo(language: String?) {}
            override fun getLevelsWithSubLevels() = HashMap<com.ralvovio.istartarabic.data.entities.LevelEntity, List<com.ralvovio.istartarabic.data.entities.SubLevelEntity>>()
            override suspend fun getSubLevelById(id: String): com.ralvovio.istartarabic.data.entities.SubLevelEntity = throw UnsupportedOperationException(id)
        }
        val viewModel = HomeWorksViewModel(session.context, profile, session.api, session.dao, session.prefs)
        viewModel.loadAssignments(status)
        @Suppress("UNCHECKED_CAST")
        val assignments = viewModel.assignments as LiveData<PagedList<AssignmentItem>>
        var list: PagedList<AssignmentItem>? = null
        assignments.observeForever { list = it }
        var done = false
        viewModel.requestStatus!!.observeForever { done = true }
        session.waitFor { done && list != null && list!!.loadedCount > 0 }
        while (list!!.loadedCount % 5 == 0) {
            val before = list!!.loadedCount
            list!!.loadAround(list!!.size - 1)
            session.waitFor { list!!.loadedCount > before }
            if (list!!.loadedCount == before) break
        }
        return list!!.snapshot().filterNotNull()
    }

    @Test
    fun eachTabListsTheAssignmentsOfItsStatus() {
        val all = listOf("assigned", "completed", "incomplete").associateWith { tab(it) }

        all.forEach { (status, items) ->
            assertTrue(status, items.isNotEmpty())
            assertTrue(status, items.all { it.assignment_status == status })
        }
        assertEquals(12, all.values.sumOf { it.size })
    }
}
