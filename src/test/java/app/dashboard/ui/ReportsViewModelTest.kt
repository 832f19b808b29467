// Parked: runs once app/student (StudentRepositoryImpl, StudentViewModel) and ReportsViewModel are in the build;
// move it to src/test/java then. Passed in a probe with app/student in and a no-op app/auth4/ResponseCallback.
package app.dashboard.ui

import android.os.Looper
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.room.Room
import app.api.StudentApi
import app.student.SessionRepository
import app.student.StudentRepositoryImpl
import app.student.StudentViewModel
import com.ralvovio.istartarabic.RequestStatus
import com.ralvovio.istartarabic.data.db.AppDatabase
import com.ralvovio.istartarabic.data.entities.ChallengeEntity
import com.ralvovio.istartarabic.data.entities.StudentInfoEntity
import com.ralvovio.istartarabic.data.models.reports.ActivityItem
import com.ralvovio.istartarabic.data.models.reports.ReportDataSourceFactory
import db.migrations.PreferencesStore
import kotlinx.coroutines.runBlocking
import network.ServiceRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import report.ReportItemFactory

@RunWith(RobolectricTestRunner::class)
class ReportsViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var db: AppDatabase
    private lateinit var api: StudentApi

    @Before
    fun setUp() {
        // The stub server's start result becomes the shared base URL, so every service created
        // after this line talks to the stub.
        ServiceRegistry.baseUrl = stubserver.StubServer.start(0)
        api = ServiceRegistry.instance.create(StudentApi::class.java)
        // The login blocks, so its token and student id exist before the row is written; the two
        // !! make a missing data block or student id fail setUp at once.
        val login = api.login("en", "ahmad", "ahmad123", "ANDROID", "35", "1", "d", "t", "student").blockingFirst().data!!
        // A fresh in-memory database for each test; main-thread queries are allowed because the
        // test reads and writes from its own thread.
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        // The row copies the login's token and student id and sets the first name that the second
        // test expects.
        runBlocking { db.getUnitDao().insert(StudentInfoEntity(token = login.token, student_id = login.student_id!!, student_fname = "Ahmad")) }
    }

    // the database stays open: the app's background writes may still run
    @After
    fun tearDown() { stubserver.StubServer.stop(); ServiceRegistry.baseUrl = ServiceRegistry.DEFAULT_BASE_URL }

    private fun <T> waitFor(what: () -> T?): T {
        // Up to 200 rounds of idling the main looper and sleeping 25 ms, about five seconds in
        // all, returning the first non-null value that what gives.
        repeat(200) { shadowOf(Looper.getMainLooper()).idle(); what()?.let { return it }; Thread.sleep(25) }
        throw AssertionError("timed out")
    }

    private fun viewModel(): ReportsViewModel {
        val prefs = PreferencesStore(app)
        // Every DAO comes from the test's database, so rows the test inserts are the ones the view
        // model reads.
        val session = SessionRepository(db.getUnitDao(), db.getResponseStatusDao(), db.getContentDao(), db.getChallengeDao(), db.getLevelDao(), db.getStatisticsDao())
        val remote = StudentViewModel(app, api, db.getUnitDao(), session, db.getResponseStatusDao(), db.getContentDao(), prefs)
        return ReportsViewModel(app, StudentRepositoryImpl(session, remote), ReportItemFactory(ReportDataSourceFactory(api, db.getUnitDao(), prefs)))
    }

    @Test
    fun rangeReloadsHistory() {
        val vm = viewModel()
        var list: PagedList<ActivityItem>? = null
        // observeForever keeps the LiveData active without a lifecycle owner, which is what lets
        // paging start loading; the observers are never removed.
        vm.reportsRepo.reportsData!!.observeForever(Observer { list = it })
        val statuses = mutableListOf<Any?>()
        vm.secondaryList.observeForever(Observer<Any?> { statuses.add(it) })
        // The first non-empty page must hold the five rows of the unfiltered history.
        assertEquals(5, waitFor { list?.takeIf { it.size > 0 } }.size)
        val now = System.currentTimeMillis()
        // The range runs two days back from now in milliseconds: 2 × 24 × 3600 × 1000 =
        // 172,800,000 ms.
        vm.setDateRange(now - 2L * 24 * 3600 * 1000, now)
        // ahmad's history within the last two days: one row (1 day ago)
        assertEquals(1, waitFor { list?.takeIf { it.size in 1..4 } }.size)
        // last() is the most recent status emitted, so the reload must end in SUCCESS, not merely
        // pass through it.
        assertEquals(RequestStatus.SUCCESS, statuses.last())
    }

    @Test
    fun studentAndChallengeFromTheDatabase() {
        val vm = viewModel()
        var name: String? = null
        vm.response.observeForever(Observer<Any?> { name = (it as StudentInfoEntity?)?.student_fname })
        // Only id and title are given, so every other column of the challenges table must accept a
        // default or null.
        db.openHelper.writableDatabase.execSQL("INSERT INTO challenges (id, title) VALUES ('1', 'c')")
        var challenge: ChallengeEntity? = null
        vm.getCurrentChallenge().observeForever(Observer<Any?> { challenge = it as ChallengeEntity? })
        // waitFor polls because both values arrive asynchronously after the observers are
        // attached.
        assertEquals("Ahmad", waitFor { name })
        assertEquals("1", waitFor { challenge }.id)
    }
}
