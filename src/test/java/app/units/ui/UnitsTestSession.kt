package app.units.ui

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import app.api.StudentApi
import app.student.ProfileRepository
import app.student2.UnitViewModel
import com.ralvovio.istartarabic.data.db.AppDatabase
import com.ralvovio.istartarabic.data.entities.LevelEntity
import com.ralvovio.istartarabic.data.entities.StudentInfoEntity
import com.ralvovio.istartarabic.data.entities.SubLevelEntity
import db.migrations.PreferencesStore
import kotlinx.coroutines.runBlocking
import network.ServiceRegistry
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The stand-in backend, a logged-in student in an in-memory database, and the unit data source. */
class UnitsTestSession {
    val app: Application = RuntimeEnvironment.getApplication()
    val db: AppDatabase
    val api: StudentApi

    init {
        ServiceRegistry.baseUrl = stubserver.StubServer.start(0)
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        api = ServiceRegistry.instance.create(StudentApi::class.java)
    }

    /** Only the student info this area's view models read; the real repository is the core helper's. */
    val profile = object : ProfileRepository {
        override fun getStudentInfo(): LiveData<*> = MutableLiveData<StudentInfoEntity>()
        override fun refreshStudentInfo(language: String?) {}
        override fun getLevelsWithSubLevels() = HashMap<LevelEntity, List<SubLevelEntity>>()
        override suspend fun getSubLevelById(id: String): SubLevelEntity = SubLevelEntity(id)
    }

    fun close() {
        db.close()
        stubserver.StubServer.stop()
        ServiceRegistry.baseUrl = ServiceRegistry.DEFAULT_BASE_URL
    }

    fun await(done: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /** Logs in at the stand-in, stores the student as login does and builds the data source as the DI does (it reads the token). */
    fun loggedInSource(user: String = "ahmad", password: String = "ahmad123"): UnitViewModel {
        val token = api.login("en", user, password, "ANDROID", "35", "1", "d", "t", "student").blockingFirst().data!!.token
        runBlocking { db.getUnitDao().insert(StudentInfoEntity(token = token, student_id = "1")) }
        val preferences = PreferencesStore(app).apply { putString("language", "en") }
        val source = UnitViewModel(app, api, db.getUnitDao(), preferences)
        return source
    }
}
