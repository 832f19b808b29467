/*
 * Runs real Retrofit calls against a local MockWebServer and checks which ApiCallback handler each
 * outcome reaches: a parsed body, a JSON error body, a non-JSON error page and an unreachable
 * host. setUp points the shared ServiceRegistry base URL at the server before any call is made,
 * and tearDown restores the default so later tests start clean. Each assertion reads the outcome
 * right after subscribe, so the tests pass only when the call has finished by the time subscribe
 * returns.
 */
package app.api

import com.ralvovio.istartarabic.data.models.games.GamesResponse
import io.reactivex.Observable
import network.ServiceRegistry
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

@RunWith(RobolectricTestRunner::class)
class ApiCallbackTest {

    private interface Games {
        /**
         * Both placeholders take the same lang value, so "en" produces the path
         * /en/Games/gamesList/en that the first test checks.
         */
        @GET("{lang}/Games/gamesList/{lang}")
        fun getGamesList(@Path("lang") languageCode: String, @Header("token") token: String): Observable<GamesResponse>
    }

    /** Records which of ApiCallback's handlers a call ended in. */
    private class Outcome : ApiCallback<GamesResponse>() {
        var value: GamesResponse? = null
        var error: ErrorResp? = null
        var failure: String? = null
        var finished = false
        override fun onSuccess(data: GamesResponse) { value = data }
        override fun handleError(error: ErrorResp) { this.error = error }
        override fun networkException(t: Exception) { failure = "network" }
        override fun timeoutException(t: Exception) { failure = "timeout" }
        override fun unKnownException(t: Throwable) { failure = "unknown" }
        override fun onFinish() { finished = true }
    }

    private val server = MockWebServer()

    private fun call(): Outcome {
        val outcome = Outcome()
        ServiceRegistry.instance.create(Games::class.java).getGamesList("en", "t").subscribe(outcome)
        return outcome
    }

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
    fun responseReachesOnSuccessThenOnFinish() {
        server.enqueue(MockResponse().setBody(
            """{"flag":true,"status":"200","data":{"game_list":[{"game_id":"3","is_unlocked_game":"0"}],"page_number":"1"}}"""))

        val outcome = call()

        assertEquals("3", outcome.value?.data?.game_list?.get(0)?.game_id)
        assertTrue(outcome.finished)
        assertEquals("/en/Games/gamesList/en", server.takeRequest().path)
    }

    @Test
    fun errorBodyReachesHandleError() {
        server.enqueue(MockResponse().setResponseCode(401).setBody("""{"code":"401","message":"Invalid token"}"""))

        val outcome = call()

        // The 401 body's code and message must be parsed into ErrorResp, and the success handler
        // must not run.
        assertEquals(ApiCallback.ErrorResp("401", "Invalid token"), outcome.error)
        assertNull(outcome.value)
    }

    @Test
    fun errorWithoutJsonBodyGivesTheHttpStatus() {
        server.enqueue(MockResponse().setResponseCode(500).setBody("<html>down</html>"))

        // When the body is not JSON, the error code falls back to the HTTP status as text, here
        // "500".
        assertEquals("500", call().error?.code)
    }

    @Test
    fun unreachableServerIsANetworkException() {
        // Shutting the server down before the call makes the connection fail; the test expects the
        // network handler and no call to onFinish on that path.
        server.shutdown()

        val outcome = call()

        assertEquals("network", outcome.failure)
        assertTrue(!outcome.finished)
    }
}
