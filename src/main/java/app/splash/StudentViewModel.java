/*
 * View model holding three LiveData streams for state, events and status, which starts a coroutine
 * as soon as it is constructed.
 */
package app.splash;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.student.ProfileRepository;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Intrinsics;

import viewmodel.BaseViewModel;

public final class StudentViewModel extends BaseViewModel {
	public final ProfileRepository studentRepository;
	public final MutableLiveData mutableState;
	public final MutableLiveData mutableEvents;
	public final MutableLiveData mutableStatus;
	/**
	 * state, status and events are the same objects as mutableState, mutableStatus and
	 * mutableEvents, so values set through either name reach the same observers.
	 */
	public final MutableLiveData state;
	public final MutableLiveData status;
	public final MutableLiveData events;

	public StudentViewModel(Application application, ProfileRepository studentRepository) {
		super(application, studentRepository);

		Intrinsics.checkNotNullParameter(application, "application");
		Intrinsics.checkNotNullParameter(studentRepository, "studentRepository");
		this.studentRepository = studentRepository;
		MutableLiveData first = new MutableLiveData();
		this.mutableState = first;
		MutableLiveData second = new MutableLiveData();
		this.mutableEvents = second;
		MutableLiveData third = new MutableLiveData();
		this.mutableStatus = third;
		this.state = first;
		this.status = third;
		this.events = second;
		// Launched in GlobalScope, so it is not cancelled when this view model is cleared; it
		// receives this view model and the application.
		BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotificationRedirectCoroutine(this, application));

	}
}
