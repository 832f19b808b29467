package gamelist;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import assignments.AssignmentsViewModel;
import assignmentsdata.AssignmentsPagedRepository;
import assignmentspaging.AssignmentsDataSource;


import com.ralvovio.istartarabic.vvm.games.GamesFragment;
import com.ralvovio.istartarabic.vvm.homeworks.AssignmentTabFragment;
import com.ralvovio.istartarabic.vvm.notification.NotificationFragment;
import com.ralvovio.istartarabic.vvm.openlibrary.OpenLibraryFragment;
import com.ralvovio.istartarabic.vvm.unitdetails.UnitDetailsFragment;
import com.ralvovio.istartarabic.vvm.units.UnitsFragment;
import com.microsoft.identity.common.internal.broker.InstallCertActivityLauncher;

import app.databinding.ListRefreshBinding;

import db.ContentRepository;
import db.ContentRepositoryImpl;

import kotlin.jvm.internal.Intrinsics;

import app.base.u_2;

import unitdetails.UnitDetailsViewModel;

/**
 * One callback class for several screens, chosen by type: 0 games, 1 assignments, 2 notifications,
 * 3 open library, 4 unit details, and any other value units. The target must be the class that
 * type expects, or the cast throws ClassCastException.
 */
public final class FragmentTask implements e2.j_2, ActivityResultCallback {
    public final int type;
    public final Object target;

    public FragmentTask(final int type, final Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Ignores type: whenever this is used as an activity-result callback, target must be an
        // InstallCertActivityLauncher.
        InstallCertActivityLauncher.h((InstallCertActivityLauncher) this.target, (ActivityResult) obj);
    }

    @Override
    public final void b() {
        // Every value outside 0 to 4 falls to the units branch, so a new screen needs its own case
        // above the default.
        int type = this.type;
        final Object target = this.target;
        switch (type) {
            case 0: {
                final GamesFragment fragment = (GamesFragment) target;
                final int companionFlag = GamesFragment.COMPANION_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getViewModel().refreshGames();
                fragment.getViewModel().refreshStudentInfo(null);
                return;
            }
            case 1: {
                final AssignmentTabFragment fragment = (AssignmentTabFragment) target;
                final int companionFlag = AssignmentTabFragment.COMPANION_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final AssignmentsPagedRepository repository = ((AssignmentsViewModel) fragment.viewModelLazy.getValue()).assignmentsRepo;
                // Refreshing means invalidating the current source. With no repository or no
                // source yet, nothing reloads, but the swipe spinner is still stopped below.
                if (repository != null) {
                    final u_2 dataSource = (AssignmentsDataSource) repository.dataFactory.sourceLiveData.d();
                    if (dataSource != null) {
                        dataSource.invalidate();
                    }
                }
                ((ListRefreshBinding) fragment.getBinding()).swipeRefresh.setRefreshing(false);
                return;
            }
            case 2: {
                final NotificationFragment fragment = (NotificationFragment) target;
                final int companionFlag = NotificationFragment.COMPANION_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getViewModel().loadNotifications();
                return;
            }
            case 3: {
                final OpenLibraryFragment fragment = (OpenLibraryFragment) target;
                final int companionFlag = OpenLibraryFragment.COMPANION_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final ContentRepository repository = fragment.getViewModel().repository;
                // A null repository means no reload happens, with no error.
                if (repository != null) {
                    ((ContentRepositoryImpl) repository).dataSourceFactory.reload(true);
                }
                return;
            }
            case 4: {
                final UnitDetailsFragment fragment = (UnitDetailsFragment) target;
                final int companionFlag = UnitDetailsFragment.COMPANION_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final String unitId = fragment.unitId;
                // Without a unitId nothing is requested, and the unit type alone is not enough.
                if (unitId != null) {
                    ((UnitDetailsViewModel) fragment.unitDetailsViewModel.getValue()).loadUnitDetails(unitId, fragment.unitType);
                }
                return;
            }
            default: {
                // Reloads with false, while the open library branch passes true. The repository is
                // cast to ContentRepositoryImpl directly, so it must be that class.
                final UnitsFragment fragment = (UnitsFragment) target;
                final int companionFlag = UnitsFragment.COMPANION_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((ContentRepositoryImpl) fragment.getViewModel().repository).dataSourceFactory.reload(false);
                return;
            }
        }
    }
}
