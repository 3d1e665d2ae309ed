/*
 * Holds the app's process-wide session as a lazily created singleton. init must run first: it
 * opens the encrypted preferences, restores the saved session, and fills in the base URL, pinned
 * key and endpoint URLs that other classes read. Persistent user state such as credentials,
 * tickets, user data and flags lives in the nested SessionData, and each public method that
 * changes a SessionData field serializes it with Gson, AES-encrypts it and writes it under the
 * "session" preference key. Location, session key, last screen, callbacks and the login flag are
 * kept only in memory. The status queries derive the user's kind and stage from the stored
 * UserData.
 */
package app.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import com.garsalio.mpay.library.network.message.RetrieveMulticardDataResponse;
import com.garsalio.mpay.library.network.message.model.PendingPaymentData;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.library.util.CryptoUtil;
import com.garsalio.mpay.library.util.Log;
import com.gigya.android.sdk.Gigya;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import app.gigya.GigyaAccount;
import format.GsonProvider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Session Manager.
 */

public class SessionManager {

    /**
     * Created on the first getInstance call, without locking; all callers share this one object
     * and its state.
     */
    private static SessionManager instance;

    public String applicationId;
    public String clientId;
    public String baseUrl;
    /** A test switch: the food-ordering home searches around a fixed position instead of the device's. */
    public boolean useFixedLocation;
    public String voucherEndpoint;
    public String refuelEndpoint;
    public String userEndpoint;
    public String systemEndpoint;
    public String popEndpoint;
    public String parkingEndpoint;
    public String parkingGpgEndpoint;
    public String managerEndpoint;
    public String eventNotificationEndpoint;
    public String rechargeEndpoint;
    public String apiKey;
    /**
     * Set by init and read by PinnedHttpClient for each connection and handshake; it stays null
     * until init runs.
     */
    public String pinnedPublicKey;
    public boolean gigyaEnabled;
    public boolean enabled = false;
    public boolean sandbox;

    /**
     * Filled by init from CryptoUtil.getDeviceModel, not from storage, so it is recomputed on
     * every start.
     */
    private String installId;
    private String deviceId;
    /**
     * Set from outside through setGigya; logout calls its logout only when it is non-null.
     */
    protected Gigya<GigyaAccount> gigya;
    private String sessionKey;
    /**
     * Grows with every addCallback and is not cleared here; getCallbacks hands out this same list.
     */
    private List<String> callbacks = new ArrayList<>();
    private Location location;
    private boolean demoMode;
    /**
     * Wall-clock milliseconds of the last non-null setLocation, or 0 when no location is held;
     * getFreshLocation measures age from it.
     */
    private long locationTimestamp = 0;

    private Context context;
    private String lastScreen;

    private int versionCode;
    private String appVersionName;

    /**
     * The only state written to storage. It is null until init, so methods that read it need init
     * to have run.
     */
    private SessionData sessionData;
    /**
     * Null until init, and saveSession does nothing while it is null, so changes made before init
     * are not stored.
     */
    private SharedPreferences preferences;

    /**
     * Used both to decrypt the stored session and to encrypt each save, so CryptoUtil must return
     * the same key across starts for old data to stay readable.
     */
    private String aesKey;

    /**
     * Kept in memory only; it starts false and is not restored from storage.
     */
    private Boolean loggedIn = false;

    private SessionManager() { }

    public static SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    /**
     * Must run before the other methods that touch sessionData or preferences. The saved session
     * is restored before the connection settings are assigned, and the endpoints are derived last
     * from baseUrl.
     */
    public void init(Context context,
                     int appId,
                     String baseUrl,
                     String pinnedKey,
                     boolean enabled,
                     String clientId,
                     String applicationId,
                     String googleServicesId,
                     boolean sandbox,
                     boolean gigyaEnabled) {
        this.context = context;
        Log.logDebug("----- INIT MP SESSION");
        // All persisted session data lives under the "session" key of this private preferences
        // file.
        preferences = this.context.getSharedPreferences("mobile_payment_lib", Context.MODE_PRIVATE);

        deviceId = CryptoUtil.getAndroidId(this.context);
        aesKey = CryptoUtil.getOrCreateAesKey();
        installId = CryptoUtil.getDeviceModel();

        appVersionName = "";
        versionCode = 0;
        // If package info cannot be read, the version name stays "" and the code stays 0, and init
        // carries on.
        try {
            appVersionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            Log.logException(e);
        }

        Log.logDebug("+++++ DEVICE ID: " + deviceId);

        Log.logDebug("----- " + GsonProvider.createGson().toJson(preferences));

        try {
            // Three outcomes. Stored text that decrypts to null gives an empty session without
            // saving. No stored entry gives an empty session that is saved at once. Any exception
            // from decryption or JSON parsing is logged and replaced by an empty session that
            // overwrites the stored one.
            if(preferences.contains("session")) {
                String aesString = preferences.getString("session", null);
                Log.logDebug("AES KEY DECRYPTION");
                aesString = CryptoUtil.decryptAes(aesKey, aesString);
                Gson gson = new Gson();
                if(aesString != null) {
                    sessionData = gson.fromJson(aesString, SessionData.class);
                } else {
                    sessionData = new SessionData();
                }
            } else {
                sessionData = new SessionData();
                SessionManager.this.saveSession();
            }
        } catch (Exception e) {
            Log.logException(e);
            sessionData = new SessionData();
            SessionManager.this.saveSession();
        }

        this.enabled = enabled;
        this.baseUrl = baseUrl;
        // apiKey receives the googleServicesId argument.
        this.apiKey = googleServicesId;
        this.pinnedPublicKey = pinnedKey;
        this.clientId = clientId;
        this.applicationId = applicationId;
        this.sandbox = sandbox;

        // Each URL is baseUrl followed directly by a servlet path, so baseUrl needs its trailing
        // slash: a base of X/ gives X/v3/UserJson, while X gives Xv3/UserJson.
        voucherEndpoint = this.baseUrl+"VoucherJson";
        userEndpoint = this.baseUrl+"v3/UserJson";
        refuelEndpoint = this.baseUrl+"v3/RefuelJson";
        systemEndpoint = this.baseUrl+"SystemJson";
        popEndpoint = this.baseUrl+"v3/PoPJson";
        parkingEndpoint = this.baseUrl+"v3/ParkingJson";
        managerEndpoint = this.baseUrl+"ManagerJson";
        eventNotificationEndpoint = this.baseUrl+"EventNotificationJson";
        rechargeEndpoint = this.baseUrl+"RechargeJson";
        parkingGpgEndpoint = this.baseUrl+"v3/ParkingGPGJson";

        this.gigyaEnabled = gigyaEnabled;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getUserEndpoint() { return userEndpoint; }
    public String getRefuelEndpoint() { return refuelEndpoint; }
    public String getPopEndpoint() { return popEndpoint; }
    public String getParkingEndpoint() { return parkingEndpoint; }
    public String getParkingGpgEndpoint() { return parkingGpgEndpoint; }
    public String getRechargeEndpoint() { return rechargeEndpoint; }
    public String getEventNotificationEndpoint() { return eventNotificationEndpoint; }

    /**
     * Application settings are served by the system servlet.
     */
    public String getSettingsEndpoint() { return systemEndpoint; }

    public boolean isSandboxEnvironment() { return sandbox; }
    public String getApplicationId() { return applicationId; }
    public String getClientId() { return clientId; }

    /**
     * Keeps the user's email across logout, which clears the username.
     */
    public void saveEmail(String email) {
        sessionData.email = email;
        SessionManager.this.saveSession();
    }

    /**
     * Gson maps these fields to the JSON keys in their SerializedName annotations. Changing a key
     * stops older stored sessions from filling that field, which then keeps its default. Access
     * goes through static helpers that take the instance as an argument.
     */
    private static class SessionData {

        @SerializedName("username")
        private String username;
        @SerializedName("password")
        private String password;

        @SerializedName("userTicket")
        private String userTicket;
        @SerializedName("loyaltyTicket")
        private String loyaltyTicket;
        @SerializedName("systemTicket")
        private String systemTicket;
        @SerializedName("pushNotificationToken")
        private String pushNotificationToken;
        @SerializedName("socialToken")
        private String socialToken;
        @SerializedName("socialProvider")
        private String socialProvider;

        @SerializedName("multicardData")
        private RetrieveMulticardDataResponse.ResponseBody multicardData;
        @SerializedName("userData")
        private UserData userData;

        @SerializedName("isSolrabexDefault")
        private int solrabexDefault;

        @SerializedName("isSapUser")
        private boolean sapUser;

        @SerializedName("isIdpUser")
        private boolean idpUser;

        @SerializedName("pubKey")
        private String publicKey;

        @SerializedName("email")
        private String email;

        static void setUsername(SessionData data, String username) {
            data.username = username;
        }

        static boolean isIdpUser(SessionData data) {
            return data.idpUser;
        }

        static boolean isSapUser(SessionData data) {
            return data.sapUser;
        }

        static String getLoyaltyTicket(SessionData data) {
            return data.loyaltyTicket;
        }

        static RetrieveMulticardDataResponse.ResponseBody getMulticardData(SessionData data) {
            return data.multicardData;
        }

        static String getPassword(SessionData data) {
            return data.password;
        }

        static String getPublicKey(SessionData data) {
            return data.publicKey;
        }

        static String getPushNotificationToken(SessionData data) {
            return data.pushNotificationToken;
        }

        static String getSocialProvider(SessionData data) {
            return data.socialProvider;
        }

        static String getSocialToken(SessionData data) {
            return data.socialToken;
        }

        static String getSystemTicket(SessionData data) {
            return data.systemTicket;
        }

        static UserData getUserData(SessionData data) {
            return data.userData;
        }

        static String getUserTicket(SessionData data) {
            return data.userTicket;
        }

        static String getUsername(SessionData data) {
            return data.username;
        }

        static void setIdpUser(SessionData data, boolean idpUser) {
            data.idpUser = idpUser;
        }

        static void setSolrabexDefault(SessionData data, int solrabexDefault) {
            data.solrabexDefault = solrabexDefault;
        }

        static void setSapUser(SessionData data, boolean sapUser) {
            data.sapUser = sapUser;
        }

        static void setLoyaltyTicket(SessionData data, String loyaltyTicket) {
            data.loyaltyTicket = loyaltyTicket;
        }

        static void setMulticardData(SessionData data, RetrieveMulticardDataResponse.ResponseBody multicardData) {
            data.multicardData = multicardData;
        }

        static void setPassword(SessionData data, String password) {
            data.password = password;
        }

        static void setPublicKey(SessionData data, String publicKey) {
            data.publicKey = publicKey;
        }

        static void setPushNotificationToken(SessionData data, String pushNotificationToken) {
            data.pushNotificationToken = pushNotificationToken;
        }

        static void setSocialProvider(SessionData data, String socialProvider) {
            data.socialProvider = socialProvider;
        }

        static void setSocialToken(SessionData data, String socialToken) {
            data.socialToken = socialToken;
        }

        static void setSystemTicket(SessionData data, String systemTicket) {
            data.systemTicket = systemTicket;
        }

        static void setUserData(SessionData data, UserData userData) {
            data.userData = userData;
        }

        static void setUserTicket(SessionData data, String userTicket) {
            data.userTicket = userTicket;
        }

    }

    /**
     * Needs both halves of either a username and password pair or a social provider and token.
     * Logout clears the provider but leaves the token, so this turns false after logout.
     */
    public boolean hasSession() {
        return
                (SessionData.getUsername(sessionData) != null && SessionData.getPassword(sessionData) != null)
                || (SessionData.getSocialProvider(sessionData) !=null && SessionData.getSocialToken(sessionData) != null);
    }

    /**
     * Active means user status 0; missing user data or status gives false.
     */
    public boolean isActive() {
        return (SessionData.getUserData(sessionData) != null &&
                SessionData.getUserData(sessionData).getUserStatus() != null &&
                SessionData.getUserData(sessionData).getUserStatus().getStatus() == 0);
    }

    /**
     * True as soon as one pending payment is unresolved; null or empty pending data, or all
     * payments resolved, gives false.
     */
    public boolean hasPendingPayments() {
        if(SessionData.getUserData(sessionData) != null &&
                SessionData.getUserData(sessionData).getPendingPaymentsData() != null &&
                                !SessionData.getUserData(sessionData).getPendingPaymentsData().isEmpty() ) {
            for(PendingPaymentData data: SessionData.getUserData(sessionData).getPendingPaymentsData()) {
                if(!data.isResolved()) return true;
            }
        }
        return false;
    }

    /**
     * Uses the context stored by init. Any result code other than SUCCESS, such as an update being
     * required, counts as unavailable.
     */
    public boolean isGmsAvailable() {
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        int resultCode = api.isGooglePlayServicesAvailable(context);
        boolean res = resultCode == ConnectionResult.SUCCESS;
        Log.logDebug("isGmsAvailable: " + res);
        return res;
    }

    /**
     * Compares the status type with "GUEST" exactly, case included; isMulticard does the same with
     * "MULTICARD".
     */
    public boolean isGuest() {
        return (SessionData.getUserData(sessionData) != null &&
                SessionData.getUserData(sessionData).getUserStatus() != null &&
                SessionData.getUserData(sessionData).getUserStatus().getType() != null &&
                SessionData.getUserData(sessionData).getUserStatus().getType().equals("GUEST"));
    }

    public boolean isGuestOrMulticard() {
        return isGuest() || isMulticard();
    }

    public boolean isIdpUser() {
        return SessionData.isIdpUser(sessionData);
    }

    public boolean isDemoMode() {
        return demoMode;
    }

    /**
     * Needs a stored login, a status of 0, 2 or 15, and the registration-completed flag. For
     * example, status 2 with the flag set and credentials stored gives true, while status 1 gives
     * false.
     */
    public boolean isRegistered() {
        return hasSession() && (SessionData.getUserData(sessionData) != null &&
                SessionData.getUserData(sessionData).getUserStatus() != null &&
                        ( SessionData.getUserData(sessionData).getUserStatus().getStatus() == 2
                        || SessionData.getUserData(sessionData).getUserStatus().getStatus() == 15
                        || SessionData.getUserData(sessionData).getUserStatus().getStatus() == 0) &&
                SessionData.getUserData(sessionData).getUserStatus().getRegistrationCompleted());
    }

    public boolean isMulticard() {
        return (SessionData.getUserData(sessionData) != null &&
                SessionData.getUserData(sessionData).getUserStatus() != null &&
                SessionData.getUserData(sessionData).getUserStatus().getType() != null &&
                SessionData.getUserData(sessionData).getUserStatus().getType().equals("MULTICARD"));
    }

    public boolean isPlenitudeRegistered() {
        return (SessionData.getUserData(sessionData) != null &&
                SessionData.getUserData(sessionData).getUserStatus() != null &&
                SessionData.getUserData(sessionData).getUserStatus().isPlenitudeUserData());
    }

    public boolean isSapUser() {
        return SessionData.isSapUser(sessionData);
    }

    /**
     * Security counts as enabled only when the security data status is exactly 1.
     */
    public boolean isSecurityEnabled() {
        return (SessionData.getUserData(sessionData) != null &&
                SessionData.getUserData(sessionData).getSecurityData() != null &&
                SessionData.getUserData(sessionData).getSecurityData().getStatus() == 1);
    }

    /**
     * Only status 2 can need acceptance; a registered user with status 0 or 15 never does,
     * whatever the terms flag says.
     */
    public boolean needsTermsAcceptance() {
        return isRegistered() && SessionData.getUserData(sessionData) != null &&
                SessionData.getUserData(sessionData).getUserStatus() != null &&
                SessionData.getUserData(sessionData).getUserStatus().getStatus() == 2 &&
                !SessionData.getUserData(sessionData).getUserStatus().isTermsOfServiceAccepted();
    }

    /**
     * Stores both values with a single save; passing nulls leaves hasSession to depend on the
     * social login alone.
     */
    public void setCredentials(String username, String password) {
        SessionData.setUsername(sessionData, username);
        SessionData.setPassword(sessionData, password);
        SessionManager.this.saveSession();
    }

    public void setGigya(Gigya<GigyaAccount> gigya) {
        this.gigya = gigya;
    }

    public void setIdpUser(boolean value) {
        SessionData.setIdpUser(sessionData, value);
        SessionManager.this.saveSession();
    }

    /**
     * Stamps the time of this call, not the fix time inside the Location, so freshness counts from
     * when the app received it; null resets the stamp to 0.
     */
    public void setLocation(Location location) {
        this.location = location;
        if(location != null) {
            this.locationTimestamp = Calendar.getInstance().getTimeInMillis();
        } else {
            locationTimestamp = 0;
        }
    }

    public void setMulticardData(RetrieveMulticardDataResponse.ResponseBody data) {
        SessionData.setMulticardData(sessionData, data);
        SessionManager.this.saveSession();
    }

    public void setLastScreen(String screen) {
        lastScreen = screen;
    }

    public void setPublicKey(String value) {
        SessionData.setPublicKey(sessionData, value);
        SessionManager.this.saveSession();
    }

    public void setPushToken(String value) {
        SessionData.setPushNotificationToken(sessionData, value);
        SessionManager.this.saveSession();
    }

    public void setSapUser(boolean value) {
        SessionData.setSapUser(sessionData, value);
        SessionManager.this.saveSession();
    }

    /**
     * Writes token and provider together, so one save gives hasSession both halves.
     */
    public void setSocialLogin(String provider, String token) {
        SessionData.setSocialToken(sessionData, token);
        SessionData.setSocialProvider(sessionData, provider);
        SessionManager.this.saveSession();
    }

    public void setSystemTicket(String ticket) {
        SessionData.setSystemTicket(sessionData, ticket);
        SessionManager.this.saveSession();
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    /**
     * Replaces the user data and both tickets in one save; the status queries above all read this
     * user data.
     */
    public void setUserSession(UserData data, String ticket, String loyalty) {
        SessionData.setUserData(sessionData, data);
        SessionData.setUserTicket(sessionData, ticket);
        SessionData.setLoyaltyTicket(sessionData, loyalty);
        SessionManager.this.saveSession();
    }

    public void setLoyaltyTicket(String value) {
        SessionData.setLoyaltyTicket(sessionData, value);
        SessionManager.this.saveSession();
    }

    public void addCallback(String callback) {
        callbacks.add(callback);
    }

    /**
     * Rewrites the whole SessionData on each call as Gson JSON, AES-encrypted with aesKey and
     * stored with apply, which updates the preferences in memory at once and writes to disk in the
     * background. Failures are only logged, so the in-memory session can then differ from what is
     * stored.
     */
    private void saveSession() {
        if(this.preferences != null) {
            try {
                Gson gson = new Gson();
                String json = gson.toJson(sessionData);
                String aesString = CryptoUtil.aesEncrypt(aesKey, json);
                preferences.edit().putString("session", aesString).apply();
                Log.logDebug("----- MP SESSION STORE SUCCESS");
            } catch (Exception e) {
                Log.logException(e);
                Log.logDebug("----- MP SESSION STORE EXCEPTION");
            }
        }
    }

    public void setUsername(String value) {
        SessionData.setUsername(sessionData, value);
        SessionManager.this.saveSession();
    }

    /**
     * Clears the credentials, user data, user and loyalty tickets, social provider and flags, then
     * saves. The system ticket, push token, public key, social token, multicard data and email
     * stay stored. The Gigya logout runs after the save, and only when a Gigya instance was set.
     */
    public void logout(String reason) {
        Log.reportError(Log.buildLogoutTag(reason),
                Log.buildLogoutLog());

        SessionData.setUsername(sessionData, null);
        SessionData.setUserData(sessionData, null);
        SessionData.setPassword(sessionData, null);
        SessionData.setUserTicket(sessionData, null);
        SessionData.setSocialProvider(sessionData, null);
        SessionData.setLoyaltyTicket(sessionData, null);
        SessionData.setSolrabexDefault(sessionData, 0);
        SessionData.setIdpUser(sessionData, false);
        SessionData.setSapUser(sessionData, false);
        SessionManager.this.saveSession();

        if(getGigya() != null) {
            getGigya().logout();
        }
    }

    public String getInstallId() {
        return installId;
    }

    public Gigya<GigyaAccount> getGigya() {
        return gigya;
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Returns the location only within 10 s of setLocation: if it was set at 1,000 ms, it is
     * returned up to 11,000 ms and null from 11,001 ms on.
     */
    public Location getFreshLocation() {
        return (location != null && Calendar.getInstance().getTimeInMillis() <= (locationTimestamp + 10000L)) ? location : null;
    }

    public String getLoyaltyTicket() {
        return SessionData.getLoyaltyTicket(sessionData);
    }

    public RetrieveMulticardDataResponse.ResponseBody getMulticardData() {
        return SessionData.getMulticardData(sessionData);
    }

    public String getPassword() {
        return SessionData.getPassword(sessionData);
    }

    public String getLastScreen() {
        return lastScreen;
    }

    public String getPublicKey() {
        return SessionData.getPublicKey(sessionData);
    }

    public String getPushToken() {
        return SessionData.getPushNotificationToken(sessionData);
    }

    /**
     * Returns the same list addCallback appends to, not a copy.
     */
    public List<String> getCallbacks() {
        return callbacks;
    }

    public String getSocialProvider() {
        return SessionData.getSocialProvider(sessionData);
    }

    public String getSocialToken() {
        return SessionData.getSocialToken(sessionData);
    }

    public String getSystemTicket() {
        return SessionData.getSystemTicket(sessionData);
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public UserData getUserData() {
        return SessionData.getUserData(sessionData);
    }

    public String getUserTicket() {
        return SessionData.getUserTicket(sessionData);
    }

    public String getUsername() {
        return SessionData.getUsername(sessionData);
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return appVersionName;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    /** A guest is a user who has not signed in. */
    public void setGuestMode(boolean guestMode) {
        // Guest mode and the logged-in flag are one value, so setGuestMode(true) sets loggedIn to
        // false.
        setLoggedIn(!guestMode);
    }

    public Boolean getLoggedIn() {
        return loggedIn;
    }
}
