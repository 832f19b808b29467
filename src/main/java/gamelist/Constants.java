/*
 * Creates one ConfigEntry when the class loads, shared by all code that reads sharedConfig.
 */
package gamelist;

import ui.favorites.ConfigEntry;

public abstract class Constants {
    public static final ConfigEntry sharedConfig;

    static {
        sharedConfig = new ConfigEntry(2, 0);
    }
}
