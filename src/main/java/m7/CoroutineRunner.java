package m7;
// SCRATCH STAND-IN
public final class CoroutineRunner { public static void run(Object o) {} }
