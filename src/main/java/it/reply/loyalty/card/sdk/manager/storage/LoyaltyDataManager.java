/*
 * Every typed getter and store method goes through one private put/get pair, each value under its
 * own preference key. One lazily created instance serves all callers, and put and get are
 * synchronized on it. Reads never throw: a missing entry, or one that fails to decrypt or parse,
 * comes back as null. Some getters then substitute a new empty object or false, while others pass
 * the null on. logout removes user entries by key and keeps the device-level ones.
 */
package it.reply.loyalty.card.sdk.manager.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Base64;

import com.google.gson.Gson;

import it.reply.loyalty.card.sdk.LoyaltySdkInterface;
import it.reply.loyalty.card.sdk.manager.security.helpers.SecurityHelperOne;
import it.reply.loyalty.card.sdk.manager.security.helpers.SecurityStorageHelperInterface;
import it.reply.loyalty.card.sdk.manager.storage.model.Card;
import it.reply.loyalty.card.sdk.manager.storage.model.HceStreamData;
import it.reply.loyalty.card.sdk.manager.storage.model.InitConfiguration;
import it.reply.loyalty.card.sdk.manager.storage.model.LoyaltyData;
import it.reply.loyalty.card.sdk.manager.storage.model.MobileDevice;
import it.reply.loyalty.card.sdk.manager.storage.model.MulticardList;
import it.reply.loyalty.card.sdk.manager.utility.CustomLogger;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.UUID;

/**
 * The SDK's persistent state, kept in its own SharedPreferences file. Every value is stored as
 * JSON, AES-encrypted with a key derived from the installation (package name and ANDROID_ID).
 */
public class LoyaltyDataManager {

    private static final String TAG = "LoyaltyDataManager";
    /**
     * The name of this SDK's own preference file; logout clears only chosen keys in it, never the
     * whole file.
     */
    private static final String PREFS = "it.reply.loyalty.card.sdk.storage";

    private static final String MOBILE_DEVICE_ID = "mobileDeviceId";
    private static final String MOBILE_PRIVATE_KEY = "mobilePrivateKey";
    private static final String INIT_COMPLETED = "initCompleted";
    private static final String APP_CALLER = "appCaller";
    private static final String COUNTRY_CODE = "countryCode";
    private static final String LOYALTY_DATA = "loyaltyData";
    private static final String INIT_CONFIGURATION = "initConfiguration";
    private static final String CARD = "card";
    private static final String MC_CARD_LIST = "mcCardList";
    private static final String HCE_STREAM = "hceStream";
    private static final String BUSINESS_THEME = "businessTheme";
    private static final String LOCALE = "locale";

    /**
     * Made lazily by getInstance; with a private constructor this is the only instance.
     */
    private static LoyaltyDataManager instance;

    private final Gson gson = new Gson();

    /**
     * Wraps SecurityHelperOne's static encrypt and decrypt; any exception they throw is caught in
     * put and get.
     */
    private final SecurityStorageHelperInterface storageHelper = new SecurityStorageHelperInterface() {
        @Override
        public String encrypt(byte[] key, String input) throws Exception {
            return SecurityHelperOne.encrypt(key, input);
        }

        @Override
        public String decrypt(byte[] key, String input) throws Exception {
            return SecurityHelperOne.decrypt(key, input);
        }
    };

    private LoyaltyDataManager() {
    }

    /**
     * Synchronized so two threads calling together cannot each create their own instance.
     */
    public static synchronized LoyaltyDataManager getInstance() {
        if (instance == null) {
            instance = new LoyaltyDataManager();
        }
        return instance;
    }

    private Context getContext() {
        // Fetched from the SDK interface factory on every call, not cached here.
        return LoyaltySdkInterface.Factory.getInstance().getAppContext();
    }

    private SharedPreferences getPreferences() {
        return getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private byte[] getStorageKey() {
        // Recomputed on each put and get. If ANDROID_ID or the package name changes, entries
        // written before no longer decrypt and get returns null for them. Example: package
        // "com.example.app" and id "abc" give the bytes of "com.example.app:abc".
        String androidId = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return (getContext().getPackageName() + ":" + androidId).getBytes();
    }

    private synchronized void put(String name, Object value) {
        try {
            // apply() writes in the background; an encryption failure is only logged, so the
            // earlier value stays and the caller is not told.
            getPreferences().edit().putString(name, storageHelper.encrypt(getStorageKey(), gson.toJson(value))).apply();
        } catch (Exception e) {
            CustomLogger.e(TAG, "cannot store " + name, e);
        }
    }

    /**
     * The type is the Gson target class; JSON that does not fit it throws inside the try and
     * yields null.
     */
    private synchronized <T> T get(String name, Class<T> type) {
        String stored = getPreferences().getString(name, null);
        // An entry never stored, or removed by logout, reads as null without any decryption.
        if (stored == null) {
            return null;
        }
        try {
            return gson.fromJson(storageHelper.decrypt(getStorageKey(), stored), type);
        } catch (Exception e) {
            CustomLogger.e(TAG, "cannot read " + name, e);
            return null;
        }
    }

    private void remove(String... names) {
        // All the names are removed in one edit, applied once.
        SharedPreferences.Editor editor = getPreferences().edit();
        for (String name : names) {
            editor.remove(name);
        }
        editor.apply();
    }

    /**
     * The device id is made once, on first use, and kept across logouts.
     */
    public synchronized MobileDevice getMobileDevice() {
        // If the stored id cannot be read, get returns null and a new UUID is stored over it, so
        // the device id changes.
        String id = get(MOBILE_DEVICE_ID, String.class);
        if (id == null) {
            id = UUID.randomUUID().toString();
            put(MOBILE_DEVICE_ID, id);
        }
        MobileDevice mobileDevice = new MobileDevice();
        mobileDevice.setId(id);
        // Null until storeMobilePrivateKey has run, and again after logout.
        mobileDevice.setPrivateKey(get(MOBILE_PRIVATE_KEY, String.class));
        return mobileDevice;
    }

    public void storeMobilePrivateKey(String privateKey) {
        put(MOBILE_PRIVATE_KEY, privateKey);
    }

    public boolean isFirstInstallation() {
        // Anything but a stored true counts as first installation, a missing or unreadable flag
        // included.
        return !Boolean.TRUE.equals(get(INIT_COMPLETED, Boolean.class));
    }

    public void setInitCompleted() {
        put(INIT_COMPLETED, true);
    }

    public void storeAppCaller(String appCaller) {
        put(APP_CALLER, appCaller);
    }

    public String getAppCaller() {
        return get(APP_CALLER, String.class);
    }

    public void storeCountryCode(String countryCode) {
        put(COUNTRY_CODE, countryCode);
    }

    public String getCountryCode() {
        return get(COUNTRY_CODE, String.class);
    }

    /**
     * The device's own key pair; empty until generateLoyaltyData runs.
     */
    public LoyaltyData getLoyaltyData() {
        LoyaltyData loyaltyData = get(LOYALTY_DATA, LoyaltyData.class);
        // Never null; a missing or unreadable entry yields a new LoyaltyData.
        return loyaltyData != null ? loyaltyData : new LoyaltyData();
    }

    /**
     * Makes and stores a new 2048-bit RSA key pair (X.509 public and PKCS#8 private, Base64).
     */
    public LoyaltyData generateLoyaltyData() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            KeyPair keyPair = generator.generateKeyPair();
            LoyaltyData loyaltyData = new LoyaltyData();
            loyaltyData.setMobileDevicePublicKey(Base64.encodeToString(keyPair.getPublic().getEncoded(), Base64.NO_WRAP));
            loyaltyData.setMobileDevicePrivateKey(Base64.encodeToString(keyPair.getPrivate().getEncoded(), Base64.NO_WRAP));
            // Replaces any pair stored before, so the earlier private key is lost.
            put(LOYALTY_DATA, loyaltyData);
            return loyaltyData;
        } catch (Exception e) {
            // Only key generation failures reach here, since put logs its own errors and returns
            // normally.
            throw new IllegalStateException(e);
        }
    }

    public InitConfiguration getInitConfiguration() {
        InitConfiguration initConfiguration = get(INIT_CONFIGURATION, InitConfiguration.class);
        // A new object when absent or unreadable, as for LoyaltyData.
        return initConfiguration != null ? initConfiguration : new InitConfiguration();
    }

    public void storeInitConfiguration(InitConfiguration initConfiguration) {
        put(INIT_CONFIGURATION, initConfiguration);
    }

    public Card getCard() {
        Card card = get(CARD, Card.class);
        return card != null ? card : new Card();
    }

    public void storeCard(Card card) {
        put(CARD, card);
    }

    public MulticardList getMCCardList() {
        MulticardList multicardList = get(MC_CARD_LIST, MulticardList.class);
        // Also repairs a stored object whose inner list is null, so callers can iterate without
        // checks; the repaired object is not written back.
        if (multicardList == null || multicardList.getMulticardList() == null) {
            multicardList = new MulticardList();
            multicardList.setMulticardList(new ArrayList<>());
        }
        return multicardList;
    }

    public void storeMCCardList(MulticardList multicardList) {
        put(MC_CARD_LIST, multicardList);
    }

    public HceStreamData getHceStream() {
        // Unlike the other stored objects, returns null when absent or unreadable.
        return get(HCE_STREAM, HceStreamData.class);
    }

    public void storeHceStream(HceStreamData hceStreamData) {
        put(HCE_STREAM, hceStreamData);
    }

    public void deleteHceStream() {
        remove(HCE_STREAM);
    }

    public void putBusinessTheme(boolean businessTheme) {
        put(BUSINESS_THEME, businessTheme);
    }

    public boolean isBusinessTheme() {
        // A missing or unreadable flag means false.
        return Boolean.TRUE.equals(get(BUSINESS_THEME, Boolean.class));
    }

    public void putLocale(String language) {
        put(LOCALE, language);
    }

    public String getLocale() {
        return get(LOCALE, String.class);
    }

    /**
     * Drops what belongs to the user: the server-issued key, the card, the multicards, the
     * configuration and the HCE stream. The device id and key pair stay.
     */
    public void logout() {
        // INIT_COMPLETED, APP_CALLER, COUNTRY_CODE, BUSINESS_THEME and LOCALE also survive, so
        // isFirstInstallation stays false after logout.
        remove(MOBILE_PRIVATE_KEY, CARD, MC_CARD_LIST, INIT_CONFIGURATION, HCE_STREAM);
    }
}
