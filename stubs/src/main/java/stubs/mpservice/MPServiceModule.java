package stubs.mpservice;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;

/**
 * Replacement for the native libMPServiceModule.so (not to be had here), for when
 * System.loadLibrary("MPServiceModule") fails. Its one call, NativeHelper.getString(flag), hands
 * back the request-signing key, Base64-encoded: one key for the Gigya sign-in flow (flag true) and
 * one for the legacy flow. A key comes from the system property mpservice.key.gigya or
 * mpservice.key.legacy when set (so an app and a separate local server can share it), else it is
 * drawn at random once per process (so an app and an in-process server agree).
 */
public final class MPServiceModule {
    private static String gigyaKey;
    private static String legacyKey;

    private MPServiceModule() {
    }

    public static synchronized String getString(boolean gigyaEnabled) {
        if (gigyaEnabled) {
            if (gigyaKey == null) {
                gigyaKey = load("mpservice.key.gigya");
            }
            return encode(gigyaKey);
        }
        if (legacyKey == null) {
            legacyKey = load("mpservice.key.legacy");
        }
        return encode(legacyKey);
    }

    private static String load(String property) {
        String key = System.getProperty(property);
        if (key != null && !key.isEmpty()) {
            return key;
        }
        byte[] bytes = new byte[24];
        new SecureRandom().nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static String encode(String key) {
        return Base64.getEncoder().encodeToString(key.getBytes(StandardCharsets.UTF_8));
    }
}
