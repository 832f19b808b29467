/*
 * Enumerates screen identifiers, each holding a fixed label that getValue returns unchanged.
 * Labels mix case: Menu maps to "Menu", while UNIT maps to "units".
 */
package analytics;

public enum TrackingScreen {
	Dashboard_NEXT_LESSON("dashboard-next leson"),
	Dashboard_UNIT("dashboard-unit progress"),
	 Dashboard_DAILY_CHALLENGE("dashboard-daily challenge"),
	UNIT("units"),
	Menu("Menu"),
	FAVORITES("favorites"),
	Library("Library"),
	HOMEWORK("homework"),
	Notifications("Notifications"),
	Other("Other");

	private final String value;

	private TrackingScreen(String value) {
		this.value = value;
	}

	public final String getValue() {
		return value;
	}
}
