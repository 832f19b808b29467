package play

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dashboard.session.StudentDataSourceFactory
import app.student.ProfileRepository
import app.ui.actions.GameViewHolder
import com.ralvovio.istartarabic.data.entities.StudentInfoEntity
import com.ralvovio.istartarabic.vvm.games.GamesFragment
import com.ralvovio.istartarabic.vvm.games.gamedialogs.UnlockGameDialog
import com.ralvovio.kgarabic.R
import gamelist.GamesViewModel
import games.data.GamesPagedRepository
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
import org.robolectric.annotation.Config
import com.ralvovio.istartarabic.vvm.base.ISAApplication

@RunWith(RobolectricTestRunner::class)
@Config(application = ISAApplication::class)
class GamesScreenTest {
    private val session = StandInSession()

    @After
    fun tearDown() {
        stopKoin()
        session.close()
    }

    @Test
    fun tappingAnAffordableLockedGameUnlocksItsTile() {
        val student = MutableLiveData(StudentInfoEntity(token = session.token, student_id = "1", stars = "25", student_level_exam = "0"))
        val profile = object : ProfileRepository {
            override fun getStudentInfo(): LiveData<*> = student
            override fun refreshStudentInfo(language: String?) {}
            override fun getLevelsWithSubLevels() = HashMap<com.ralvovio.istartarabic.data.entities.LevelEntity, List<com.ralvovio.istartarabic.data.entities.SubLevelEntity>>()
            override suspend fun getSubLevelById(id: String): com.ralvovio.istartarabic.data.entities.SubLevelEntity = throw UnsupportedOperationException(id)
        }
        val repository = GamesPagedRepository(StudentDataSourceFactory(session.api, session.dao, session.prefs))
        loadKoinModules(module { viewModel { GamesViewModel(session.context, repository, profile) } })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = GamesFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        session.waitFor { fragment.adapter?.requestStatus?.status?.name == "SUCCESS" && (fragment.adapter?.currentList?.size ?: 0) >= 5 }
        val position = fragment.adapter!!.currentList!!.indexOfFirst { it?.game_id == "4" }
        fragment.binding.recyclerView.measure(0, 0)
        fragment.binding.recyclerView.layout(0, 0, 1000, 10000)

        (fragment.binding.recyclerView.findViewHolderForAdapterPosition(position) as GameViewHolder).binding.innerCard.performClick()
        session.waitFor { activity.supportFragmentManager.findFragmentByTag("dialog") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("dialog") as UnlockGameDialog
        dialog.requireView().findViewById<android.view.View>(R.id.unlock_btn).performClick()
        session.waitFor { fragment.adapter!!.currentList!![position]!!.is_unlocked_game == "1" }

        assertEquals("1", fragment.adapter!!.currentList!![position]!!.is_unlocked_game)
        assertEquals("5", session.api.getUserInformation("en", session.token).blockingFirst().data!!.student_info.stars)
    }
}
