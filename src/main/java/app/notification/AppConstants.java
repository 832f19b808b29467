/*
 * Holds one shared default ConfigEntry, built from the values 8 and 0.
 */
package app.notification;

import ui.favorites.ConfigEntry;

public abstract class AppConstants {
   public static final ConfigEntry defaultConfig = new ConfigEntry(8, 0);
}
