package app.di

import app.activity.ActivityViewModel
import app.adapter.LessonRepository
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
import app.menu.MainMenuViewModel
import app.notification.NotificationsViewModel
import app.notifications.ProfileViewModel
import app.notifications.TeacherDataSourceFactory
import app.notifications.TeacherPageDataSource
import app.password.ForgotPasswordViewModel
import app.recording.ui.AudioRecordViewModel
import app.settings.StudentProfileViewModel
import app.splash.StudentViewModel as SplashStudentViewModel
import app.student.ProfileRepository
import app.student.SessionRepository
import app.student.StudentViewModel
import app.student2.UnitViewModel as StudentUnitViewModel
import app.unit.adapter.UnitViewModel
import app.units.ui.ReportViewModel
import app.upload.UploadVideoViewModel
import app.viewmodel2.LessonViewModel
import com.ralvovio.istartarabic.data.db.AppDatabase
import com.ralvovio.istartarabic.data.models.reports.ActivityItemDataSource
import com.ralvovio.istartarabic.data.models.reports.ReportDataSourceFactory
import db.ActivityStore
import db.migrations.PreferencesStore
import gamelist.GamesViewModel
import games.data.GamesRepository
import kotlin.jvm.internal.Lambda
import ui.favorites.SaveForLaterViewModel

// Fills a module with its definitions; kind selects which module.
public class ModuleDefinitions(@JvmField val kind: Int) : Lambda<Unit>(1), Function1<nj.a_2, Unit> {

  /**
   * Branches on kind: 0 and 1 have their own cases, and any other value reaches the else branch.
   * Each branch reads the module flags once and applies them to every entry it appends.
   */
  public fun define(module: nj.a_2) {
    when (kind) {
      0 -> {
        val single = kj.d_2.Single
        val appDatabaseDefinition = kj.c_2(AppDatabase::class)
        appDatabaseDefinition.c = DefinitionLambdas.appDatabase
        // The first entry of each branch goes through b(...), while every later entry assigns f
        // directly with the same value.
        appDatabaseDefinition.b(single)
        // createdAtStart and override are read here once and copied into every later entry of this
        // branch. Changing the module flags after define returns leaves already built entries
        // unchanged.
        val createdAtStart: Boolean = module.c
        appDatabaseDefinition.d.a = createdAtStart
        val override: Boolean = module.d
        appDatabaseDefinition.d.b = override
        val definitions = module.a
        // Entries are appended in the order written. Nothing here checks whether a class is
        // already present, so listing the same class twice appends two entries.
        definitions.add(appDatabaseDefinition)
        val preferencesStoreDefinition = kj.c_2(PreferencesStore::class)
        preferencesStoreDefinition.c = DefinitionLambdas.preferencesStore
        preferencesStoreDefinition.f = single
        preferencesStoreDefinition.d.a = createdAtStart
        preferencesStoreDefinition.d.b = override
        definitions.add(preferencesStoreDefinition)
        val challengeDaoDefinition = kj.c_2(ChallengeDao::class)
        challengeDaoDefinition.c = DefinitionLambdas.challengeDao
        challengeDaoDefinition.f = single
        challengeDaoDefinition.d.a = createdAtStart
        challengeDaoDefinition.d.b = override
        definitions.add(challengeDaoDefinition)
        val lessonDaoDefinition = kj.c_2(LessonDao::class)
        lessonDaoDefinition.c = DefinitionLambdas.lessonDao
        lessonDaoDefinition.f = single
        lessonDaoDefinition.d.a = createdAtStart
        lessonDaoDefinition.d.b = override
        definitions.add(lessonDaoDefinition)
        val levelDaoDefinition = kj.c_2(LevelDao::class)
        levelDaoDefinition.c = DefinitionLambdas.levelDao
        levelDaoDefinition.f = single
        levelDaoDefinition.d.a = createdAtStart
        levelDaoDefinition.d.b = override
        definitions.add(levelDaoDefinition)
        val statisticsDaoDefinition = kj.c_2(StatisticsDao::class)
        statisticsDaoDefinition.c = DefinitionLambdas.statisticsDao
        statisticsDaoDefinition.f = single
        statisticsDaoDefinition.d.a = createdAtStart
        statisticsDaoDefinition.d.b = override
        definitions.add(statisticsDaoDefinition)
        val studentInfoDaoDefinition = kj.c_2(StudentInfoDao::class)
        studentInfoDaoDefinition.c = DefinitionLambdas.studentInfoDao
        studentInfoDaoDefinition.f = single
        studentInfoDaoDefinition.d.a = createdAtStart
        studentInfoDaoDefinition.d.b = override
        definitions.add(studentInfoDaoDefinition)
        val subLevelStoreDefinition = kj.c_2(SubLevelStore::class)
        subLevelStoreDefinition.c = DefinitionLambdas.subLevelStore
        subLevelStoreDefinition.f = single
        subLevelStoreDefinition.d.a = createdAtStart
        subLevelStoreDefinition.d.b = override
        definitions.add(subLevelStoreDefinition)
        val studentApiDefinition = kj.c_2(StudentApi::class)
        studentApiDefinition.c = DefinitionLambdas.studentApi
        studentApiDefinition.f = single
        studentApiDefinition.d.a = createdAtStart
        studentApiDefinition.d.b = override
        definitions.add(studentApiDefinition)
        // From here on, each entry in this branch picks single or factory individually.
        val factory = kj.d_2.Factory
        // StudentViewModel and StudentUnitViewModel are the only entries of kind 0 that use
        // factory; every other entry here uses single.
        val studentViewModelDefinition = kj.c_2(StudentViewModel::class)
        studentViewModelDefinition.c = DefinitionLambdas.studentViewModel
        studentViewModelDefinition.b(factory)
        studentViewModelDefinition.d.a = createdAtStart
        studentViewModelDefinition.d.b = override
        definitions.add(studentViewModelDefinition)
        val sessionRepositoryDefinition = kj.c_2(SessionRepository::class)
        sessionRepositoryDefinition.c = DefinitionLambdas.sessionRepository
        sessionRepositoryDefinition.f = single
        sessionRepositoryDefinition.d.a = createdAtStart
        sessionRepositoryDefinition.d.b = override
        definitions.add(sessionRepositoryDefinition)
        val studentDataSourceFactoryDefinition = kj.c_2(StudentDataSourceFactory::class)
        studentDataSourceFactoryDefinition.c = DefinitionLambdas.studentDataSourceFactory
        studentDataSourceFactoryDefinition.f = single
        studentDataSourceFactoryDefinition.d.a = createdAtStart
        studentDataSourceFactoryDefinition.d.b = override
        definitions.add(studentDataSourceFactoryDefinition)
        // StudentDataSource is registered with single, like its factory above. The same holds for
        // StudentPageDataSource and TeacherPageDataSource below.
        val studentDataSourceDefinition = kj.c_2(StudentDataSource::class)
        studentDataSourceDefinition.c = DefinitionLambdas.studentDataSource
        studentDataSourceDefinition.f = single
        studentDataSourceDefinition.d.a = createdAtStart
        studentDataSourceDefinition.d.b = override
        definitions.add(studentDataSourceDefinition)
        // This is the app.dashboard.session type imported under an alias. The unaliased
        // StudentDataSourceFactory above comes from app.auth4, so these are two distinct classes
        // with two entries.
        val dashboardStudentDataSourceFactoryDefinition = kj.c_2(DashboardStudentDataSourceFactory::class)
        dashboardStudentDataSourceFactoryDefinition.c = DefinitionLambdas.dashboardStudentDataSourceFactory
        dashboardStudentDataSourceFactoryDefinition.f = single
        dashboardStudentDataSourceFactoryDefinition.d.a = createdAtStart
        dashboardStudentDataSourceFactoryDefinition.d.b = override
        definitions.add(dashboardStudentDataSourceFactoryDefinition)
        val studentPageDataSourceDefinition = kj.c_2(StudentPageDataSource::class)
        studentPageDataSourceDefinition.c = DefinitionLambdas.studentPageDataSource
        studentPageDataSourceDefinition.f = single
        studentPageDataSourceDefinition.d.a = createdAtStart
        studentPageDataSourceDefinition.d.b = override
        definitions.add(studentPageDataSourceDefinition)
        // StudentUnitViewModel is the app.student2 UnitViewModel under an alias. The unaliased
        // UnitViewModel in the else branch comes from app.unit.adapter, so both can be registered
        // side by side.
        val studentUnitViewModelDefinition = kj.c_2(StudentUnitViewModel::class)
        studentUnitViewModelDefinition.c = DefinitionLambdas.studentUnitViewModel
        studentUnitViewModelDefinition.f = factory
        studentUnitViewModelDefinition.d.a = createdAtStart
        studentUnitViewModelDefinition.d.b = override
        definitions.add(studentUnitViewModelDefinition)
        val teacherDataSourceFactoryDefinition = kj.c_2(TeacherDataSourceFactory::class)
        teacherDataSourceFactoryDefinition.c = DefinitionLambdas.teacherDataSourceFactory
        teacherDataSourceFactoryDefinition.f = single
        teacherDataSourceFactoryDefinition.d.a = createdAtStart
        teacherDataSourceFactoryDefinition.d.b = override
        definitions.add(teacherDataSourceFactoryDefinition)
        val teacherPageDataSourceDefinition = kj.c_2(TeacherPageDataSource::class)
        teacherPageDataSourceDefinition.c = DefinitionLambdas.teacherPageDataSource
        teacherPageDataSourceDefinition.f = single
        teacherPageDataSourceDefinition.d.a = createdAtStart
        teacherPageDataSourceDefinition.d.b = override
        definitions.add(teacherPageDataSourceDefinition)
        val reportDataSourceFactoryDefinition = kj.c_2(ReportDataSourceFactory::class)
        reportDataSourceFactoryDefinition.c = DefinitionLambdas.reportDataSourceFactory
        reportDataSourceFactoryDefinition.f = single
        reportDataSourceFactoryDefinition.d.a = createdAtStart
        reportDataSourceFactoryDefinition.d.b = override
        definitions.add(reportDataSourceFactoryDefinition)
        val activityItemDataSourceDefinition = kj.c_2(ActivityItemDataSource::class)
        activityItemDataSourceDefinition.c = DefinitionLambdas.activityItemDataSource
        activityItemDataSourceDefinition.f = single
        activityItemDataSourceDefinition.d.a = createdAtStart
        activityItemDataSourceDefinition.d.b = override
        definitions.add(activityItemDataSourceDefinition)
        return
      }
      // Every entry of kind 1 uses factory and none uses single, including ProfileRepository,
      // GamesRepository and ActivityStore.
      1 -> {
        val factory = kj.d_2.Factory
        val profileRepositoryDefinition = kj.c_2(ProfileRepository::class)
        profileRepositoryDefinition.c = DefinitionLambdas.profileRepository
        profileRepositoryDefinition.b(factory)
        val createdAtStart: Boolean = module.c
        profileRepositoryDefinition.d.a = createdAtStart
        val override: Boolean = module.d
        profileRepositoryDefinition.d.b = override
        val definitions = module.a
        definitions.add(profileRepositoryDefinition)
        val gamesRepositoryDefinition = kj.c_2(GamesRepository::class)
        gamesRepositoryDefinition.c = DefinitionLambdas.gamesRepository
        gamesRepositoryDefinition.f = factory
        gamesRepositoryDefinition.d.a = createdAtStart
        gamesRepositoryDefinition.d.b = override
        definitions.add(gamesRepositoryDefinition)
        val lessonViewModelDefinition = kj.c_2(LessonViewModel::class)
        lessonViewModelDefinition.c = DefinitionLambdas.lessonViewModel
        lessonViewModelDefinition.f = factory
        lessonViewModelDefinition.d.a = createdAtStart
        lessonViewModelDefinition.d.b = override
        definitions.add(lessonViewModelDefinition)
        val activityStoreDefinition = kj.c_2(ActivityStore::class)
        activityStoreDefinition.c = DefinitionLambdas.activityStore
        activityStoreDefinition.f = factory
        activityStoreDefinition.d.a = createdAtStart
        activityStoreDefinition.d.b = override
        definitions.add(activityStoreDefinition)
        val profileViewModelDefinition = kj.c_2(ProfileViewModel::class)
        profileViewModelDefinition.c = DefinitionLambdas.profileViewModel
        profileViewModelDefinition.f = factory
        profileViewModelDefinition.d.a = createdAtStart
        profileViewModelDefinition.d.b = override
        definitions.add(profileViewModelDefinition)
        val courseViewModelDefinition = kj.c_2(CourseViewModel::class)
        courseViewModelDefinition.c = DefinitionLambdas.courseViewModel
        courseViewModelDefinition.f = factory
        courseViewModelDefinition.d.a = createdAtStart
        courseViewModelDefinition.d.b = override
        definitions.add(courseViewModelDefinition)
        return
      }
      else -> {
        // Every definition here is a view model factory and is marked as such.
        val factory = kj.d_2.Factory
        // SplashStudentViewModel is the app.splash StudentViewModel under an alias. It is kept
        // apart from the app.student StudentViewModel registered by kind 0.
        val splashStudentViewModelDefinition = kj.c_2(SplashStudentViewModel::class)
        splashStudentViewModelDefinition.c = ViewModelLambdas.splashStudentViewModel
        splashStudentViewModelDefinition.b(factory)
        val createdAtStart: Boolean = module.c
        splashStudentViewModelDefinition.d.a = createdAtStart
        val override: Boolean = module.d
        splashStudentViewModelDefinition.d.b = override
        val definitions = module.a
        definitions.add(splashStudentViewModelDefinition)
        // Only this branch passes each entry to wc.c_2.q, always right after appending it. A new
        // entry here follows the same add-then-q order as the rest.
        wc.c_2.q(splashStudentViewModelDefinition)
        val loginViewModelDefinition = kj.c_2(LoginViewModel::class)
        loginViewModelDefinition.c = ViewModelLambdas.loginViewModel
        loginViewModelDefinition.f = factory
        loginViewModelDefinition.d.a = createdAtStart
        loginViewModelDefinition.d.b = override
        definitions.add(loginViewModelDefinition)
        wc.c_2.q(loginViewModelDefinition)
        val forgotPasswordViewModelDefinition = kj.c_2(ForgotPasswordViewModel::class)
        forgotPasswordViewModelDefinition.c = ViewModelLambdas.forgotPasswordViewModel
        forgotPasswordViewModelDefinition.f = factory
        forgotPasswordViewModelDefinition.d.a = createdAtStart
        forgotPasswordViewModelDefinition.d.b = override
        definitions.add(forgotPasswordViewModelDefinition)
        wc.c_2.q(forgotPasswordViewModelDefinition)
        val reportsViewModelDefinition = kj.c_2(ReportsViewModel::class)
        reportsViewModelDefinition.c = ViewModelLambdas.reportsViewModel
        reportsViewModelDefinition.f = factory
        reportsViewModelDefinition.d.a = createdAtStart
        reportsViewModelDefinition.d.b = override
        definitions.add(reportsViewModelDefinition)
        wc.c_2.q(reportsViewModelDefinition)
        val reportViewModelDefinition = kj.c_2(ReportViewModel::class)
        reportViewModelDefinition.c = ViewModelLambdas.reportViewModel
        reportViewModelDefinition.f = factory
        reportViewModelDefinition.d.a = createdAtStart
        reportViewModelDefinition.d.b = override
        definitions.add(reportViewModelDefinition)
        wc.c_2.q(reportViewModelDefinition)
        // LessonRepository is listed among the view models and gets the same factory and wc.c_2.q
        // treatment as they do.
        val lessonRepositoryDefinition = kj.c_2(LessonRepository::class)
        lessonRepositoryDefinition.c = ViewModelLambdas.lessonRepository
        lessonRepositoryDefinition.f = factory
        lessonRepositoryDefinition.d.a = createdAtStart
        lessonRepositoryDefinition.d.b = override
        definitions.add(lessonRepositoryDefinition)
        wc.c_2.q(lessonRepositoryDefinition)
        val gamesViewModelDefinition = kj.c_2(GamesViewModel::class)
        gamesViewModelDefinition.c = ViewModelLambdas.gamesViewModel
        gamesViewModelDefinition.f = factory
        gamesViewModelDefinition.d.a = createdAtStart
        gamesViewModelDefinition.d.b = override
        definitions.add(gamesViewModelDefinition)
        wc.c_2.q(gamesViewModelDefinition)
        val activityViewModelDefinition = kj.c_2(ActivityViewModel::class)
        activityViewModelDefinition.c = ViewModelLambdas.activityViewModel
        activityViewModelDefinition.f = factory
        activityViewModelDefinition.d.a = createdAtStart
        activityViewModelDefinition.d.b = override
        definitions.add(activityViewModelDefinition)
        wc.c_2.q(activityViewModelDefinition)
        val saveForLaterViewModelDefinition = kj.c_2(SaveForLaterViewModel::class)
        saveForLaterViewModelDefinition.c = ViewModelLambdas.saveForLaterViewModel
        saveForLaterViewModelDefinition.f = factory
        saveForLaterViewModelDefinition.d.a = createdAtStart
        saveForLaterViewModelDefinition.d.b = override
        definitions.add(saveForLaterViewModelDefinition)
        wc.c_2.q(saveForLaterViewModelDefinition)
        // This entry and the next three take their lambdas from DefinitionLambdas rather than
        // ViewModelLambdas. The entries after them return to ViewModelLambdas.
        val studentProfileViewModelDefinition = kj.c_2(StudentProfileViewModel::class)
        studentProfileViewModelDefinition.c = DefinitionLambdas.studentProfileViewModel
        studentProfileViewModelDefinition.f = factory
        studentProfileViewModelDefinition.d.a = createdAtStart
        studentProfileViewModelDefinition.d.b = override
        definitions.add(studentProfileViewModelDefinition)
        wc.c_2.q(studentProfileViewModelDefinition)
        val notificationsViewModelDefinition = kj.c_2(NotificationsViewModel::class)
        notificationsViewModelDefinition.c = DefinitionLambdas.notificationsViewModel
        notificationsViewModelDefinition.f = factory
        notificationsViewModelDefinition.d.a = createdAtStart
        notificationsViewModelDefinition.d.b = override
        definitions.add(notificationsViewModelDefinition)
        wc.c_2.q(notificationsViewModelDefinition)
        val mainMenuViewModelDefinition = kj.c_2(MainMenuViewModel::class)
        mainMenuViewModelDefinition.c = DefinitionLambdas.mainMenuViewModel
        mainMenuViewModelDefinition.f = factory
        mainMenuViewModelDefinition.d.a = createdAtStart
        mainMenuViewModelDefinition.d.b = override
        definitions.add(mainMenuViewModelDefinition)
        wc.c_2.q(mainMenuViewModelDefinition)
        val unitViewModelDefinition = kj.c_2(UnitViewModel::class)
        unitViewModelDefinition.c = DefinitionLambdas.unitViewModel
        unitViewModelDefinition.f = factory
        unitViewModelDefinition.d.a = createdAtStart
        unitViewModelDefinition.d.b = override
        definitions.add(unitViewModelDefinition)
        wc.c_2.q(unitViewModelDefinition)
        // From here to the end of the branch, lambdas come from ViewModelLambdas again.
        val uploadVideoViewModelDefinition = kj.c_2(UploadVideoViewModel::class)
        uploadVideoViewModelDefinition.c = ViewModelLambdas.uploadVideoViewModel
        uploadVideoViewModelDefinition.f = factory
        uploadVideoViewModelDefinition.d.a = createdAtStart
        uploadVideoViewModelDefinition.d.b = override
        definitions.add(uploadVideoViewModelDefinition)
        wc.c_2.q(uploadVideoViewModelDefinition)
        val audioRecordViewModelDefinition = kj.c_2(AudioRecordViewModel::class)
        audioRecordViewModelDefinition.c = ViewModelLambdas.audioRecordViewModel
        audioRecordViewModelDefinition.f = factory
        audioRecordViewModelDefinition.d.a = createdAtStart
        audioRecordViewModelDefinition.d.b = override
        definitions.add(audioRecordViewModelDefinition)
        wc.c_2.q(audioRecordViewModelDefinition)
        val speakingViewModelDefinition = kj.c_2(SpeakingViewModel::class)
        speakingViewModelDefinition.c = ViewModelLambdas.speakingViewModel
        speakingViewModelDefinition.f = factory
        speakingViewModelDefinition.d.a = createdAtStart
        speakingViewModelDefinition.d.b = override
        definitions.add(speakingViewModelDefinition)
        wc.c_2.q(speakingViewModelDefinition)
        return
      }
    }
  }

  /**
   * All three cases call define(p1) with the same argument. The choice between branches happens
   * inside define by kind, so this when does not change which entries are added.
   */
  override fun invoke(p1: nj.a_2) {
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
