/*
 * Checks how DeepLinkLambda handles a link delivered to AppActivity. Each link is set as the
 * activity's intent and resolved through FirebaseDynamicLinks, and the pending link is passed to a
 * new DeepLinkLambda. A link with a view action is expected to navigate to the games destination
 * and update the notification keys in the KG_PERFERENCES preferences. A link with no action is
 * expected only to write the destination and read status there.
 */
package app.deeplink

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.ralvovio.istartarabic.vvm.base.AppActivity
import com.ralvovio.kgarabic.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class DeepLinkLambdaTest {

    /** Screens whose classes are not in this build open as blank fragments. */
    private val missingScreens = object : FragmentFactory() {
        // Falls back to an empty Fragment only when the default factory throws
        // Fragment.InstantiationException; any other failure still propagates.
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            try {
                super.instantiate(classLoader, className)
            } catch (e: Fragment.InstantiationException) {
                Fragment()
            }
    }

    /**
     * A getter, so each access asks the current Robolectric application for the preferences
     * instead of holding one instance across tests.
     */
    private val preferences
        get() = RuntimeEnvironment.getApplication().getSharedPreferences("KG_PERFERENCES", 0)

    /** Hands the activity's link, through the dynamic-links library, to the app's handler. */
    private fun openLink(activity: AppActivity, link: String, action: String?) {
        activity.intent = Intent(action, Uri.parse(link))
        // Task.result throws if the task has not completed, so this relies on getDynamicLink
        // finishing synchronously in this environment.
        val pending = FirebaseDynamicLinks.getInstance().getDynamicLink(activity.intent).result
        DeepLinkLambda(activity, 3, Ref.ObjectRef<String>()).invoke(pending)
    }

    private fun launch(): AppActivity {
        val controller = Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN))
        // The factory has to be on the fragment manager before setup() creates the activity's
        // fragments, which is why building and setup are split.
        controller.get().supportFragmentManager.fragmentFactory = missingScreens
        return controller.setup().get()
    }

    @Test
    fun gameLinkStoresItsParametersAndOpensTheGames() {
        // Seeded as true so the final assertion shows the handler wrote false.
        preferences.edit().putBoolean("IS_FROM_NOTIFICATION", true).commit()
        val activity = launch()
        openLink(
            activity,
            "https://links.example/?link=" + Uri.encode("https://app.example/open?action=open_game&content_id=3"),
            Intent.ACTION_VIEW
        )
        assertEquals(R.id.gamesFragment, activity.navController.currentDestination?.id)
        assertEquals("games_notification_status", preferences.getString("READ_NOTIFICATION", ""))
        // The default of true makes a missing key fail too, so this passes only if the key was
        // written as false.
        assertFalse(preferences.getBoolean("IS_FROM_NOTIFICATION", true))
    }

    @Test
    fun unitLinkWithoutActionIsLeftForTheSplash() {
        val activity = launch()
        // Unlike the first test, the link is not wrapped in an outer link parameter and the intent
        // has a null action.
        openLink(activity, "https://app.example/open?action=open_book&content_id=7", null)
        assertEquals("open_book", preferences.getString("NOTIFICATION_DESTINATION", ""))
        assertEquals("level_book_notification_status", preferences.getString("READ_NOTIFICATION", ""))
    }
}
