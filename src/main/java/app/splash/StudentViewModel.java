package app.splash;

import android.app.Application;

import androidx.lifecycle.j0_2;

import app.student.ProfileRepository;

import app.holder.CoroutineLauncher;

import checks.NullChecks;

import viewmodel.BaseViewModel;

public final class StudentViewModel extends BaseViewModel {
	public final ProfileRepository studentRepository;
	public final j0_2 firstState;
	public final j0_2 secondState;
	public final j0_2 thirdState;
	public final j0_2 firstStateView;
	public final j0_2 thirdStateView;
	public final j0_2 secondStateView;

	public StudentViewModel(Application application, ProfileRepository studentRepository) {
		super(application, studentRepository);

		NullChecks.checkParameter(application, "application");
		NullChecks.checkParameter(studentRepository, "studentRepository");
		this.studentRepository = studentRepository;
		j0_2 first = new j0_2();
		this.firstState = first;
		j0_2 second = new j0_2();
		this.secondState = second;
		j0_2 third = new j0_2();
		this.thirdState = third;
		// The View fields point at the same objects, not copies, and each one pairs with its state
		// by name.
		this.firstStateView = first;
		this.thirdStateView = third;
		this.secondStateView = second;
		// Launched after every field is assigned, because the coroutine receives this and may read
		// them.
		CoroutineLauncher.launch(new NotificationRedirectCoroutine(this, application, null));

	}
}
