package analytics

import com.ralvovio.istartarabic.vvm.base.ISAApplication
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.URLDecoder
import java.util.Base64
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = ISAApplication::class)
class AnalyticsEventsTest {

    /**
     * This build ("kg_live") keeps the events jobs log out of Mixpanel: the login event is dropped
     * while an event tracked on the same Mixpanel instance is posted to its endpoint.
     */
    @Test
    fun kgBuildDropsJobEventsBeforeMixpanel() {
        MockWebServer().use { server ->
            repeat(3) { server.enqueue(MockResponse().setBody("1")) }
            server.start()
            val tracker = AnalyticsEvents.tracker
            tracker.setServerURL(server.url("/mp").toString())

            AnalyticsEvents.logEvent("login") // as LoginObserver does once a login succeeds
            tracker.track("probe")
            tracker.flush()

            // Mixpanel posts each batch as data=<base64 JSON>; its own "Integration" event may come first.
            val sent = mutableListOf<String>()
            while (sent.none { it.contains("\"probe\"") }) {
                val request = server.takeRequest(10, TimeUnit.SECONDS) ?: break
                val data = URLDecoder.decode(request.body.readUtf8(), "UTF-8").removePrefix("data=")
                sent += String(Base64.getDecoder().decode(data))
            }
            assertTrue(sent.toString(), sent.any { it.contains("\"event\":\"probe\"") })
            assertFalse(sent.toString(), sent.any { it.contains("\"login\"") })
        }
    }
}
