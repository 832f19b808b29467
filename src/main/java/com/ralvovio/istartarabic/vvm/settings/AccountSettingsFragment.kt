/*
 * Lets a student edit a profile made of name, phone and email fields, a gender choice and an
 * avatar image. onClick reads the three public filled flags. When all three are true it sends the
 * update through the repository's remote data source; otherwise it marks each empty field with an
 * error. Images come back through onActivityResult, which turns the result into a file path, shows
 * it circle-cropped with Glide and hands the path to the view model's uploadAvatar. The avatar and
 * profile LiveData are both observed through AccountSettingsObserver, told apart by the index 1 or
 * 2.
 */
package com.ralvovio.istartarabic.vvm.settings

import android.content.ContentUris
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModel
import analytics.AnalyticsEvents
import com.bumptech.glide.Glide
import com.ralvovio.istartarabic.LoadingDialog
import com.ralvovio.istartarabic.RequestStatus
import com.ralvovio.istartarabic.vvm.base.AppActivity
import com.ralvovio.kgarabic.R
import common.PhotoPickerDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import core.BindingAdapters
import androidx.databinding.ViewDataBinding
import app.databinding.FormBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import app.settings.AccountSettingsObserver
import app.settings.AccountSettingsTextWatcher
import app.settings.DocumentPaths
import app.settings.Gender
import settings.StudentProfileHost
import app.settings.StudentProfileViewModel
import app.student.StudentInfoCallback2
import app.student.StudentRepositoryImpl
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import io.reactivex.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class AccountSettingsFragment : BindingAdapters<ViewDataBinding, ViewModel>(R.layout.fragment_student_profile),
    View.OnClickListener, StudentProfileHost {
    /**
     * Path of the camera capture. Request 1 displays and uploads it, and a cancelled result of any
     * request deletes its parent folder and everything inside it.
     */
    @JvmField var photoPath: String? = null
    /**
     * Public so other classes can set it. onClick reads this flag and the next two, and nothing in
     * this class assigns them.
     */
    @JvmField var firstFieldFilled = false
    @JvmField var secondFieldFilled = false
    @JvmField var thirdFieldFilled = false
    /**
     * Never assigned in this class. onDestroy only dismisses it when something else has set it.
     */
    @JvmField var loadingDialog: LoadingDialog? = null
    /**
     * Koin's viewModel delegate creates the StudentProfileViewModel on the first read of value and
     * then returns the same instance.
     */
    private val viewModelLazy = viewModel<StudentProfileViewModel>()

    /**
     * Narrows the base getter to StudentProfileViewModel, so the calls in this class need no cast.
     */
    override fun getViewModel(): StudentProfileViewModel {
        return this.viewModelLazy.value as StudentProfileViewModel
    }

    /**
     * Both observers use viewLifecycleOwner, so they stop when the view is destroyed, even if the
     * fragment itself lives on.
     */
    override fun observeViewModel(viewModel: ViewModel) {
        val profileViewModel = viewModel as StudentProfileViewModel
        profileViewModel.avatar.observe(
            viewLifecycleOwner,
            AccountSettingsObserver(this, 1)
        )
        profileViewModel.profile.observe(
            viewLifecycleOwner, AccountSettingsObserver(
                this, 2
            )
        )
    }

    /**
     * -1 is Activity.RESULT_OK and 0 is RESULT_CANCELED. Any other result code returns without
     * doing anything.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (resultCode != -1) {
            if (resultCode == 0) {
                // Cancelled: remove the photo's folder together with its contents
                val parentFile = File(this.photoPath ?: "").parentFile
                // A null photoPath becomes File(""), and a bare file name such as "a.jpg" has no
                // parent either, so in those cases nothing is deleted.
                if (parentFile != null) {
                    // walkBottomUp visits children before their folder, so each directory is
                    // already empty when its own delete runs. The boolean from each delete is
                    // discarded.
                    parentFile.walkBottomUp()
                        .forEach { file: File -> file.delete() || !file.exists() }
                    return
                }
                return
            }
            return
        }
        // Request 2 carries the chosen image as the result intent's data URI. Request 1 below
        // relies on photoPath instead.
        if (requestCode == 2) {
            val data = intent?.data
            // A result without a data URI ends here, with nothing shown or uploaded.
            if (data != null) {
                var argString: String? = null
                val requireActivity = requireActivity()
                // Resolve the picked image to a file path
                if (DocumentsContract.isDocumentUri(requireActivity, data)) {
                    if ("com.android.externalstorage.documents" == data.authority) {
                        // A document id such as "primary:DCIM/a.jpg" splits into the volume
                        // "primary" and the path "DCIM/a.jpg". That path is appended to the primary
                        // external storage root. Ids for other volumes leave argString null.
                        val split = DocumentsContract.getDocumentId(data).split(
                            ":"
                        ).toTypedArray()
                        if (split[0].equals("primary", ignoreCase = true)) {
                            argString = Environment.getExternalStorageDirectory()
                                .toString() + "/" + split[1]
                        }
                    } else if ("com.android.providers.downloads.documents" == data.authority) {
                        // A numeric document id is looked up in the public downloads; any other id
                        // is queried through the picked URI itself.
                        argString = DocumentPaths.queryPath(
                            requireActivity,
                            if (DocumentsContract.getDocumentId(data).toLongOrNull() == null) data else ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"),
                                java.lang.Long.valueOf(
                                    DocumentsContract.getDocumentId(
                                        data
                                    )
                                )
                            ), "", null
                        )
                    } else if ("com.android.providers.media.documents" == data.authority) {
                        // An id such as "image:42" gives the type "image" and the row id "42".
                        // That id becomes the _id selection argument against the matching
                        // MediaStore table.
                        val parts = DocumentsContract.getDocumentId(data).split(
                            ":"
                        ).toTypedArray()
                        val type = parts[0]
                        val uri = when (type) {
                            "image" -> {
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            }
                            "video" -> {
                                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            }
                            "audio" -> {
                                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            }
                            else -> null
                        }
                        val selectionArgs = arrayOf(parts[1])
                        argString = if (uri != null) {
                            DocumentPaths.queryPath(
                                requireActivity,
                                uri,
                                "_id=?", selectionArgs
                            )
                        } else {
                            null
                        }
                    }
                } else if (data.scheme.equals("content", ignoreCase = true)) {
                    // For this photos authority the URI's last path segment is used directly as
                    // the path. Any other content URI is queried as it stands, with an empty
                    // selection.
                    argString = if ("com.google.android.apps.photos.content" == data.authority) {
                        data.lastPathSegment
                    } else {
                        DocumentPaths.queryPath(
                            requireActivity,
                            data,
                            "",
                            null
                        )
                    }
                } else if (data.scheme.equals("file", ignoreCase = true)) {
                    // A file URI already holds the path, so no query is needed.
                    argString = data.path
                }
                // The picked image is shown as a circle with a cross-fade in closeImageView before
                // the upload starts.
                Glide.with(this).`as`(Drawable::class.java)
                    .load(
                        File(
                            java.lang.String.valueOf(
                                argString
                            )
                        )
                    )
                    .circleCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into((binding as FormBinding).closeImageView)
                // Only a resolved path reaches uploadAvatar.
                if (argString != null) {
                    getViewModel().uploadAvatar(argString)
                }
            }
        } else if (requestCode == 1) {
            val path = this.photoPath
            // Both a null and an empty photoPath skip the display and the upload.
            if (path != null && path.isNotEmpty() && this.photoPath != null) {
                Glide.with(this).`as`(Drawable::class.java)
                    .load(File(java.lang.String.valueOf(this.photoPath)))
                    .circleCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into((binding as FormBinding).closeImageView)
                // uploadAvatar receives the same path that was just displayed.
                getViewModel().uploadAvatar(this.photoPath!!)
            }
        }
    }

    override fun onClick(view: View) {
        if (view === (binding as FormBinding).submitButton) {
            // With all three flags true the update is sent and the method returns. Otherwise only
            // the field errors below are set.
            if (this.firstFieldFilled && this.secondFieldFilled && this.thirdFieldFilled) {
                val profileViewModel = getViewModel()
                // maleRadio being unchecked or absent gives FEMALE, because a null isChecked does
                // not equal true.
                val gender =
                    (if ((binding as FormBinding).maleRadio?.isChecked == true) Gender.MALE else Gender.FEMALE).gender
                val avatarUrl = profileViewModel.toastMessage.value.toString()
                val avatarData = profileViewModel.errorMessage.value.toString()
                val uploadFlow = profileViewModel.photoUri.value.toString()
                val pickerEvent = profileViewModel.pickerEvent.value.toString()
                val repository = profileViewModel.studentRepository as StudentRepositoryImpl
                val remoteSource = repository.remoteLocalDataSource
                // LOADING is set on the shared data source before subscribing. The request runs on
                // the io scheduler, and StudentInfoCallback2 gets the same data source and
                // receives the result on the main thread.
                remoteSource.setRequestStatus(RequestStatus.LOADING)
                remoteSource.apiService.updateUserInformation(
                    remoteSource.language,
                    avatarUrl,
                    avatarData,
                    uploadFlow,
                    pickerEvent,
                    gender,
                    remoteSource.token
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(StudentInfoCallback2(remoteSource))
                return
            }
            // Each field is checked the same way. Empty text gets the required-field error and
            // errorIcon; any text clears the error and shows validIcon as the end icon.
            val length = (binding as FormBinding).nameInput.text.toString().length
            val textInputLayout = (binding as FormBinding).nameLayout
            if (length == 0) {
                textInputLayout.error =
                    textInputLayout.resources.getString(R.string.required_field_error)
                textInputLayout.errorIconDrawable = errorIcon
            } else {
                textInputLayout.errorIconDrawable = null
                textInputLayout.error = ""
                textInputLayout.endIconDrawable = validIcon
            }
            val length2 = (binding as FormBinding).phoneInput.text.toString().length
            val textInputLayout2 = (binding as FormBinding).phoneLayout
            if (length2 == 0) {
                textInputLayout2.error =
                    textInputLayout2.resources.getString(R.string.required_field_error)
                textInputLayout2.errorIconDrawable = errorIcon
            } else {
                textInputLayout2.errorIconDrawable = null
                textInputLayout2.error = ""
                textInputLayout2.endIconDrawable = validIcon
            }
            val length3 = (binding as FormBinding).emailInput.text.toString().length
            val textInputLayout3 = (binding as FormBinding).emailLayout
            if (length3 == 0) {
                textInputLayout3.error =
                    textInputLayout3.resources.getString(R.string.required_field_error)
                textInputLayout3.errorIconDrawable = errorIcon
                // An empty email returns before its valid-icon lines. Name and phone have already
                // been marked by then.
                return
            }
            textInputLayout3.errorIconDrawable = null
            textInputLayout3.error = ""
            textInputLayout3.endIconDrawable = validIcon
        } else if (view === (binding as FormBinding).titleTextView) {
            // Opens the change-password screen with an empty argument bundle.
            NavHostFragment.findNavController(this)
                .navigate(R.id.action_to_changePassword, Bundle())
        } else if (view === (binding as FormBinding).progressContainer) {
            // With media permissions the picker dialog opens, with this fragment as its
            // StudentProfileHost listener. Without them only the permission request runs, and the
            // user must click again after granting.
            if (getViewModel().hasMediaPermissions()) {
                val dialog = PhotoPickerDialog()
                dialog.listener = this
                dialog.isCancelable = true
                dialog.show(
                    parentFragmentManager,
                    "dialog"
                )
                return
            }
            getViewModel().requestPermissions(this)
        } else if (view === (binding as FormBinding).maleRadio) {
            (binding as FormBinding).maleRadio?.isChecked = true
            (binding as FormBinding).femaleRadio?.isChecked = false
        } else if (view === (binding as FormBinding).femaleRadio) {
            (binding as FormBinding).maleRadio?.isChecked = false
            (binding as FormBinding).femaleRadio?.isChecked = true
        }
    }

    /**
     * Dismisses a dialog set from outside this class so it does not outlive the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        val loadingDialog = this.loadingDialog
        if (loadingDialog != null) {
            loadingDialog.dismiss()
        }
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // The toolbar's home button goes through the back dispatcher, so any registered back
        // callbacks run first.
        if (menuItem.itemId == android.R.id.home) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onResume() {
        // The toolbar is set up again on every resume with the back icon. The numeric arguments
        // are passed to setupToolbar as they stand.
        super.onResume()
        val activity = activity as AppActivity
        setupToolbar(
            true,
            ContextCompat.getDrawable(activity, R.drawable.ic_back),
            8,
            true,
            0,
            0,
        )
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Needed so the home item reaches onOptionsItemSelected.
        setHasOptionsMenu(true)
        (binding as FormBinding).progressContainer.setOnClickListener(this)
        (binding as FormBinding).titleTextView.setOnClickListener(this)
        (binding as FormBinding).submitButton.setOnClickListener(this)
        (binding as FormBinding).submitButton.isEnabled = true
        (binding as FormBinding).nameInput.addTextChangedListener(AccountSettingsTextWatcher(this,
            0
        ))
        (binding as FormBinding).phoneInput.addTextChangedListener(
            AccountSettingsTextWatcher(
                this,
                1
            )
        )
        (binding as FormBinding).emailInput.addTextChangedListener(
            AccountSettingsTextWatcher(
                this,
                2
            )
        )
    }
}
