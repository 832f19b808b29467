/*
 * Three ways a request may treat a response cache.
 */
package app.net;

public enum CacheMode {
    USE_CACHE,
    SKIP_CACHE_LOOKUP,
    IGNORE_CACHE_EXPIRATION
}
