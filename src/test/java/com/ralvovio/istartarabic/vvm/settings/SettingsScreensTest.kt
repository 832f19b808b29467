package com.ralvovio.istartarabic.vvm.settings

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import androidx.room.Room
import app.api.StudentApi
import app.databinding.ChangePasswordBinding
import app.databinding.FormBinding
import app.databinding.AbstractMenuBinding
import app.settings.StudentProfileViewModel
import app.student.SessionRepository
import app.student.StudentRepositoryImpl
import app.student.StudentViewModel as RemoteSource
import com.ralvovio.istartarabic.data.db.AppDatabase
import com.ralvovio.istartarabic.data.entities.StudentInfoEntity
import com.ralvovio.istartarabic.vvm.base.AppActivity
import com.ralvovio.kgarabic.R
import db.migrations.PreferencesStore
import kotlinx.coroutines.runBlocking
import network.ServiceRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.ralvovio.istartarabic.vvm.base.ISAApplication
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File
import java.util.Locale

/** J22–J24: the settings screens, hosted in the app's activity, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ISAApplication::class)
class SettingsScreensTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var db: AppDatabase
    private lateinit var remote: RemoteSource
    private lateinit var api: StudentApi
    private lateinit var activity: AppActivity

    @Before
    fun setUp() {
        ServiceRegistry.baseUrl = StubServer.start(0)
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
        val session = SessionRepository(db.getUnitDao(), db.getResponseStatusDao(), db.getContentDao(),
            db.getChallengeDao(), db.getLevelDao(), db.getStatisticsDao())
        api = ServiceRegistry.instance.create(StudentApi::class.java)
        remote = RemoteSource(app, api, db.getUnitDao(), session, db.getResponseStatusDao(), db.getContentDao(),
            PreferencesStore(app))
        val repository = StudentRepositoryImpl(session, remote)
        loadKoinModules(module { viewModel { StudentProfileViewModel(app, PreferencesStore(app), repository) } })
        Thread.sleep(200)
        repository.registerDevice("ahmad", "ahmad123")
        waitFor { student() != null }
        val controller = Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN))
        controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            // screens not in this build (the splash) open as blank fragments
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                try { super.instantiate(classLoader, className) } catch (e: Fragment.InstantiationException) { Fragment() }
        }
        activity = controller.setup().get()
    }

    @After
    fun tearDown() {
        stopKoin()
        db.close()
        StubServer.stop()
        ServiceRegistry.baseUrl = ServiceRegistry.DEFAULT_BASE_URL
    }

    private fun student(): StudentInfoEntity? = runBlocking { db.getUnitDao().getFirstStudent() }

    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("condition not met")
    }

    private inline fun <reified T : Fragment> open(destination: Int): T {
        activity.navController.navigate(destination)
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as T
    }

    @Test
    fun languageSwitchIsStoredAndAppliedAndFaqOpensTheSite() {
        PreferencesStore(app).putString("language", "en")
        val settings = open<SettingsFragment>(R.id.settingsFragment)
        val binding = settings.binding as AbstractMenuBinding

        binding.bottomLayout.performClick()
        assertEquals("ar", PreferencesStore(app).getString("language"))
        assertEquals("ar", remote.language)
        assertEquals("ar", Locale.getDefault().language)
        assertEquals(app.getString(R.string.en_languageSelected), binding.titleText.text.toString())

        binding.topLayout.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertTrue(started.dataString!!.endsWith("/Faq/"))
    }

    @Test
    fun logoutEmptiesTheStudentTableAndShowsLogin() {
        val settings = open<SettingsFragment>(R.id.settingsFragment)
        (settings.binding as AbstractMenuBinding).sideLayout.performClick()
        waitFor { activity.navController.currentDestination?.id == R.id.loginFragment }
        assertNull(student())
    }

    @Test
    fun profileEditAndAvatarUploadChangeTheStudent() {
        val screen = open<AccountSettingsFragment>(R.id.accountSettingsFragment)
        val form = screen.binding as FormBinding
        waitFor { form.nameInput.text.toString() == "Ahmad" }
        assertTrue(form.maleRadio.isChecked)

        form.nameInput.setText("Ahmed")
        form.submitButton.performClick()
        shadowOf(Looper.getMainLooper()).idle() // the loading dialog shows before the reply comes
        waitFor { student()?.student_fname == "Ahmed" }
        val onServer = api.getUserInformation("en", remote.token).blockingFirst().data!!.student_info
        assertEquals("Ahmed", onServer.student_fname)
        assertEquals("Saleh", onServer.student_lname)
        assertEquals("male", onServer.gender)

        val photo = File(app.cacheDir, "photo.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        screen.photoPath = photo.path
        screen.onActivityResult(1, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        waitFor { student()?.student_avatar?.startsWith("avatar_") == true }
        waitFor { form.nameInput.text.toString() == "Ahmed" }
    }

    @Test
    fun changedPasswordIsTheNextLoginsAndAMismatchShowsItsError() {
        val screen = open<ChangePasswordFragment>(R.id.changePasswordFragment)
        val form = screen.binding as ChangePasswordBinding
        form.oldPasswordET.setText("ahmad123")
        form.newPasswordET.setText("newpass1")
        form.confirmPasswordET.setText("newpass2")
        form.updateBtn.performClick()
        assertEquals(View.VISIBLE, form.errorMessageTV.visibility)
        assertEquals(app.getString(R.string.password_not_match_error), form.confirmPasswordInputLayout.error)

        form.confirmPasswordET.setText("newpass1")
        form.updateBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // the stand-in refuses the new password until the change is made
        waitFor { runCatching { api.login("en", "ahmad", "newpass1", "ANDROID", "35", "1", "r", "t", "student").blockingFirst() }.isSuccess }
    }
}
