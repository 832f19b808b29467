/*
 * Drives the whole app from its start against the local stub server to check three areas: the
 * settings menu, the profile form with its avatar upload, and the change-password form. Each test
 * builds a fresh AppRun and logs in through the real login screen. It opens a screen by navigating
 * the same action the dashboard menu uses. It then pumps the main looper until the database or the
 * server shows the outcome. The student row is read straight from the DAO held in Koin, so
 * assertions check what was stored, not only what the screen shows.
 */
package com.ralvovio.istartarabic.vvm.settings

import android.app.Activity
import android.app.AlertDialog
import android.provider.MediaStore
import android.view.View
import app.data.dao.StudentInfoDao
import app.databinding.AbstractMenuBinding
import app.databinding.ChangePasswordBinding
import app.databinding.FormBinding
import app.databinding.LoginBinding
import com.ralvovio.istartarabic.LoadingDialog
import com.ralvovio.istartarabic.vvm.auth.login.LoginFragment
import com.ralvovio.kgarabic.R
import common.PhotoPickerDialog
import db.migrations.PreferencesStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppRun
import java.io.File
import java.util.Locale
import com.ralvovio.istartarabic.vvm.dashboard.DashboardFragment

/** From the app's start: settings, account settings, change password, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsFromStartTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own AppRun. AppRun starts
     * the stub server and hooks the Rx and database executors as soon as it is built.
     */
    private val run = AppRun()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        run.close()
        // The loading dialog is kept in a static field, so clearing it stops one test's dialog
        // from being seen by the next test.
        LoadingDialog.instance = null
    }

    /**
     * This returns null once the student table is empty, which the logout test waits for.
     */
    private fun student() = runBlocking { GlobalContext.get().get<StudentInfoDao>().getFirstStudent() }

    /** The current destination's screen (status dialogs share its fragment manager). */
    private fun screen() = run.activity.supportFragmentManager.primaryNavigationFragment!!
        .childFragmentManager.primaryNavigationFragment!!

    /** Opens a screen as the dashboard's menu does. */
    private fun open(action: Int): Any {
        run.activity.navController.navigate(action)
        // The condition already holds, so idleUntil skips its loop and idles the main looper just
        // once, which is enough for the navigation to create the screen.
        run.idleUntil { true }
        return screen()
    }

    /**
     * The side entry of the settings menu logs out, and the helper fails unless leaving settings
     * lands on the login screen.
     */
    private fun logOut() {
        ((open(R.id.action_to_settings) as SettingsFragment).binding as AbstractMenuBinding).sideLayout.performClick()
        assertEquals(R.id.loginFragment, run.leave(R.id.settingsFragment))
    }

    @Test
    fun switchingLanguageStoresAndAppliesItAndTheFaqOpens() {
        run.logIn()
        // Starting from English makes the tap below a real switch to Arabic. The switch shows both
        // in the stored preference and in the default locale.
        PreferencesStore(app).putString("language", "en")
        val menu = (open(R.id.action_to_settings) as SettingsFragment).binding as AbstractMenuBinding
        menu.bottomLayout.performClick()
        assertEquals("ar", PreferencesStore(app).getString("language"))
        assertEquals("ar", Locale.getDefault().language)
        menu.topLayout.performClick()
        // The top entry starts an activity whose data ends in the FAQ path.
        assertTrue(shadowOf(run.activity).nextStartedActivity.dataString!!.endsWith("/Faq/"))
    }

    @Test
    fun logoutEmptiesTheStudentTableAndShowsLogin() {
        run.logIn()
        // The dashboard's replies (which store the student again) are in first, its statistics last.
        run.idleUntil { (run.screen as DashboardFragment).mGridAdapter?.itemCount == 9 }
        logOut()
        assertEquals(R.id.loginFragment, run.destination)
        // The rows are deleted away from the main thread, so the test polls. The assert after the
        // wait fails if the 30 s limit ran out first.
        run.idleUntil { student() == null }
        assertNull(student())
    }

    @Test
    fun aProfileEditAndAnAvatarUploadShowAfterReload() {
        run.logIn()
        var form = (open(R.id.action_to_studentProfile) as AccountSettingsFragment).binding as FormBinding
        // Waiting for the loaded name stops the profile's arrival from overwriting the name typed
        // next.
        assertTrue(run.idleUntil { form.nameInput.text.toString() == "Ahmad" })
        form.nameInput.setText("Ahmed")
        form.submitButton.performClick()
        assertTrue(run.idleUntil { student()?.student_fname == "Ahmed" })

        // The avatar: the media permissions asked, then the camera through the picker.
        form.progressContainer.performClick()
        // The first tap only asks for permissions, with the camera being the second one asked.
        // Nothing is picked until they are granted and the container is tapped again.
        assertEquals("android.permission.CAMERA", shadowOf(run.activity).lastRequestedPermission.requestedPermissions[1])
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA")
        form.progressContainer.performClick()
        run.idleUntil { true }
        val screen = screen() as AccountSettingsFragment
        // The picker is added to the same fragment manager as the screen, not to the activity's
        // own manager.
        val picker = screen.parentFragmentManager.fragments.filterIsInstance<PhotoPickerDialog>().single()
        (picker.dialog as AlertDialog).listView.performItemClick(null, 0, 0)
        val camera = shadowOf(run.activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The screen sets photoPath when it launches the camera. Writing three bytes there gives
        // the upload a file, as a real camera would.
        File(screen.photoPath!!).writeBytes(byteArrayOf(1, 2, 3))
        shadowOf(run.activity).receiveResult(camera.intent, Activity.RESULT_OK, null)
        assertTrue(run.idleUntil { student()?.student_avatar?.startsWith("avatar_") == true })

        run.activity.navController.popBackStack()
        // Going back and reopening makes the form load the student again, so the new name must
        // come from storage.
        form = (open(R.id.action_to_studentProfile) as AccountSettingsFragment).binding as FormBinding
        assertTrue(run.idleUntil { form.nameInput.text.toString() == "Ahmed" })
    }

    @Test
    fun aChangedPasswordIsTheNextLoginsAndAMismatchShowsItsError() {
        run.logIn()
        val form = (open(R.id.action_to_changePassword) as ChangePasswordFragment).binding as ChangePasswordBinding
        form.oldPasswordET.setText("ahmad123")
        form.newPasswordET.setText("newpass1")
        form.confirmPasswordET.setText("newpass2")
        form.updateBtn.performClick()
        // Entering newpass1 against newpass2 fails before any request is made: the message shows
        // and the confirm field carries the mismatch text.
        assertEquals(View.VISIBLE, form.errorMessageTV.visibility)
        assertEquals(app.getString(R.string.password_not_match_error), form.confirmPasswordInputLayout.error)
        form.confirmPasswordET.setText("newpass1")
        form.updateBtn.performClick()
        // The loading dialog turns into the result, whose okay closes it.
        val dialog = LoadingDialog.instance!!
        assertTrue(run.idleUntil { dialog.view?.findViewById<View>(R.id.messageLayout)?.visibility == View.VISIBLE })
        dialog.requireView().findViewById<View>(R.id.okayLayout).performClick()
        assertTrue(run.idleUntil { !dialog.isAdded })
        run.activity.navController.popBackStack()

        // Logging out and then in again with newpass1 reaches the dashboard, which shows the
        // server kept the changed password.
        logOut()
        val login = (screen() as LoginFragment).binding as LoginBinding
        login.firstInput.setText("ahmad")
        login.secondInput.setText("newpass1")
        login.submitButton.performClick()
        assertEquals(R.id.dashboardFragment, run.leave(R.id.loginFragment))
    }
}
