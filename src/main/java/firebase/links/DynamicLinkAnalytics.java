/*
 * Wraps a DynamicLinkData, setting its g field to the current time when it is zero. It then reads
 * campaign values from the _cmp bundle nested under scionData in m() and copies them into utm_
 * keys.
 */
package firebase.links;

import android.os.Bundle;

import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

import analytics.AnalyticsBundles;

public final class DynamicLinkAnalytics {

    public final DynamicLinkData dynamicLinkData;

    public DynamicLinkAnalytics(DynamicLinkData dynamicLinkData) {
        if (dynamicLinkData.g == 0L) {
            dynamicLinkData.g = System.currentTimeMillis();
        }
        this.dynamicLinkData = dynamicLinkData;
        Bundle firebaseUtmParams = new Bundle();
        // Each nested bundle is checked for null, so a link without scionData or _cmp leaves the
        // UTM bundle empty and throws nothing.
        if (dynamicLinkData.m() != null) {
            Bundle firebaseScionParams = dynamicLinkData.m().getBundle("scionData");
            if (firebaseScionParams != null) {
                Bundle firebaseCmpParams = firebaseScionParams.getBundle("_cmp");
                if (firebaseCmpParams != null) {
                    // The keys are mapped as medium to utm_medium, source to utm_source and
                    // campaign to utm_campaign.
                    AnalyticsBundles.copyParam("medium", "utm_medium", firebaseCmpParams, firebaseUtmParams);

                    AnalyticsBundles.copyParam("source", "utm_source", firebaseCmpParams, firebaseUtmParams);

                    AnalyticsBundles.copyParam("campaign", "utm_campaign", firebaseCmpParams, firebaseUtmParams);
                }
            }

        }
    }

}
