/*
 * Runs login and session checks through StudentRepositoryImpl and the remote StudentViewModel
 * against StubServer. Each test checks what an outcome leaves in responseStatus, requestStatus,
 * the stored student and SessionRepository.isSessionValid. awaitResponse pumps the main looper
 * until responseStatus is set, which signals that the background call has finished. Setup follows
 * the app's start order: the remote source reads the stored token before any login begins.
 */
package app.student

import android.os.Looper
import androidx.room.Room
import app.api.StudentApi
import app.messages.LoadState
import com.ralvovio.istartarabic.RequestStatus
import com.ralvovio.istartarabic.data.db.AppDatabase
import com.ralvovio.istartarabic.data.entities.ResponseStatus
import db.migrations.PreferencesStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import network.ServiceRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Login through StudentRepositoryImpl against the backend stand-in, objects built as the DI builds them. */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {

    private lateinit var db: AppDatabase
    private lateinit var session: SessionRepository
    private lateinit var remote: StudentViewModel
    private lateinit var repository: StudentRepositoryImpl

    @Before
    fun setUp() {
        ServiceRegistry.baseUrl = StubServer.start(0)
        val app = RuntimeEnvironment.getApplication()
        // A named, file-backed database with no main-thread queries allowed, so DAO access here
        // goes through runBlocking suspend calls.
        db = Room.databaseBuilder(app, AppDatabase::class.java, "isa-student-db8").build()
        session = SessionRepository(db.getUnitDao(), db.getResponseStatusDao(), db.getContentDao(),
            db.getChallengeDao(), db.getLevelDao(), db.getStatisticsDao())
        remote = StudentViewModel(app, ServiceRegistry.instance.create(StudentApi::class.java), db.getUnitDao(),
            session, db.getResponseStatusDao(), db.getContentDao(), PreferencesStore(app))
        repository = StudentRepositoryImpl(session, remote)
        // At app start the view model's token loader (launched by its constructor) has long read
        // the stored token before anyone logs in; let it finish here too.
        runBlocking { db.getUnitDao().getFirstStudent() }
        Thread.sleep(200)
    }

    @After
    fun tearDown() {
        // the database stays open: the app's background writes may still run
        StubServer.stop()
        ServiceRegistry.baseUrl = ServiceRegistry.DEFAULT_BASE_URL
    }

    /** Runs the main looper until the login has reported its outcome. */
    private fun awaitResponse(): ResponseStatus {
        // At most 400 rounds of 25 ms; the looper is idled before each check so posted values
        // land.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            (remote.responseStatus.value as ResponseStatus?)?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no response status")
    }

    @Test
    fun knownStudentLogsInAndKeepsAValidSession() {
        repository.registerDevice("ahmad", "ahmad123")

        assertEquals(true, awaitResponse().isSuccess)
        val student = runBlocking { db.getUnitDao().getFirstStudent() }
        // The stored token must match the one the remote source holds in memory.
        assertEquals(remote.token, student?.token)
        assertEquals("ahmad", student?.student_login_name)
        assertTrue(runBlocking { session.isSessionValid() })
    }

    @Test
    fun wrongPasswordEndsInTheFailedStatus() {
        repository.registerDevice("ahmad", "wrong")

        val response = awaitResponse()
        assertEquals(false, response.isSuccess)
        val status = remote.requestStatus.value as RequestStatus
        assertEquals(LoadState.FAILED, status.status)
        // A failed login should copy the response message into a FAILED request status and leave
        // no valid session.
        assertEquals(response.message, status.message)
        assertNotNull(status.message)
        assertFalse(runBlocking { session.isSessionValid() })
    }

    @Test
    fun callWithoutATokenIsRefused() {
        // Called without logging in, so the remote has no token; the refusal is expected as an
        // ALERT carrying the session message.
        remote.changeLanguage("en")

        assertEquals(false, awaitResponse().isSuccess)
        val status = remote.requestStatus.value as RequestStatus
        assertEquals(LoadState.ALERT, status.status)
        assertEquals("Your session is not valid, please log in again", status.message)
    }

    @Test
    fun profileSyncKeepsTheSession() {
        repository.registerDevice("ahmad", "ahmad123")
        awaitResponse()
        // Cleared so the next wait sees the profile call's outcome, not the login's.
        remote.responseStatus.value = null

        // The callback runs on the main thread, so it only fires when awaitResponse idles the
        // looper.
        remote.apiService.getUserInformation("en", remote.token).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(StudentInfoCallback2(remote))

        assertEquals(true, awaitResponse().isSuccess)
        var synced = runBlocking { db.getUnitDao().getFirstStudent() }
        // The student row may be updated after the status is posted, so the database is polled up
        // to 100 times at 20 ms for total_tasks.
        for (i in 1..100) {
            if (synced?.total_tasks != null) break
            Thread.sleep(20)
            synced = runBlocking { db.getUnitDao().getFirstStudent() }
        }
        assertNotNull(synced?.total_tasks)
        assertTrue(runBlocking { session.isSessionValid() })
    }
}
