/*
 * Backs the account settings screens. It exposes the stored student and the remote request status
 * as LiveData, chooses the label for the language setting, checks and requests camera and media
 * permissions, and uploads a photo file as the student avatar. requestPermissions either shows the
 * explanation dialog or asks the system directly. createImageFile gives a fresh picture file, and
 * uploadAvatar posts a file through the repository's remote source. Both uploadAvatar and the
 * profile getter cast the repository to StudentRepositoryImpl, so they throw ClassCastException
 * with any other ProfileRepository.
 */
package app.settings

import android.app.AlertDialog
import android.app.Application
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.recording.ui.DialogCancelListener
import app.recording.ui.FragmentClickListener
import app.student.ProfileRepository
import app.student.StudentInfoCallback2
import app.student.StudentRepositoryImpl
import viewmodel.BaseViewModel
import com.ralvovio.istartarabic.RequestStatus
import com.ralvovio.istartarabic.vvm.settings.AccountSettingsFragment
import com.ralvovio.kgarabic.R
import db.migrations.PreferencesStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import util.HashHelper

/**
 * The same repository is handed to BaseViewModel, and appContext, used by the permission checks,
 * is not declared here, so it comes from that base class.
 */
class StudentProfileViewModel(
    private val context: Application,
    val preferences: PreferencesStore,
    @JvmField val studentRepository: ProfileRepository
) : BaseViewModel(context, studentRepository) {

    /**
     * The profile form's fields, bound two-way by the form's binding: first name, last name, email
     * and mobile.
     */
    @JvmField val toastMessage = MutableLiveData<String>()
    @JvmField val errorMessage = MutableLiveData<String>()
    @JvmField val photoUri = MutableLiveData<String>()
    @JvmField val pickerEvent = MutableLiveData<String>()
    /** The stored student, read from the repository on first use. */
    val uploadFlow = lazy { getStudentInfo() }
    /** Set to false once logout has cleared the stored data. */
    @JvmField val profileData = MutableLiveData<Any>()

    /** The stored student (a StudentInfoEntity) as the settings screens show it. */
    val avatar: LiveData<*>
        get() = uploadFlow.value

    /** Status of the requests these screens make through the repository's remote source. */
    val profile: LiveData<*>
        get() = (studentRepository as StudentRepositoryImpl).remoteLocalDataSource.requestStatus

    init {
        MutableLiveData<Boolean>().postValue(true)
    }

    /**
     * Nothing is loaded here; the student is read lazily through uploadFlow the first time avatar
     * is read.
     */
    override fun loadData() {}

    fun getLanguageName(): String {
        // A stored "ar" gives the en_languageSelected string, and any other stored value gives
        // ar_languageSelected.
        return if (preferences.getString("language") == "ar")
            context.resources.getString(R.string.en_languageSelected)
        else
            context.resources.getString(R.string.ar_languageSelected)
    }

    fun hasMediaPermissions(): Boolean {
        // && binds tighter than ||, so this is true for API 33+ with READ_MEDIA_IMAGES and CAMERA
        // granted, or for WRITE_EXTERNAL_STORAGE and CAMERA granted at any level; 0 is
        // PackageManager.PERMISSION_GRANTED. Example: on API 30 with storage and camera granted,
        // the first group fails on the version and the second returns true.
        return Build.VERSION.SDK_INT >= 33 &&
                ContextCompat.checkSelfPermission(appContext, "android.permission.READ_MEDIA_IMAGES") == 0 &&
                ContextCompat.checkSelfPermission(appContext, "android.permission.CAMERA") == 0 ||
                ContextCompat.checkSelfPermission(appContext, "android.permission.WRITE_EXTERNAL_STORAGE") == 0 &&
                ContextCompat.checkSelfPermission(appContext, "android.permission.CAMERA") == 0
    }

    fun requestPermissions(fragment: AccountSettingsFragment) {
        // No dialog and no request when a granted pair is already present.
        if (hasMediaPermissions()) return

        // When the system wants a rationale for storage or camera, the explanation dialog comes
        // before any new request.
        if (ActivityCompat.shouldShowRequestPermissionRationale(fragment.requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") ||
            ActivityCompat.shouldShowRequestPermissionRationale(fragment.requireActivity(), "android.permission.CAMERA")
        ) {
            showPermissionDialog(fragment)
        } else if (preferences.getBoolean("android.permission.WRITE_EXTERNAL_STORAGE") ||
            preferences.getBoolean("android.permission.CAMERA")
        ) {
            // A true preference flag stored under either permission name also leads to the dialog
            // rather than a direct system prompt.
            showPermissionDialog(fragment)
        } else {
            // Otherwise the system prompt is shown at once, using the permission list for the
            // running API level and request code 200.
            ActivityCompat.requestPermissions(
                fragment.requireActivity(),
                if (Build.VERSION.SDK_INT >= 33) PermissionLists.MEDIA_CAMERA_PERMISSIONS
                else PermissionLists.LEGACY_CAMERA_PERMISSIONS,
                200
            )
        }
    }

    fun uploadAvatar(filePath: String) {
        val repository = studentRepository as StudentRepositoryImpl
        val remoteSource = repository.remoteLocalDataSource
        val bodyBuilder = MultipartBody.Builder()
        bodyBuilder.setType(MultipartBody.FORM)
        val file = File(filePath)
        val name = file.nameWithoutExtension
        // This is the text after the last dot, or empty when there is none, so "photo.jpg" gives
        // name "photo" and extension "jpg".
        val extension = file.name.substringAfterLast('.', "")
        // The part's file name is built by HashHelper.buildUrl from the base name, a dot and the
        // extension.
        val fileName = HashHelper.buildUrl(name, ".", extension)
        var contentType: MediaType? = null
        try {
            contentType = "multipart/form-data".toMediaType()
        } catch (e: IllegalArgumentException) {
            // an unparsable type leaves the file body without a content type
        }
        // The body reads the file from disk when the request is written, so the file must still
        // exist when the upload runs.
        val requestBody = file.asRequestBody(contentType)

        // The avatar part: Content-Disposition form-data named "student_avatar", with the file name.
        bodyBuilder.addFormDataPart("student_avatar", fileName, requestBody)
        bodyBuilder.build()

        // LOADING is posted before the call, so observers of profile see the request start before
        // any result arrives.
        remoteSource.setRequestStatus(RequestStatus.LOADING)
        val language = remoteSource.language
        val body = bodyBuilder.build()
        val token = remoteSource.token
        // The call runs on the IO scheduler and its result is delivered on the main thread to
        // StudentInfoCallback2, which is given the remote source.
        remoteSource.apiService.updateUserImage(language, body, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(StudentInfoCallback2(remoteSource))
    }

    init {
        MutableLiveData<Bitmap?>()
    }

    companion object {
        fun createImageFile(fragment: AccountSettingsFragment): File {
            // Uses the pattern yyyyMMdd_HHmmss in the default locale, giving names of the form
            // JPEG_<date>_<time>_<random>.jpg.
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val storageDir = fragment.requireActivity()
                .getExternalFilesDir(Environment.DIRECTORY_PICTURES)

            // createTempFile adds random characters between prefix and suffix, so two calls within
            // the same second still get distinct files. If getExternalFilesDir returned null, the
            // default temp directory is used.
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
            // The grant button passes the fragment and 2 to FragmentClickListener, and the cancel
            // button uses DialogCancelListener with 3.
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
