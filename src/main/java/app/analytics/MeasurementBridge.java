/*
 * Adapts AnalyticsApi onto a g1_2 service: each method wraps its arguments in a task object and
 * hands it to service.b. Setters and loggers read nothing back. Getters add a fresh f0_2 receiver
 * to the task, read the reply through receiver.d with a per-method number, and cast it through
 * f0_2.e to the expected type. Several getters then replace a null reply with a default. Every
 * method first calls getClass() on the service, so a null service fails with NullPointerException
 * before any task exists.
 */
package app.analytics;

import android.os.BaseBundle;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.a1_2;
import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.internal.measurement.g1_2;
import com.google.android.gms.internal.measurement.r0_2;
import com.google.android.gms.internal.measurement.s0_2;
import com.google.android.gms.internal.measurement.u0_2;
import com.google.android.gms.internal.measurement.w0_2;
import com.google.android.gms.internal.measurement.x0_2;
import com.google.android.gms.internal.measurement.y0_2;

import app.worker.AnalyticsApi;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class MeasurementBridge implements AnalyticsApi {
    public final g1_2 service;

    public MeasurementBridge(g1_2 service) {
        this.service = service;
    }

    @Override
    public final String getAppInstanceId() {
        g1_2 measurement = this.service;
        measurement.getClass();
        f0_2 receiver = new f0_2();
        // Five getters reuse w0_2: getCurrentScreenName, getAppInstanceId, generateEventId,
        // getAppInstanceIdCached and getGmpAppId, with the int arguments 0, 1, 2, 3 and 4. That
        // number is the only difference between their requests, so it must stay paired with its
        // method.
        measurement.b(new w0_2(measurement, receiver, 1));
        // There is no fallback here, so a null result from f0_2.e reaches the caller as null.
        return (String) f0_2.e(receiver.d(50L), String.class);
    }

    @Override
    public final void setUserId(String value) {
        g1_2 measurement = this.service;
        measurement.getClass();
        measurement.b(new u0_2(measurement, value, 0));
    }

    @Override
    public final void logEvent(String origin, String name, Bundle event) {
        g1_2 measurement = this.service;
        measurement.getClass();
        measurement.b(new s0_2(measurement, origin, name, event, 0));
    }

    @Override
    public final String getGmpAppId() {
        g1_2 measurement = this.service;
        measurement.getClass();
        f0_2 receiver = new f0_2();
        measurement.b(new w0_2(measurement, receiver, 4));
        return (String) f0_2.e(receiver.d(500L), String.class);
    }

    @Override
    public final List getConditionalUserProperties(String origin, String patternName) {
        g1_2 measurement = this.service;
        measurement.getClass();
        f0_2 receiver = new f0_2();
        measurement.b(new s0_2(measurement, origin, patternName, receiver, 1));
        List list = (List) f0_2.e(receiver.d(5000L), List.class);
        // A null reply becomes an immutable empty list, so this method never returns null.
        return list != null ? list : Collections.emptyList();
    }

    @Override
    public final Map getUserProperties(String origin, String name, boolean includeInternal) {
        g1_2 measurement = this.service;
        measurement.getClass();
        f0_2 receiver = new f0_2();
        measurement.b(new x0_2(measurement, origin, name, includeInternal, receiver));
        BaseBundle bundle = receiver.d(5000L);
        Map map;
        // A null bundle and an empty bundle both give an immutable empty map. Otherwise the map is
        // presized to the bundle's entry count.
        if (bundle != null && bundle.size() != 0) {
            HashMap hashMap = new HashMap<>(bundle.size());
            map = hashMap;
            // Only double, long and string values are passed on
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                // Example: {a=1.5 as Double, b=true, c="x", n=7 as Integer} yields {a=1.5, c="x"}.
                // The Boolean and the Integer are dropped, and n would be kept only if it were a
                // Long.
                if (!(value instanceof Double) && !(value instanceof Long) && !(value instanceof String)) {
                    continue;
                }
                hashMap.put(key, value);
            }
        } else {
            map = Collections.emptyMap();
        }
        return map;
    }

    @Override
    public final void clearConditionalUserProperty(String property) {
        g1_2 measurement = this.service;
        measurement.getClass();
        measurement.b(new u0_2(measurement, property, 1));
    }

    @Override
    public final int getMaxUserProperties(String origin) {
        g1_2 measurement = this.service;
        measurement.getClass();
        f0_2 receiver = new f0_2();
        measurement.b(new y0_2(measurement, origin, receiver));
        Integer maxUserProperties = (Integer) f0_2.e(receiver.d(10000L), Integer.class);
        // With no reply this returns 25, so callers always get a number.
        return maxUserProperties != null ? maxUserProperties.intValue() : 25;
    }

    @Override
    public final String getAppInstanceIdCached() {
        g1_2 measurement = this.service;
        measurement.getClass();
        f0_2 receiver = new f0_2();
        measurement.b(new w0_2(measurement, receiver, 3));
        return (String) f0_2.e(receiver.d(500L), String.class);
    }

    @Override
    public final void setConditionalUserProperty(Bundle value) {
        g1_2 measurement = this.service;
        measurement.getClass();
        measurement.b(new r0_2(measurement, value, 0));
    }

    @Override
    public final void setDefaultEventParameters(String origin, String name, Bundle value) {
        g1_2 measurement = this.service;
        measurement.getClass();
        measurement.b(new a1_2(measurement, origin, name, value));
    }

    @Override
    public final long generateEventId() {
        g1_2 measurement = this.service;
        measurement.getClass();
        f0_2 receiver = new f0_2();
        measurement.b(new w0_2(measurement, receiver, 2));
        // When the reply is null, the fallback seeds a new Random with System.nanoTime() XOR
        // System.currentTimeMillis() and takes nextLong(). It then adds the service's field d
        // after pre-incrementing it, so every fallback also changes that field on the shared
        // service. The sum wraps on long overflow.
        Long l = (Long) f0_2.e(receiver.d(500L), Long.class);
        // Falls back to a locally generated id when the service gives none
        return l == null ? new Random(System.nanoTime() ^ System.currentTimeMillis()).nextLong() + ++measurement.d
                : l.longValue();
    }

    @Override
    public final String getCurrentScreenName() {
        g1_2 measurement = this.service;
        measurement.getClass();
        f0_2 receiver = new f0_2();
        measurement.b(new w0_2(measurement, receiver, 0));
        return (String) f0_2.e(receiver.d(500L), String.class);
    }
}
