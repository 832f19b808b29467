/*
 * View model for the games screen, built on BaseViewModel: it keeps the games repository and four
 * lazily built values, each created by ViewModelLiveDataSupplier with its own index on first read.
 * getStarCount turns the student info's star string into an int, and refreshGames reloads the
 * paged games by invalidating the current data source. loadData is left empty.
 */
package gamelist;

import android.app.Application;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import viewmodel.BaseViewModel;

import com.ralvovio.istartarabic.data.entities.StudentInfoEntity;

import games.data.GamesPagedRepository;
import games.data.GamesRepository;

import app.dashboard.session.StudentPageDataSource;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import app.student.ProfileRepository;

public final class GamesViewModel extends BaseViewModel {
    public final GamesRepository gamesRepo;
    public final Lazy gamesList;
    public final Lazy searchQuery;
    public final Lazy unlockStatus;
    public final Lazy requestStatus;

    public GamesViewModel(final Application application, final GamesRepository gamesRepo, final ProfileRepository profileRepository) {
        super(application, profileRepository);
        Intrinsics.checkNotNullParameter((Object)application, "application");
        Intrinsics.checkNotNullParameter((Object)gamesRepo, "gamesRepo");
        Intrinsics.checkNotNullParameter((Object)profileRepository, "studentRepository");
        this.gamesRepo = gamesRepo;
        // Nothing is built here; each Lazy runs its supplier once, on the first getValue.
        this.gamesList = LazyKt.lazy(new ViewModelLiveDataSupplier(this, 0));
        this.searchQuery = LazyKt.lazy(new ViewModelLiveDataSupplier(this, 2));
        this.unlockStatus = LazyKt.lazy(new ViewModelLiveDataSupplier(this, 3));
        this.requestStatus = LazyKt.lazy(new ViewModelLiveDataSupplier(this, 1));
        new MutableLiveData();
    }

    @Override
    public final void loadData() {
    }

    /**
     * Returns 0 with no student info or null stars, and also when u_2.o(stars) is false. Otherwise
     * it parses stars; empty stars, which pass u_2.o, also give 0.
     */
    public final int getStarCount() {
        final StudentInfoEntity studentInfoEntity = (StudentInfoEntity)getStudentInfo().getValue();
        int count = 0;
        if (studentInfoEntity != null) {
            final String stars = studentInfoEntity.getStars();
            // Any non-digit character returns 0 at once: "12a" gives 0, while "12" goes on to be
            // parsed as 12.
            if (stars != null && !TextUtils.isDigitsOnly(stars)) {
                return count;
            }
        }
        final StudentInfoEntity studentInfoEntity2 = (StudentInfoEntity)getStudentInfo().getValue();
        if (studentInfoEntity2 != null) {
            final String stars2 = studentInfoEntity2.getStars();
            if (stars2 != null && !stars2.isEmpty()) {
                // A digit-only string beyond the int range, such as "3000000000", makes parseInt
                // throw NumberFormatException.
                count = Integer.parseInt(stars2);
            }
        }
        return count;
    }

    public final void refreshGames() {
        // gamesRepo must be a GamesPagedRepository or this cast throws; if no data source has been
        // created yet, nothing is reloaded.
        final StudentPageDataSource dataSource = ((GamesPagedRepository)this.gamesRepo).gamesDataFactory.sourceLiveData.getValue();
        if (dataSource != null) {
            dataSource.invalidate();
        }
    }
}
