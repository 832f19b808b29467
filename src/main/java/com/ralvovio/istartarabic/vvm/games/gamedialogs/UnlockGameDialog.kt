package com.ralvovio.istartarabic.vvm.games.gamedialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding.GameUnlockBinding
import app.auth4.RemoveCallback
import com.ralvovio.istartarabic.data.models.games.GameItem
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
            .subscribe(RemoveCallback(source, 1))
    }
}
