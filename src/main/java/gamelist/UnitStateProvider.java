package gamelist;

/**
 * The screen that receives taps on the games list's tiles (the games screen).
 */
public interface UnitStateProvider {
}
