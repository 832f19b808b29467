package games.data;

import gamespaging.GamesDataSourceFactory;
import gi.q0_2;
import gi.r0_2;
import kotlin.jvm.internal.Intrinsics;
import app.base.c1_2;
import app.base.l0_2;
import tf.a_2;

/**
 * GamesRepository backed by a paged list whose pages come from the given factory's paging sources.
 */
public final class GamesPagedRepository implements GamesRepository {
    public final GamesDataSourceFactory gamesDataFactory;
    public final l0_2 pagedList;

    public GamesPagedRepository(final GamesDataSourceFactory gamesDataFactory) {
        Intrinsics.checkNotNullParameter(gamesDataFactory, "gamesDataFactory");
        this.gamesDataFactory = gamesDataFactory;
        final c1_2 config = new c1_2(true, 10, 10, 5);
        final r0_2 dispatcher = r0_2.a;
        final l.a_2 fetchExecutor = l.b_2.f;
        // The same callback goes to the source factory and to the paged list's last argument, so
        // both share fetchExecutor.
        final q0_2 fetchCallback = new q0_2(fetchExecutor);
        final a_2 pagingSourceFactory = gamesDataFactory.asPagingSourceFactory(fetchCallback);
        // A null source factory fails construction, so pagedList is never left unset.
        if (pagingSourceFactory != null) {
            final l.a_2 executor = l.b_2.e;
            this.pagedList = new l0_2(dispatcher, null, config, pagingSourceFactory, new q0_2(executor), fetchCallback);
            return;
        }
        throw new IllegalStateException("LivePagedList cannot be built without a PagingSourceFactory or DataSource.Factory".toString());
    }
}
