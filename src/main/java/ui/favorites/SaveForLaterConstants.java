/*
 * Holds a shared default ConfigEntry built with both arguments set to zero.
 */
package ui.favorites;

public abstract class SaveForLaterConstants {
    public static final ConfigEntry DEFAULT =
            new ConfigEntry(0, 0);
}
