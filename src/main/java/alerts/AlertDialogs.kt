@file:JvmName("Alerts")

package alerts

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.ralvovio.istartarabic.ErrorDialogFragment

/**
 * The error dialog showing [message] (ErrorDialogFragment reads it from its "message" argument).
 */
fun showAlertDialog(message: String): DialogFragment {
    val dialog = ErrorDialogFragment()
    val arguments = Bundle()
    arguments.putString("message", message)
    dialog.arguments = arguments
    return dialog
}
