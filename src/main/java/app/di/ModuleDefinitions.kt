package app.di

import librarymodel.OpenLibraryViewModel as ActivityViewModel
import app.adapter.HomeWorksViewModel as LessonRepository
import app.api.StudentApi
import app.auth4.StudentDataSource
import app.auth4.StudentDataSourceFactory
import app.course.CourseViewModel
import app.dashboard.session.StudentDataSourceFactory as DashboardStudentDataSourceFactory
import app.dashboard.session.StudentPageDataSource
import app.dashboard.ui.ReportsViewModel
import app.data.dao.ChallengeDao
import app.data.dao.LessonDao
import app.data.dao.LevelDao
import app.data.dao.StatisticsDao
import app.data.dao.StudentInfoDao
import app.data.dao.SubLevelStore
import app.lifecycle.state.LoginViewModel
import app.listening.SpeakingViewModel
import mainmenu.MainMenuViewModel
import app.notification.NotificationsViewModel
import app.notifications.ProfileViewModel
import app.notifications.TeacherDataSourceFactory
import app.notifications.TeacherPageDataSource
import forgotpassword.ForgotPasswordViewModel
import app.recording.ui.AudioRecordViewModel
import app.settings.StudentProfileViewModel
import app.splash.StudentViewModel as SplashStudentViewModel
import app.student.ProfileRepository
import app.student.SessionRepository
import app.student.StudentViewModel
import app.student2.UnitViewModel as StudentUnitViewModel
import app.unit.adapter.UnitViewModel
import app.units.ui.ReportViewModel
import app.viewmodel.StudentViewModel as UploadVideoViewModel
import app.viewmodel2.LessonViewModel
import com.ralvovio.istartarabic.data.db.AppDatabase
import com.ralvovio.istartarabic.data.models.reports.ActivityItemDataSource
import com.ralvovio.istartarabic.data.models.reports.ReportDataSourceFactory
import db.ActivityStore
import db.migrations.PreferencesStore
import gamelist.GamesViewModel
import games.data.GamesRepository
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import ui.favorites.SaveForLaterViewModel

// Fills a module with its definitions; kind selects which module.
public class ModuleDefinitions(@JvmField val kind: Int) : Lambda<Unit>(1), Function1<Module, Unit> {

  /**
   * Branches on kind: 0 and 1 have their own cases, and any other value reaches the else branch.
   * Koin applies the module's createdAtStart flag to the singles itself.
   */
  public fun define(module: Module) {
    when (kind) {
      0 -> {
        // Entries are registered in the order written. A class listed twice is registered twice,
        // and the later entry overrides the earlier one.
        module.single<AppDatabase>(definition = DefinitionFactory.appDatabaseDef)
        module.single<PreferencesStore>(definition = DefinitionFactory.preferencesStoreDef)
        module.single<ChallengeDao>(definition = DefinitionFactory.fourthDaoDef)
        module.single<LessonDao>(definition = DefinitionFactory.fifthDaoDef)
        module.single<LevelDao>(definition = DefinitionFactory.secondDaoDef)
        module.single<StatisticsDao>(definition = DefinitionFactory.sixthDaoDef)
        module.single<StudentInfoDao>(definition = DefinitionFactory.firstDaoDef)
        module.single<SubLevelStore>(definition = DefinitionFactory.thirdDaoDef)
        module.single<StudentApi>(definition = DefinitionFactory.apiServiceDef)
        // From here on, each entry in this branch picks single or factory individually.
        // StudentViewModel and StudentUnitViewModel are the only entries of kind 0 that use
        // factory; every other entry here uses single.
        module.factory<StudentViewModel>(definition = DefinitionFactory.appRepositoryDef)
        module.single<SessionRepository>(definition = DefinitionFactory.bundleSourceDef)
        module.single<StudentDataSourceFactory>(definition = DefinitionFactory.gameLocalSourceDef)
        // StudentDataSource is registered with single, like its factory above. The same holds for
        // StudentPageDataSource and TeacherPageDataSource below.
        module.single<StudentDataSource>(definition = DefinitionFactory.progressRepositoryDef)
        // This is the app.dashboard.session type imported under an alias. The unaliased
        // StudentDataSourceFactory above comes from app.auth4, so these are two distinct classes
        // with two entries.
        module.single<DashboardStudentDataSourceFactory>(definition = DefinitionFactory.saveForLaterSourceDef)
        module.single<StudentPageDataSource>(definition = DefinitionFactory.gameRepositoryDef)
        // StudentUnitViewModel is the app.student2 UnitViewModel under an alias. The unaliased
        // UnitViewModel in the else branch comes from app.unit.adapter, so both can be registered
        // side by side.
        module.factory<StudentUnitViewModel>(definition = DefinitionFactory.activityDataSourceDef)
        module.single<TeacherDataSourceFactory>(definition = DefinitionFactory.reportRepositoryDef)
        module.single<TeacherPageDataSource>(definition = DefinitionFactory.reportDataSourceDef)
        module.single<ReportDataSourceFactory>(definition = DefinitionFactory.reportDataSourceFactoryDef)
        module.single<ActivityItemDataSource>(definition = DefinitionFactory.activityItemDataSourceDef)
        return
      }
      // Every entry of kind 1 uses factory and none uses single, including ProfileRepository,
      // GamesRepository and ActivityStore.
      1 -> {
        module.factory<ProfileRepository>(definition = DefinitionFactory.userRepositoryDef)
        module.factory<GamesRepository>(definition = DefinitionFactory.gamesFactoryDef)
        module.factory<LessonViewModel>(definition = DefinitionFactory.saveForLaterFactoryDef)
        module.factory<ActivityStore>(definition = DefinitionFactory.activityFactoryDef)
        module.factory<ProfileViewModel>(definition = DefinitionFactory.reportProviderDef)
        module.factory<CourseViewModel>(definition = DefinitionFactory.reportItemFactoryDef)
        return
      }
      else -> {
        // Every definition here is a view model definition.
        // SplashStudentViewModel is the app.splash StudentViewModel under an alias. It is kept
        // apart from the app.student StudentViewModel registered by kind 0.
        module.viewModel<SplashStudentViewModel>(definition = ViewModelFactories.factoryThree)
        module.viewModel<LoginViewModel>(definition = ViewModelFactories.factoryFour)
        module.viewModel<ForgotPasswordViewModel>(definition = ViewModelFactories.factoryFive)
        module.viewModel<ReportsViewModel>(definition = ViewModelFactories.factorySix)
        module.viewModel<ReportViewModel>(definition = ViewModelFactories.factorySeven)
        // LessonRepository is listed among the view models and is registered as one.
        module.viewModel<LessonRepository>(definition = ViewModelFactories.factoryEight)
        module.viewModel<GamesViewModel>(definition = ViewModelFactories.factoryNine)
        module.viewModel<ActivityViewModel>(definition = ViewModelFactories.factoryTen)
        module.viewModel<SaveForLaterViewModel>(definition = ViewModelFactories.factoryEleven)
        // This entry and the next three take their builders from DefinitionFactory rather than
        // ViewModelFactories. The entries after them return to ViewModelFactories.
        module.viewModel<StudentProfileViewModel>(definition = DefinitionFactory.profileViewModelDef)
        module.viewModel<NotificationsViewModel>(definition = DefinitionFactory.reportViewModelDef)
        module.viewModel<MainMenuViewModel>(definition = DefinitionFactory.splashViewModelDef)
        module.viewModel<UnitViewModel>(definition = DefinitionFactory.settingsViewModelDef)
        // From here to the end of the branch, builders come from ViewModelFactories again.
        module.viewModel<UploadVideoViewModel>(definition = ViewModelFactories.factoryOne)
        module.viewModel<AudioRecordViewModel>(definition = ViewModelFactories.factoryZero)
        module.viewModel<SpeakingViewModel>(definition = ViewModelFactories.factoryTwo)
        return
      }
    }
  }

  /**
   * All three cases call define(p1) with the same argument. The choice between branches happens
   * inside define by kind, so this when does not change which entries are added.
   */
  override fun invoke(p1: Module) {
    when (kind) {
      0 -> define(p1)
      1 -> define(p1)
      else -> define(p1)
    }
  }

  /**
   * The three shared instances carry kinds 0, 1 and 2. Kind 2 has no case of its own and reaches
   * the else branch, as would any value other than 0 or 1.
   */
  public companion object {
    @JvmField
    public val singleModule: ModuleDefinitions = ModuleDefinitions(0)

    @JvmField
    public val reportModule: ModuleDefinitions = ModuleDefinitions(1)

    @JvmField
    public val viewModelModule: ModuleDefinitions = ModuleDefinitions(2)
  }
}
