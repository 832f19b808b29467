/*
 * Loads the units list through UnitViewModel.fetchContent against StubServer and checks the final
 * requestStatus and unitList. The source helper prepares an optional stored student token and the
 * language in preferences. It then builds the UnitViewModel and pauses so it can read the token
 * before the ids are set. With a token from a real login the list arrives with SUCCESS; with no
 * stored student the call ends in FAILED with the session message.
 */
package app.student2

import android.os.Looper
import androidx.room.Room
import app.api.StudentApi
import app.messages.LoadState
import com.ralvovio.istartarabic.RequestStatus
import com.ralvovio.istartarabic.data.db.AppDatabase
import com.ralvovio.istartarabic.data.entities.StudentInfoEntity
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

/** The units list's data through UnitViewModel and RequestCallback against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class UnitListTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var db: AppDatabase
    private lateinit var api: StudentApi

    @Before
    fun setUp() {
        ServiceRegistry.baseUrl = StubServer.start(0)
        api = ServiceRegistry.instance.create(StudentApi::class.java)
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
    }

    @After
    fun tearDown() {
        db.close()
        StubServer.stop()
        ServiceRegistry.baseUrl = ServiceRegistry.DEFAULT_BASE_URL
    }

    /** A units source for sub-level 12 of level 1, with the token it loaded from the stored student. */
    private fun source(storedToken: String?): UnitViewModel {
        // A null token stores no student, leaving the source without a token.
        storedToken?.let { runBlocking { db.getUnitDao().insert(StudentInfoEntity(token = it, student_id = "1")) } }
        runBlocking { db.getUnitDao().getFirstStudent() }
        // The student data source has stored the language by the time a units screen opens.
        val preferences = PreferencesStore(app).apply { putString("language", "en") }
        val source = UnitViewModel(app, api, db.getUnitDao(), preferences)
        // The source loads the stored token at construction, on a background coroutine.
        Thread.sleep(200)
        source.unitId = "1"
        source.categoryId = "12"
        return source
    }

    private fun awaitEnd(source: UnitViewModel): RequestStatus {
        // Returns the first status that is neither null nor RUNNING, within 200 rounds of 25 ms,
        // else throws.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            val status = source.requestStatus.value as RequestStatus?
            if (status != null && status != RequestStatus.RUNNING) return status
            Thread.sleep(25)
        }
        throw AssertionError("no status")
    }

    @Test
    fun listsTheStudentsUnits() {
        // The token comes straight from the API instead of the app's login flow, then is stored
        // for the source to load.
        val token = api.login("en", "ahmad", "ahmad123", "ANDROID", "35", "1", "d", "t", "student")
            .blockingFirst().data!!.token
        val source = source(token)

        source.fetchContent(false)

        assertEquals(RequestStatus.SUCCESS, awaitEnd(source))
        assertTrue((source.unitList.value as List<*>).isNotEmpty())
    }

    @Test
    fun callWithoutAValidTokenIsRefused() {
        val source = source(null)

        source.fetchContent(false)

        val status = awaitEnd(source)
        // Checked by status field and message rather than by comparing whole objects.
        assertEquals(LoadState.FAILED, status.status)
        assertEquals("Your session is not valid, please log in again", status.message)
    }
}
