/*
 * Builds the view models for Koin definitions. Each instance stores a kind number. When Koin calls
 * invoke with the current scope and parameters, it switches on kind, resolves every constructor
 * argument by type with scope.get, and casts the result to T. The companion holds one instance per
 * kind from 0 to 11, each typed to the view model its kind creates. The parameters argument is
 * never read, so nothing passed at the call site reaches a constructor.
 */
package app.di

import librarymodel.OpenLibraryViewModel as ActivityViewModel
import android.app.Application
import app.adapter.HomeWorksViewModel as LessonRepository
import app.api.StudentApi
import app.dashboard.ui.ReportsViewModel
import app.data.dao.StudentInfoDao
import app.lifecycle.state.LoginViewModel
import app.listening.SpeakingViewModel
import app.recording.ui.AudioRecordViewModel
import app.splash.StudentViewModel
import app.student.ProfileRepository
import app.units.ui.ReportViewModel
import app.viewmodel2.LessonViewModel
import app.course.CourseViewModel
import db.ActivityStore
import db.migrations.PreferencesStore
import forgotpassword.ForgotPasswordViewModel
import games.data.GamesRepository
import gamelist.GamesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ui.favorites.SaveForLaterViewModel

// Koin viewModel definitions; kind selects which view model is built.
class ViewModelFactories<T>(
    val kind: Int,
) : Function2<Scope, ParametersHolder, T> {

    /**
     * The when expression yields a common supertype, and the cast to T is erased at runtime. A
     * kind paired with the wrong T therefore fails only later, with a ClassCastException where the
     * caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Scope, parameters: ParametersHolder): T {
        // Every kind outside 0 to 10, negative ones included, reaches the else branch and builds
        // SaveForLaterViewModel.
        return when (kind) {
            // Arguments are passed by position, so their order must match the constructor. Each
            // scope.get throws if the scope has no definition for that type.
            0 -> AudioRecordViewModel(
                scope.get<Application>(),
                scope.get<PreferencesStore>(),
                scope.get<ProfileRepository>(),
            )
            // This is named in full because StudentViewModel alone refers to the app.splash import
            // used by kind 3. Kinds 1 and 3 build different classes from the same two
            // dependencies.
            1 -> app.viewmodel.StudentViewModel(
                scope.get<Application>(),
                scope.get<ProfileRepository>(),
            )
            2 -> SpeakingViewModel(
                scope.get<Application>(),
                scope.get<ProfileRepository>(),
                scope.get<ActivityStore>(),
                scope.get<PreferencesStore>(),
            )
            3 -> StudentViewModel(
                scope.get<Application>(),
                scope.get<ProfileRepository>(),
            )
            4 -> LoginViewModel(
                scope.get<Application>(),
                scope.get<PreferencesStore>(),
                scope.get<ProfileRepository>(),
            )
            5 -> ForgotPasswordViewModel(
                scope.get<Application>(),
                scope.get<ProfileRepository>(),
            )
            // This kind pulls CourseViewModel itself from the scope, so a definition for that type
            // must exist where this one is resolved.
            6 -> ReportsViewModel(
                scope.get<Application>(),
                scope.get<ProfileRepository>(),
                scope.get<CourseViewModel>(),
            )
            7 -> ReportViewModel(
                scope.get<Application>(),
                scope.get<ProfileRepository>(),
                scope.get<ActivityStore>(),
            )
            // This kind builds the class imported as LessonRepository and needs five dependencies,
            // the most of any kind here.
            8 -> LessonRepository(
                scope.get<Application>(),
                scope.get<ProfileRepository>(),
                scope.get<StudentApi>(),
                scope.get<StudentInfoDao>(),
                scope.get<PreferencesStore>(),
            )
            // GamesRepository comes before ProfileRepository here, unlike the other kinds, which
            // pass ProfileRepository second.
            9 -> GamesViewModel(
                scope.get<Application>(),
                scope.get<GamesRepository>(),
                scope.get<ProfileRepository>(),
            )
            // This kind builds the class imported as ActivityViewModel with the same three
            // dependencies as kind 7.
            10 -> ActivityViewModel(
                scope.get<Application>(),
                scope.get<ProfileRepository>(),
                scope.get<ActivityStore>(),
            )
            else -> SaveForLaterViewModel(
                scope.get<Application>(),
                scope.get<ProfileRepository>(),
                scope.get<LessonViewModel>(),
            )
        } as T
    }

    /**
     * These are shared, stateless instances, so one definition object per view model type can be
     * reused for every resolution.
     */
    companion object {
        val factoryZero: ViewModelFactories<AudioRecordViewModel> = ViewModelFactories(0)
        val factoryOne: ViewModelFactories<app.viewmodel.StudentViewModel> = ViewModelFactories(1)
        val factoryTwo: ViewModelFactories<SpeakingViewModel> = ViewModelFactories(2)
        val factoryThree: ViewModelFactories<StudentViewModel> = ViewModelFactories(3)
        val factoryFour: ViewModelFactories<LoginViewModel> = ViewModelFactories(4)
        val factoryFive: ViewModelFactories<ForgotPasswordViewModel> = ViewModelFactories(5)
        val factorySix: ViewModelFactories<ReportsViewModel> = ViewModelFactories(6)
        val factorySeven: ViewModelFactories<ReportViewModel> = ViewModelFactories(7)
        val factoryEight: ViewModelFactories<LessonRepository> = ViewModelFactories(8)
        val factoryNine: ViewModelFactories<GamesViewModel> = ViewModelFactories(9)
        val factoryTen: ViewModelFactories<ActivityViewModel> = ViewModelFactories(10)
        /**
         * There is no branch for 11; it is served by the else branch, which builds
         * SaveForLaterViewModel.
         */
        val factoryEleven: ViewModelFactories<SaveForLaterViewModel> = ViewModelFactories(11)
    }
}
