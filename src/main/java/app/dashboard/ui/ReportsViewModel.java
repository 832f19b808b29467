package app.dashboard.ui;

import android.app.Application;

import androidx.lifecycle.j0_2;

import app.data.dao.StatisticsDao;
import app.student.ProfileRepository;
import app.student.StudentRepositoryImpl;
import app.worker.BackgroundTask;

import reports.CourseViewModel;

import kotlin.jvm.internal.Intrinsics;

import state.LazyState;

import persistence.MigrationContainer;
import persistence.SqlQuery;

/**
 * Exposes report lists and statistics backed by the student and reports repositories.
 */
public final class ReportsViewModel extends viewmodel.BaseViewModel {

    public final ProfileRepository studentRepo;
    public final CourseViewModel reportsRepo;
    public final LazyState primaryList;
    public final LazyState secondaryList;
    public final j0_2 loadingState = new j0_2();
    public final j0_2 errorState = new j0_2();

    public ReportsViewModel(Application application, ProfileRepository profileRepository, CourseViewModel reportsRepository) {
        super(application, profileRepository);

        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(profileRepository, "studentRepository");
        Intrinsics.checkNotNullParameter(reportsRepository, "reportsRepository");
        this.studentRepo = profileRepository;
        this.reportsRepo = reportsRepository;
        // primaryList gets the provider built with 1 and secondaryList the one built with 0.
        // Swapping the values swaps what the two lists hold.
        final int one = 1;
        ActivitiesLiveDataProvider activitiesLiveDataProvider = new ActivitiesLiveDataProvider(this, one);
        this.primaryList = new LazyState(activitiesLiveDataProvider);
        final int zero = 0;
        ActivitiesLiveDataProvider activitiesLiveDataProvider2 = new ActivitiesLiveDataProvider(this, zero);
        this.secondaryList = new LazyState(activitiesLiveDataProvider2);

    }

    public final MigrationContainer getStatistics() {
        // Assumes the repository is a StudentRepositoryImpl; any other implementation throws
        // ClassCastException.
        StudentRepositoryImpl studentRepositoryImpl = (StudentRepositoryImpl) studentRepo;
        StatisticsDao statisticsDao = studentRepositoryImpl.localDataSource.statisticsDao;
        // Throws NullPointerException here if the DAO is absent, before the query is acquired.
        statisticsDao.getClass();
        SqlQuery query = SqlQuery.acquire(0, "SELECT `statistics`.`id` AS `id`, `statistics`.`title` AS `title`, `statistics`.`count` AS `count` FROM statistics");
        // Observing "statistics" makes the LiveData re-run the query whenever that table is
        // invalidated.
        return statisticsDao.database.invalidationTracker.createLiveData(new String[]{"statistics"}, new BackgroundTask(statisticsDao, 8, query));
    }
}
