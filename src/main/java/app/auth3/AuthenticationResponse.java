/*
 * Holds an authentication response as a JSON string together with a Bundle. The constructor
 * assigns both fields first and then throws IllegalArgumentException if JsonValidator rejects the
 * string.
 */
package app.auth3;

import android.os.Bundle;

import app.json.JsonValidator;

public final class AuthenticationResponse extends com.bumptech.glide.d_2 {
    public final String authenticationResponseJson;
    public final Bundle data;

    public AuthenticationResponse(Bundle data, String authenticationResponseJson) {
        this.authenticationResponseJson = authenticationResponseJson;
        this.data = data;

        // AuthenticationResponseJson is required and must be valid JSON
        if (!JsonValidator.isValidJson(authenticationResponseJson)) {
            throw new IllegalArgumentException("authenticationResponseJson must not be empty, and must be a valid JSON".toString());
        }
    }
}
