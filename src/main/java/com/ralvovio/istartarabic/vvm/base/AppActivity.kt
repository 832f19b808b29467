package com.ralvovio.istartarabic.vvm.base

import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.databinding.ActivityAppBinding
import app.deeplink.DeepLinkLambda
import app.student.ProfileRepository
import app.student.StudentRepositoryImpl
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.ralvovio.istartarabic.data.models.unit.UnitDetailsItem
import com.ralvovio.kgarabic.R
import logging.DebugLog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject

/**
 * The app's one activity: hosts the navigation graph below the app bar whose toolbar is the action
 * bar the screens set up, and hands a notification or link intent on to the screens.
 */
class AppActivity : AppCompatActivity() {

    lateinit var binding: ActivityAppBinding

    lateinit var navController: NavController

    private val studentRepository: ProfileRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.levelProgress.valueText as Toolbar)
        navController = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        // A launcher or link intent carries an action: the graph starts at once and a link then
        // navigates. A notification tap carries none: its destination is stored first, for the
        // splash to read when the graph starts.
        if (savedInstanceState != null || intent.action != null) {
            setupNavGraph()
            if (savedInstanceState == null) {
                openLink(intent.data)
            }
        } else if (!openLink(intent.data)) {
            setupNavGraph()
        }
    }

    /** Starts the navigation graph at its start destination, the splash. */
    fun setupNavGraph() {
        navController.setGraph(R.navigation.nav_graph)
    }

    /**
     * Hands a link whose "action" parameter is open_book or open_game (the link may sit in a "link"
     * parameter of the one given) to the dynamic-link handler, which stores its parameters and
     * leads to the units or the games. Returns false for no link, another action, no valid session
     * or a lookup that has already failed.
     */
    fun openLink(data: Uri?): Boolean {
        if (data == null) {
            return false
        }
        val link = data.getQueryParameter("link")?.let { Uri.parse(it) } ?: data
        DebugLog.log(link)
        val action = link.getQueryParameter("action")
        if (action != "open_book" && action != "open_game") {
            return false
        }
        // With no valid session the link is not followed: the splash routes to login.
        if (!runBlocking { (studentRepository as StudentRepositoryImpl).localDataSource.isSessionValid() }) {
            return false
        }
        // A link already resolved is handled at once, before the splash starts routing.
        val pending = FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
        val handler = DeepLinkLambda(this, 3, Ref.ObjectRef<String>())
        if (pending.isComplete) {
            if (!pending.isSuccessful) {
                return false
            }
            handler.invoke(pending.result)
        } else {
            pending.addOnSuccessListener(this) { handler.invoke(it) }
            // A lookup that fails later starts the graph that onCreate left to the link.
            pending.addOnFailureListener(this) { if (intent.action == null) setupNavGraph() }
        }
        return true
    }

    /**
     * Called from a web lesson (any thread) when the item still has unfinished parts: goes back to
     * the unit's screen, or opens it when the lesson did not come from there.
     */
    fun openUnit(item: UnitDetailsItem, module: String, openLibrary: Boolean) {
        runOnUiThread {
            if (!navController.popBackStack(R.id.unitDetailsFragment, false)) {
                navController.navigate(
                    R.id.action_to_unitDetails,
                    bundleOf(
                        "unit_id" to item.id,
                        "servingUrl" to (item.book_serving_url ?: ""),
                        "isOpenLibrary" to openLibrary,
                        "from" to "webview",
                        "module" to module,
                    ),
                )
            }
        }
    }

    /** The back stack entry that showed when the home button was pressed. */
    private var homePressedOn: NavBackStackEntry? = null

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            homePressedOn = navController.currentBackStackEntry
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Asked after the screens' handlers have declined the home item: a screen whose handler has
     * navigated already (to the menu) is left where it went; the others go up.
     */
    override fun onSupportNavigateUp(): Boolean {
        val pressedOn = homePressedOn
        homePressedOn = null
        return (pressedOn != null && pressedOn != navController.currentBackStackEntry) ||
            navController.navigateUp() || super.onSupportNavigateUp()
    }
}
