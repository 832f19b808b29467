package gamelist;

import android.app.Application;

import androidx.lifecycle.j0_2;

import viewmodel.BaseViewModel;

import com.ralvovio.istartarabic.data.entities.StudentInfoEntity;

import games.data.GamesPagedRepository;
import games.data.GamesRepository;

import gamespaging.GamesDataSource;

import hf.m_2;

import kotlin.jvm.internal.Intrinsics;

import app.student.ProfileRepository;

import u4.u_2;

public final class GamesViewModel extends BaseViewModel {
    public final GamesRepository gamesRepo;
    public final m_2 gamesList;
    public final m_2 searchQuery;
    public final m_2 unlockStatus;
    public final m_2 requestStatus;

    public GamesViewModel(final Application application, final GamesRepository gamesRepo, final ProfileRepository profileRepository) {
        Intrinsics.checkNotNullParameter((Object)application, "application");
        Intrinsics.checkNotNullParameter((Object)gamesRepo, "gamesRepo");
        Intrinsics.checkNotNullParameter((Object)profileRepository, "studentRepository");
        super(application, profileRepository);
        this.gamesRepo = gamesRepo;
        this.gamesList = new m_2(new ViewModelLiveDataSupplier(this, 0));
        this.searchQuery = new m_2(new ViewModelLiveDataSupplier(this, 2));
        this.unlockStatus = new m_2(new ViewModelLiveDataSupplier(this, 3));
        this.requestStatus = new m_2(new ViewModelLiveDataSupplier(this, 1));
        new j0_2();
    }

    /**
     * No-op: games come from the paged repository and reload through refreshGames.
     */
    @Override
    public final void loadData() {
    }

    /**
     * Returns 0 with no student info or null stars, and also when u_2.o(stars) is false. Otherwise
     * it parses stars, so a non-numeric value that passes u_2.o throws NumberFormatException.
     */
    public final int getStarCount() {
        final StudentInfoEntity studentInfoEntity = (StudentInfoEntity)getStudentInfo().d();
        int count = 0;
        if (studentInfoEntity != null) {
            final String stars = studentInfoEntity.getStars();
            if (stars != null && !u_2.o(stars)) {
                return count;
            }
        }
        // Student info is read again, so it can differ from the value checked above.
        final StudentInfoEntity studentInfoEntity2 = (StudentInfoEntity)getStudentInfo().d();
        if (studentInfoEntity2 != null) {
            final String stars2 = studentInfoEntity2.getStars();
            if (stars2 != null) {
                count = Integer.parseInt(stars2);
            }
        }
        return count;
    }

    public final void refreshGames() {
        // gamesRepo must be a GamesPagedRepository, or the cast throws. With no current source,
        // nothing is invalidated.
        final s1.u_2 dataSource = (GamesDataSource)((GamesPagedRepository)this.gamesRepo).gamesDataFactory.sourceLiveData.d();
        if (dataSource != null) {
            dataSource.invalidate();
        }
    }
}
