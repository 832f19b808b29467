package play

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import app.dashboard.session.StudentDataSourceFactory
import app.messages.LoadState
import app.student.ProfileRepository
import com.ralvovio.istartarabic.RequestStatus
import com.ralvovio.istartarabic.data.models.games.GameItem
import com.ralvovio.istartarabic.vvm.games.gamedialogs.UnlockGameDialog
import gamelist.GamesViewModel
import games.data.GamesPagedRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UnlockGameTest {
    private val session = StandInSession()

    @After
    fun tearDown() = session.close()

    private val profile = object : ProfileRepository {
        override fun getStudentInfo(): LiveData<*> = MutableLiveData<Any>()
        override fun refreshStudentInfo(language: String?) {}
    }

    private fun unlock(viewModel: GamesViewModel, game: GameItem): RequestStatus? {
        var state: RequestStatus? = null
        @Suppress("UNCHECKED_CAST")
        (viewModel.unlockStatus.value as LiveData<RequestStatus>).observeForever { state = it }
        UnlockGameDialog().apply { arguments = Bundle().apply { putParcelable("game", game) } }.unlock(viewModel)
        session.waitFor { state != null }
        return state
    }

    @Test
    fun unlockingAnAffordableGameUnlocksItAndTakesTheStars() {
        val viewModel = GamesViewModel(session.context, GamesPagedRepository(StudentDataSourceFactory(session.api, session.dao, session.prefs)), profile)
        @Suppress("UNCHECKED_CAST")
        val games = viewModel.gamesList.value as LiveData<PagedList<GameItem>>
        var list: PagedList<GameItem>? = null
        games.observeForever { list = it }
        session.waitFor { (list?.loadedCount ?: 0) > 0 }
        val stars = session.api.getUserInformation("en", session.token).blockingFirst().data!!.student_info.stars!!.toInt()
        val locked = list!!.snapshot().filterNotNull().filter { it.is_unlocked_game == "0" }
        val affordable = locked.first { it.game_price!!.toInt() <= stars }

        assertEquals(RequestStatus.REFRESH, unlock(viewModel, affordable))

        val after = session.api.getGamesList("en", "1", session.token).blockingFirst().data!!.game_list!!
        assertEquals("1", after.first { it.game_id == affordable.game_id }.is_unlocked_game)
        assertEquals(stars - affordable.game_price!!.toInt(),
            session.api.getUserInformation("en", session.token).blockingFirst().data!!.student_info.stars!!.toInt())
    }

    @Test
    fun unlockingAGameBeyondTheStarsReportsTheRefusal() {
        val viewModel = GamesViewModel(session.context, GamesPagedRepository(StudentDataSourceFactory(session.api, session.dao, session.prefs)), profile)
        (viewModel.gamesList.value as LiveData<*>).observeForever { }
        session.waitFor { viewModel.gamesRepo.gamesDataFactory.currentSource != null }

        val state = unlock(viewModel, GameItem(game_id = "999", game_price = "100000"))

        assertEquals(LoadState.ALERT, state?.status)
    }
}
