/*
 * Immutable pair of enabled and muted flags, fixed at construction.
 */
package app.core2;

public final class ToggleState {

    public final boolean enabled;
    public final boolean muted;

    public ToggleState(boolean enabled, boolean muted) {
        this.enabled = enabled;
        this.muted = muted;
    }
}
