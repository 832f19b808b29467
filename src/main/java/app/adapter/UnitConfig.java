/*
 * Holds one shared ConfigEntry, built with the constants 6 and 0.
 */
package app.adapter;

import ui.favorites.ConfigEntry;

public abstract class UnitConfig {
    public static final ConfigEntry defaultConfig = new ConfigEntry(6, 0);
}
