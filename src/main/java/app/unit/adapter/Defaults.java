/*
 * Holds one shared ConfigEntry constant, built from 13 and 0 when the class initialises.
 */
package app.unit.adapter;

import ui.favorites.ConfigEntry;

public abstract class Defaults {
    public static final ConfigEntry DEFAULT_CONFIG = new ConfigEntry(13, 0);
}
