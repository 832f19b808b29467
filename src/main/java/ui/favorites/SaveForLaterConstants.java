package ui.favorites;

public abstract class SaveForLaterConstants {
    /**
     * Single shared instance built with both arguments zero.
     */
    public static final SpeakingListeningViewHolderFactory DEFAULT =
            new SpeakingListeningViewHolderFactory(0, 0);
}
