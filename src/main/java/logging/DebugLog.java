package logging;

import android.util.Log;

/**
 * The app's debug logger, on top of android.util.Log. Each line is tagged "ISA_" followed by the
 * name of the method that logged it; the arguments are written joined by ", ".
 */
public final class DebugLog {
    public static final DebugLog instance = new DebugLog();

    private DebugLog() {
    }

    public static void log(Object... args) {
        Log.d(tag(), join(args));
    }

    public static void logError(Object... args) {
        Log.e(tag(), join(args));
    }

    private static String tag() {
        // [0] is tag(), [1] is log/logError, [2] is the method that logged.
        StackTraceElement[] stack = new Throwable().getStackTrace();
        return stack.length > 2 ? "ISA_".concat(stack[2].getMethodName()) : "ISA_";
    }

    private static String join(Object[] args) {
        StringBuilder sb = new StringBuilder();
        if (args != null) {
            for (Object arg : args) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(arg);
            }
        }
        return sb.toString();
    }
}
