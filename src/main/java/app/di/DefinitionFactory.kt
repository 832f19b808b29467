/*
 * Builds the app's injected objects: each instance holds an index, and its invoke, called with a
 * Koin Scope, picks the branch for that index and constructs one object, resolving its constructor
 * arguments from the scope with get. The companion object holds one instance for each index from 0
 * through 29, each typed with what its caller receives. Branches reach each other through the
 * scope: the database branch feeds the DAO branches, the DAOs feed repositories and data sources,
 * and those feed the view models and paged-list factories. So every type a branch asks for needs a
 * registered definition before that branch is invoked.
 */
package app.di

import app.student2.UnitViewModel as ActivityDataSource
import android.app.Application
import android.content.Context
import androidx.room.Room
import app.api.StudentApi
import com.ralvovio.istartarabic.data.db.AppDatabase
import com.ralvovio.istartarabic.data.models.reports.ActivityItemDataSource
import com.ralvovio.istartarabic.data.models.reports.ReportDataSourceFactory
import app.data.dao.ChallengeDao
import app.data.dao.LessonDao
import app.data.dao.LevelDao
import app.data.dao.StatisticsDao
import app.data.dao.StudentInfoDao
import app.data.dao.SubLevelStore
import db.ActivityFactory
import db.ActivityStore
import app.dashboard.session.StudentDataSourceFactory as GamesDataSourceFactory
import app.dashboard.session.StudentPageDataSource
import games.data.GamesPagedRepository
import kotlin.jvm.internal.Lambda
import mainmenu.MainMenuViewModel
import network.ServiceRegistry
import app.notification.NotificationsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import db.migrations.PreferencesStore
import report.ReportItemFactory
import app.auth4.StudentDataSourceFactory as SaveForLaterDataSourceFactory
import app.auth4.StudentDataSource
import app.viewmodel2.SaveForLaterFactory
import app.settings.StudentProfileViewModel
import app.student.ProfileRepository
import app.student.SessionRepository
import app.student.StudentRepositoryImpl
import app.student.StudentViewModel
import app.notifications.PagedListProvider
import app.notifications.ProfileViewModel
import app.notifications.TeacherDataSourceFactory
import app.notifications.TeacherPageDataSource
import app.unit.adapter.UnitViewModel

/**
 * Dependency definitions; [index] selects which object is built when invoked with the scope.
 */
class DefinitionFactory<T>
    (
    val index: Int
) : Lambda<T>(2), Function2<Scope, ParametersHolder, T> {

    // Index 28 is the only one that does not read dsl. definitionContext is never read; the built
    // object is handed back as the type the definition is registered under.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(dsl: Scope, definitionContext: ParametersHolder): T {
        // The when yields whatever the chosen branch built. Because T is erased, the trailing as T
        // is not checked here. If an instance's type parameter disagrees with what its index
        // builds, the error appears only where the caller uses the result as that type.
        return when (index) {
            0 -> {
                val factory = dsl
                // Each dependency is looked up by its class. Adding a constructor parameter means
                // adding a matching definition for its type.
                StudentViewModel(
                    factory.get<Application>(),
                    factory.get<StudentApi>(),
                    factory.get<StudentInfoDao>(),
                    factory.get<SessionRepository>(),
                    factory.get<LevelDao>(),
                    factory.get<SubLevelStore>(),
                    factory.get<PreferencesStore>()
                )
            }

            // Index 1 asks for six DAO types. They come from whatever definitions are registered
            // for those types, such as the DAO accessors at indexes 13 to 18.
            1 -> {
                val dsl = dsl
                SessionRepository(
                    dsl.get<StudentInfoDao>(),
                    dsl.get<LevelDao>(),
                    dsl.get<SubLevelStore>(),
                    dsl.get<ChallengeDao>(),
                    dsl.get<LessonDao>(),
                    dsl.get<StatisticsDao>()
                )
            }
            // Indexes 2 through 5 and 7 through 9 take the same three dependencies in the same
            // order: StudentApi, StudentInfoDao, PreferencesStore. They differ only in the class
            // built.
            2 -> {
                val receiver = dsl
                StudentPageDataSource(
                    receiver.get<StudentApi>(),
                    receiver.get<StudentInfoDao>(),
                    receiver.get<PreferencesStore>()
                )
            }

            // GamesDataSourceFactory is an import alias for
            // app.dashboard.session.StudentDataSourceFactory. Index 21 asks the scope for this
            // type.
            3 -> {
                val receiver = dsl
                GamesDataSourceFactory(
                    receiver.get<StudentApi>(),
                    receiver.get<StudentInfoDao>(),
                    receiver.get<PreferencesStore>()
                )
            }

            4 -> {
                val receiver = dsl
                StudentDataSource(
                    receiver.get<StudentApi>(),
                    receiver.get<StudentInfoDao>(),
                    receiver.get<PreferencesStore>()
                )
            }

            // SaveForLaterDataSourceFactory aliases app.auth4.StudentDataSourceFactory. Despite
            // sharing a simple name with the class at index 3, it is a different class. Index 22
            // resolves this one.
            5 -> {
                val receiver = dsl
                SaveForLaterDataSourceFactory(
                    receiver.get<StudentApi>(),
                    receiver.get<StudentInfoDao>(),
                    receiver.get<PreferencesStore>()
                )
            }

            // ActivityDataSource aliases app.student2.UnitViewModel, which is distinct from the
            // app.unit.adapter.UnitViewModel built in the else branch. Index 23 resolves this one.
            6 -> {
                val factory = dsl
                ActivityDataSource(
                    factory.get<Application>(),
                    factory.get<StudentApi>(),
                    factory.get<StudentInfoDao>(),
                    factory.get<PreferencesStore>()
                )
            }

            7 -> {
                val receiver = dsl
                TeacherPageDataSource(
                    receiver.get<StudentApi>(),
                    receiver.get<StudentInfoDao>(),
                    receiver.get<PreferencesStore>()
                )
            }

            8 -> {
                val receiver = dsl
                TeacherDataSourceFactory(
                    receiver.get<StudentApi>(),
                    receiver.get<StudentInfoDao>(),
                    receiver.get<PreferencesStore>()
                )
            }

            9 -> {
                val receiver = dsl
                ReportDataSourceFactory(
                    receiver.get<StudentApi>(),
                    receiver.get<StudentInfoDao>(),
                    receiver.get<PreferencesStore>()
                )
            }

            10 -> {
                val receiver = dsl
                val initialValue = receiver.get<Context>().let {
                    // The file name "isa-student-db8" selects the on-device database, so changing
                    // it opens a separate, empty database. Each run of this branch calls build()
                    // again and returns a new AppDatabase object; older files are migrated to 5.
                    val builder = Room.databaseBuilder(
                        it,
                        AppDatabase::class.java, "isa-student-db8"
                    )
                    builder.addMigrations(*AppDatabase.MIGRATIONS).build()
                }
                // The branch returns the database object itself, and the DAO branches fetch it
                // back from the scope by type.
                initialValue
            }

            11 -> {
                val receiver = dsl
                // Both Long arguments are requested by type with no qualifier and no parameters,
                // so both resolve through the same Long definition. definitionContext is not
                // consulted for them.
                ActivityItemDataSource(
                    receiver.get<StudentApi>(),
                    receiver.get<StudentInfoDao>(),
                    receiver.get<PreferencesStore>(),
                    receiver.get<Long>(),
                    receiver.get<Long>()
                )
            }

            12 -> PreferencesStore(dsl.get<Context>())
            // Each DAO branch resolves AppDatabase from the scope again. Whether the DAOs share
            // one database therefore depends on how that type is registered, since index 10 opens
            // a new AppDatabase on every invocation.
            13 -> dsl.get<AppDatabase>().getUnitDao()
            14 -> dsl.get<AppDatabase>().getResponseStatusDao()
            15 -> dsl.get<AppDatabase>().getContentDao()
            16 -> dsl.get<AppDatabase>().getChallengeDao()
            17 -> dsl.get<AppDatabase>().getLevelDao()
            18 -> dsl.get<AppDatabase>().getStatisticsDao()
            // The API client comes from ServiceRegistry.instance rather than the scope, so this
            // branch makes no get calls.
            19 -> ServiceRegistry.instance.create(StudentApi::class.java)

            // Worked chain: index 20 resolves SessionRepository and StudentViewModel. If indexes 1
            // and 0 serve those types, index 0 resolves SessionRepository again on its own. The
            // two then receive one shared object only when that definition is registered as a
            // single.
            20 -> {
                val receiver = dsl
                StudentRepositoryImpl(
                    receiver.get<SessionRepository>(),
                    receiver.get<StudentViewModel>()
                )
            }

            // Indexes 21 through 25 each wrap one factory resolved by type, served by indexes 3,
            // 5, 6, 8 and 9 respectively when those are registered under the requested types.
            21 -> {
                val receiver = dsl
                GamesPagedRepository(receiver.get<GamesDataSourceFactory>())
            }

            22 -> {
                val receiver = dsl
                SaveForLaterFactory(receiver.get<SaveForLaterDataSourceFactory>())
            }

            23 -> {
                val receiver = dsl
                ActivityFactory(receiver.get<ActivityDataSource>())
            }

            24 -> {
                val receiver = dsl
                PagedListProvider(receiver.get<TeacherDataSourceFactory>())
            }

            25 -> {
                val receiver = dsl
                ReportItemFactory(receiver.get<ReportDataSourceFactory>())
            }

            // Index 26, index 27 and the else branch all take Application and ProfileRepository.
            // ProfileRepository is the type userRepositoryDef, index 20, is declared with.
            26 -> {
                val factory = dsl
                StudentProfileViewModel(
                    factory.get<Application>(),
                    factory.get<PreferencesStore>(),
                    factory.get<ProfileRepository>()
                )
            }

            27 -> {
                val dsl = dsl
                NotificationsViewModel(
                    dsl.get<Application>(),
                    dsl.get<ProfileRepository>(),
                    dsl.get<ProfileViewModel>()
                )
            }

            // The only branch that never reads dsl.
            28 -> MainMenuViewModel()
            else -> {
                // Any index not matched above falls through here and builds
                // app.unit.adapter.UnitViewModel. That includes 29, used by settingsViewModelDef,
                // and any negative or larger value.
                val factory = dsl
                UnitViewModel(
                    factory.get<Application>(),
                    factory.get<ProfileRepository>(),
                    factory.get<ActivityStore>()
                )
            }

        } as T
    }

    /**
     * Each val is a single shared DefinitionFactory, created when the companion object is first
     * initialized. Across these vals each index from 0 through 29 appears exactly once. The
     * declared type parameter decides only what the caller sees, not which branch runs.
     */
    companion object {
        /**
         * Index 10 opens a new database on each invocation, so one database per app needs this
         * instance registered as a single.
         */
        val appDatabaseDef: DefinitionFactory<AppDatabase> = DefinitionFactory(
            10
        )
        val userRepositoryDef: DefinitionFactory<ProfileRepository> = DefinitionFactory(
            20
        )
        val sixthDaoDef: DefinitionFactory<StatisticsDao> = DefinitionFactory(
            18
        )
        val gameLocalSourceDef: DefinitionFactory<app.auth4.StudentDataSourceFactory> = DefinitionFactory(
            5
        )
        val reportViewModelDef: DefinitionFactory<NotificationsViewModel> = DefinitionFactory(
            27
        )
        val firstDaoDef: DefinitionFactory<StudentInfoDao> = DefinitionFactory(
            13
        )
        /**
         * Index 29 has no branch of its own.
         */
        val settingsViewModelDef: DefinitionFactory<app.unit.adapter.UnitViewModel> = DefinitionFactory(
            29
        )
        val reportProviderDef: DefinitionFactory<ProfileViewModel> = DefinitionFactory(
            24
        )
        val appRepositoryDef: DefinitionFactory<StudentViewModel> = DefinitionFactory(
            0
        )
        val reportDataSourceDef: DefinitionFactory<TeacherPageDataSource> = DefinitionFactory(
            7
        )
        val preferencesStoreDef: DefinitionFactory<PreferencesStore> = DefinitionFactory(
            12
        )
        val activityFactoryDef: DefinitionFactory<ActivityStore> = DefinitionFactory(
            23
        )
        val bundleSourceDef: DefinitionFactory<SessionRepository> = DefinitionFactory(
            1
        )
        val apiServiceDef: DefinitionFactory<StudentApi> = DefinitionFactory(
            19
        )
        val progressRepositoryDef: DefinitionFactory<StudentDataSource> = DefinitionFactory(
            4
        )
        val reportItemFactoryDef: DefinitionFactory<app.course.CourseViewModel> = DefinitionFactory(
            25
        )
        val secondDaoDef: DefinitionFactory<LevelDao> = DefinitionFactory(
            14
        )
        /**
         * Index 11 needs two Long values resolvable from the scope at the moment it is invoked.
         */
        val activityItemDataSourceDef: DefinitionFactory<ActivityItemDataSource> =
            DefinitionFactory(
                11
            )
        val saveForLaterFactoryDef: DefinitionFactory<app.viewmodel2.LessonViewModel> = DefinitionFactory(
            22
        )
        val saveForLaterSourceDef: DefinitionFactory<app.dashboard.session.StudentDataSourceFactory> = DefinitionFactory(
            3
        )
        val reportDataSourceFactoryDef: DefinitionFactory<ReportDataSourceFactory> =
            DefinitionFactory(
                9
            )
        val profileViewModelDef: DefinitionFactory<StudentProfileViewModel> = DefinitionFactory(
            26
        )
        val reportRepositoryDef: DefinitionFactory<TeacherDataSourceFactory> = DefinitionFactory(
            8
        )
        val activityDataSourceDef: DefinitionFactory<app.student2.UnitViewModel> = DefinitionFactory(
            6
        )
        val fifthDaoDef: DefinitionFactory<LessonDao> = DefinitionFactory(
            17
        )
        val gamesFactoryDef: DefinitionFactory<games.data.GamesRepository> = DefinitionFactory(
            21
        )
        val gameRepositoryDef: DefinitionFactory<StudentPageDataSource> = DefinitionFactory(
            2
        )
        val thirdDaoDef: DefinitionFactory<SubLevelStore> = DefinitionFactory(
            15
        )
        val fourthDaoDef: DefinitionFactory<ChallengeDao> = DefinitionFactory(
            16
        )
        /**
         * Index 28 constructs MainMenuViewModel with no constructor arguments.
         */
        val splashViewModelDef: DefinitionFactory<mainmenu.MainMenuViewModel> = DefinitionFactory(
            28
        )
    }
}
