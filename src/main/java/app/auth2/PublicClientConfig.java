/*
 * Extends the MSAL configuration factory, adding only a tag constant set to this class's simple
 * name.
 */
package app.auth2;

import com.microsoft.identity.client.PublicClientApplicationConfigurationFactory;

public abstract class PublicClientConfig extends PublicClientApplicationConfigurationFactory {
    public static final String TAG = PublicClientConfig.class.getSimpleName();
}
