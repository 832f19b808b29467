/*
 * Holds the shared ConfigEntry on which AssignmentObserver calls actionToLevelExam.
 */
package app.adapter;

import ui.favorites.ConfigEntry;

public abstract class LevelExamConfig {
    public static final ConfigEntry defaultConfig = new ConfigEntry(5, 0);
}
