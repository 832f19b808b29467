/*
 * Declares a client application type that adds nothing to the MSAL public client interface.
 */
package app.auth2;

import com.microsoft.identity.client.IPublicClientApplication;

public interface MSALClientApplication extends IPublicClientApplication {
}
