package start

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.atomic.AtomicInteger
import app.databinding.LoginBinding
import com.bumptech.glide.load.model.GlideUrl
import com.ralvovio.istartarabic.vvm.auth.login.LoginFragment
import com.ralvovio.istartarabic.vvm.base.AppActivity
import com.ralvovio.kgarabic.R
import network.ServiceRegistry
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The app run from its start against the backend stand-in (on this machine), as tests drive it:
 * create it in @Before, [close] it in @After.
 */
class AppRun {
    lateinit var activity: AppActivity
    private val tasks = AtomicInteger()

    /** [task], counted from now until it has run. */
    private fun counted(task: Runnable): Runnable {
        tasks.incrementAndGet()
        return Runnable { try { task.run() } finally { tasks.decrementAndGet() } }
    }

    init {
        ServiceRegistry.baseUrl = stubserver.StubServer.start(0)
        RxJavaPlugins.setScheduleHandler(::counted)
        // The database's work (queries, saves, its live data) runs on this executor.
        val database = DefaultTaskExecutor()
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = database.executeOnDiskIO(counted(runnable))
            override fun postToMainThread(runnable: Runnable) = database.postToMainThread(runnable)
            override fun isMainThread() = database.isMainThread
        })
    }

    /**
     * Whether no work of the app is under way: each request's Rx tasks (call, reply on the main thread)
     * and each database task have run, and nothing they posted to the main thread waits (a table's change
     * reaches its live data that way).
     */
    val quiet: Boolean get() = tasks.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle

    val destination: Int? get() = activity.navController.currentDestination?.id

    /** The screen that shows. */
    val screen: Fragment get() = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments[0]

    /** Runs the main looper until [done] holds (replies arrive on other threads), 30 s at most. */
    fun idleUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return done()
    }

    /** Runs the app until [from] is no longer the current destination; returns the new one. */
    fun leave(from: Int): Int? {
        idleUntil { destination != from }
        return destination
    }

    /** Starts the app and runs it until the splash has moved on. */
    fun start(intent: Intent = Intent(Intent.ACTION_MAIN)): Int? {
        activity = Robolectric.buildActivity(AppActivity::class.java, intent).setup().get()
        return leave(R.id.splashFragment)
    }

    /** Starts the app and logs [user] in through the login screen; returns the screen it leads to. */
    fun logIn(user: String = "ahmad", password: String = "ahmad123"): Int? {
        start()
        val form = (screen as LoginFragment).binding as LoginBinding
        form.firstInput.setText(user)
        form.secondInput.setText(password)
        form.submitButton.performClick()
        return leave(R.id.loginFragment)
    }

    /** Taps the toolbar's navigation button (the menu or the up arrow), as a student does. */
    fun tapToolbarButton() {
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Whether [action] tells [adapter]'s list that its rows changed. */
    fun redraws(adapter: RecyclerView.Adapter<*>, action: () -> Unit): Boolean {
        var told = false
        val observer = object : RecyclerView.AdapterDataObserver() { override fun onChanged() { told = true } }
        adapter.registerAdapterDataObserver(observer)
        action()
        adapter.unregisterAdapterDataObserver(observer)
        return told
    }

    /** The token header of the image that [image] loads last (a request with a thumbnail holds it in its full request). */
    fun tokenHeader(image: View): String? {
        var request: Any = image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)!!
        while (request.javaClass.declaredFields.none { it.name == "model" }) {
            request = request.javaClass.getDeclaredField("full").apply { isAccessible = true }.get(request)!!
        }
        return (request.javaClass.getDeclaredField("model").apply { isAccessible = true }.get(request) as GlideUrl).headers["token"]
    }

    fun close() {
        stubserver.StubServer.stop()
        ServiceRegistry.baseUrl = ServiceRegistry.DEFAULT_BASE_URL
        ArchTaskExecutor.getInstance().setDelegate(null)
    }
}
