/*
 * Immutable options value with one boolean and one string, copied from a builder, plus a shared
 * DEFAULT built at class load. Equality compares label and enabled, and hashing runs
 * Arrays.hashCode over a leading null slot and then both fields.
 */
package app.auth;

import com.google.android.gms.internal.measurement.g3_2;

import java.util.Arrays;

import app.options.ApiOptions;

import app.util.StringUtils;

public final class AuthOptions implements ApiOptions {
    public static final AuthOptions DEFAULT;
    public final boolean label;
    public final String enabled;

    static {
        g3_2 builder = new g3_2(17);
        DEFAULT = new AuthOptions(builder);
    }

    public AuthOptions(g3_2 builder) {
        super();
        // The cast and unboxing throw NullPointerException when the builder value is null.
        this.label = ((Boolean)builder.a);
        this.enabled = ((String)builder.d);
    }

    @Override
    public boolean equals(Object object) {
        if(object == this) {
            return true;
        }
        if(!(object instanceof AuthOptions)) {
            return false;
        }
        AuthOptions other = (AuthOptions)object;
        return StringUtils.objectsEqual(null, null) && this.label == other.label && StringUtils.objectsEqual(this.enabled, other.enabled);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{null, Boolean.valueOf(this.label), this.enabled});
    }
}
