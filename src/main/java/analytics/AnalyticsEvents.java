/*
 * Builds Mixpanel property objects from unit details and sends named events through one shared
 * tracker taken from the application when the class loads. Both send methods skip tracking when
 * the build name contains "kg" or the user has opted out. They prefix "STG_" when the build name
 * contains "stg". The property builders produce objects for logEventWithParams.
 */
package analytics;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import com.ralvovio.istartarabic.data.models.unit.UnitDetailsItem;
import com.ralvovio.istartarabic.vvm.base.ISAApplication;

import logging.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class AnalyticsEvents {
	public static final MixpanelAPI tracker;

	static {
		// ISAApplication.mixpanelInstance must already be set when this class first loads; if it
		// is null, checkNotNull throws, class initialisation fails and later uses of the class
		// fail too.
		MixpanelAPI instance = ISAApplication.mixpanelInstance;
		Intrinsics.checkNotNull(instance);
		tracker = instance;
	}

	public static final JSONObject bookEventParams(UnitDetailsItem bookItem, String module) {
		try {
			// Only module is null-checked; a null bookItem fails with NullPointerException at the
			// toString call below.
			Intrinsics.checkNotNullParameter(module, "module");
			JSONObject jSONObject = new JSONObject();
			DebugLog.log(bookItem.toString());
			DebugLog.log(bookItem.getBook_id(), bookItem.getTitle());
			jSONObject.put("Book ID", bookItem.getBook_id());
			jSONObject.put("Book Name", bookItem.getBook_title());
			jSONObject.put("Author ID", bookItem.getAuthor_id());
			jSONObject.put("Author Name", bookItem.getAuthor_name());
			jSONObject.put("Publisher ID", bookItem.getPublisher_id());
			jSONObject.put("Publisher Name", bookItem.getPublisher_name());
			jSONObject.put("Unit ID", bookItem.getCategory_id());
			jSONObject.put("Unit Name", bookItem.getCategory_name());
			jSONObject.put("Module", module);
			return jSONObject;
		} catch (JSONException e) {
			// A JSONException from put leaves as an unchecked throw, so callers need no catch
			// although none is declared.
			throw sneakyThrow(e);
		}
	}

	public static final void logEvent(String event) {
		String build_name = "kg_live";
		String str = "kg";

		// Checked before the stg prefix, so a build name containing both "kg" and "stg" sends
		// nothing.
		if (StringsKt.contains(build_name, str, false)) {
			return;
		}
		String str2 = "stg";
		if (StringsKt.contains(build_name, str2, false)) {
			// Example: event "Login" in a build named "app_stg" is tracked as "STG_Login".
			event = "STG_".concat(event);
		}
		MixpanelAPI activeTracker = tracker;
		if (activeTracker.hasOptedOutTracking()) {
			return;
		}
		boolean optedOut = activeTracker.hasOptedOutTracking();
		if (optedOut) {
			return;
		}
		// Sent with no properties.
		activeTracker.track(event, null);
	}

	public static final void logEventWithParams(String event, JSONObject params) {
		String build_name = "kg_live";
		String str = "kg";

		if (StringsKt.contains(build_name, str, false)) {
			return;
		}
		String str2 = "stg";
		if (StringsKt.contains(build_name, str2, false)) {
			event = "STG_".concat(event);
		}
		MixpanelAPI activeTracker = tracker;
		if (activeTracker.hasOptedOutTracking()) {
			return;
		}
		activeTracker.track(event, params);
	}

	/**
	 * Unlike bookEventParams, a JSONException here reaches the caller as a declared checked
	 * exception.
	 */
	public static final JSONObject unitEventParams(UnitDetailsItem unitItem) throws JSONException {
		Intrinsics.checkNotNullParameter(unitItem, "unitItem");
		JSONObject jSONObject = new JSONObject();
		jSONObject.put("Unit ID", unitItem.getCategory_id());
		jSONObject.put("Unit Name", unitItem.getCategory_name());
		return jSONObject;
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
