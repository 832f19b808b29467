package com.ralvovio.istartarabic.vvm.base

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.ralvovio.kgarabic.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppActivityTest {

    /** Screens whose classes are not in the build yet open as blank fragments. */
    private val missingScreens = object : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            try {
                super.instantiate(classLoader, className)
            } catch (e: Fragment.InstantiationException) {
                Fragment()
            }
    }

    private val preferences
        get() = RuntimeEnvironment.getApplication().getSharedPreferences("KG_PERFERENCES", 0)

    private fun launch(intent: Intent): AppActivity {
        val controller = Robolectric.buildActivity(AppActivity::class.java, intent)
        controller.get().supportFragmentManager.fragmentFactory = missingScreens
        return controller.setup().get()
    }

    @Test
    fun launcherIntentShowsTheSplashUnderTheToolbar() {
        val activity = launch(Intent(Intent.ACTION_MAIN))
        assertEquals(R.id.splashFragment, activity.navController.currentDestination?.id)
        assertSame(activity.findViewById(R.id.toolbar), activity.binding.levelProgress.valueText)
        // Leaving the splash for the dashboard takes the splash off the back stack.
        activity.navController.navigate(R.id.action_to_dashboard)
        assertNull(activity.navController.previousBackStackEntry)
    }

    @Test
    fun notificationLinkIsStoredForTheSplash() {
        val link = "https://links.example/?link=" + Uri.encode("https://app.example/open?action=open_game")
        // The notification's intent names the activity and the link, with no action.
        val activity = launch(Intent().setData(Uri.parse(link)))
        assertEquals("open_game", preferences.getString("NOTIFICATION_DESTINATION", ""))
        assertEquals("games_notification_status", preferences.getString("READ_NOTIFICATION", ""))
        assertEquals(R.id.splashFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun linkWithAnActionOpensTheUnitsAtOnce() {
        preferences.edit().putBoolean("IS_FROM_NOTIFICATION", true).commit()
        val activity = launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/open?action=open_book")))
        assertEquals(R.id.unitsFragment, activity.navController.currentDestination?.id)
        assertEquals("level_book_notification_status", preferences.getString("READ_NOTIFICATION", ""))
        assertFalse(preferences.getBoolean("IS_FROM_NOTIFICATION", true))
        assertEquals("", preferences.getString("NOTIFICATION_DESTINATION", ""))
    }
}
