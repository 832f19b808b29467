/*
 * Calls the unlock action of the unlock dialog directly on a games view model built from a session
 * logged in to the stub server. It checks that a game priced far above the student's stars comes
 * back with an alert status.
 */
package play

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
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
        override fun getLevelsWithSubLevels() = HashMap<com.ralvovio.istartarabic.data.entities.LevelEntity, List<com.ralvovio.istartarabic.data.entities.SubLevelEntity>>()
        override suspend fun getSubLevelById(id: String): com.ralvovio.istartarabic.data.entities.SubLevelEntity = throw UnsupportedOperationException(id)
    }

    private fun unlock(viewModel: GamesViewModel, game: GameItem): RequestStatus? {
        // The status is observed before the unlock so its first value is caught; state stays null
        // until then.
        var state: RequestStatus? = null
        @Suppress("UNCHECKED_CAST")
        (viewModel.unlockStatus.value as LiveData<RequestStatus>).observeForever { state = it }
        // The dialog is never shown. It only gets the game in its arguments under the key game,
        // then runs unlock against the given view model.
        UnlockGameDialog().apply { arguments = Bundle().apply { putParcelable("game", game) } }.unlock(viewModel)
        session.waitFor { state != null }
        // A null result here means the 10 s wait ran out without any status.
        return state
    }

    @Test
    fun unlockingAGameBeyondTheStarsReportsTheRefusal() {
        val viewModel = GamesViewModel(session.context, GamesPagedRepository(StudentDataSourceFactory(session.api, session.dao, session.prefs)), profile)
        (viewModel.gamesList.value as LiveData<*>).observeForever { }
        // The empty observer above makes the games list active so its paging factory creates a
        // source. This line waits for that source before any unlock.
        session.waitFor { viewModel.gamesRepo.gamesDataFactory.currentSource != null }

        val state = unlock(viewModel, GameItem(game_id = "999", game_price = "100000"))

        assertEquals(LoadState.ALERT, state?.status)
    }
}
