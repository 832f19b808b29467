/*
 * Checks that progress reported through the app's view models is recorded by the server. A watched
 * video goes through app.viewmodel.StudentViewModel.logVideoView, and a recording goes through
 * AudioRecordViewModel.submitRecording. After each call the test waits for a response status. It
 * then reads the completion flag back straight from StudentApi, using the token that login stored.
 */
package app.recording.ui

import android.os.Looper
import android.util.Base64
import androidx.room.Room
import app.api.StudentApi
import app.student.SessionRepository
import app.student.StudentRepositoryImpl
import app.student.StudentViewModel
import com.ralvovio.istartarabic.RequestStatus
import com.ralvovio.istartarabic.data.db.AppDatabase
import com.ralvovio.istartarabic.data.entities.ResponseStatus
import db.migrations.PreferencesStore
import network.ServiceRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The watched video and the uploaded web-lesson recording reach the backend stand-in, which
 * records them. Objects built as the DI builds them; the student logs in through the app's repository.
 */
@RunWith(RobolectricTestRunner::class)
class ContentProgressTest {

    private lateinit var db: AppDatabase
    private lateinit var remote: StudentViewModel
    private lateinit var repository: StudentRepositoryImpl

    @Before
    fun setUp() {
        ServiceRegistry.baseUrl = StubServer.start(0)
        val app = RuntimeEnvironment.getApplication()
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        val session = SessionRepository(db.getUnitDao(), db.getResponseStatusDao(), db.getContentDao(),
            db.getChallengeDao(), db.getLevelDao(), db.getStatisticsDao())
        remote = StudentViewModel(app, ServiceRegistry.instance.create(StudentApi::class.java), db.getUnitDao(),
            session, db.getResponseStatusDao(), db.getContentDao(), PreferencesStore(app))
        repository = StudentRepositoryImpl(session, remote)
        // Gives work the remote source starts on construction time to run before the login begins.
        Thread.sleep(200)
        repository.registerDevice("ahmad", "ahmad123")
        // Setup fails here if the login does not succeed, before any test body runs.
        assertEquals(true, awaitResponse().isSuccess)
        // Cleared so each test's awaitResponse sees its own outcome, not the login's.
        remote.responseStatus.value = null
    }

    @After
    fun tearDown() {
        // the database stays open: the app's background writes may still run
        StubServer.stop()
        ServiceRegistry.baseUrl = ServiceRegistry.DEFAULT_BASE_URL
    }

    /**
     * 400 rounds of 25 ms, about ten seconds; idles the main looper each round and returns the
     * first non-null status, else throws.
     */
    private fun awaitResponse(): ResponseStatus {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            (remote.responseStatus.value as ResponseStatus?)?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no response status")
    }

    /**
     * Null when the response has no data.
     */
    private fun completed(type: String, id: String, subType: String): String? =
        remote.apiService.getStudentContentStatus("en", remote.token, id, type, subType, "").blockingFirst().data?.is_completed

    @Test
    fun watchedVideoIsMarkedOnTheServer() {
        // Checked first so the later "1" shows that logging the view changed it.
        assertEquals("0", completed("video", "103", "video"))

        // A different StudentViewModel from the field's type, named in full; it reports through
        // the shared repository.
        app.viewmodel.StudentViewModel(RuntimeEnvironment.getApplication(), repository).logVideoView("103", false, "Units")

        assertEquals(true, awaitResponse().isSuccess)
        assertEquals("1", completed("video", "103", "video"))
    }

    @Test
    fun uploadedRecordingIsStoredAndReported() {
        val viewModel = AudioRecordViewModel(RuntimeEnvironment.getApplication(), PreferencesStore(RuntimeEnvironment.getApplication()), repository)
        // 3000 bytes of a repeating byte pattern, Base64-encoded as the audio payload.
        val audio = Base64.encodeToString(ByteArray(3000) { it.toByte() }, Base64.DEFAULT)

        viewModel.submitRecording("204", "1797000000", "books", audio, "mp3", "Units")

        assertEquals(true, awaitResponse().isSuccess)
        val status = remote.requestStatus.value as RequestStatus
        // A successful upload should also leave requestStatus at REFRESH and the book's read entry
        // complete.
        assertEquals(RequestStatus.REFRESH.status, status.status)
        assertEquals("1", completed("book", "204", "read"))
    }

    @Test
    fun refusedUploadShowsTheServersMessage() {
        val viewModel = AudioRecordViewModel(RuntimeEnvironment.getApplication(), PreferencesStore(RuntimeEnvironment.getApplication()), repository)

        // An unknown content id with a tiny payload should be refused, and the server's message
        // should be surfaced as an ALERT status.
        viewModel.submitRecording("9999", "1797000000", "books", "AAAA", "mp3", "Units")

        assertEquals(false, awaitResponse().isSuccess)
        assertEquals(RequestStatus.ALERT.status, (remote.requestStatus.value as RequestStatus).status)
    }
}
