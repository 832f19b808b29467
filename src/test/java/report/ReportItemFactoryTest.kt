/*
 * Checks that the report history's paged list loads a first page, then loads the rest once the
 * last loaded row is read. The list is built over a data source factory against the stub server.
 * setUp logs in and stores the returned token and student id in an in-memory database, which is
 * what the factory is given.
 */
package report

import android.os.Looper
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.room.Room
import app.api.StudentApi
import com.ralvovio.istartarabic.data.db.AppDatabase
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

@RunWith(RobolectricTestRunner::class)
class ReportItemFactoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var db: AppDatabase
    private lateinit var api: StudentApi

    @Before
    fun setUp() {
        ServiceRegistry.baseUrl = stubserver.StubServer.start(0)
        api = ServiceRegistry.instance.create(StudentApi::class.java)
        val login = api.login("en", "ahmad", "ahmad123", "ANDROID", "35", "1", "d", "t", "student").blockingFirst().data!!
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        runBlocking { db.getUnitDao().insert(StudentInfoEntity(token = login.token, student_id = login.student_id!!)) }
    }

    @After
    fun tearDown() {
        db.close()
        stubserver.StubServer.stop()
        ServiceRegistry.baseUrl = ServiceRegistry.DEFAULT_BASE_URL
    }

    private fun <T> waitFor(what: () -> T?): T {
        // This runs up to 200 rounds of idling and 25 ms sleeps, about five seconds in all. It
        // returns the first non-null value and fails with timed out after that.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun historyPagesThroughToTheLastPage() {
        val repository = ReportItemFactory(ReportDataSourceFactory(api, db.getUnitDao(), PreferencesStore(context)))
        var list: PagedList<ActivityItem>? = null
        repository.reportsData!!.observeForever(Observer { list = it })

        // The stand-in pages 5 rows at a time; ahmad has 7 rows of history.
        assertEquals(5, waitFor { list?.takeIf { it.size > 0 } }.size)
        // Index 4 is the last of the first five rows, so loading around it asks for the next page,
        // which brings the remaining two.
        list!!.loadAround(4)
        assertEquals(7, waitFor { list?.takeIf { it.size > 5 } }.size)
    }
}
