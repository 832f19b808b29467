package app.settings

import android.app.AlertDialog
import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.lifecycle.j0_2
import androidscheduling.MainThreadSchedulers
import app.auth3.StudentStateProvider
import app.recording.ui.DialogCancelListener
import app.recording.ui.FragmentClickListener
import app.student.ProfileRepository
import app.student.StudentInfoCallback2
import app.student.StudentRepositoryImpl
import viewmodel.BaseViewModel
import com.ralvovio.istartarabic.RequestStatus
import com.ralvovio.istartarabic.vvm.settings.AccountSettingsFragment
import com.ralvovio.kgarabic.R
import compat.PermissionUtils
import contentcompat.DrawableStore
import corelib.LazyState
import db.migrations.PreferencesStore
import http.BodyPart
import http.ContentType
import http.FileRequestBody
import http.HeaderList
import http.MultipartBuilder
import http.MultipartContent
import httpheaders.HeaderChecks
import httpmedia.ContentTypeParser
import httpquoting.QuoteUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import scheduling.IoScheduler
import util.HashHelper

class StudentProfileViewModel(
    private val context: Application,
    private val appPreferences: PreferencesStore,
    private val studentRepository: ProfileRepository
) : BaseViewModel(context, studentRepository) {

    val toastMessage = j0_2<Any>()
    val errorMessage = j0_2<String>()
    val photoUri = j0_2<Uri>()
    val pickerEvent = j0_2<Any>()
    val uploadFlow = LazyState(StudentStateProvider(9, this))
    val profileData = j0_2<Any>()
    val avatarData = j0_2<Any>()
    /**
     * These are the same instances as avatarData and profileData, not copies.
     */
    val avatarState: j0_2<Any> = avatarData
    val profileState: j0_2<Any> = profileData

    init {
        j0_2<Boolean>().i(true)
    }

    override fun setUp() {}

    fun getLanguageName(): String {
        // A stored "ar" selects en_languageSelected and every other value selects
        // ar_languageSelected.
        return if (appPreferences.getString("language") == "ar")
            context.resources.getString(R.string.en_languageSelected)
        else
            context.resources.getString(R.string.ar_languageSelected)
    }

    fun hasMediaPermissions(): Boolean {
        // && binds tighter than ||, so this holds when images and camera are granted on API 33+,
        // or when storage and camera are granted on any version. A result of 0 counts as granted.
        return Build.VERSION.SDK_INT >= 33 &&
                DrawableStore.checkPermission(appContext, "android.permission.READ_MEDIA_IMAGES") == 0 &&
                DrawableStore.checkPermission(appContext, "android.permission.CAMERA") == 0 ||
                DrawableStore.checkPermission(appContext, "android.permission.WRITE_EXTERNAL_STORAGE") == 0 &&
                DrawableStore.checkPermission(appContext, "android.permission.CAMERA") == 0
    }

    fun requestPermissions(fragment: AccountSettingsFragment) {
        if (hasMediaPermissions()) return

        // A rationale to show, or a stored flag for either permission, opens the explanation
        // dialog instead of asking the system again.
        if (PermissionUtils.shouldShowRationale(fragment.requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") ||
            PermissionUtils.shouldShowRationale(fragment.requireActivity(), "android.permission.CAMERA")
        ) {
            showPermissionDialog(fragment)
        } else if (appPreferences.getBoolean("android.permission.WRITE_EXTERNAL_STORAGE") ||
            appPreferences.getBoolean("android.permission.CAMERA")
        ) {
            showPermissionDialog(fragment)
        } else {
            // Request code 200 identifies this request in the permission result callback. API 33+
            // asks for media permissions and older versions ask for storage.
            PermissionUtils.requestPermissions(
                fragment.requireActivity(),
                if (Build.VERSION.SDK_INT >= 33) PermissionLists.MEDIA_CAMERA_PERMISSIONS
                else PermissionLists.LEGACY_CAMERA_PERMISSIONS,
                200
            )
        }
    }

    fun uploadAvatar(filePath: String) {
        // Any ProfileRepository that is not a StudentRepositoryImpl makes this cast throw
        // ClassCastException.
        val repository = studentRepository as StudentRepositoryImpl
        val remoteSource = repository.remoteSource
        val bodyBuilder = MultipartBuilder()
        bodyBuilder.setType(MultipartContent.FORM)
        val file = File(filePath)
        val name = file.name
        // For "photo.jpg" this gives "jpg", and a name without a dot gives "".
        val extension = file.name.substringAfterLast('.', "")
        val fileName = HashHelper.buildUrl(name, ".", extension)
        var contentType: ContentType? = null
        try {
            contentType = ContentTypeParser.parse("multipart/form-data")
        } catch (e: IllegalArgumentException) {
            // an unparsable type leaves the file body without a content type
        }
        val requestBody = FileRequestBody(file, contentType, 0)

        // Content-Disposition header of the avatar part
        val disposition = StringBuilder("form-data; name=")
        // The field name and file name are quoted inside Content-Disposition. The filename
        // parameter is added only for a non-null name.
        QuoteUtils.appendQuoted("student_avatar", disposition)
        if (fileName != null) {
            disposition.append("; filename=")
            QuoteUtils.appendQuoted(fileName, disposition)
        }
        val dispositionValue = disposition.toString()
        // Headers are kept as a flat list that alternates name and value.
        val namesAndValues = ArrayList<String>(20)
        HeaderChecks.checkName("Content-Disposition")
        namesAndValues.add("Content-Disposition")
        namesAndValues.add(dispositionValue.trim())
        val headers = HeaderList(namesAndValues.toTypedArray())
        // A part takes its Content-Type and Content-Length from its body, so neither may be set as
        // a header.
        require(headers.get("Content-Type") == null) { "Unexpected header: Content-Type" }
        require(headers.get("Content-Length") == null) { "Unexpected header: Content-Length" }
        bodyBuilder.parts.add(BodyPart(headers, requestBody))
        bodyBuilder.build()

        // Status becomes LOADING before the request starts, so observers see it first.
        remoteSource.setStatus(RequestStatus.LOADING)
        val accessToken = remoteSource.accessToken
        val body = bodyBuilder.build()
        val studentId = remoteSource.studentId
        // The upload runs on the IO scheduler, and the result reaches StudentInfoCallback2 on the
        // main thread.
        remoteSource.api.uploadAvatar(accessToken, body, studentId)
            .subscribeOn(IoScheduler.instance)
            .observeOn(MainThreadSchedulers.mainThread())
            .subscribe(StudentInfoCallback2(remoteSource))
    }

    init {
        j0_2<Bitmap?>()
    }

    companion object {
        fun createImageFile(fragment: AccountSettingsFragment): File {
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val storageDir = fragment.requireActivity()
                .getExternalFilesDir(Environment.DIRECTORY_PICTURES)

            // The timestamp prefix and createTempFile's generated suffix keep file names distinct.
            return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
        }

        fun showPermissionDialog(fragment: AccountSettingsFragment) {
            val builder = AlertDialog.Builder(fragment.requireActivity())
            builder.setTitle(
                fragment.requireActivity().resources.getString(R.string.accessPermissionTitle)
            )
            builder.setMessage(
                fragment.requireActivity().resources.getString(R.string.accessCameraAndStoragePermission)
            )
            builder.setPositiveButton(
                fragment.requireActivity().resources.getString(R.string.grant),
                FragmentClickListener(fragment, 2)
            )
            builder.setNegativeButton(
                fragment.requireActivity().resources.getString(R.string.cancel),
                DialogCancelListener(3)
            )
            builder.show()
        }
    }
}
