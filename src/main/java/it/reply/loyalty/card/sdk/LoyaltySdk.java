/*
 * Exposes the SDK's operations through one shared instance. Each remote operation builds a Task
 * subclass from the caller's listener and arguments, calls start and returns whatever start gives
 * back. Screen flows go to ActivityFlowManager, either with an int request code (deprecated) or
 * with an ActivityResultLauncher. The only state is the singleton itself and a Context that
 * callers store with setContext and read back with getAppContext. Every doInit overload follows
 * one rule: a null or empty codeCc turns the call into a LogoutTask for codeVc, and the shorter
 * overloads fill the missing init fields with fixed values or null.
 */
package it.reply.loyalty.card.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;

import it.reply.loyalty.card.sdk.manager.activity.ActivityFlowManager;
import it.reply.loyalty.card.sdk.manager.storage.LoyaltyDataManager;
import it.reply.loyalty.card.sdk.manager.task.CreateLoyaltyCardTask;
import it.reply.loyalty.card.sdk.manager.task.DeleteMcCardTask;
import it.reply.loyalty.card.sdk.manager.task.GetInfoWalletTask;
import it.reply.loyalty.card.sdk.manager.task.GetLoyaltyCodeTask;
import it.reply.loyalty.card.sdk.manager.task.GetLoyaltyLotteryTask;
import it.reply.loyalty.card.sdk.manager.task.GetLoyaltyOtpVoucherTask;
import it.reply.loyalty.card.sdk.manager.task.GetLoyaltyWalletTask;
import it.reply.loyalty.card.sdk.manager.task.GetMcCardStatusTask;
import it.reply.loyalty.card.sdk.manager.task.GetUserTransactionsTask;
import it.reply.loyalty.card.sdk.manager.task.InitTask;
import it.reply.loyalty.card.sdk.manager.task.LogoutTask;
import it.reply.loyalty.card.sdk.manager.task.ResendMcActivationMailTask;
import it.reply.loyalty.card.sdk.manager.task.SetLanguageTask;
import it.reply.loyalty.card.sdk.manager.task.SetStatusLoyaltyCardTask;
import it.reply.loyalty.card.sdk.manager.task.StatusCheckPinTask;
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
import it.reply.loyalty.card.sdk.manager.utility.PinUtilities;

import java.util.List;

/**
 * Most methods hold no logic of their own; they only choose which Task or ActivityFlowManager call
 * receives the arguments. The exceptions are doInit's empty-code branch and the doMcCardAuthorize
 * overloads that reorder arguments or supply defaults.
 */
public class LoyaltySdk implements LoyaltySdkInterface {

    /**
     * Created lazily by getInstance. No method here ever resets it to null.
     */
    private static LoyaltySdk instance;

    /**
     * Stays null until setContext is called. Because the singleton lives for the whole process,
     * the Context passed last stays referenced for that long.
     */
    private Context context;

    /**
     * Private, so getInstance is the only way to obtain an object.
     */
    private LoyaltySdk() {
    }

    /**
     * The method is synchronized, so the null check and the creation happen together. Two threads
     * calling at the same time cannot build two instances, and every call after the first returns
     * the same object.
     */
    public synchronized static LoyaltySdk getInstance() {
        if (instance == null) {
            instance = new LoyaltySdk();
        }
        return instance;
    }

    @Override
    public Task createLoyaltyCard(OnCompleteListener<LoyaltyCard> oncompleteListener, String codeCc, String codeVc, String pinCc, boolean statusCc) {
        // The listener is typed to LoyaltyCard, which is the result this Task produces. The same
        // pattern holds for every other Task-returning method below.
        Task task = new CreateLoyaltyCardTask(oncompleteListener, codeCc, codeVc, pinCc, statusCc);
        return task.start();
    }

    @Override
    @Deprecated
    public void createPin(Activity activity, String codeCc, String codeVc, PinUser pinUser, PinCard pinCard, int requestCode) {
        // This is the request-code form. The launcher form further down calls the launcher
        // overload of doCreatePin with the same arguments.
        ActivityFlowManager.doCreatePin(activity, codeCc, codeVc, pinUser, pinCard, requestCode);
    }

    @Override
    public Task deleteMcCard(OnCompleteListener<Void> oncompleteListener, String codeCc, String codeVc, String idDevice) {
        Task task = new DeleteMcCardTask(oncompleteListener, codeCc, codeVc, idDevice);
        return task.start();
    }

    @Override
    public Task doInit(OnCompleteListener<Init> onCompleteListener, String codeCc, String codeVc, String advId) {
        // TextUtils.isEmpty is true for both null and "". For example, doInit(l, null, "vc", "ad")
        // starts LogoutTask(l, "vc"), and advId is ignored.
        if (TextUtils.isEmpty(codeCc))
            return new LogoutTask(onCompleteListener, codeVc).start();
        else {
            // os and osversion are fixed to "1" and "380" here, and appId, senderId and pnToken
            // are left null.
            Task task = new InitTask(onCompleteListener, codeCc, codeVc, advId, "1", "380", null, null, null);
            return task.start();
        }
    }

    @Override
    @Deprecated
    public void doMcCardAuthorize(Activity activity, String paymentToken, long amount, String mobile, String codeVc, String pinCc, int requestCode) {
        // "NA" in the currency position makes nine arguments, which selects the overload that takes a
        // version. The call therefore does not come back to this method. "380" fills the version position.
        doMcCardAuthorize(activity, paymentToken, mobile, amount, codeVc, pinCc, "NA", "380", requestCode);
    }

    @Override
    public void doMcCardCompleteEnrollment(String codeCc, String otpcc, String codeVc, String idMsisdn, ActivityResultLauncher<Intent> activityResultlauncher, Activity activity) {
        // The interface takes activity as the last parameter, but ActivityFlowManager receives it
        // first.
        ActivityFlowManager.doMcCardCompleteEnrollment(activity, codeCc, otpcc, codeVc, idMsisdn, activityResultlauncher);
    }

    @Override
    @Deprecated
    public void doMcCardEnrollment(Activity activity, String msisdn, String otpCc, String pinCc, int requestCode) {
        ActivityFlowManager.doMcCardEnrollment(activity, msisdn, otpCc, pinCc, requestCode);
    }

    @Override
    public Context getAppContext() {
        // Returns null if setContext has not been called yet.
        return context;
    }

    @Override
    public String getDeviceId() {
        // Reads the device stored by LoyaltyDataManager's singleton. No null check is made on
        // getMobileDevice's result before getId.
        return LoyaltyDataManager.getInstance().getMobileDevice().getId();
    }

    @Override
    public Task getLoyaltyCode(OnCompleteListener<LoyaltyCode> onCompleteListener, String codeCc, String codeVc) {
        Task task = new GetLoyaltyCodeTask(onCompleteListener, codeCc, codeVc);
        return task.start();
    }

    @Override
    public Task getLoyaltyOtpLottery(OnCompleteListener<LoyaltyCode> onCompleteListener, String codeCc, String codeVc, String idCamp) {
        Task task = new GetLoyaltyLotteryTask(onCompleteListener, codeCc, codeVc, idCamp);
        return task.start();
    }

    @Override
    public Task getLoyaltyOtpVoucher(OnCompleteListener<LoyaltyCode> onCompleteListener, String codeCc, String codeVc, String idCamp, List<String> codeCoupon) {
        Task task = new GetLoyaltyOtpVoucherTask(onCompleteListener, codeCc, codeVc, idCamp, codeCoupon);
        return task.start();
    }

    @Override
    public Task getLoyaltyWallet(OnCompleteListener<LoyaltyWallet> onCompleteListener, String codeCc, String codeVc) {
        Task task = new GetLoyaltyWalletTask(onCompleteListener, codeCc, codeVc);
        return task.start();
    }

    @Override
    public Task getMcCardStatus(OnCompleteListener<List<CardStatusResponse>> onCompleteListener, String codeCc, String codeVc) {
        Task task = new GetMcCardStatusTask(onCompleteListener, codeCc, codeVc);
        return task.start();
    }

    @Override
    public Task getUserTransactions(OnCompleteListener<UserTransactions> onCompleteListener, String codeCc, String codeVc, int last, String idCamp) {
        Task task = new GetUserTransactionsTask(onCompleteListener, codeCc, codeVc, last, idCamp);
        return task.start();
    }

    @Override
    public Task infoWallet(OnCompleteListener<LoyaltyWalletVoucher> onCompleteListener, String codeCc, String codeVc, String idCamp) {
        Task task = new GetInfoWalletTask(onCompleteListener, codeCc, codeVc, idCamp);
        return task.start();
    }

    @Override
    @Deprecated
    public void insertVoucher(Activity activity, String codeCc, String codeVc, int requestCode) {
        ActivityFlowManager.doInsertVoucher(activity, codeCc, codeVc, requestCode);
    }

    @Override
    public boolean isValidPin(String pinCc) {
        // Checked locally through PinUtilities, with no Task involved, so the answer is returned
        // directly.
        return PinUtilities.checkPinFromClient(pinCc);
    }

    @Override
    @Deprecated
    public void lostPin(Activity activity, String codeCc, String codeVc, PinUser pinUser, PinCard pinCard, int requestCode) {
        ActivityFlowManager.doLostPin(activity, codeCc, codeVc, pinUser, pinCard, requestCode);
    }

    @Override
    public Task resendActivationMail(OnCompleteListener<Void> onCompleteListener, String codeCc, String codeVc, String idMsisdn) {
        Task task = new ResendMcActivationMailTask(onCompleteListener, codeCc, codeVc, idMsisdn);
        return task.start();
    }

    @Override
    public void setContext(Context context) {
        // Overwrites any earlier Context; the value is stored exactly as passed.
        this.context = context;
    }

    @Override
    public boolean setLanguage(String language) {
        // Unlike the other operations, this calls execute instead of start and returns a boolean
        // instead of a Task.
        return new SetLanguageTask(language).execute();
    }

    @Override
    public Task setStatusLoyaltyCard(OnCompleteListener<Void> onCompleteListener, String codeCc, String codeVc, String pinCc, boolean statusCc) {
        Task task = new SetStatusLoyaltyCardTask(onCompleteListener, codeCc, codeVc, pinCc, statusCc);
        return task.start();
    }

    @Override
    public Task statusCheckPin(OnCompleteListener<StatusCheckPinResponse> oncompleteListener, String codeCc, String codeVc, PinUser pinUser, PinCard pinCard) {
        Task task = new StatusCheckPinTask(oncompleteListener, codeCc, codeVc, pinUser, pinCard);
        return task.start();
    }

    @Override
    public void createPin(Activity activity, String codeCc, String codeVc, PinUser pinUser, PinCard pinCard, ActivityResultLauncher<Intent> launcher) {
        ActivityFlowManager.doCreatePin(activity, codeCc, codeVc, pinUser, pinCard, launcher);
    }

    @Override
    @Deprecated
    public void doMcCardAuthorize(Activity activity, String paymentToken, long amount, String mobile, String codeVc, String pinCc, ActivityResultLauncher<Intent> launcher) {
        // Same forwarding as the requestCode variant: "NA" as currency and "380" as version pick the
        // nine-argument launcher overload.
        doMcCardAuthorize(activity, paymentToken, mobile, amount, codeVc, pinCc, "NA", "380", launcher);
    }

    @Override
    public void doMcCardEnrollment(Activity activity, String codeCc, String codeVc, String pinCc, ActivityResultLauncher<Intent> launcher) {
        ActivityFlowManager.doMcCardEnrollment(activity, codeCc, codeVc, pinCc, launcher);
    }

    @Override
    public void insertVoucher(Activity activity, String codeCc, String codeVc, ActivityResultLauncher<Intent> launcher) {
        ActivityFlowManager.doInsertVoucher(activity, codeCc, codeVc, launcher);
    }

    @Override
    public void lostPin(Activity activity, String codeCc, String codeVc, PinUser pinUser, PinCard pinCard, ActivityResultLauncher<Intent> launcher) {
        ActivityFlowManager.doLostPin(activity, codeCc, codeVc, pinUser, pinCard, launcher);
    }

    @Override
    @Deprecated
    public void doMcCardAuthorize(Activity activity, String paymentToken, String mobile, long amount, String codeVc, String pinCc, String currency, int requestCode) {
        // The caller supplies the currency, and the version is fixed to "380". It goes straight to
        // ActivityFlowManager rather than through the nine-argument overload.
        ActivityFlowManager.doMcCardAuthorize(activity, paymentToken, mobile, amount, codeVc, pinCc, currency, "380", requestCode);
    }

    @Override
    public Task doInit(OnCompleteListener<Init> onCompleteListener, String codeCc, String codeVc) {
        if (TextUtils.isEmpty(codeCc))
            return new LogoutTask(onCompleteListener, codeVc).start();
        else {
            // Same as the four-argument doInit except that advId is null.
            Task task = new InitTask(onCompleteListener, codeCc, codeVc, null, "1", "380", null, null, null);
            return task.start();
        }
    }

    @Override
    @Deprecated
    public void doMcCardAuthorize(Activity activity, String paymentToken, String mobile, long amount, String codeVc, String pinCc, String currency, ActivityResultLauncher<Intent> launcher) {
        // Launcher counterpart of the request-code overload above, with the same fixed "380"
        // version.
        ActivityFlowManager.doMcCardAuthorize(activity, paymentToken,mobile, amount, codeVc, pinCc, currency, "380", launcher);
    }

    @Override
    @Deprecated
    public void doMcCardAuthorize(Activity activity, String paymentToken, long amount, String mobile, String codeVc, String pinCc, String currency, int requestCode) {
        // With mobile placed before amount this reaches the mobile-first overload
        // rather than calling itself.
        doMcCardAuthorize(activity, paymentToken, mobile, amount, codeVc, pinCc, currency, requestCode);
    }

    @Override
    public void doMcCardAuthorize(Activity activity, String paymentToken, long amount, String mobile, String codeVc, String pinCc, String currency, ActivityResultLauncher<Intent> launcher) {
        // With mobile placed before amount this reaches the mobile-first launcher
        // overload rather than calling itself.
        doMcCardAuthorize(activity, paymentToken, mobile, amount, codeVc, pinCc, currency, launcher);
    }

    @Override
    public Task doInit(OnCompleteListener<Init> onCompleteListener, String codeCc, String codeVc, String advId, String os, String osversion) {
        if (TextUtils.isEmpty(codeCc))
            return new LogoutTask(onCompleteListener, codeVc).start();
        else {
            // The caller chooses os and osversion; appId, senderId and pnToken are still null.
            Task task = new InitTask(onCompleteListener, codeCc, codeVc, advId, os, osversion, null, null, null);
            return task.start();
        }
    }

    @Override
    @Deprecated
    public void doMcCardAuthorize(Activity activity, String paymentToken, String mobile, long amount, String codeVc, String pinCc, String currency, String version, int requestCode) {
        // This and the launcher overload below are the only doMcCardAuthorize forms where the
        // caller picks the version. Every other form ends with "380".
        ActivityFlowManager.doMcCardAuthorize(activity, paymentToken, mobile, amount, codeVc, pinCc, currency, version, requestCode);
    }

    @Override
    public void doMcCardAuthorize(Activity activity, String paymentToken, String mobile, long amount, String codeVc, String pinCc, String currency, String version, ActivityResultLauncher<Intent> launcher) {
        // Every argument is passed through unchanged.
        ActivityFlowManager.doMcCardAuthorize(activity, paymentToken, mobile, amount, codeVc, pinCc, currency, version, launcher);
    }

    @Override
    public Task doInit(OnCompleteListener<Init> onCompleteListener, String codeCc, String codeVc, String advId, String os, String osversion, String appId, String senderId, String pnToken) {
        if (TextUtils.isEmpty(codeCc))
            return new LogoutTask(onCompleteListener, codeVc).start();
        else {
            // This is the only doInit that forwards all nine init fields. A non-empty codeCc still
            // decides between init and logout, as in the other overloads.
            Task task = new InitTask(onCompleteListener, codeCc, codeVc, advId, os, osversion, appId, senderId, pnToken);
            return task.start();
        }
    }
}
