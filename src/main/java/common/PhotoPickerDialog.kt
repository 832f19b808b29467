package common

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import app.settings.StudentProfileViewModel
import com.ralvovio.istartarabic.vvm.settings.AccountSettingsFragment
import com.ralvovio.kgarabic.R
import settings.StudentProfileHost

/**
 * Lets the student take a new picture or pick one from the gallery. The picture is taken into a new
 * file whose path the screen keeps (photoPath); the screen gets the result as request 1 (camera)
 * or 2 (gallery).
 */
class PhotoPickerDialog : DialogFragment() {
    var listener: StudentProfileHost? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val items = arrayOf(getString(R.string.photo_picker_camera), getString(R.string.photo_picker_gallery))
        return AlertDialog.Builder(requireActivity())
            .setItems(items) { _, which -> if (which == 0) takePhoto() else pickPhoto() }
            .create()
    }

    private fun takePhoto() {
        val host = listener as? AccountSettingsFragment ?: return
        val file = StudentProfileViewModel.createImageFile(host)
        host.photoPath = file.absolutePath
        val context = host.requireContext()
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        host.startActivityForResult(intent, 1)
    }

    private fun pickPhoto() {
        val host = listener as? AccountSettingsFragment ?: return
        host.startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2)
    }
}
