/*
 * Fetches the DynamicLinks instance held by a g_2 container, under a class-wide lock.
 */
package firebase.links;

import app.data.dao2.g_2;

public abstract class DynamicLinks {

    public static synchronized DynamicLinks get(g_2 container) {
        return (DynamicLinks) container.b(DynamicLinks.class);
    }

}
