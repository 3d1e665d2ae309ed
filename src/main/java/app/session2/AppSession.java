/*
 * Keeps app-wide state in one lazily created AppSession, split into two tiers. Plain fields live
 * only for the life of the process. A SessionData object is stored as JSON with Gson in the
 * private SharedPreferences file "application_session" under the key "session". init(Context) must
 * run before any accessor that touches sessionData, because those accessors dereference it
 * directly. Most persisted setters write the whole object back through saveSession after each
 * change. A few setters only change memory, so their values reach storage with the next save from
 * some other setter.
 */
package app.session2;

import android.content.Context;
import android.content.SharedPreferences;

import com.garsalio.mpay.automotive.utils.AutomotiveMacros;
import com.garsalio.mpay.library.network.message.model.ApplicationSettings;
import com.garsalio.mpay.library.network.message.model.Country;
import com.garsalio.mpay.library.network.message.model.EmporiumCatalog;
import com.garsalio.mpay.library.network.message.model.EmporiumProduct;
import com.garsalio.mpay.library.network.message.model.LocationData;
import com.garsalio.mpay.library.network.message.model.PushNotification;
import com.garsalio.mpay.library.network.message.model.alt.AltCatalog;
import com.garsalio.mpay.library.network.message.model.alt.AltCategory;
import com.garsalio.mpay.library.network.message.model.alt.AltTransaction;
import com.garsalio.mpay.library.util.CryptoUtil;
import com.garsalio.mpay.library.util.Log;
import com.garsalio.mpay.model.AvatarModel;
import com.garsalio.mpay.utility.PaperListStore;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import it.reply.loyalty.card.sdk.manager.task.model.LoyaltyWallet;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class AppSession {
    /**
     * Built on the first getInstance call and kept for the rest of the process; nothing in this
     * class clears it.
     */
    private static AppSession instance;

    private boolean isDataReady = false;

    private boolean tutorialSkipped = false;
    private boolean smsVerified = false;
    private boolean loyaltyEnabled = false;
    private boolean promoShown = false;
    private boolean gpsActive = true;
    private boolean updateRequested = false;
    /** When the next verification mail may be asked for (ms), kept while the app runs. */
    private Long resendEmailExpiry;
    private boolean pushEnabled = false;
    private boolean multicardActive = false;
    private boolean showCashback = false;
    private boolean rootCheckSkipped = false;
    private boolean tutorialFlag = false;

    /**
     * In-memory record of ids seen during this process. addReceivedId appends without checking, so
     * the same id can appear more than once. Nothing here removes entries.
     */
    private List<Long> receivedIds = new ArrayList<>();

    private boolean loyaltyTutorialFlag = false;
    private boolean fidelityFlag;
    private boolean fidelityMenu = false;
    private boolean biometricsEnabled = false;
    private boolean showAvatar = false;
    private boolean showPromoDialog = false;
    /**
     * Starts at WAITING in every new process, because it is not part of SessionData.
     */
    private AutomotiveMacros.AndroidAutoMultiCardStatus cardStatus = AutomotiveMacros.AndroidAutoMultiCardStatus.WAITING;

    private boolean walletChecked = false;
    private boolean onboardingShown;
    private boolean refreshRequested = false;
    private boolean debugFlag = false;
    private boolean loyaltyTutorialSkipped = false;
    private boolean showOnboarding = true;
    private double totalAmount = 0.00;
    private List<Country> countries;

    private EmporiumCatalog emporiumCatalog;
    private AltCatalog altCatalog;

    private List<AltCategory> altCategories;
    private AltTransaction altTransaction;

    // Catalogo prodotti emporium
    private List<EmporiumProduct> catalogProducts;
    private List<EmporiumProduct> discountedProducts;

    // Lista localita
    private List<LocationData> locations;

    /**
     * Boxed, so it stays null until setLoginId is called; callers unboxing it must handle that.
     */
    private Long loginId;
    /**
     * Null until init runs; after init it is never null unless Gson decodes the stored JSON to
     * null. Every persisted getter and setter reads it without a null check.
     */
    private SessionData sessionData;

    /**
     * Set by init. While it is null, saveSession does nothing, so persisted setters only change
     * memory.
     */
    private SharedPreferences preferences;
    /**
     * Kept only so getDeviceId can pass it to CryptoUtil; it is null before init.
     */
    private Context context;

    private AppSession() {
    }

    /**
     * Serializes the entire SessionData on every call, not just the changed field, so each
     * persisted setter costs a full JSON write. Any exception is caught and logged. In that case
     * the stored JSON keeps its previous value while memory holds the new one.
     */
    private void saveSession() {
        if (preferences != null) {
            try {
                String json = new Gson().toJson(sessionData);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so callers are not blocked but get no success result.
                preferences.edit().putString("session", json).apply();
                Log.logDebug("+++++ APPLICATION SESSION STORE SUCCESS");
            } catch (Exception e) {
                Log.logDebug("+++++ APPLICATION SESSION STORE EXCEPTION");
                Log.logException(e);
            }
        }
    }

    /**
     * Singleton
     * @return Istanza singola
     */
    public static AppSession getInstance() {
        if (null == instance) {
            instance = new AppSession();
        }
        return instance;
    }

    /**
     * Each call re-reads storage and replaces sessionData. Any persisted-field change that was
     * never saved, such as one from setPromoRequested, is dropped. Three paths fall back to a
     * fresh SessionData with its field defaults: no "session" key, a null stored string, or any
     * exception while reading or decoding.
     */
    public void init(Context context) {
        Log.logDebug("+++++ INIT APPLICATION SESSION");
        this.context = context;
        preferences = context.getSharedPreferences("application_session", Context.MODE_PRIVATE);
        try {
            if (preferences.contains("session")) {
                String storedString = preferences.getString("session", null);

                Gson gson = new Gson();

                if (storedString != null) {
                    // Gson matches JSON keys to the @SerializedName values in SessionData; fields
                    // without the annotation are matched by their Java field name.
                    sessionData = gson.fromJson(storedString, SessionData.class);
                } else {
                    sessionData = new SessionData();
                }

                // Logs only the JSON length, never its content.
                Log.logDebug("+++++ APPLICATION SESSION DATA: " + (storedString != null ? storedString.length() : 0));
                Log.logDebug("+++++ APPLICATION SESSION DECODED: " + (sessionData != null));
            } else {
                sessionData = new SessionData();
            }
        } catch (Exception e) {
            Log.logException(e);
            // Any decode failure, for example a malformed stored string, gives defaults for every
            // persisted field instead of a partial object.
            sessionData = new SessionData();
        }
    }

    public void setLoginId(Long loginId) {
        this.loginId = loginId;
    }

    public Long getLoginId() {
        return loginId;
    }

    public void setCountries(List<Country> countries) {
        this.countries = countries;
    }

    public List<Country> getCountries() {
        return countries;
    }

    public void setFidelityFlag(boolean fidelityFlag) {
        this.fidelityFlag = fidelityFlag;
    }

    public boolean isFidelityFlag() {
        return fidelityFlag;
    }

    public void setTutorialFlag(boolean tutorialFlag) {
        this.tutorialFlag = tutorialFlag;
    }

    public boolean isTutorialFlag() {
        return tutorialFlag;
    }

    public void setLoyaltyTutorialFlag(boolean loyaltyTutorialFlag) {
        this.loyaltyTutorialFlag = loyaltyTutorialFlag;
    }

    /**
     * Works on the persisted SessionData.walletChecked; the outer walletChecked field is a
     * separate value these two methods never touch.
     */
    public void setWalletChecked(boolean walletChecked) {
        sessionData.walletChecked = walletChecked;
        saveSession();
    }

    public boolean isWalletChecked() {
        return sessionData.walletChecked;
    }

    public void setOnboardingShown(boolean onboardingShown) {
        this.onboardingShown = onboardingShown;
    }

    public boolean isOnboardingShown() {
        return this.onboardingShown;
    }

    public void setLocations(List<LocationData> locations) {
        this.locations = locations;
    }

    public List<LocationData> getLocations() {
        return locations;
    }

    public void setEmporiumCatalog(EmporiumCatalog emporiumCatalog) {
        this.emporiumCatalog = emporiumCatalog;
    }

    public EmporiumCatalog getEmporiumCatalog() {
        return emporiumCatalog;
    }

    public void setCatalogProducts(List<EmporiumProduct> catalogProducts) {
        this.catalogProducts = catalogProducts;
    }

    public List<EmporiumProduct> getCatalogProducts() {
        return catalogProducts;
    }

    public void setDiscountedProducts(List<EmporiumProduct> discountedProducts) {
        this.discountedProducts = discountedProducts;
    }

    /**
     * Returns the list stored by setDiscountedProducts, not the one from setCatalogProducts.
     */
    public List<EmporiumProduct> getEmporiumProducts() {
        return discountedProducts;
    }

    public void setAltCatalog(AltCatalog altCatalog) {
        this.altCatalog = altCatalog;
    }

    public AltCatalog getAltCatalog() {
        return altCatalog;
    }

    public void setAltCategories(List<AltCategory> altCategories) {
        this.altCategories = altCategories;
    }

    public List<AltCategory> getAltCategories() {
        return altCategories;
    }

    public void setAltTransaction(AltTransaction altTransaction) {
        this.altTransaction = altTransaction;
    }

    public AltTransaction getAltTransaction() {
        return altTransaction;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setShowOnboarding(boolean showOnboarding) {
        this.showOnboarding = showOnboarding;
    }

    public boolean getShowOnboarding() {
        return showOnboarding;
    }

    /**
     * Creates a default ApplicationSettings when none is stored but does not save it. Later calls
     * return the same live object, so changes a caller makes to it are persisted only at the next
     * saveSession.
     */
    public ApplicationSettings getApplicationSettings() {
        if (null == sessionData.applicationSettings) {
            sessionData.applicationSettings = new ApplicationSettings();
        }
        return sessionData.applicationSettings;
    }

    public void setApplicationSettings(ApplicationSettings applicationSettings) {
        sessionData.applicationSettings = applicationSettings;
        saveSession();
    }

    /**
     * Derived on every call from the Context given to init, so it needs init to have run first.
     */
    public String getDeviceId() {
        return CryptoUtil.getAndroidId(context);
    }

    public void setDebugFlag(boolean debugFlag) {
        this.debugFlag = debugFlag;
    }

    public boolean getDebugFlag() {
        return debugFlag;
    }

    public boolean isLoyaltyTutorialSkipped() {
        return loyaltyTutorialSkipped;
    }

    public void setLoyaltyTutorialSkipped(boolean status) {
        this.loyaltyTutorialSkipped = status;
    }

    public boolean isLoyaltyMgmVisualized() {
        return sessionData.loyaltyMgmTutorialDone;
    }

    public void setLoyaltyMgmVisualized(boolean status) {
        sessionData.loyaltyMgmTutorialDone = status;
        saveSession();
    }

    /**
     * Resets only the persisted fields listed here and saves once at the end. Other persisted
     * values such as verified, sessionVersion, walletChecked, pending notifications, popup checks
     * and location history are kept. All in-memory fields are left as they are. firstLaunch goes
     * back to true.
     */
    public void resetSession() {
        sessionData.useBiometrics = 0;
        sessionData.activeGpsRequested = false;
        sessionData.promoRequested = false;
        sessionData.verifyPaymentMethodRequested = false;
        sessionData.autologin = false;
        sessionData.loyaltyWallet = null;
        sessionData.loyaltyRefreshTime = null;
        sessionData.multicardDpan = null;
        sessionData.firstLaunch = true;
        sessionData.defaultBillingProfile = null;
        sessionData.avatarPhoto = null;
        sessionData.defaultAvatarImage = null;
        sessionData.loyaltyTutorialDone = false;
        // PaperListStore.clearAll() runs before the save, so the store is cleared even if the
        // later serialization fails.
        PaperListStore.clearAll();
        saveSession();
    }

    public boolean isUpdateRequested() {
        return updateRequested;
    }

    public void setUpdateRequested(boolean updateRequested) {
        this.updateRequested = updateRequested;
    }

    public boolean isSmsVerified() {
        return smsVerified;
    }

    public void setSmsVerified(boolean status) {
        this.smsVerified = status;
    }

    public boolean isTutorialSkipped() {
        return tutorialSkipped;
    }

    public void setTutorialSkipped(boolean status) {
        this.tutorialSkipped = status;
    }

    public boolean isVerified() {
        return sessionData.verified;
    }

    public void setVerified(boolean verified) {
        sessionData.verified = verified;
        saveSession();
    }

    public boolean isShowCashbackFlag() {
        return showCashback;
    }

    public void setShowCashback(boolean status) {
        this.showCashback = status;
    }

    public boolean isAutologin() {
        return sessionData.autologin;
    }

    public void setAutologin(boolean autologin) {
        sessionData.autologin = autologin;
        saveSession();
    }

    /**
     * The user had asked to stay signed in, and the splash found that session gone.
     */
    public boolean isSessionExpired() {
        // Reads the same persisted autologin flag as isAutologin, so the two always return the
        // same value.
        return sessionData.autologin;
    }

    public void setBiometricsEnabled(boolean enabled) {
        this.biometricsEnabled = enabled;
    }

    public void setShowAvatar(boolean show) {
        this.showAvatar = show;
    }

    public void setShowPromoDialog(boolean show) {
        this.showPromoDialog = show;
    }

    public void setPushEnabled(boolean status) {
        this.pushEnabled = status;
    }

    public boolean isPushEnabledState() {
        return pushEnabled;
    }

    public void setFidelityMenu(boolean status) {
        fidelityMenu = status;
    }

    public boolean isFidelityMenu() {
        return fidelityMenu;
    }

    public int getUseBiometrics() {
        return sessionData.useBiometrics;
    }

    /**
     * Stores the given int as is, with no increment; resetSession puts it back to 0.
     */
    public void setBiometricsCount(int useBiometricsCode) {
        sessionData.useBiometrics = useBiometricsCode;
        saveSession();
    }

    public void setCardStatus(AutomotiveMacros.AndroidAutoMultiCardStatus status) {
        cardStatus = status;
    }

    public AutomotiveMacros.AndroidAutoMultiCardStatus getCardStatus() {
        return cardStatus;
    }

    public void setRootCheckSkipped(boolean status) {
        this.rootCheckSkipped = status;
    }

    public boolean isRootCheckSkipped() {
        return rootCheckSkipped;
    }

    public void setGpsActive(boolean gpsActive) {
        this.gpsActive = gpsActive;
    }

    public boolean isGpsActive() {
        return gpsActive;
    }

    public String getSessionVersion() {
        return sessionData.sessionVersion;
    }

    public void setSessionVersion(String version) {
        sessionData.sessionVersion = version;
        saveSession();
    }

    public void setNotShowTutorial(boolean status) {
        sessionData.notShowTutorial = status;
        saveSession();
    }

    public boolean isShowEniParkingDiscount() {
        return sessionData.showEniParkingDiscountDialog;
    }

    public boolean isNotShowOnboardingSso() {
        return sessionData.notShowOnboardingSso;
    }

    public void setNotShowOnboardingSso(boolean notShow) {
        sessionData.notShowOnboardingSso = notShow;
        saveSession();
    }

    public void setShowEniParkingDiscount(boolean status) {
        sessionData.showEniParkingDiscountDialog = status;
        saveSession();
    }

    public boolean isShowInfoDialog() {
        return sessionData.showInfoDialog;
    }

    public void setShowInfoDialog(boolean status) {
        sessionData.showInfoDialog = status;
        saveSession();
    }

    public String getPreregisteredCode() {
        return sessionData.preregisteredCode;
    }

    public void setPreregisteredCode(String preRegisteredCode) {
        sessionData.preregisteredCode = preRegisteredCode;
        saveSession();
    }

    public String getPromoGestoreCode() {
        return sessionData.promoGestoreCode;
    }

    /**
     * Does not call saveSession. The value reaches storage only when another persisted setter
     * saves, and it is lost if the process ends or init runs before that.
     */
    public void setPromoRequested(boolean requested) {
        sessionData.promoRequested = requested;
    }

    public void setVerifyPaymentMethodRequested(boolean requested) {
        sessionData.verifyPaymentMethodRequested = requested;
        saveSession();
    }

    public void setFirstStart(boolean firstStart) {
        sessionData.firstStart = firstStart;
        saveSession();
    }

    public boolean isShowSolrabexCashbackFlag() {
        return sessionData.showSolrabexCashbackDialog;
    }

    public void setShowSolrabexCashbackDialog(boolean status) {
        sessionData.showSolrabexCashbackDialog = status;
        saveSession();
    }

    public boolean isShowJakalaX2Dialog() {
        return sessionData.showJakalaX2Dialog;
    }

    public void setShowJakalaX2Dialog(boolean status) {
        sessionData.showJakalaX2Dialog = status;
        saveSession();
    }

    /**
     * Read, add one, write back, then save; for example, a stored count of 2 becomes 3.
     */
    public void incrementCounter() {
        int skipTutorialCount = sessionData.skipTutorialCount;
        skipTutorialCount++;
        sessionData.skipTutorialCount = skipTutorialCount;
        saveSession();
    }

    /**
     * Takes the oldest entry from the queue (FIFO) and saves the shortened list. For example, [A,
     * B] returns A and leaves [B] stored. Returns null when the list is null or empty. The debug
     * lines call hasPendingNotifications before the removal.
     */
    public PushNotification getPendingNotification() {
        Log.logDebug("GET PENDING NOTIFICATION");
        Log.logDebug("HAS PENDING NOTIFICATION:" + hasPendingNotifications());
        if (null != sessionData.pendingNotifications && sessionData.pendingNotifications.size() > 0) {
            PushNotification notification = sessionData.pendingNotifications.get(0);
            sessionData.pendingNotifications.remove(0);
            saveSession();
            return notification;
        } else {
            return null;
        }
    }

    public boolean hasPendingNotifications() {
        return (null != sessionData.pendingNotifications) && sessionData.pendingNotifications.size() > 0;
    }

    /**
     * Creates the list on first use. Duplicates are found with List.contains, which uses
     * PushNotification's equals. When the notification is already present, nothing is added and no
     * save happens.
     */
    public void addPendingNotification(PushNotification notification) {
        if (null == sessionData.pendingNotifications) {
            sessionData.pendingNotifications = new ArrayList<>();
        }
        Log.logDebug("ADD PENDING NOTIFICATION");
        if (!sessionData.pendingNotifications.contains(notification)) {
            sessionData.pendingNotifications.add(notification);
            saveSession();
        }
    }

    public String getNfcLoyaltyStatus() {
        return sessionData.nfcLoyaltyStatusString;
    }

    public String getMulticardDpan() {
        return sessionData.multicardDpan;
    }

    /**
     * Without Google's services the Google sign-in runs in the browser (AppAuth).
     */
    public boolean isPaymentVerified() {
        // Returns the opposite of the persisted verified flag: when isVerified() is true this
        // returns false.
        return !isVerified();
    }

    public Long getResendEmailExpiry() {
        return resendEmailExpiry;
    }

    public void setResendEmailExpiry(Long expiry) {
        this.resendEmailExpiry = expiry;
    }

    public void setNfcLoyaltyStatus(String nfcLoyaltyStatus) {
        sessionData.nfcLoyaltyStatusString = nfcLoyaltyStatus;
        saveSession();
    }

    /**
     * Replaces the whole stored map with the one given and saves it; later changes to that same
     * map object persist only at the next save.
     */
    public void setDynamicPopupChecks(HashMap<String, Boolean> checks) {
        sessionData.dynamicPopupChecks = checks;
        saveSession();
    }

    public HashMap<String, Boolean> getDynamicPopupChecks() {
        // When nothing is stored it returns a new empty map that is not linked to the session, so
        // additions to it are lost unless passed back through setDynamicPopupChecks. When a map
        // exists, the live stored map is returned.
        return (sessionData.dynamicPopupChecks != null) ? sessionData.dynamicPopupChecks : new HashMap<>();
    }

    // =============================================================================================
    // Location permissions
    // =============================================================================================
    public List<AutomotiveMacros.LocationPermissionStatus> getLocationPermissions() {
        // Same rule as getDynamicPopupChecks: the empty fallback list is detached, while an
        // existing history is returned live.
        return (sessionData.locationPermissionHistory != null) ? sessionData.locationPermissionHistory : new ArrayList<>();
    }

    /**
     * Appends in call order and keeps repeats, so the list is a history rather than a set; each
     * call saves.
     */
    public void addLocationPermissionStatus(AutomotiveMacros.LocationPermissionStatus status) {
        if (null == sessionData.locationPermissionHistory) {
            sessionData.locationPermissionHistory = new ArrayList<>();
        }
        sessionData.locationPermissionHistory.add(status);
        saveSession();
    }

    /**
     * Empties the list in place rather than setting it to null. It saves even when no history
     * existed.
     */
    public void clearLocationPermissions() {
        if (null != sessionData.locationPermissionHistory) {
            sessionData.locationPermissionHistory.clear();
        }
        saveSession();
    }

    // =============================================================================================
    // Avatar support
    // =============================================================================================
    public void setDefaultAvatarImage(AvatarModel avatarModel) {
        sessionData.defaultAvatarImage = avatarModel;
        saveSession();
    }

    public AvatarModel getDefaultAvatarImage() {
        return sessionData.defaultAvatarImage;
    }

    public String getAvatarPhoto() {
        return sessionData.avatarPhoto;
    }

    public void setAvatarPhoto(String uri) {
        sessionData.avatarPhoto = uri;
        saveSession();
    }

    /**
     * Like setPromoRequested, this changes SessionData without saving.
     */
    public void setActiveGpsRequested(boolean activeGpsRequested) {
        sessionData.activeGpsRequested = activeGpsRequested;
    }


    public String getDefaultBillingProfile() {
        return sessionData.defaultBillingProfile;
    }

    public void setDefaultBillingProfile(String profileId) {
        sessionData.defaultBillingProfile = profileId;
        saveSession();
    }

    /**
     * Creates an empty wallet on first access without saving it. resetSession sets the field back
     * to null, so the next call builds a new wallet.
     */
    public LoyaltyWallet getLoyaltyWallet() {
        if (null == sessionData.loyaltyWallet) {
            sessionData.loyaltyWallet = new LoyaltyWallet();
        }
        return sessionData.loyaltyWallet;
    }

    public void addReceivedId(long id) {
        receivedIds.add(id);
    }

    /**
     * The long is boxed to Long, whose equals compares values; for example, after
     * addReceivedId(5), hasReceivedId(5) is true. The lookup is a linear scan of the list.
     */
    public boolean hasReceivedId(long id) {
        if (receivedIds.contains(id)) {
            return true;
        }
        return false;
    }

    public void setFidelity3xMenuChecked(boolean status) {
        sessionData.newFidelity3xteSectionMenuCheck = status;
        saveSession();
    }

    public boolean isLoyaltyTutorialVisualized() {
        return sessionData.loyaltyTutorialDone;
    }

    public void setLoyaltyTutorialVisualized(boolean visualized) {
        sessionData.loyaltyTutorialDone = visualized;
        saveSession();
    }

    public class SessionData {

        @SerializedName("sessionVersion")
        private String sessionVersion;
        @SerializedName("promoRequested")
        private boolean promoRequested;
        private boolean walletChecked = false;
        @SerializedName("dynamicPopupChecks")
        private HashMap<String, Boolean> dynamicPopupChecks;
        @SerializedName("nfcLoyaltyStatusString")
        String nfcLoyaltyStatusString;
        /**
         * Holds the FIFO queue used by getPendingNotification and addPendingNotification, stored
         * under a key that differs from the field name.
         */
        @SerializedName("pendingNotificationList")
        List<PushNotification> pendingNotifications;
        @SerializedName("showJakalaX2Dialog")
        private boolean showJakalaX2Dialog;
        @SerializedName("skipTutorialCount")
        private int skipTutorialCount = 0;
        @SerializedName("showRateApp")
        boolean showRateApp = true;
        @SerializedName("showSolrabexCashbackDialog")
        private boolean showSolrabexCashbackDialog;
        @SerializedName("verifyPaymentMethodRequested")
        private boolean verifyPaymentMethodRequested;
        @SerializedName("preregisteredCode")
        private String preregisteredCode;
        @SerializedName("notShowOnboardingSso")
        private boolean notShowOnboardingSso;
        @SerializedName("showEniParkingDiscountDialog")
        private boolean showEniParkingDiscountDialog;
        @SerializedName("multicardDpan")
        private String multicardDpan;
        @SerializedName("firstLaunch")
        private boolean firstLaunch = true;
        @SerializedName("firstStart")
        private boolean firstStart = true;
        /**
         * Stored under "isLoyaltyMgmTutorialVisualized"; reached through isLoyaltyMgmVisualized
         * and setLoyaltyMgmVisualized.
         */
        @SerializedName("isLoyaltyMgmTutorialVisualized")
        private boolean loyaltyMgmTutorialDone;
        /**
         * Stored under "isLoyaltyTutorialVisualizedOrSkipped"; resetSession sets it back to false.
         */
        @SerializedName("isLoyaltyTutorialVisualizedOrSkipped")
        private boolean loyaltyTutorialDone;
        @SerializedName("skipRootCheck")
        private boolean skipRootCheck = false;
        @SerializedName("notShowTutorial")
        private boolean notShowTutorial;
        @SerializedName("newFidelity3xteSectionMenuCheck")
        private boolean newFidelity3xteSectionMenuCheck;
        @SerializedName("updateRequested")
        private boolean updateRequested = false;
        @SerializedName("promoGestoreCode")
        private String promoGestoreCode;
        @SerializedName("autologin")
        private boolean autologin = false;
        /**
         * An int code rather than a boolean; setBiometricsCount writes it and resetSession sets it
         * to 0.
         */
        @SerializedName("useBiometrics")
        private int useBiometrics = 0;
        @SerializedName("activeGpsRequested")
        private boolean activeGpsRequested;
        /**
         * Serialized by Gson's built-in Calendar handling; resetSession sets it to null.
         */
        @SerializedName("loyaltyRefreshTime")
        private Calendar loyaltyRefreshTime;
        @SerializedName("loyaltyWallet")
        private LoyaltyWallet loyaltyWallet;
        @SerializedName("locationPermissionStatusHistoryList")
        private List<AutomotiveMacros.LocationPermissionStatus> locationPermissionHistory;
        @SerializedName("skipOnboardingSsoCount")
        private int skipOnboardingSsoCount = 0;
        @SerializedName("applicationSettings")
        private ApplicationSettings applicationSettings;
        @SerializedName("avatarPhoto")
        private String avatarPhoto;
        @SerializedName("defaultAvatarImage")
        private AvatarModel defaultAvatarImage;
        /**
         * No annotation, so Gson stores it under the Java field name; renaming this field would
         * lose the stored value.
         */
        private boolean verified = false;
        @SerializedName("defaultBillingProfile")
        private String defaultBillingProfile;
        /**
         * Like showInfoDialog below, it is stored under its field name. The initializer only gives
         * the default for a SessionData created with new.
         */
        boolean welcomeEnabled = true;
        boolean showInfoDialog = true;
    }
}
