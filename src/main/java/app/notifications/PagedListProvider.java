package app.notifications;

import gi.q0_2;
import gi.r0_2;

import app.base.c1_2;
import app.base.l0_2;

public final class PagedListProvider implements PagedListProviderContract {
    public final TeacherDataSourceFactory dataSourceFactory;
    public final l0_2 pagedList;

    public PagedListProvider(TeacherDataSourceFactory teacherDataSourceFactory) {
        d8.a_2.m(teacherDataSourceFactory, "factory");
        this.dataSourceFactory = teacherDataSourceFactory;
        c1_2 pagingConfig = new c1_2(true, 10, 10, 5);

        r0_2 mainDispatcher = r0_2.a;

        l.a_2 executorHolder = l.b_2.f;

        q0_2 fetchExecutor = new q0_2(executorHolder);

        // The same fetch executor backs both the paging source factory and the paged list.
        tf.a_2 factory = teacherDataSourceFactory.asPagingSourceFactory(fetchExecutor);
        // A null factory means the list cannot be built, so the constructor throws
        // IllegalStateException.
        if (factory != null) {
            l.a_2 executorHolder2 = l.b_2.e;

            q0_2 notifyExecutor = new q0_2(executorHolder2);

            this.pagedList = new l0_2(mainDispatcher, null, pagingConfig, factory, notifyExecutor, fetchExecutor);
        } else {
            throw new IllegalStateException("LivePagedList cannot be built without a PagingSourceFactory or DataSource.Factory".toString());
        }
    }
}
