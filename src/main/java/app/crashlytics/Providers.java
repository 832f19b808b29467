/*
 * Holds two shared instances created once at class load: a DefaultHandlers of kind 0 and a g_2
 * given 1.
 */
package app.crashlytics;

import l4.g_2;

public abstract class Providers {

    public static final DefaultHandlers primary = new DefaultHandlers(0);
    public static final g_2 secondary = new g_2(1);
}
