package app.dashboard.ui;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.RoomSQLiteQuery;

import app.data.dao.ChallengeDao;
import app.data.dao.LessonDao;
import app.data.dao.StatisticsDao;
import app.student.ProfileRepository;
import app.student.StudentRepositoryImpl;
import app.student.StudentInfoCallback;
import app.student.StudentViewModel;
import app.worker.BackgroundTask;

import app.course.CourseViewModel;
import com.ralvovio.istartarabic.data.models.reports.ActivityItemDataSource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Exposes report lists and statistics backed by the student and reports repositories.
 */
public final class ReportsViewModel extends viewmodel.BaseViewModel {

    public final ProfileRepository studentRepo;
    public final CourseViewModel reportsRepo;
    private final Lazy primaryList;
    private final Lazy secondaryList;
    /** The reports' date range: "from" and "to" in millis (unset: open). */
    public final MutableLiveData loadingState = new MutableLiveData();
    public final MutableLiveData errorState = new MutableLiveData();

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
        this.primaryList = LazyKt.lazy(activitiesLiveDataProvider);
        final int zero = 0;
        ActivitiesLiveDataProvider activitiesLiveDataProvider2 = new ActivitiesLiveDataProvider(this, zero);
        this.secondaryList = LazyKt.lazy(activitiesLiveDataProvider2);

    }

    public final LiveData getStatistics() {
        // Assumes the repository is a StudentRepositoryImpl; any other implementation throws
        // ClassCastException.
        StudentRepositoryImpl studentRepositoryImpl = (StudentRepositoryImpl) studentRepo;
        StatisticsDao statisticsDao = studentRepositoryImpl.localDataSource.statisticsDao;
        // Throws NullPointerException here if the DAO is absent, before the query is acquired.
        statisticsDao.getClass();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `statistics`.`id` AS `id`, `statistics`.`title` AS `title`, `statistics`.`count` AS `count` FROM statistics", 0);
        // Observing "statistics" makes the LiveData re-run the query whenever that table is
        // invalidated.
        return statisticsDao.database.getInvalidationTracker().createLiveData(new String[]{"statistics"}, false, new BackgroundTask(statisticsDao, 8, query));
    }

    /** Status of the student's requests (the loading dialog follows it). */
    public final LiveData getPrimaryList() {
        return (LiveData) primaryList.getValue();
    }

    /** Status of the history's current page source. */
    public final LiveData getSecondaryList() {
        return (LiveData) secondaryList.getValue();
    }

    /** The stored student (the dashboard's header). */
    public final LiveData getResponse() {
        return getStudentInfo();
    }

    /** The dashboard's loading status: the student requests' status. */
    public final LiveData getList() {
        return getPrimaryList();
    }

    /** The stored challenge (the first one of the last student information). */
    public final LiveData getCurrentChallenge() {
        ChallengeDao challengeDao = ((StudentRepositoryImpl) studentRepo).localDataSource.challengeDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM challenges LIMIT 1", 0);
        return challengeDao.database.getInvalidationTracker().createLiveData(new String[]{"challenges"}, false, new BackgroundTask(challengeDao, 4, query));
    }

    /** The stored next lesson (the first one of the last student information). */
    public final LiveData getCurrentLessonInfo() {
        LessonDao lessonDao = ((StudentRepositoryImpl) studentRepo).localDataSource.lessonDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM lessons LIMIT 1", 0);
        return lessonDao.database.getInvalidationTracker().createLiveData(new String[]{"lessons"}, false, new BackgroundTask(lessonDao, 5, query));
    }

    /** Dashboard: reloads the statistics (all dates) and the student's information. */
    public final void fetchVersion() {
        syncStudent("", "");
    }

    /**
     * Reads the student's information (saved with its first challenge and next lesson), then the
     * statistics for from..to (StudentInfoCallback asks for them).
     */
    private void syncStudent(String from, String to) {
        StudentViewModel remote = ((StudentRepositoryImpl) studentRepo).remoteLocalDataSource;
        remote.apiService.getUserInformation(remote.language, remote.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StudentInfoCallback(remote, from, to, ""));
    }

    /**
     * Reports: reloads the statistics for the chosen range (open ends when unset) and the
     * student's information, whose unread-notifications count the badge shows.
     */
    public final void updateNotifications() {
        Object from = loadingState.getValue();
        Object to = errorState.getValue();
        syncStudent(from == null ? "" : from.toString(), to == null ? "" : to.toString());
    }

    /** Sets the reports' range and reloads the statistics and the history for it. */
    public final void setDateRange(long from, long to) {
        loadingState.setValue(from);
        errorState.setValue(to);
        reportsRepo.getDataFactory().setFromToDate(from, to);
        ActivityItemDataSource current = reportsRepo.getDataFactory().getActivitiesLiveDataSource().getValue();
        if (current != null) {
            current.invalidate();
        }
        updateNotifications();
    }
}
