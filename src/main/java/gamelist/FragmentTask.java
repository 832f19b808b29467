/*
 * One swipe-to-refresh listener class serves six screens: the type given at construction decides
 * which fragment class target is cast to and which reload runs. Types 0 to 4 pick the games,
 * assignments, notifications, open library and unit details screens, and any other value goes to
 * the units screen. type and target must be paired correctly, or the cast throws
 * ClassCastException on the first refresh. Only the assignments branch switches the refreshing
 * indicator off itself.
 */
package gamelist;

import androidx.paging.DataSource;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.HomeWorksViewModel;
import app.homeworks.AssignmentsPagedRepository;
import app.homeworks.AssignmentsDataSource;


import com.ralvovio.istartarabic.vvm.games.GamesFragment;
import com.ralvovio.istartarabic.vvm.homeworks.AssignmentTabFragment;
import com.ralvovio.istartarabic.vvm.notification.NotificationFragment;
import com.ralvovio.istartarabic.vvm.openlibrary.OpenLibraryFragment;
import com.ralvovio.istartarabic.vvm.unitdetails.UnitDetailsFragment;
import com.ralvovio.istartarabic.vvm.units.UnitsFragment;

import app.databinding.ListRefreshBinding;

import db.ActivityFactory;
import db.ActivityStore;

import kotlin.jvm.internal.Intrinsics;

import app.unit.adapter.UnitViewModel;

public final class FragmentTask implements SwipeRefreshLayout.OnRefreshListener {
    public final int type;
    public final Object target;

    public FragmentTask(final int type, final Object target) {
        this.type = type;
        this.target = target;
    }

    // (The MSAL certificate-installer result callback merged into this class is not in the build.)

    @Override
    public final void onRefresh() {
        int type = this.type;
        final Object target = this.target;
        switch (type) {
            case 0: {
                final GamesFragment fragment = (GamesFragment) target;
                final int companionFlag = GamesFragment.COMPANION_FLAG;
                // The same null check opens every branch, so a null target throws before any
                // reload starts.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A games refresh reloads both the paged game list and the student info, passing
                // null to the latter.
                fragment.getViewModel().refreshGames();
                fragment.getViewModel().refreshStudentInfo(null);
                return;
            }
            case 1: {
                final AssignmentTabFragment fragment = (AssignmentTabFragment) target;
                final int companionFlag = AssignmentTabFragment.COMPANION_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // viewModelLazy creates the view model on first read; its assignmentsRepo may be
                // null, and then no reload happens.
                final AssignmentsPagedRepository repository = ((HomeWorksViewModel) fragment.viewModelLazy.getValue()).assignmentsRepo;
                // With no repository or no current data source nothing is invalidated, but the
                // indicator is still turned off below.
                if (repository != null) {
                    final DataSource dataSource = (AssignmentsDataSource) repository.dataFactory.sourceLiveData.getValue();
                    if (dataSource != null) {
                        // Invalidating the current DataSource makes the paging library build a
                        // fresh one and load a new list.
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
                final int companionFlag = OpenLibraryFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The open library factory may be null, and then the refresh does nothing;
                // otherwise it must be an ActivityFactory, and its content is fetched with true.
                final ActivityStore repository = fragment.getViewModel().factory;
                if (repository != null) {
                    ((ActivityFactory) repository).dataSource.fetchContent(true);
                }
                return;
            }
            case 4: {
                final UnitDetailsFragment fragment = (UnitDetailsFragment) target;
                final int companionFlag = UnitDetailsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final String unitId = fragment.unitId;
                // Without a unitId nothing is requested, and the library flag alone is not enough.
                if (unitId != null) {
                    ((UnitViewModel) fragment.getViewModel()).submitUnitStatus(unitId, fragment.isOpenLibrary);
                }
                return;
            }
            // Negative types and any type above 4 land here, so 5 is not the only value that
            // reaches the units screen.
            default: {
                // Reloads with false, while the open library branch passes true. The repository is
                // cast to ActivityFactory directly, so it must be that class.
                final UnitsFragment fragment = (UnitsFragment) target;
                final int companionFlag = UnitsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((ActivityFactory) fragment.getViewModel().factory).dataSource.fetchContent(false);
                return;
            }
        }
    }
}
