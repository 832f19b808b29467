package com.ralvovio.istartarabic

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralvovio.istartarabic.vvm.base.AppActivity
import network.ServiceRegistry
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * Starts the app the way its host does and prints the screen that shows: the stand-in server
 * starts and the API base URL setting points at it, Robolectric launches AppActivity (after the
 * manifest's Application has run the app's own start), and the visible text of the screen is
 * printed once the app has settled. Run (from the project root):
 * `mvn -q -o test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false`
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        ServiceRegistry.baseUrl = StubServer.start(0)
        try {
            val activity = Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
            // The app's start works on background threads; the screen has settled when the
            // destination has not changed for a second.
            var destination = activity.navController.currentDestination
            var stableRounds = 0
            for (round in 0 until 150) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(100)
                val now = activity.navController.currentDestination
                stableRounds = if (now == destination) stableRounds + 1 else 0
                destination = now
                if (stableRounds >= 10 && round >= 20) break
            }
            val lines = ArrayList<String>()
            collectText(activity.window.decorView, lines)
            println("Screen: " + (destination?.displayName ?: "none"))
            lines.forEach { println("  $it") }
        } finally {
            StubServer.stop()
        }
    }

    private fun collectText(view: View, lines: MutableList<String>) {
        if (!view.isShown) {
            return
        }
        if (view is TextView) {
            val text = view.text?.toString()?.takeIf { it.isNotBlank() } ?: view.hint?.toString()
            if (!text.isNullOrBlank()) {
                lines.add(text)
            }
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                collectText(view.getChildAt(i), lines)
            }
        }
    }
}
