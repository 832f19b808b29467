package app.notification;

/**
 * The screen that receives taps on notification rows (the notifications screen).
 */
public interface ItemProvider {
}
