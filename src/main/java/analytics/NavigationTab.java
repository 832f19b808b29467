/*
 * Enumerates navigation tabs, each with a fixed lowercase string from getValue; for example,
 * SavedLater gives "saved_for_later".
 */
package analytics;

public enum NavigationTab {
	Dashboard("dashboard"),
	Units("units"),
	Assignment("assignments"),
	Openlibrary("openlibrary"),
	SavedLater("saved_for_later"),
	Notifications("notifications");

	private final String value;

	private NavigationTab(String value) {
		this.value = value;
	}

	public final String getValue() {
		return value;
	}
}
