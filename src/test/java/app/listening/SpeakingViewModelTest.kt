/*
 * Drives SpeakingViewModel against a local StubServer: each test requests a listening or speaking
 * item by id and reads what arrives on its LiveData streams. Setup logs in through StudentApi,
 * saves the returned student to an in-memory Room database and stores the language. Only then does
 * it build the UnitViewModel data source, wrapped in ActivityFactory, that the view model loads
 * through. A no-op ProfileRepository fills the profile slot.
 */
package app.listening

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
import com.ralvovio.istartarabic.data.entities.SubLevelEntity
import com.ralvovio.istartarabic.data.models.unit.UnitDetailsItem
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
import stubserver.StubServer

/** Listening and speaking content loaded through SpeakingViewModel from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SpeakingViewModelTest {

    private lateinit var db: AppDatabase
    private lateinit var viewModel: SpeakingViewModel

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port; the returned URL is set before the API below is
        // created from the registry.
        ServiceRegistry.baseUrl = StubServer.start(0)
        val app = RuntimeEnvironment.getApplication()
        val api = ServiceRegistry.instance.create(StudentApi::class.java)
        // blockingFirst waits for the login response, so the student exists before it is stored
        // and read.
        val student = api.login("en", "ahmad", "ahmad123", "ANDROID", "35", "1.0", "d", "t", "student").blockingFirst()
        // Main-thread queries are allowed because Robolectric runs the test on the main thread.
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        runBlocking { db.getUnitDao().insert(student.data!!.toStudentInfoEntity("ahmad", "ahmad123", true)) }
        // The app stores its language at start (the student data source writes "en" when none is set).
        PreferencesStore(app).putString("language", "en")
        // As the DI builds it: the unit data source reads the stored token when it is created.
        val dataSource = UnitViewModel(app, api, db.getUnitDao(), PreferencesStore(app))
        val profile = object : ProfileRepository {
            override fun getStudentInfo(): LiveData<*> = MutableLiveData<Any>()
            override fun refreshStudentInfo(language: String?) {}
            override fun getLevelsWithSubLevels() = HashMap<LevelEntity, List<SubLevelEntity>>()
            // Throws if reached, so a path that unexpectedly needs a sub-level fails loudly.
            override suspend fun getSubLevelById(id: String): SubLevelEntity = error("not used here")
        }
        viewModel = SpeakingViewModel(app, profile, ActivityFactory(dataSource), PreferencesStore(app))
    }

    @After
    fun tearDown() {
        db.close()
        StubServer.stop()
        // Restores the default base URL so later tests do not point at the stopped server.
        ServiceRegistry.baseUrl = ServiceRegistry.DEFAULT_BASE_URL
    }

    /**
     * Polls for up to five seconds, idling the main looper each round so posted values are
     * delivered. At the deadline it returns whatever is there, possibly null, and the caller's
     * cast then fails.
     */
    private fun <T> await(data: LiveData<T>): T? {
        val deadline = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (data.value != null) return data.value
            Thread.sleep(20)
        }
        return data.value
    }

    @Test
    fun listeningArrivesWithItsServingUrl() {
        // A listening id; its items are expected on bookDetails.
        viewModel.uploadReadBook("301")

        val items = await(viewModel.bookDetails) as List<*>
        assertEquals("How old is Sami's brother?", (items[0] as UnitDetailsItem).question)
        // Here requestStatus carries a String, which must begin with the server's base URL.
        assertTrue((viewModel.requestStatus.value as String).startsWith(ServiceRegistry.baseUrl))
        assertEquals(RequestStatus.SUCCESS, viewModel.shouldNavigate.value)
    }

    @Test
    fun speakingArrivesWithItsRecordingLimits() {
        // updateReadBook loads speaking content; the first item carries the upload limits as
        // strings.
        viewModel.updateReadBook("401")

        val item = (await(viewModel.bookDetails) as List<*>)[0] as UnitDetailsItem
        assertEquals("2", item.max_time_upload)
        assertEquals("5", item.max_upload_size)
    }

    @Test
    fun unknownListeningEndsInFailure() {
        viewModel.uploadReadBook("999")

        // Only the status field is compared, so any FAILED RequestStatus passes whatever its
        // message.
        val status = await(viewModel.shouldNavigate) as RequestStatus
        assertEquals(RequestStatus.FAILED.status, status.status)
    }
}
