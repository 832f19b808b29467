// Stand-in for com.google.firebase:firebase-dynamic-links (not served by the registries here): only the
// members the app calls.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class PendingDynamicLinkData {

    private final String deepLink;

    protected PendingDynamicLinkData(String deepLink) {
        this.deepLink = deepLink;
    }

    /** The deep link the dynamic link carries, or null. */
    public Uri getLink() {
        return deepLink == null ? null : Uri.parse(deepLink);
    }
}
