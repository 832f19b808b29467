/*
 * Lazily creates one process-wide AppCache and returns that same instance to every caller of
 * getCache. The static instance and its cache field are the shared state, and the check and
 * creation both run while holding a lock on instance.
 */
package app.holder;

import android.content.Context;

import cache.AppCache;

public final class AppCacheHolder {
    public static final AppCacheHolder instance;

    public AppCache cache;

    static {
        AppCacheHolder holder = new AppCacheHolder();
        holder.cache = null;
        instance = holder;
    }

    public static AppCache getCache(Context context) {
        synchronized (instance) {
            if (instance.cache == null) {
                // The application context is passed when there is one; if getApplicationContext
                // returns null, the given context is used instead.
                Context ctx = (context.getApplicationContext() != null)
                        ? context.getApplicationContext()
                        : context;
                instance.cache = new AppCache(ctx);
            }
            return instance.cache;
        }
    }

}
