package app.student;
// SCRATCH STAND-IN
public final class StatisticsSaver { public StatisticsSaver(StudentViewModel a, Object b, Object c) {} }
