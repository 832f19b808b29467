package com.ralvovio.istartarabic.vvm.games.gamedialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding.GameUnlockBinding
import app.dashboard.session.StudentPageDataSource
import app.messages.LoadState
import app.api.ApiCallback
import com.ralvovio.istartarabic.RequestStatus
import com.ralvovio.istartarabic.data.models.games.GameItem
import com.ralvovio.istartarabic.data.models.games.GameUnlockResp
import com.ralvovio.kgarabic.R
import gamelist.GamesViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Offers to unlock a locked game (arguments "game", "starsCount", "position"). The unlock goes to
 * the backend; its outcome reaches the games screen through the current games source's unlock
 * state: REFRESH marks the tile unlocked, ALERT carries the refusal message.
 */
class UnlockGameDialog : DialogFragment() {

    private val viewModel: GamesViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = GameUnlockBinding(inflater.inflate(R.layout.fragment_unlock_game_dialog, container, false))
        val game = requireArguments().getParcelable<GameItem>("game")
        binding.root.findViewById<android.widget.TextView>(R.id.gameTitleTV).text = game?.game_name ?: ""
        binding.titleText.text = game?.game_price ?: "0"
        binding.fab.setOnClickListener { dismiss() }
        binding.actionButton.setOnClickListener {
            unlock(viewModel)
            dismiss()
        }
        return binding.root
    }

    /**
     * Asks the backend to unlock the game with the student's stars.
     */
    fun unlock(viewModel: GamesViewModel) {
        val game = requireArguments().getParcelable<GameItem>("game") ?: return
        val source = viewModel.gamesRepo.gamesDataFactory.currentSource ?: return
        source.api.unlockGame(source.language, game.game_id ?: "", source.authToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UnlockCallback(source))
    }

    private class UnlockCallback(private val source: StudentPageDataSource) : ApiCallback<GameUnlockResp>() {
        override fun onSuccess(data: GameUnlockResp) = source.postStatus(false, RequestStatus.REFRESH)
        override fun handleError(error: ErrorResp) = source.postStatus(false, RequestStatus(LoadState.ALERT, error.message))
        override fun networkException(t: Exception) = source.postStatus(false, RequestStatus.NETWORK_ERROR)
        override fun timeoutException(t: Exception) = source.postStatus(false, RequestStatus(LoadState.ALERT, t.message))
        override fun unKnownException(t: Throwable) = source.postStatus(false, RequestStatus(LoadState.ALERT, t.message))
        override fun onFinish() {}
    }
}
