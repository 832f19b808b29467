/*
 * Android view model that keeps the profile repository it is given and uses it to report a watched
 * video to the server. The request runs on the IO scheduler, and its result is delivered on the
 * main thread to an ApiResponseCallback.
 */
package app.viewmodel;

import android.app.Application;

import app.student.ApiResponseCallback;
import app.student.ProfileRepository;
import app.student.StudentRepositoryImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class StudentViewModel extends BaseViewModel {
    public final ProfileRepository studentRepository;

    public StudentViewModel(Application application, ProfileRepository studentRepository) {
        super(application, studentRepository);
        // These checks throw if either argument is null, but only after the superclass constructor
        // has already received both.
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(studentRepository, "studentRepository");

        this.studentRepository = studentRepository;
    }

    /**
     * Tells the server the student watched the video (GET {lang}/Videos/markVideoWatched), with
     * the library flag as "1"/"0" and the screen the video was opened from.
     */
    public final void logVideoView(String videoId, boolean isOpenLibrary, String eventSource) {
        // The repository must be a StudentRepositoryImpl, or this cast throws ClassCastException.
        // Its remote source supplies the API service, language and token for the request.
        app.student.StudentViewModel remoteSource = ((StudentRepositoryImpl) this.studentRepository).remoteLocalDataSource;
        // The remote source is also handed to the callback.
        remoteSource.apiService.markVideoWatched(remoteSource.language, videoId, isOpenLibrary ? "1" : "0", eventSource, remoteSource.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiResponseCallback(remoteSource, 1));
    }
}
