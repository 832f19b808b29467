/*
 * Wires an AssignmentsDataSourceFactory into a LiveData of paged lists, so each invalidation
 * rebuilds the list from a fresh source.
 */
package app.homeworks;

import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.ralvovio.istartarabic.data.models.homeworks.AssignmentItem;

/**
 * The paged assignments list of one status and the factory of its sources.
 */
public final class AssignmentsPagedRepository {
    public final AssignmentsDataSourceFactory dataFactory;
    public final LiveData<PagedList<AssignmentItem>> pagedList;

    public AssignmentsPagedRepository(AssignmentsDataSourceFactory dataFactory) {
        this.dataFactory = dataFactory;
        // Pages hold 10 items and the first load is also 10. The next page is requested once the
        // user is within 5 items of the loaded end.
        PagedList.Config config = new PagedList.Config.Builder().setEnablePlaceholders(true).setPageSize(10).setInitialLoadSizeHint(10).setPrefetchDistance(5).build();
        this.pagedList = new LivePagedListBuilder<>(dataFactory, config).build();
    }
}
