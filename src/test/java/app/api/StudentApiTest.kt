/*
 * Checks two StudentApi calls against a local MockWebServer: login sends its form and parses the
 * returned student, and a refused token on the levels call ends in handleError. Outcome keeps only
 * the success value and the parsed error, and leaves the exception and finish handlers empty.
 * setUp and tearDown swap the shared ServiceRegistry base URL to the server and back around each
 * test.
 */
package app.api

import com.ralvovio.istartarabic.data.models.LevelResponse
import com.ralvovio.istartarabic.data.models.StudentInfoModel
import network.ServiceRegistry
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StudentApiTest {

    private val server = MockWebServer()

    private class Outcome<T : Any> : ApiCallback<T>() {
        var value: T? = null
        var error: ErrorResp? = null
        override fun onSuccess(data: T) { value = data }
        override fun handleError(error: ErrorResp) { this.error = error }
        override fun networkException(t: Exception) {}
        override fun timeoutException(t: Exception) {}
        override fun unKnownException(t: Throwable) {}
        override fun onFinish() {}
    }

    /**
     * A fresh service is created on each call so that it picks up the base URL set in setUp.
     */
    private fun api() = ServiceRegistry.instance.create(StudentApi::class.java)

    @Before
    fun setUp() {
        server.start()
        ServiceRegistry.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        server.shutdown()
        ServiceRegistry.baseUrl = ServiceRegistry.DEFAULT_BASE_URL
    }

    @Test
    fun loginPostsTheFormAndParsesTheStudent() {
        server.enqueue(MockResponse().setBody(
            """{"flag":true,"status":"200","message":"ok","data":{"token":"a.b.c","student_id":"7","level":{"id":"2","label":"Level 2"}}}"""))
        val outcome = Outcome<StudentInfoModel>()

        api().login("en", "ali", "secret", "ANDROID", "35", "1.0", "dev-1", "push-1", "student").subscribe(outcome)

        assertEquals("a.b.c", outcome.value?.data?.token)
        // The nested level object must be parsed as well as the top-level token.
        assertEquals("Level 2", outcome.value?.data?.level?.label)
        val request = server.takeRequest()
        assertEquals("/en/Auth/login", request.path)
        // The body is form-encoded, with fields joined by & in the order they are sent; only its
        // start is checked, so later fields are not pinned by this test.
        assertTrue(request.body.readUtf8().startsWith("username=ali&password=secret&os=ANDROID"))
    }

    @Test
    fun refusedTokenReachesHandleError() {
        server.enqueue(MockResponse().setResponseCode(401).setBody("""{"code":"401","message":"Invalid token"}"""))
        val outcome = Outcome<LevelResponse>()

        api().getStudentLevels("en", "expired").subscribe(outcome)

        assertEquals(ApiCallback.ErrorResp("401", "Invalid token"), outcome.error)
        val request = server.takeRequest()
        // The language argument becomes the first path segment.
        assertEquals("/en/UserMangement/studentLevelAndSublevelList", request.path)
        // The token is sent in the token header, not in the path or the body.
        assertEquals("expired", request.getHeader("token"))
    }
}
