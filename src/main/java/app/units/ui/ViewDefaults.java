package app.units.ui;

import ui.favorites.SpeakingListeningViewHolderFactory;

public abstract class ViewDefaults {
    /**
     * One shared instance built from fixed arguments 17 and 0. UnitsObserver reads it when opening
     * the level exam.
     */
    public static final SpeakingListeningViewHolderFactory DEFAULT_METRICS = new SpeakingListeningViewHolderFactory(17, 0);
}
