package games.data;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import app.dashboard.session.StudentDataSourceFactory;

import com.ralvovio.istartarabic.data.models.games.GameItem;

/**
 * The games list as the games screen reads it: the paged list and the factory of its sources.
 */
public interface GamesRepository {
    LiveData<PagedList<GameItem>> getPagedList();

    StudentDataSourceFactory getGamesDataFactory();
}
