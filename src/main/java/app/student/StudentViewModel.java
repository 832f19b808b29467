package app.student;
// SCRATCH STAND-IN
public final class StudentViewModel {}
