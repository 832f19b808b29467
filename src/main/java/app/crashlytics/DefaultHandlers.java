package app.crashlytics;

import android.content.Context;
import android.media.MediaCodec;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.google.firebase.components.ComponentRegistrar;
import com.ralvovio.istartarabic.LoadingDialog;
import com.ralvovio.istartarabic.RequestStatus;
import com.ralvovio.istartarabic.data.models.unit.UnitDetailsItem;

import app.dashboard.ui.ToMautherArgs;
import app.messages.LoadState;

import e6.f_2;

import g5.h_2;
import g5.v_2;

import lazy.g_2;

import java.util.ArrayList;
import java.util.List;

import n0.z_2;

import org.json.JSONException;
import org.json.JSONObject;

import p5.i_2;

import y6.b_2;
import y6.c_2;

/**
 * kind selects the behaviour of c: 8 and 9 have their own branches and every other kind uses the
 * default.
 */
public final class DefaultHandlers implements h4.b_2, v4.c_2, h_2, i_2, b_2, c_2, r7.a_2, k9.a_2, n9.a_2, s9.b_2, g_2 {

    public static DefaultHandlers instance = null;
    public int kind;

    public DefaultHandlers() {
        // With no arguments the kind is 5, which takes the default branch of c.
        this.kind = 5;
    }

    public DefaultHandlers(int kind) {
        this.kind = kind;
    }

    // Kinds 21, 22 and 24 to 29 are kept as given; any other kind becomes 20.
    public DefaultHandlers(int kind, int ignored) {
        this(kind == 21 || kind == 22 || (kind >= 24 && kind <= 29) ? kind : 20);
    }

    /**
     * Each set bit in mask resets one argument. Bits 8, 16 and 64 clear the three flags, bits 128,
     * 256 and 512 replace the texts, and bit 1024 drops the item. For example, mask 136 clears
     * flag and replaces contentId.
     */
    public static ToMautherArgs newRequest(String value, String token, boolean flag, boolean secondFlag, boolean thirdFlag, String contentId, String secondText, String thirdText, UnitDetailsItem unitDetailsItem, int mask) {
        if ((mask & 8) != 0) {
            flag = false;
        }
        if ((mask & 16) != 0) {
            secondFlag = false;
        }
        if ((mask & 64) != 0) {
            thirdFlag = false;
        }
        if ((mask & 128) != 0) {
            // The replacement is a two-character string of quote marks, not an empty string.
            contentId = "\"\"";
        }
        if ((mask & 256) != 0) {
            secondText = "\"\"";
        }
        if ((mask & 512) != 0) {
            thirdText = "\"\"";
        }
        if ((mask & 1024) != 0) {
            unitDetailsItem = null;
        }
        // The third and sixth boolean arguments are always false, whatever the caller passes.
        return new ToMautherArgs(value, token, false, flag, secondFlag, false, thirdFlag, contentId, secondText, thirdText, unitDetailsItem);
    }

    public static RequestStatus failedStatus(String message) {
        return new RequestStatus(LoadState.FAILED, message);
    }

    /**
     * One shared LoadingDialog is created on the first call and reused. Each call overwrites its
     * arguments with the given status under the key "RequestStatus".
     */
    public static LoadingDialog showLoadingDialog(RequestStatus requestStatus) {
        if (LoadingDialog.instance == null) {
            LoadingDialog.instance = new LoadingDialog();
        }
        Fragment fragment = LoadingDialog.instance;
        if (fragment != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("RequestStatus", requestStatus);
            fragment.setArguments(bundle);
        }
        LoadingDialog dialog = LoadingDialog.instance;
        return dialog;
    }

    @Override
    public final long f(long delayMillis) {
        return delayMillis;
    }

    @Override
    public final void a() {
    }

    @Override
    public final int g(Context context, String packageName) {
        return y6.d_2.a(context, packageName);
    }

    @Override
    public final Object get() {
        // Each call returns a new Clock of type 1, which reads wall-clock time.
        return new Clock(1);
    }

    /**
     * The source argument is ignored, so this always builds kind 16.
     */
    public DefaultHandlers(Object source) {
        this(16);
    }

    @Override
    public final g5.i_2 h(MediaCodec mediaCodec) {
        return new v_2(mediaCodec);
    }

    @Override
    public final void i(Bundle bundle) {
        // Level 3 is Log.DEBUG, so this only prints when debug logging is enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    @Override
    public final void j(String name, long value) {
    }

    @Override
    public final int k(Context context, String packageName, boolean flag) {
        return y6.d_2.d(context, packageName, flag);
    }

    @Override
    public final Object l(r7.h_2 task) {
        // Only failed tasks are logged, and the result is always null.
        if (!task.g()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.d());
        }
        return null;
    }

    @Override
    public final f_2 c(Context context, String packageName, b_2 version) {
        int kind = this.kind;
        int selection = 0;
        switch (kind) {
            case 8: {
                // Local version first, otherwise the remote one.
                f_2 providerInfo = new f_2();
                // The remote version is only queried when the local one is 0. d is -1 for local
                // and 1 for remote, and it is left unset when both are 0.
                if ((providerInfo.b = version.g(context, packageName)) != 0) {
                    providerInfo.d = -1;
                } else if ((providerInfo.c = version.k(context, packageName, true)) != 0) {
                    providerInfo.d = 1;
                }
                return providerInfo;
            }
            case 9: {
                // Local wins ties; the remote one only when strictly higher.
                f_2 providerInfo = new f_2();
                providerInfo.b = version.g(context, packageName);
                int remoteVersion = version.k(context, packageName, true);
                providerInfo.c = remoteVersion;
                int localVersion = providerInfo.b;
                // Both 0 gives 0. Local 5 with remote 5 gives -1, and local 0 with remote 3 gives
                // 1.
                if (localVersion == 0) {
                    if (remoteVersion == 0) {
                        providerInfo.d = selection;
                        return providerInfo;
                    }
                } else {
                    selection = localVersion;
                }
                if (selection >= remoteVersion) {
                    selection = -1;
                } else {
                    selection = 1;
                }
                providerInfo.d = selection;
                return providerInfo;
            }
            default: {
                // Remote wins ties; the local one only when strictly higher.
                f_2 providerInfo = new f_2();
                providerInfo.b = version.g(context, packageName);
                int remoteVersion = version.k(context, packageName, true);
                providerInfo.c = remoteVersion;
                int localVersion = providerInfo.b;
                // Both 0 gives 0. Local 5 with remote 5 gives 1, and local 7 with remote 3 gives
                // -1.
                if (localVersion == 0) {
                    if (remoteVersion == 0) {
                        providerInfo.d = selection;
                        return providerInfo;
                    }
                } else {
                    selection = localVersion;
                }
                if (remoteVersion >= selection) {
                    selection = 1;
                } else {
                    selection = -1;
                }
                providerInfo.d = selection;
                return providerInfo;
            }
        }
    }

    @Override
    public final String b() {
        return null;
    }

    @Override
    public final t9.c_2 e(l4.g_2 req, JSONObject root) throws JSONException {
        // Missing settings_version and cache_duration fall back to 0 and 3600. The app, session
        // and features objects and the four app strings must be present, or getJSONObject and
        // getString throw JSONException.
        int settingsVersion = root.optInt("settings_version", 0);
        int cacheDurationSeconds = root.optInt("cache_duration", 3600);
        JSONObject appObj = root.getJSONObject("app");
        String status = appObj.getString("status");
        String url = appObj.getString("url");
        String reportsUrl = appObj.getString("reports_url");
        String ndkReportsUrl = appObj.getString("ndk_reports_url");
        boolean updateRequired = appObj.optBoolean("update_required", false);
        t9.a_2 data = new t9.a_2();
        // max_custom_exception_events defaults to 8 when absent.
        z_2 data2 = new z_2(root.getJSONObject("session").optInt("max_custom_exception_events", 8), 4);
        JSONObject featuresObj = root.getJSONObject("features");
        boolean collectReports = featuresObj.optBoolean("collect_reports", true);
        boolean collectAnrs = featuresObj.optBoolean("collect_anrs", false);
        t9.b_2 data3 = new t9.b_2(collectReports, collectAnrs);
        // expires_at is used as given when present. Otherwise the expiry is now plus
        // cache_duration in ms, so 3600 gives now + 3,600,000. The 1000L keeps the multiply in
        // long so large durations cannot overflow int.
        long expiresAt = root.has("expires_at") ? root.optLong("expires_at") : cacheDurationSeconds * 1000L + System.currentTimeMillis();
        t9.c_2 snapshot = new t9.c_2(expiresAt, data, data2, data3);
        return snapshot;
    }

    @Override
    public final List d(ComponentRegistrar registrar) {
        // Order is kept. Components with a non-null a are rebuilt with a pa.d_2 made from a and
        // the original in the sixth slot, and all others are passed through unchanged.
        List<g9.c_2> components = registrar.getComponents();
        ArrayList result = new ArrayList();
        for (g9.c_2 component : components) {
            if (component.a != null) {
                component = new g9.c_2(component.a, component.b, component.c, component.d, component.e, new pa.d_2(component.a, 1, component), component.g);
            }
            result.add(component);
        }
        return result;
    }

    public static RequestStatus statusOf(LoadState loadState, String message) {
        return new RequestStatus(loadState, message);
    }

    public static RequestStatus createStatus(LoadState loadState, String message) {
        return new RequestStatus(loadState, message);
    }
}
