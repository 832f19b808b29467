package app.di

import activity.ActivityDataSource
import android.app.Application
import android.content.Context
import androidx.room.Room
import app.api.StudentApi
import callback.Listener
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
import gamedata.GamesDataSourceFactory
import app.dashboard.session.StudentPageDataSource
import games.data.GamesPagedRepository
import kotlin.jvm.internal.Lambda
import menu.MainMenuViewModel
import network.ServiceRegistry
import app.notification.NotificationsViewModel
import pj.b_2
import db.migrations.PreferencesStore
import report.ReportItemFactory
import saved.SaveForLaterDataSourceFactory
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
import unit.UnitViewModel
import vj.t0_2
import vj.y0_2
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy
import java.util.ArrayDeque
import java.util.Collections

/**
 * Dependency definitions; [index] selects which object is built when invoked with the scope.
 */
class DefinitionFactory
    (
    val index: Int
) : Lambda<Any?>(2), Listener {

    // For every index except 28, dsl must be a b_2, or the cast throws ClassCastException.
    // definitionContext is never read.
    override fun invoke(dsl: Any?, definitionContext: Any?): Any? {
        return when (index) {
            0 -> {
                val factory = dsl as b_2
                // Each dependency is looked up by its class with a null first argument. Adding a
                // constructor parameter means adding a matching definition for its type.
                StudentViewModel(
                    application = factory.b(null, Application::class) as Application,
                    apiService = factory.b(null, StudentApi::class) as StudentApi,
                    studentDao = factory.b(null, StudentInfoDao::class) as StudentInfoDao,
                    repository = factory.b(null, SessionRepository::class) as SessionRepository,
                    levelDao = factory.b(null, LevelDao::class) as LevelDao,
                    subLevelDao = factory.b(null, SubLevelStore::class) as SubLevelStore,
                    preferences = factory.b(null, PreferencesStore::class) as PreferencesStore
                )
            }

            1 -> {
                val dsl = dsl as b_2
                // All six DAO types must be resolvable from the scope before a SessionRepository
                // can be built. Indices 0 and 20 both depend on it.
                SessionRepository(
                    studentDao = dsl.b(null, StudentInfoDao::class) as StudentInfoDao,
                    levelDao = dsl.b(null, LevelDao::class) as LevelDao,
                    subLevelDao = dsl.b(null, SubLevelStore::class) as SubLevelStore,
                    challengeDao= dsl.b(null, ChallengeDao::class) as ChallengeDao,
                    lessonDao = dsl.b(null, LessonDao::class) as LessonDao,
                    statisticsDao = dsl.b(null, StatisticsDao::class) as StatisticsDao
                )
            }
            2 -> {
                val receiver = dsl as b_2
                StudentPageDataSource(
                    apiService = receiver.b(null, StudentApi::class) as StudentApi,
                    studentInfoDao = receiver.b(null, StudentInfoDao::class) as StudentInfoDao,
                    preferences = receiver.b(null, PreferencesStore::class) as PreferencesStore
                )
            }

            3 -> {
                val receiver = dsl as b_2
                GamesDataSourceFactory(
                    apiService = receiver.b(null, StudentApi::class) as StudentApi,
                    studentInfoDao = receiver.b(null, StudentInfoDao::class) as StudentInfoDao,
                    preferences = receiver.b(null, PreferencesStore::class) as PreferencesStore
                )
            }

            4 -> {
                val receiver = dsl as b_2
                StudentDataSource(
                    apiService = receiver.b(null, StudentApi::class) as StudentApi,
                    studentInfoDao = receiver.b(null, StudentInfoDao::class) as StudentInfoDao,
                    preferences = receiver.b(null, PreferencesStore::class) as PreferencesStore
                )
            }

            5 -> {
                val receiver = dsl as b_2
                SaveForLaterDataSourceFactory(
                    apiService = receiver.b(null, StudentApi::class) as StudentApi,
                    studentInfoDao = receiver.b(null, StudentInfoDao::class) as StudentInfoDao,
                    preferences = receiver.b(null, PreferencesStore::class) as PreferencesStore
                )
            }

            6 -> {
                val factory = dsl as b_2
                ActivityDataSource(
                    application = factory.b(null, Application::class) as Application,
                    apiService = factory.b(null, StudentApi::class) as StudentApi,
                    studentInfoDao = factory.b(null, StudentInfoDao::class) as StudentInfoDao,
                    preferences = factory.b(null, PreferencesStore::class) as PreferencesStore
                )
            }

            7 -> {
                val receiver = dsl as b_2
                TeacherPageDataSource(
                    apiService = receiver.b(null, StudentApi::class) as StudentApi,
                    studentDao = receiver.b(null, StudentInfoDao::class) as StudentInfoDao,
                    preferences = receiver.b(null, PreferencesStore::class) as PreferencesStore
                )
            }

            8 -> {
                val receiver = dsl as b_2
                TeacherDataSourceFactory(
                    apiService = receiver.b(null, StudentApi::class) as StudentApi,
                    studentDao = receiver.b(null, StudentInfoDao::class) as StudentInfoDao,
                    preferences = receiver.b(null, PreferencesStore::class) as PreferencesStore
                )
            }

            9 -> {
                val receiver = dsl as b_2
                ReportDataSourceFactory(
                    apiService = receiver.b(null, StudentApi::class) as StudentApi,
                    studentDao = receiver.b(null, StudentInfoDao::class) as StudentInfoDao,
                    preferences = receiver.b(null, PreferencesStore::class) as PreferencesStore
                )
            }

            10 -> {
                val receiver = dsl as b_2
                val initialValue = (receiver.b(null, Context::class) as Context).let {
                    // The file name "isa-student-db8" selects the on-device database, so changing
                    // it opens a separate, empty database. Each run of this branch calls build()
                    // again and returns a new AppDatabase object.
                    val builder = Room.databaseBuilder(
                        context = it,
                        AppDatabase::class.java, "isa-student-db8"
                    )
                    builder.build()
                }
                initialValue
            }

            11 -> {
                val receiver = dsl as b_2
                ActivityItemDataSource(
                    apiService = receiver.b(null, StudentApi::class) as StudentApi,
                    studentDao = receiver.b(null, StudentInfoDao::class) as StudentInfoDao,
                    preferences = receiver.b(null, PreferencesStore::class) as PreferencesStore,
                    startDate = receiver.b(null, Long::class) as Long,
                    endDate = receiver.b(null, Long::class) as Long
                )
            }

            12 -> PreferencesStore(context = (dsl as b_2).b(null, Context::class) as Context)
            // Indices 13 to 18 resolve AppDatabase from the scope, so they work only while an
            // AppDatabase definition such as index 10 is registered.
            13 -> ((dsl as b_2).b(null, AppDatabase::class) as AppDatabase).getUnitDao()
            14 -> ((dsl as b_2).b(null, AppDatabase::class) as AppDatabase).getResponseStatusDao()
            15 -> ((dsl as b_2).b(null, AppDatabase::class) as AppDatabase).getContentDao()
            16 -> ((dsl as b_2).b(null, AppDatabase::class) as AppDatabase).getChallengeDao()
            17 -> ((dsl as b_2).b(null, AppDatabase::class) as AppDatabase).getLevelDao()
            18 -> ((dsl as b_2).b(null, AppDatabase::class) as AppDatabase).getStatisticsDao()
            19 -> {
                val service = ServiceRegistry.instance

                // Validate the API interface and its super-interfaces before creating the proxy.
                if (!StudentApi::class.java.isInterface) {
                    throw IllegalArgumentException("API declarations must be interfaces.")
                }
                val queue = ArrayDeque(
                    mutableListOf<Class<*>>(
                        StudentApi::class.java
                    )
                )
                // Breadth-first walk over StudentApi and every super-interface it inherits, so a
                // type parameter anywhere in the hierarchy rejects the whole API. An interface
                // reached by two paths is queued twice, which only repeats the check.
                while (!queue.isEmpty()) {
                    val current = queue.removeFirst()
                    if (current.typeParameters.size != 0) {
                        val message = StringBuilder("Type parameters are unsupported on ")
                            .append(current.name)
                        // The message names StudentApi only when the generic type is one of its
                        // super-interfaces, e.g. "Type parameters are unsupported on X which is an
                        // interface of StudentApi's full name".
                        if (current != StudentApi::class.java) {
                            message.append(" which is an interface of ")
                                .append(StudentApi::class.java.name)
                        }
                        throw IllegalArgumentException(message.toString())
                    }
                    Collections.addAll(queue, *current.interfaces)
                }
                // When service.e is set, the methods are handed to service.b here, before the
                // proxy is created. Only methods declared directly on StudentApi are passed, not
                // inherited ones. Static methods are always skipped, and default methods are
                // skipped only when options.a is true.
                if (service.e) {
                    val options = t0_2.c
                    val methods: Array<Method> = StudentApi::class.java.declaredMethods
                    methods.forEach { method: Method ->
                        if ((options.a && method.isDefault || Modifier.isStatic(method.modifiers))) return@forEach
                        service.b(method)
                    }
                }

                // Calls on the returned StudentApi go to the handler passed as the third argument,
                // which holds the registry instance read above.
                Proxy.newProxyInstance(
                    StudentApi::class.java.classLoader,
                    arrayOf<Class<*>>(StudentApi::class.java), y0_2(service)) as StudentApi
            }

            20 -> {
                val receiver = dsl as b_2
                // Needs SessionRepository (index 1) and StudentViewModel (index 0) to be
                // resolvable. StudentViewModel in turn needs SessionRepository, so both resolve
                // the same type.
                StudentRepositoryImpl(
                    userLocalDataSource = receiver.b(null, SessionRepository::class) as SessionRepository,
                    remoteLocalDataSource = receiver.b(null, StudentViewModel::class) as StudentViewModel
                )
            }

            21 -> {
                val receiver = dsl as b_2
                GamesPagedRepository(gamesDataSourceFactory = receiver.b(null, GamesDataSourceFactory::class) as GamesDataSourceFactory)
            }

            22 -> {
                val receiver = dsl as b_2
                SaveForLaterFactory(saveForLaterDataSourceFactory = receiver.b(null, SaveForLaterDataSourceFactory::class) as SaveForLaterDataSourceFactory)
            }

            23 -> {
                val receiver = dsl as b_2
                ActivityFactory(dataSource = receiver.b(null, ActivityDataSource::class) as ActivityDataSource)
            }

            24 -> {
                val receiver = dsl as b_2
                PagedListProvider(factory = receiver.b(null, TeacherDataSourceFactory::class) as TeacherDataSourceFactory)
            }

            25 -> {
                val receiver = dsl as b_2
                ReportItemFactory(dataFactory = receiver.b(null, ReportDataSourceFactory::class) as ReportDataSourceFactory)
            }

            26 -> {
                val factory = dsl as b_2
                StudentProfileViewModel(
                    application = factory.b(null, Application::class) as Application,
                    preferences = factory.b(null, PreferencesStore::class) as PreferencesStore,
                    repository = factory.b(null, ProfileRepository::class) as ProfileRepository
                )
            }

            27 -> {
                val dsl = dsl as b_2
                NotificationsViewModel(
                    application = dsl.b(null, Application::class) as Application,
                    repository = dsl.b(null, ProfileRepository::class) as ProfileRepository,
                    profileViewModel = dsl.b(null, ProfileViewModel::class) as ProfileViewModel
                )
            }

            // The only branch that never reads dsl, so it builds even without a b_2 scope.
            28 -> MainMenuViewModel()
            else -> {
                // Any index outside 0 to 28 lands here. settingsViewModelDef (29) depends on this
                // fallback to get a UnitViewModel, so adding a new branch for 29 would change what
                // it builds.
                val factory = dsl as b_2
                UnitViewModel(
                    application = factory.b(null, Application::class) as Application,
                    repository = factory.b(null, ProfileRepository::class) as ProfileRepository,
                    unitStatistics = factory.b(null, ActivityStore::class) as ActivityStore
                )
            }

        }
    }

    // Only each constant's index decides what it builds, not its name. For example,
    // appRepositoryDef (0) yields a StudentViewModel, and sixthDaoDef (18) yields the result of
    // getStatisticsDao().
    companion object {
        val appDatabaseDef: DefinitionFactory = DefinitionFactory(
            10
        )
        val userRepositoryDef: DefinitionFactory = DefinitionFactory(
            20
        )
        val sixthDaoDef: DefinitionFactory = DefinitionFactory(
            18
        )
        val gameLocalSourceDef: DefinitionFactory = DefinitionFactory(
            5
        )
        val reportViewModelDef: DefinitionFactory = DefinitionFactory(
            27
        )
        val firstDaoDef: DefinitionFactory = DefinitionFactory(
            13
        )
        val settingsViewModelDef: DefinitionFactory = DefinitionFactory(
            29
        )
        val reportProviderDef: DefinitionFactory = DefinitionFactory(
            24
        )
        val appRepositoryDef: DefinitionFactory = DefinitionFactory(
            0
        )
        val reportDataSourceDef: DefinitionFactory = DefinitionFactory(
            7
        )
        val preferencesStoreDef: DefinitionFactory = DefinitionFactory(
            12
        )
        val activityFactoryDef: DefinitionFactory = DefinitionFactory(
            23
        )
        val bundleSourceDef: DefinitionFactory = DefinitionFactory(
            1
        )
        val apiServiceDef: DefinitionFactory = DefinitionFactory(
            19
        )
        val progressRepositoryDef: DefinitionFactory = DefinitionFactory(
            4
        )
        val reportItemFactoryDef: DefinitionFactory = DefinitionFactory(
            25
        )
        val secondDaoDef: DefinitionFactory = DefinitionFactory(
            14
        )
        val activityItemDataSourceDef: DefinitionFactory =
            DefinitionFactory(
                11
            )
        val saveForLaterFactoryDef: DefinitionFactory = DefinitionFactory(
            22
        )
        val saveForLaterSourceDef: DefinitionFactory = DefinitionFactory(
            3
        )
        val reportDataSourceFactoryDef: DefinitionFactory =
            DefinitionFactory(
                9
            )
        val profileViewModelDef: DefinitionFactory = DefinitionFactory(
            26
        )
        val reportRepositoryDef: DefinitionFactory = DefinitionFactory(
            8
        )
        val activityDataSourceDef: DefinitionFactory = DefinitionFactory(
            6
        )
        val fifthDaoDef: DefinitionFactory = DefinitionFactory(
            17
        )
        val gamesFactoryDef: DefinitionFactory = DefinitionFactory(
            21
        )
        val gameRepositoryDef: DefinitionFactory = DefinitionFactory(
            2
        )
        val thirdDaoDef: DefinitionFactory = DefinitionFactory(
            15
        )
        val fourthDaoDef: DefinitionFactory = DefinitionFactory(
            16
        )
        val splashViewModelDef: DefinitionFactory = DefinitionFactory(
            28
        )
    }
}
