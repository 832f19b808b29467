package app.viewmodel;

import android.app.Application;

import app.student.ProfileRepository;

import viewmodel.BaseViewModel;

import d8.a_2;

public final class StudentViewModel extends BaseViewModel {
    public final ProfileRepository studentRepository;

    public StudentViewModel(Application application, ProfileRepository studentRepository) {
        super(application, studentRepository);
        // These checks run only after super has already received both arguments.
        a_2.m(application, "application");
        a_2.m(studentRepository, "studentRepository");

        this.studentRepository = studentRepository;
    }
}
