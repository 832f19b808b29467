/*
 * Shows ErrorDialogFragment inside a bare AppCompatActivity. It checks that the text passed under
 * the "message" argument reaches error_message_tv, and that clicking closeBtn removes the fragment
 * from the activity's fragment manager.
 */
package com.ralvovio.istartarabic

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ralvovio.kgarabic.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ErrorDialogFragmentTest {

    @Test
    fun showsMessageAndClosesOnCloseButton() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = ErrorDialogFragment().apply { arguments = bundleOf("message" to "Wrong password") }
        dialog.show(activity.supportFragmentManager, "dialog")
        // show commits its transaction asynchronously, so idling the main looper is what makes
        // requireView return a view.
        ShadowLooper.idleMainLooper()

        val root = dialog.requireView()
        assertEquals("Wrong password", root.findViewById<AppCompatTextView>(R.id.error_message_tv).text.toString())

        root.findViewById<FloatingActionButton>(R.id.closeBtn).performClick()
        // Dismissal also goes through the looper, so the tag lookup returns null only after
        // idling.
        ShadowLooper.idleMainLooper()
        assertNull(activity.supportFragmentManager.findFragmentByTag("dialog"))
    }
}
