/*
 * Wraps a games data source factory in one LiveData of paged GameItem lists; the LiveData is built
 * once in the constructor and both getters return it as is.
 */
package games.data;

import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import app.dashboard.session.StudentDataSourceFactory;
import com.ralvovio.istartarabic.data.models.games.GameItem;
import kotlin.jvm.internal.Intrinsics;

public final class GamesPagedRepository implements GamesRepository {
    public final StudentDataSourceFactory gamesDataFactory;
    public final LiveData<PagedList<GameItem>> pagedList;

    public GamesPagedRepository(final StudentDataSourceFactory gamesDataFactory) {
        Intrinsics.checkNotNullParameter(gamesDataFactory, "gamesDataFactory");
        this.gamesDataFactory = gamesDataFactory;
        // Pages of 10, a first load of 10, prefetch when within 5 items of an edge, and
        // placeholders on, so unloaded positions read as null.
        final PagedList.Config config = new PagedList.Config.Builder().setEnablePlaceholders(true).setPageSize(10).setInitialLoadSizeHint(10).setPrefetchDistance(5).build();
        this.pagedList = new LivePagedListBuilder<>(gamesDataFactory, config).build();
    }

    @Override
    public LiveData<PagedList<GameItem>> getPagedList() {
        return pagedList;
    }

    @Override
    public StudentDataSourceFactory getGamesDataFactory() {
        return gamesDataFactory;
    }
}
