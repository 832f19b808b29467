/*
 * Defines two static API descriptors, sign-in and proxy, each built once at class load from a
 * name, a client builder and a key object.
 */
package app.auth;

import app.api.ApiDefinition;
import app.crashlytics.CrashlyticsCore;

public abstract class AuthApis {
    public static final ApiDefinition googleSignInApi;
    public static final ApiDefinition proxyApi;

    static {
        // Each descriptor gets its own key instance.
        final CrashlyticsCore signInKey = new CrashlyticsCore();
        final AuthClientBuilder signInBuilder = new AuthClientBuilder(1);
        googleSignInApi = new ApiDefinition("Auth.GOOGLE_SIGN_IN_API", signInBuilder, signInKey);
        final CrashlyticsCore proxyKey = new CrashlyticsCore();
        final AuthClientBuilder proxyBuilder = new AuthClientBuilder(2);
        proxyApi = new ApiDefinition("Auth.PROXY_API", proxyBuilder, proxyKey);
    }
}
