/*
 * Wraps one private SharedPreferences file, opened in the constructor, with a boolean read and a
 * string write and read; string values are passed to DebugLog on both write and read.
 */
package db.migrations;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import logging.DebugLog;

public final class PreferencesStore {

    public final SharedPreferences prefs;

    public PreferencesStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        prefs = context.getSharedPreferences("KG_PERFERENCES", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        Intrinsics.checkNotNull(prefs);
        // A missing key reads as false.
        return prefs.getBoolean(key, false);
    }

    public void putString(String tag, String value) {
        DebugLog.log(value);
        Intrinsics.checkNotNull(prefs);
        // commit writes synchronously and blocks the calling thread until the file is stored,
        // unlike apply.
        prefs.edit().putString(tag, value).commit();
    }

    public String getString(String tag) {
        Intrinsics.checkNotNull(prefs);
        DebugLog.log(prefs.getString(tag, ""));
        // A missing key reads as an empty string; the value is fetched twice, once for the log and
        // once to return.
        return prefs.getString(tag, "");
    }

}
