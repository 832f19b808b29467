/*
 * Wraps a non-empty password with a Bundle of extra data. An empty password throws
 * IllegalArgumentException before any field is set, and a null one fails on the length call.
 */
package app.auth3;

import android.os.Bundle;

public final class PasswordCredential extends com.bumptech.glide.d_2 {
    public final String password;
    public final Bundle data;

    public PasswordCredential(String password, Bundle data) {
        // Password credential should not be empty
        if (!(password.length() > 0)) {
            throw new IllegalArgumentException("password should not be empty".toString());
        }
        this.password = password;
        this.data = data;
    }
}
