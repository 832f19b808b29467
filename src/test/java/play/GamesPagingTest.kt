package play

import androidx.paging.PagedList
import app.dashboard.session.StudentDataSourceFactory
import app.student.ProfileRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralvovio.istartarabic.data.models.games.GameItem
import games.data.GamesPagedRepository
import gamelist.GamesViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GamesPagingTest {
    private val session = StandInSession()

    @After
    fun tearDown() = session.close()

    @Test
    fun gamesListPagesPastTheFirstPage() {
        val profile = object : ProfileRepository {
            override fun getStudentInfo(): LiveData<*> = MutableLiveData<Any>()
            override fun refreshStudentInfo(language: String?) {}
            override fun getLevelsWithSubLevels() = HashMap<com.ralvovio.istartarabic.data.entities.LevelEntity, List<com.ralvovio.istartarabic.data.entities.SubLevelEntity>>()
            override suspend fun getSubLevelById(id: String): com.ralvovio.istartarabic.data.entities.SubLevelEntity = throw UnsupportedOperationException(id)
        }
        val viewModel = GamesViewModel(session.context, GamesPagedRepository(StudentDataSourceFactory(session.api, session.dao, session.prefs)), profile)
        @Suppress("UNCHECKED_CAST")
        val games = viewModel.gamesList.value as LiveData<PagedList<GameItem>>
        var list: PagedList<GameItem>? = null
        games.observeForever { list = it }

        session.waitFor { (list?.loadedCount ?: 0) >= 5 }
        list!!.loadAround(list!!.size - 1)
        session.waitFor { list!!.loadedCount >= 6 }

        assertEquals(6, list!!.snapshot().filterNotNull().map { it.game_id }.distinct().size)
    }
}
