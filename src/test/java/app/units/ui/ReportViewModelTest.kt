package app.units.ui

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import app.api.StudentApi
import app.student.ProfileRepository
import app.student2.UnitViewModel
import com.ralvovio.istartarabic.RequestStatus
import com.ralvovio.istartarabic.data.db.AppDatabase
import com.ralvovio.istartarabic.data.entities.LevelEntity
import com.ralvovio.istartarabic.data.entities.StudentInfoEntity
import com.ralvovio.istartarabic.data.entities.SubLevelEntity
import db.ActivityFactory
import db.migrations.PreferencesStore
import kotlinx.coroutines.runBlocking
import network.ServiceRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReportViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var db: AppDatabase

    private object NoProfile : ProfileRepository {
        override fun getStudentInfo(): LiveData<*> = MutableLiveData<StudentInfoEntity>()
        override fun refreshStudentInfo(language: String?) {}
        override fun getLevelsWithSubLevels() = HashMap<LevelEntity, List<SubLevelEntity>>()
        override suspend fun getSubLevelById(id: String): SubLevelEntity? = null
    }

    @Before
    fun setUp() {
        ServiceRegistry.baseUrl = stubserver.StubServer.start(0)
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    }

    @After
    fun tearDown() {
        db.close()
        stubserver.StubServer.stop()
        ServiceRegistry.baseUrl = ServiceRegistry.DEFAULT_BASE_URL
    }

    private fun await(done: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /** A unit data source for a student logged in at the stand-in, as the app's DI builds it. */
    private fun loggedInSource(user: String, password: String): UnitViewModel {
        val api = ServiceRegistry.instance.create(StudentApi::class.java)
        val token = api.login("en", user, password, "ANDROID", "35", "1", "d", "t", "student").blockingFirst().data!!.token
        runBlocking { db.getUnitDao().insert(StudentInfoEntity(token = token, student_id = "1")) }
        val preferences = PreferencesStore(app).apply { putString("language", "en") }
        val source = UnitViewModel(app, api, db.getUnitDao(), preferences)
        await { source.lessonId.isNotEmpty() }
        return source
    }

    @Test
    fun unitsOfTheChosenSubLevelAreListed() {
        val viewModel = ReportViewModel(app, NoProfile, ActivityFactory(loggedInSource("ahmad", "ahmad123")))

        viewModel.fetchContent("1", "12")
        await { viewModel.requestStatus.value == RequestStatus.SUCCESS }

        val units = viewModel.unitList!!.value!!
        assertTrue(units.isNotEmpty())
        assertTrue(units.all { it.sublevel_id == "12" })
        assertEquals(RequestStatus.SUCCESS, viewModel.requestStatus.value)
    }
}
