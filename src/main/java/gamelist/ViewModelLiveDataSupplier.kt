/*
 * Picks one LiveData from the view model's games repository by index: 0 gives the paged list,
 * while 1, 2 and any other index follow the current data source through switchMap to its
 * loadingState, initialState or errorState.
 */
package gamelist

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import games.data.ServingUrlProperty
import games.data.StateProperty
import games.data.UnLockStateProperty

internal class ViewModelLiveDataSupplier(
  private val viewModel: GamesViewModel,
  private val index: Int
) : Function0<LiveData<*>> {
  override fun invoke(): LiveData<*> {
    return when (index) {
        0->viewModel.gamesRepo.pagedList
        1->  viewModel.gamesRepo.gamesDataFactory.sourceLiveData.switchMap(
            ServingUrlProperty::get
        )
        2 ->   viewModel.gamesRepo.gamesDataFactory.sourceLiveData.switchMap(
            StateProperty::get
        )
        else -> viewModel.gamesRepo.gamesDataFactory.sourceLiveData.switchMap(
            UnLockStateProperty::get
        )
    }
  }
}
