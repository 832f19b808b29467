package com.ralvovio.istartarabic.vvm.base

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.databinding.ActivityAppBinding
import com.ralvovio.istartarabic.data.models.unit.UnitDetailsItem
import com.ralvovio.kgarabic.R
import db.migrations.PreferencesStore
import logging.DebugLog

/**
 * The app's one activity: hosts the navigation graph below the app bar whose toolbar is the action
 * bar the screens set up, and hands a notification or link intent on to the screens.
 */
class AppActivity : AppCompatActivity() {

    lateinit var binding: ActivityAppBinding

    lateinit var navController: NavController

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
     * Acts on a link's "action" parameter (the link may sit in a "link" parameter of the one
     * given): open_book leads to the units, open_game to the games. Returns false for no link or
     * another action.
     */
    fun openLink(data: Uri?): Boolean {
        if (data == null) {
            return false
        }
        val link = data.getQueryParameter("link")?.let { Uri.parse(it) } ?: data
        val action = link.getQueryParameter("action")
        DebugLog.log(link)
        val readNotification: String
        val destinationId: Int
        when (action) {
            "open_book" -> {
                readNotification = "level_book_notification_status"
                destinationId = R.id.unitsFragment
            }
            "open_game" -> {
                readNotification = "games_notification_status"
                destinationId = R.id.gamesFragment
            }
            else -> return false
        }
        val preferences = PreferencesStore(applicationContext)
        preferences.putString("READ_NOTIFICATION", readNotification)
        if (intent.action != null) {
            navController.navigate(destinationId, null)
            preferences.prefs.edit().putBoolean("IS_FROM_NOTIFICATION", false).commit()
        } else {
            preferences.putString("NOTIFICATION_DESTINATION", action)
            setupNavGraph()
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

    override fun onSupportNavigateUp(): Boolean = navController.navigateUp() || super.onSupportNavigateUp()
}
