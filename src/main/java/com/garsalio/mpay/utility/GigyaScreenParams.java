/*
 * Builds the parameter maps that pick and prefill a screen-set screen for password creation,
 * registration, login, social login and provider login. Every builder returns a new mutable
 * HashMap with "lang" fixed to "it", a "startScreen" id and a "context" sub-map holding prefill
 * values such as the email. The provider builder also adds an "enabledProviders" entry. No state
 * is shared between calls, so a caller can edit a returned map without affecting later results.
 */
package com.garsalio.mpay.utility;

import androidx.annotation.NonNull;

import com.garsalio.mpay.library.util.LibConstants;

import java.util.HashMap;
import java.util.List;

public class GigyaScreenParams {

    /**
     * Always targets the create-password OTP custom screen. The email goes only into the nested
     * context map, never at the top level of the result.
     */
    public static HashMap<String, Object> buildCreatePwdOtpParams(@NonNull String email) {
        HashMap<String, Object> screenSetParams = new HashMap<>();
        HashMap<String, Object> contextParams = new HashMap<>();
        contextParams.put("email", email);
        screenSetParams.put("lang", "it");
        screenSetParams.put("startScreen", "gigya-leo-create-pwd-otp-custom-screen");
        screenSetParams.put("context", contextParams);
        return screenSetParams;
    }

    /**
     * Same map shape as buildCreatePwdOtpParams, but it starts on the send-OTP screen of the
     * create-password flow.
     */
    public static HashMap<String, Object> buildCreatePwdSendOtpParams(@NonNull String email) {
        HashMap<String, Object> screenSetParams = new HashMap<>();
        HashMap<String, Object> contextParams = new HashMap<>();
        contextParams.put("email", email);
        screenSetParams.put("lang", "it");
        screenSetParams.put("startScreen", "gigya-leo-create-pwd-send-otp");
        screenSetParams.put("context", contextParams);
        return screenSetParams;
    }

    /**
     * Same map shape again, starting on the post-unification variant of the send-OTP screen.
     */
    public static HashMap<String, Object> buildPostUniCreatePwdOtpParams(@NonNull String email) {
        HashMap<String, Object> screenSetParams = new HashMap<>();
        HashMap<String, Object> contextParams = new HashMap<>();
        contextParams.put("email", email);
        screenSetParams.put("lang", "it");
        screenSetParams.put("startScreen", "gigya-leo-post-uni-create-pwd-send-otp");
        screenSetParams.put("context", contextParams);
        return screenSetParams;
    }

    public static HashMap<String, Object> buildRegistrationParams(@NonNull String email, String name, String cognome, boolean isUpdate) {
        HashMap<String, Object> screenSetParams = new HashMap<>();
        HashMap<String, Object> contextParams = new HashMap<>();
        contextParams.put("email", email);
        // A null or empty name or surname leaves its key out of the context entirely, so the
        // screen gets no "nome" or "cognome" entry rather than an empty string.
        if(name != null && !name.isEmpty()) {
            contextParams.put("nome", name);
        }
        if(cognome != null && !cognome.isEmpty()) {
            contextParams.put("cognome", cognome);
        }
        screenSetParams.put("lang", "it");
        // isUpdate true opens the upgrade screen; false opens the standard registration screen.
        // The context is the same in both cases.
        screenSetParams.put("startScreen", isUpdate ? "gigya-leo-std-upgrade" : "gigya-leo-std-reg");
        screenSetParams.put("context", contextParams);
        return screenSetParams;
    }

    public static HashMap<String, Object> buildLoginParams(@NonNull String email, boolean isUniLogin) {
        HashMap<String, Object> screenSetParams = new HashMap<>();
        HashMap<String, Object> contextParams = new HashMap<>();
        contextParams.put("email", email);
        screenSetParams.put("lang", "it");
        // The flag changes only the start screen id; the context still carries just the email.
        if(isUniLogin) {
            screenSetParams.put("startScreen", "gigya-leo-user-login-v2");
        } else {
            screenSetParams.put("startScreen", "gigya-leo-std-login-v2");
        }
        screenSetParams.put("context", contextParams);
        return screenSetParams;
    }

    /**
     * The context map is empty but still present, so a consumer reading "context" finds a map
     * rather than no entry.
     */
    public static HashMap<String, Object> buildSocialLoginParams() {
        HashMap<String, Object> screenSetParams = new HashMap<>();
        HashMap<String, Object> contextParams = new HashMap<>();
        screenSetParams.put("lang", "it");
        screenSetParams.put("startScreen", "gigya-leo-social-login");
        screenSetParams.put("context", contextParams);
        return screenSetParams;
    }

    /**
     * Same shape as the login builder, with the start screen fixed to the unification login
     * screen.
     */
    public static HashMap<String, Object> buildUnificationLoginParams(@NonNull String email) {
        HashMap<String, Object> screenSetParams = new HashMap<>();
        HashMap<String, Object> contextParams = new HashMap<>();
        contextParams.put("email", email);
        screenSetParams.put("lang", "it");
        screenSetParams.put("startScreen", "gigya-leo-user-unification-login-v2");
        screenSetParams.put("context", contextParams);
        return screenSetParams;
    }

    /**
     * Providers are lower-cased and joined with commas and no spaces, and "google" is replaced by
     * LibConstants.loginGoogle. For example ["Apple","X"] gives "apple,x", and an empty list gives
     * "".
     */
    public static HashMap<String, Object> buildLoginWithProvidersParams(@NonNull List<String> providers, String startSceneId, @NonNull String email, boolean isUpgrade) {
        HashMap<String, Object> screenSetParams = new HashMap<>();
        HashMap<String, Object> contextParams = new HashMap<>();
        contextParams.put("email", email);
        // Stored as a Boolean object next to the email, not as a string.
        contextParams.put("upgrade", isUpgrade);
        StringBuilder providerString = new StringBuilder();
        for (int i = 0; i < providers.size(); i++) {
            // The comma is written only before the second and later items, so the list never has a
            // leading or trailing comma.
            if (i != 0) providerString.append(",");
            // Lower-casing happens first, so "Google" and "GOOGLE" are both replaced. The
            // replacement value from LibConstants is appended as it is, without being lowered.
            String newProvider = providers.get(i).toLowerCase();
            if (newProvider.equalsIgnoreCase("google")) {
                newProvider = LibConstants.loginGoogle;
            }
            providerString.append(newProvider);
        }
        // The value stored is the StringBuilder object itself, not a String, so a consumer that
        // needs text must call toString on it.
        screenSetParams.put("enabledProviders", providerString);
        screenSetParams.put("lang", "it");
        // startSceneId is not checked, so a null id is stored as a null value under "startScreen".
        screenSetParams.put("startScreen", startSceneId);
        screenSetParams.put("context", contextParams);
        return screenSetParams;
    }
}
