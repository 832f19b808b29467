package librarymodel;

import ui.favorites.ConfigEntry;

/**
 * The open library screen's directions: one shared instance.
 */
public abstract class LibraryDirections {
    public static final ConfigEntry DEFAULT_SPEC = new ConfigEntry(15, 0);
}
