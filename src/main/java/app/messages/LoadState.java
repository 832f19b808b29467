package app.messages;

/**
 * ParcelCreators kind 0 rebuilds these by name, so renaming a constant breaks reading parcels.
 */
public enum LoadState {
    FIRST_LOADING,   // First loading
    RUNNING,         // Running
    SUCCESS,         // Success
    FAILED,          // Failed
    REFRESH,
    ALERT,
    NETWORK_ERROR    // Network error
}
