/*
 * Holds one shared ConfigEntry constant, DEFAULT_METRICS, created once at class load.
 */
package app.units.ui;

import ui.favorites.ConfigEntry;

public abstract class ViewDefaults {
    public static final ConfigEntry DEFAULT_METRICS = new ConfigEntry(17, 0);
}
