/*
 * Holds one shared default ConfigEntry, built from the values 11 and 0.
 */
package app.activities;

import ui.favorites.ConfigEntry;

public abstract class ReportsDefaults {
    public static final ConfigEntry DEFAULT_SPEC = new ConfigEntry(11, 0);
}
