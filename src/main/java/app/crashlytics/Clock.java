/*
 * Returns the current time in milliseconds from a clock picked at construction: type 0 gives time
 * since boot, any other type gives wall-clock time.
 */
package app.crashlytics;

import android.os.SystemClock;

public final class Clock implements TimeSource {

    public final int clockType;

    public Clock(int clockType) {
        this.clockType = clockType;
    }

    public final long now() {
        switch (this.clockType) {
            case 0:
                return SystemClock.elapsedRealtime();
            default:
                return System.currentTimeMillis();
        }
    }
}
