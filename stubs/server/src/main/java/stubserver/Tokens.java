// Stand-in for the app's REST backend: issues and checks the session tokens (header.payload.signature,
// base64url, the payload carrying "expired_at" in epoch seconds as the app's SessionRepository reads it).
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Tokens {

    private static final String HEADER = "{\"alg\":\"HS256\",\"typ\":\"JWT\"}";

    private final byte[] secret = new byte[32];
    private final long lifetimeSeconds;

    Tokens(long lifetimeSeconds) {
        // A fresh key per start: tokens of an earlier run of the stand-in are refused.
        new SecureRandom().nextBytes(secret);
        this.lifetimeSeconds = lifetimeSeconds;
    }

    /** Builds a signed token for the student; the login form fields go into the payload. */
    String issue(String studentId, String lang, Map<String, String> form, long now) {
        JsonObject payload = new JsonObject();
        payload.addProperty("version", form.getOrDefault("version", ""));
        payload.addProperty("timestamp", String.valueOf(now));
        payload.addProperty("vendor", "stand-in");
        payload.addProperty("os", form.getOrDefault("os", ""));
        payload.addProperty("app", "student");
        payload.addProperty("generated_at", String.valueOf(now));
        payload.addProperty("lang", lang);
        payload.addProperty("expired_at", String.valueOf(now + lifetimeSeconds));
        payload.addProperty("user_id", studentId);
        payload.addProperty("device_id", form.getOrDefault("device_id", ""));
        payload.addProperty("device_token", form.getOrDefault("device_token", ""));
        payload.addProperty("user_type", form.getOrDefault("user_type", ""));
        String signingInput = encode(HEADER.getBytes(StandardCharsets.UTF_8)) + "."
                + encode(payload.toString().getBytes(StandardCharsets.UTF_8));
        return signingInput + "." + encode(sign(signingInput));
    }

    /** Returns the student id of a well-signed, unexpired token, or null. */
    String verify(String token, long now) {
        if (token == null) {
            return null;
        }
        String[] parts = token.trim().split("\\.");
        if (parts.length != 3) {
            return null;
        }
        try {
            byte[] expected = sign(parts[0] + "." + parts[1]);
            if (!MessageDigest.isEqual(expected, Base64.getUrlDecoder().decode(parts[2]))) {
                return null;
            }
            JsonObject payload = JsonParser.parseString(
                    new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            if (Long.parseLong(payload.get("expired_at").getAsString().trim()) <= now) {
                return null;
            }
            return payload.get("user_id").getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private byte[] sign(String input) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret, "HmacSHA256"));
            return mac.doFinal(input.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }
}
