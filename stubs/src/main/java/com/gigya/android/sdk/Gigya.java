package com.gigya.android.sdk;

import android.app.Activity;

import com.gigya.android.sdk.account.models.GigyaAccount;
import com.gigya.android.sdk.account.models.Profile;
import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.network.GigyaError;
import com.gigya.android.sdk.ui.plugin.GigyaPluginBaseFragment;
import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.crypto.MACSigner;
import com.nimbusds.jwt.JWTClaimsSet;
import com.nimbusds.jwt.SignedJWT;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Gigya (SAP Customer Data Cloud) sign-in SDK, which is not served here. A plain
 * local replacement with only the members the app calls. It keeps the accounts it was given
 * (addAccount, or a registration screen of its screen-sets) and checks their passwords; the
 * account signed in last is the current one. getAccount, accounts.getAccountInfo and
 * accounts.getJWT answer from it (the JWT, with the profile's email and names, is signed HS256
 * with SIGNING_KEY, which the backend stand-in checks) and fail when nobody is signed in. Social providers can't be reached here, so
 * login(provider) fails. Screen-sets are plain forms (GigyaPluginBaseFragment).
 */
public class Gigya<T extends GigyaAccount> {

    /** The key the id_token JWTs are signed with; stubs.backend checks them with the same key. */
    public static final String SIGNING_KEY = "gigya-local-signing-key-of-32-bytes!";

    /** The service's error for a wrong login id or password. */
    public static final int ERROR_INVALID_LOGIN = 403042;
    /** The service's error for a login id that is already taken. */
    public static final int ERROR_LOGIN_EXISTS = 400003;
    /** The service's error for a wrong verification code. */
    public static final int ERROR_INVALID_CODE = 400006;

    private static final class Stored {
        final String uid = UUID.randomUUID().toString().replace("-", "");
        final String email;
        String password;
        String firstName;
        String lastName;

        Stored(String email, String password) {
            this.email = email;
            this.password = password;
        }
    }

    private final Class<T> accountClass;
    private final Map<String, Stored> accounts = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private Stored current;
    protected T account;

    public Gigya(Class<T> accountClass) {
        this.accountClass = accountClass;
    }

    /** Registers an account the service knows, as a completed registration does. */
    public synchronized void addAccount(String email, String password) {
        accounts.put(key(email), new Stored(email, password));
    }

    /** Whether the service knows this email. */
    public synchronized boolean hasAccount(String email) {
        return accounts.containsKey(key(email));
    }

    /** The one-time code last sent by mail to this email (an email-code screen), or null. */
    public synchronized String sentCode(String email) {
        return codes.get(key(email));
    }

    public void getAccount(boolean invalidateCache, GigyaCallback<T> callback) {
        if (account == null) callback.onError(GigyaError.noSession());
        else callback.onSuccess(account);
    }

    public void send(String api, Map<String, Object> params, GigyaCallback<GigyaApiResponse> callback) {
        Stored signedIn;
        synchronized (this) {
            signedIn = current;
        }
        if (signedIn == null) {
            callback.onError(GigyaError.noSession());
            return;
        }
        Map<String, Object> body = new HashMap<>();
        if ("accounts.getJWT".equals(api)) {
            body.put("id_token", jwt(signedIn));
        } else if ("accounts.getAccountInfo".equals(api)) {
            Map<String, Object> profile = new HashMap<>();
            profile.put("email", signedIn.email);
            profile.put("firstName", signedIn.firstName);
            profile.put("lastName", signedIn.lastName);
            body.put("UID", signedIn.uid);
            body.put("profile", profile);
            body.put("loginProvider", "site");
        } else {
            callback.onError(new GigyaError(400096));
            return;
        }
        callback.onSuccess(new GigyaApiResponse(0, body));
    }

    /** Social sign-in: the providers' servers can't be reached here. */
    public void login(String provider, Map<String, Object> params, GigyaLoginCallback<T> callback) {
        callback.onError(new GigyaError(GigyaError.ERROR_NETWORK));
    }

    /** A screen-set shown over the app needs the SDK's host screen, which this stand-in lacks. */
    public void showScreenSet(String screenSet, boolean fullScreen, Map<String, Object> params, GigyaPluginCallback<T> callback) {
        callback.onCanceled();
    }

    /** The screen-set as a fragment for the app's own screen. */
    public GigyaPluginBaseFragment<T> getScreenSetFragment(Activity activity, String screenSet, boolean fullScreen,
                                                            Map<String, Object> params, GigyaPluginCallback<T> callback) {
        return GigyaPluginBaseFragment.newInstance(this, screenSet, params, callback);
    }

    public synchronized void logout() {
        current = null;
        account = null;
    }

    // ---------------------------------------------------------------- what the screen-sets do

    /** Signs in with email and password; the account, or null when they don't match. */
    public synchronized T signIn(String email, String password) {
        Stored stored = accounts.get(key(email));
        if (stored == null || password == null || !password.equals(stored.password)) {
            return null;
        }
        return makeCurrent(stored);
    }

    /** Registers an account; false when the email is missing or taken, or the password empty. */
    public synchronized boolean register(String email, String password, String firstName, String lastName) {
        if (email == null || email.isEmpty() || password == null || password.isEmpty() || accounts.containsKey(key(email))) {
            return false;
        }
        Stored stored = new Stored(email, password);
        stored.firstName = firstName;
        stored.lastName = lastName;
        accounts.put(key(email), stored);
        return true;
    }

    /** Sets a new password for a known account. */
    public synchronized boolean setPassword(String email, String password) {
        Stored stored = accounts.get(key(email));
        if (stored == null || password == null || password.isEmpty()) {
            return false;
        }
        stored.password = password;
        return true;
    }

    /** Mails a one-time code to the email (kept, see sentCode). */
    public synchronized void sendCode(String email) {
        codes.put(key(email), String.format(Locale.ROOT, "%06d", (int) (Math.random() * 1_000_000)));
    }

    /** Signs in with the mailed code; the account, or null for a wrong code or unknown email. */
    public synchronized T signInWithCode(String email, String code) {
        Stored stored = accounts.get(key(email));
        String sent = codes.get(key(email));
        if (stored == null || sent == null || !sent.equals(code)) {
            return null;
        }
        codes.remove(key(email));
        return makeCurrent(stored);
    }

    private T makeCurrent(Stored stored) {
        try {
            T made = accountClass.getDeclaredConstructor().newInstance();
            made.fill(stored.uid, stored.email, stored.firstName, stored.lastName);
            current = stored;
            account = made;
            return made;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String jwt(Stored stored) {
        try {
            JWTClaimsSet claims = new JWTClaimsSet.Builder()
                    .issuer("gigya")
                    .subject(stored.uid)
                    .claim("email", stored.email)
                    .claim("firstName", stored.firstName)
                    .claim("lastName", stored.lastName)
                    .issueTime(new Date())
                    .expirationTime(new Date(System.currentTimeMillis() + 3_600_000L))
                    .build();
            SignedJWT jwt = new SignedJWT(new JWSHeader(JWSAlgorithm.HS256), claims);
            jwt.sign(new MACSigner(SIGNING_KEY.getBytes(StandardCharsets.UTF_8)));
            return jwt.serialize();
        } catch (JOSEException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String key(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }
}
