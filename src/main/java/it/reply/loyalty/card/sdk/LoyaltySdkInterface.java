/*
 * Declares the SDK's public contract and a Factory that returns the shared implementation. Methods
 * that return a Task take an OnCompleteListener typed to the result model. Methods that take an
 * Activity start a screen flow, and most of them come as a deprecated int request-code form and a
 * launcher form. The remaining calls answer directly: the context accessors, isValidPin,
 * setLanguage and getDeviceId. getAppContext only returns something once setContext has stored a
 * Context.
 */
package it.reply.loyalty.card.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import it.reply.loyalty.card.sdk.manager.task.Task;
import it.reply.loyalty.card.sdk.manager.task.model.CardStatusResponse;
import it.reply.loyalty.card.sdk.manager.task.model.Init;
import it.reply.loyalty.card.sdk.manager.task.model.LoyaltyCard;
import it.reply.loyalty.card.sdk.manager.task.model.LoyaltyCode;
import it.reply.loyalty.card.sdk.manager.task.model.LoyaltyWallet;
import it.reply.loyalty.card.sdk.manager.task.model.LoyaltyWalletVoucher;
import it.reply.loyalty.card.sdk.manager.task.model.PinCard;
import it.reply.loyalty.card.sdk.manager.task.model.PinUser;
import it.reply.loyalty.card.sdk.manager.task.model.StatusCheckPinResponse;
import it.reply.loyalty.card.sdk.manager.task.model.UserTransactions;

import java.util.List;

public interface LoyaltySdkInterface {

    /**
     * Lets callers get an instance without naming LoyaltySdk. Repeated calls return the same
     * singleton.
     */
    class Factory {
        public static LoyaltySdkInterface getInstance() {
            return LoyaltySdk.getInstance();
        }
    }

    /**
     * Whatever is stored here is what getAppContext later returns.
     */
    void setContext(Context context);

    Context getAppContext();

    /**
     * Answered locally, without a Task or listener.
     */
    boolean isValidPin(String pinCc);

    /**
     * Like every doInit, a null or empty codeCc makes the implementation log out codeVc instead of
     * initialising.
     */
    @Deprecated
    Task doInit(OnCompleteListener<Init> oncompleteListener, String codeCc, String codeVc);

    @Deprecated
    Task doInit(OnCompleteListener<Init> onCompleteListener, String codeCc, String codeVc, String advId);

    /**
     * The caller supplies os and osversion, which the shorter overloads fix to "1" and "380".
     */
    Task doInit(OnCompleteListener<Init> onCompleteListener, String codeCc, String codeVc, String advId, String os, String osversion);

    /**
     * The full form; the implementation forwards appId, senderId and pnToken, which every shorter
     * overload leaves null.
     */
    Task doInit(OnCompleteListener<Init> onCompleteListener, String codeCc, String codeVc, String advId, String os, String osversion, String appId, String senderId, String pnToken);

    /**
     * The launcher overload below is the non-deprecated way to start the same flow.
     */
    @Deprecated
    void createPin(Activity activity, String codeCc, String codeVc, PinUser pinUser, PinCard pinCard, int requestCode);

    void createPin(Activity activity, String codeCc, String codeVc, PinUser pinUser, PinCard pinCard, ActivityResultLauncher<Intent> launcher);

    @Deprecated
    void lostPin(Activity activity, String codeCc, String codeVc, PinUser pinUser, PinCard pinCard, int requestCode);

    void lostPin(Activity activity, String codeCc, String codeVc, PinUser pinUser, PinCard pinCard, ActivityResultLauncher<Intent> launcher);

    Task createLoyaltyCard(OnCompleteListener<LoyaltyCard> oncompleteListener, String codeCc, String codeVc, String pinCc, boolean statusCc);

    /**
     * The listener is typed to Void, so it carries only completion and no result model.
     */
    Task deleteMcCard(OnCompleteListener<Void> onCompleteListener, String codeCc, String codeVc, String idDevice);

    Task getLoyaltyCode(OnCompleteListener<LoyaltyCode> onCompleteListener, String codeCc, String codeVc);

    Task getLoyaltyOtpLottery(OnCompleteListener<LoyaltyCode> onCompleteListener, String codeCc, String codeVc, String idCamp);

    Task getLoyaltyOtpVoucher(OnCompleteListener<LoyaltyCode> onCompleteListener, String codeCc, String codeVc, String idCamp, List<String> codeCoupon);

    Task getLoyaltyWallet(OnCompleteListener<LoyaltyWallet> onCompleteListener, String codeCc, String codeVc);

    Task getMcCardStatus(OnCompleteListener<List<CardStatusResponse>> onCompleteListener, String codeCc, String codeVc);

    Task getUserTransactions(OnCompleteListener<UserTransactions> onCompleteListener, String codeCc, String codeVc, int last, String idCamp);

    Task infoWallet(OnCompleteListener<LoyaltyWalletVoucher> onCompleteListener, String codeCc, String codeVc, String idCamp);

    /**
     * The overloads differ in whether they take currency and version. Those without one are filled
     * in by the implementation ("NA" as currency, "380" as version).
     */
    @Deprecated
    void doMcCardAuthorize(Activity activity, String partnerPaymentInstrumentId, long amount, String mobile, String codeVc, String pinCc, int requestCode);

    /**
     * The launcher counterpart of the seven-argument overload above. The implementation reorders
     * the arguments and calls the nine-argument launcher form.
     */
    @Deprecated
    void doMcCardAuthorize(Activity activity, String partnerPaymentInstrumentId, long amount, String mobile, String codeVc, String pinCc, ActivityResultLauncher<Intent> launcher);

    /**
     * The names differ from the implementation, where the third parameter is mobile and the fifth
     * is codeVc. The version argument is supplied as "380".
     */
    @Deprecated
    void doMcCardAuthorize(Activity activity, String partnerPaymentInstrumentId, String mc, long amount, String idMsisdn, String pinCc, String currency, int requestCode);

    @Deprecated
    void doMcCardAuthorize(Activity activity, String partnerPaymentInstrumentId, String mc, long amount, String idMsisdn, String pinCc, String currency, ActivityResultLauncher<Intent> launcher);

    /**
     * The implementation swaps amount and mobile and calls the overload above with the same
     * currency and request code.
     */
    @Deprecated
    void doMcCardAuthorize(Activity activity, String partnerPaymentInstrumentId, long amount, String mobile, String codeVc, String pinCc, String currency, int requestCode);

    /**
     * The only non-deprecated amount-first overload. The implementation passes it to the
     * mobile-first launcher overload with the caller's currency.
     */
    void doMcCardAuthorize(Activity activity, String partnerPaymentInstrumentId, long amount, String mobile, String codeVc, String pinCc, String currency, ActivityResultLauncher<Intent> launcher);

    @Deprecated
    void doMcCardAuthorize(Activity activity, String partnerPaymentInstrumentId, String mc, long amount, String idMsisdn, String pinCc, String currency, String version, int requestCode);

    /**
     * The non-deprecated form in which the caller controls every value, including version.
     */
    void doMcCardAuthorize(Activity activity, String partnerPaymentInstrumentId, String mc, long amount, String idMsisdn, String pinCc, String currency, String version, ActivityResultLauncher<Intent> launcher);

    @Deprecated
    void doMcCardEnrollment(Activity activity, String codeCc, String codeVc, String pinCc, int requestCode);

    void doMcCardEnrollment(Activity activity, String codeCc, String codeVc, String pinCc, ActivityResultLauncher<Intent> launcher);

    /**
     * Unlike the other flow methods, activity is the last parameter here.
     */
    void doMcCardCompleteEnrollment(String codeCc, String otpcc, String codeVc, String idMsisdn, ActivityResultLauncher<Intent> activityResultlauncher, Activity activity);

    @Deprecated
    void insertVoucher(Activity activity, String codeCc, String codeVc, int requestCode);

    void insertVoucher(Activity activity, String codeCc, String codeVc, ActivityResultLauncher<Intent> launcher);

    Task resendActivationMail(OnCompleteListener<Void> onCompleteListener, String codeCc, String codeVc, String idMsisdn);

    /**
     * Returns the boolean from the language task rather than a Task, so there is no listener.
     */
    boolean setLanguage(String language);

    Task setStatusLoyaltyCard(OnCompleteListener<Void> onCompleteListener, String codeCc, String codeVc, String pinCc, boolean statusCc);

    Task statusCheckPin(OnCompleteListener<StatusCheckPinResponse> oncompleteListener, String codeCc, String codeVc, PinUser pinUser, PinCard pinCard);

    /**
     * Taken from the device record held by LoyaltyDataManager.
     */
    String getDeviceId();
}
