package start

import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.api.StudentApi
import app.data.dao.StudentInfoDao
import app.unit.adapter.UnitDetailsAdapter
import com.ralvovio.istartarabic.vvm.unitdetails.UnitDetailsFragment
import com.ralvovio.istartarabic.vvm.unitdetails.speaking.SpeakingFragment
import com.ralvovio.kgarabic.R
import android.os.Looper
import app.databinding.RecordingBinding2
import app.databinding.RecordingControlsBinding
import kotlinx.coroutines.runBlocking
import network.ServiceRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

/** From the app's start: a unit's details open the video, the web lesson, listening and speaking (one job a class). */
abstract class UnitContentRun {

    protected val run = AppRun()

    init {
        // The shared status dialog outlives an activity of an earlier test in this JVM.
        com.ralvovio.istartarabic.LoadingDialog.instance = null
        // Every stream is a 125 s audio to Robolectric's media player.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider { org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(125_000, 0) }
    }

    /** Logs ahmad in and opens a unit of his sub-level as the units screen does. */
    protected fun openUnit(id: String) {
        run.logIn()
        run.idleUntil { run.screen.view != null }
        showUnit(id)
    }

    /** Opens the details of the unit [id] from the screen that shows. */
    protected fun showUnit(id: String) {
        run.activity.navController.navigate(R.id.action_to_unitDetails,
            bundleOf("unit_id" to id, "from" to "units", "servingUrl" to "", "isOpenLibrary" to false, "module" to "Units"))
        assertTrue("at " + run.destination + " " + run.screen, run.idleUntil { run.screen is UnitDetailsFragment })
    }

    @After
    fun tearDown() {
        // The video screen's player is let go as the app's screen would be when it is left.
        run.activity.finish()
        shadowOf(Looper.getMainLooper()).idle()
        run.close()
    }

    protected fun token() = runBlocking { GlobalContext.get().get<StudentInfoDao>().getFirstStudent() }!!.token!!

    /** Whether the stand-in counts the content as done. */
    protected fun done(type: String, id: String, subType: String) = ServiceRegistry.instance.create(StudentApi::class.java)
        .getStudentContentStatus("en", token(), id, type, subType, "").blockingFirst().data?.is_completed == "1"

    /** After an upload the shared status dialog shows the success message; its OK closes it. */
    protected fun uploadMessageShowsAndCloses() {
        val dialog = com.ralvovio.istartarabic.LoadingDialog.instance!!
        assertTrue(run.idleUntil { dialog.dialog?.isShowing == true && dialog.view?.findViewById<android.widget.TextView>(R.id.error_message_tv)
            ?.text == run.activity.getString(R.string.message_ssucess_recording) })
        assertEquals(run.activity.getString(R.string.okay), dialog.requireView().findViewById<android.widget.TextView>(R.id.okayTV).text)
        dialog.requireView().findViewById<View>(R.id.okayLayout).performClick()
        assertTrue(run.idleUntil { !dialog.isAdded })
    }

    protected fun firstClickable(view: View): View? {
        if (view.visibility != View.VISIBLE) return null
        if (view.hasOnClickListeners()) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) firstClickable(view.getChildAt(i))?.let { return it }
        return null
    }

    /** Taps the unit's card of [cardType] as a user would; returns the screen it leads to. */
    protected fun tap(cardType: String): Int? {
        val list = run.screen.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(run.idleUntil { ((list.adapter as UnitDetailsAdapter?)?.items?.size ?: 0) > 0 })
        val items = (list.adapter as UnitDetailsAdapter).items!!
        val position = items.indexOfFirst { it.card_type == cardType }
        run.idleUntil { list.scrollToPosition(position); list.findViewHolderForAdapterPosition(position)?.itemView?.let(::firstClickable) != null }
        firstClickable(list.findViewHolderForAdapterPosition(position)!!.itemView)!!.performClick()
        run.leave(R.id.unitDetailsFragment)
        // A content screen asks for its item twice (view created, resumed); each reply sets it up again.
        run.idleUntil { run.screen !is UnitDetailsFragment && run.screen.view != null && run.quiet }
        return run.destination
    }

    protected fun speakingControls(): RecordingControlsBinding {
        openUnit("1201")
        assertEquals(R.id.speakingFragment, tap("speaking"))
        val speaking = run.screen as SpeakingFragment
        assertTrue(run.idleUntil { speaking.recorder?.isActive == true })
        return (speaking.binding as RecordingBinding2).recordingControls
    }
}
