/*
 * Implements the SDK interface with canned answers instead of real work. Each method that returns
 * a task wraps the caller's listener in a TaskStub, builds a model object filled with the "stub"
 * placeholder or fixed numbers, passes it to executeStub and then returns the task. None of these
 * methods reads its session token, user, device or paging arguments. One shared instance comes
 * from getInstance, and it also holds the context that setContext stores and getAppContext
 * returns.
 */
package it.reply.loyalty.card.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import it.reply.loyalty.card.sdk.manager.task.Task;
import it.reply.loyalty.card.sdk.manager.task.TaskStub;
import it.reply.loyalty.card.sdk.manager.task.model.CardStatusResponse;
import it.reply.loyalty.card.sdk.manager.task.model.Init;
import it.reply.loyalty.card.sdk.manager.task.model.LoyaltyCard;
import it.reply.loyalty.card.sdk.manager.task.model.LoyaltyCode;
import it.reply.loyalty.card.sdk.manager.task.model.LoyaltyWallet;
import it.reply.loyalty.card.sdk.manager.task.model.LoyaltyWalletVoucher;
import it.reply.loyalty.card.sdk.manager.task.model.PinCard;
import it.reply.loyalty.card.sdk.manager.task.model.PinUser;
import it.reply.loyalty.card.sdk.manager.task.model.StatusCheckPinResponse;
import it.reply.loyalty.card.sdk.manager.task.model.Transaction;
import it.reply.loyalty.card.sdk.manager.task.model.UserTransactions;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LoyaltyStubSdk implements LoyaltySdkInterface {


    /**
     * Placeholder put into every string field of the canned models: card cover type, card id and
     * EAN code, loyalty code, and the transaction's PAN code, id and type.
     */
    String STUB = "stub";


    /**
     * Created lazily on the first getInstance call and kept for the life of the class.
     */
    private static LoyaltyStubSdk instance = null;

    /**
     * Synchronized so that two threads calling this for the first time cannot each build an
     * instance, which would leave them holding different contexts.
     */
    public synchronized static LoyaltyStubSdk getInstance() {
        if (instance == null) {
            instance = new LoyaltyStubSdk();
        }
        return instance;
    }

    /**
     * Null until setContext is called; getAppContext returns whatever was stored last.
     */
    private Context context;

    /**
     * Private so that getInstance is the only way to get an instance.
     */
    private LoyaltyStubSdk(){}


    @Override
    public void setContext(Context context) {
        // Stores the reference as given, with no null check, replacing any earlier value.
        this.context = context;
    }

    @Override
    public Context getAppContext() {
        return context;
    }


    @Override
    public Task createLoyaltyCard(OnCompleteListener<LoyaltyCard> listener, String sessionToken, String userId, String deviceId, boolean virtual) {
        // The listener goes into the task first; the result built below is then given to that
        // task.
        TaskStub<LoyaltyCard> task = new TaskStub<LoyaltyCard>(listener);
        LoyaltyCard loyaltyCard= new LoyaltyCard();
        loyaltyCard.setCardCoverType(STUB);
        loyaltyCard.setCardId(STUB);
        loyaltyCard.setEanCode(STUB);
        // Virtual is set to true whatever the virtual argument holds.
        loyaltyCard.setVirtual(true);
        // The task is returned only after executeStub has been handed the card, so when the
        // listener runs depends on TaskStub.
        task.executeStub(loyaltyCard);
        return task;
    }

    @Override
    public Task deleteMcCard(OnCompleteListener<Void> listener, String sessionToken, String userId, String mcCardDpan) {
        return null;
    }

    @Override
    public Task doInit(OnCompleteListener<Init> listener, String sessionToken, String userId, String deviceId) {

        // Every doInit overload builds the same result, an Init whose NFC state is ON, so a change
        // to the canned init must be made in all four.
        TaskStub<Init> task = new TaskStub<Init>(listener);
        Init init = new Init();
        init.setNfcState(Init.NfcState.ON);
        task.executeStub(init);
        return task;
    }

    @Override
    public Task getLoyaltyCode(OnCompleteListener<LoyaltyCode> listener, String sessionToken, String userId) {
        TaskStub<LoyaltyCode> task = new TaskStub<LoyaltyCode>(listener);
        LoyaltyCode loyaltyCode= new LoyaltyCode();
        loyaltyCode.setCode(STUB);
        // The canned code always has type OTP, with the placeholder as its code value.
        loyaltyCode.setType(LoyaltyCode.Type.OTP);
        task.executeStub(loyaltyCode);
        return task;
    }

    @Override
    public Task getLoyaltyOtpLottery(OnCompleteListener<LoyaltyCode> listener, String sessionToken, String userId, String amount) {
        return null;
    }

    @Override
    public Task getLoyaltyOtpVoucher(OnCompleteListener<LoyaltyCode> listener, String sessionToken, String userId, String voucherCode, List<String> codePartners) {
        return null;
    }

    @Override
    public Task getLoyaltyWallet(OnCompleteListener<LoyaltyWallet> listener, String sessionToken, String userId) {
        TaskStub<LoyaltyWallet> task = new TaskStub<LoyaltyWallet>(listener);
        // This card is built the same way as in createLoyaltyCard, so wallet and card-creation
        // answers agree on id, EAN and cover type.
        LoyaltyCard loyaltyCard= new LoyaltyCard();
        loyaltyCard.setCardCoverType(STUB);
        loyaltyCard.setCardId(STUB);
        loyaltyCard.setEanCode(STUB);
        loyaltyCard.setVirtual(true);
        LoyaltyWallet ml =new LoyaltyWallet();
        // The wallet holds exactly one card.
        List<LoyaltyCard> loyaltyCardList= new ArrayList<LoyaltyCard>();
        loyaltyCardList.add(loyaltyCard);
        ml.setCardList(loyaltyCardList);
        // The balance is BigInteger.ONE, so callers always see a balance of 1.
        ml.setBalance(BigInteger.ONE);
        task.executeStub(ml);
        return task;
    }

    @Override
    public Task getMcCardStatus(OnCompleteListener<List<CardStatusResponse>> listener, String sessionToken, String userId) {
        return null;
    }

    @Override
    public Task getUserTransactions(OnCompleteListener<UserTransactions> listener, String sessionToken, String userId, int pageSize, String cursor) {
        // pageSize and cursor are not read, so every page request gets the same single
        // transaction.
        TaskStub<UserTransactions> task = new TaskStub<>(listener);
        UserTransactions ml =new UserTransactions();
        Transaction transaction = new Transaction();
        // The date is taken when the call runs, so two calls give transactions with different
        // timestamps but otherwise equal fields.
        transaction.setDate(new Date());
        transaction.setPanCode(STUB);
        // Points are BigInteger.ONE, the same fixed value as the wallet balance.
        transaction.setPoint(BigInteger.ONE);
        transaction.setTransactionId(STUB);
        transaction.setType(STUB);
        List<Transaction> transactions = new ArrayList<Transaction>();
        transactions.add(transaction);
        // The list has one element, so anything that pages through it stops after the first entry.
        ml.setTransactionList(transactions);
        task.executeStub(ml);
        return task;
    }

    @Override
    public Task infoWallet(OnCompleteListener<LoyaltyWalletVoucher> listeners, String sessionToken, String userId, String deviceId) {
        return null;
    }

    @Override
    public Task resendActivationMail(OnCompleteListener<Void> listeners, String sessionToken, String userId, String email) {
        return null;
    }

    @Override
    public Task setStatusLoyaltyCard(OnCompleteListener<Void> listener, String sessionToken, String userId, String cardId, boolean status) {

        // The result type is Void, so null is the only value the task can be given.
        TaskStub<Void> task = new TaskStub<>(listener);
        task.executeStub(null);
        return task;
    }

    @Override
    public Task statusCheckPin(OnCompleteListener<StatusCheckPinResponse> listener, String sessionToken, String userId, PinUser pinUser, PinCard pinCard) {
        return null;
    }

    @Override
    public void createPin(Activity activity, String sessionToken, String userId, PinUser pinUser, PinCard pinCard, int requestCode) {

    }

    @Override
    public void doMcCardAuthorize(Activity activity, String sessionToken, String userId, long amount, String paymentCurrencyCode, String paymentMode, String shopCountryCode, String merchantTerminalId, int requestCode) {

    }

    @Override
    public void doMcCardAuthorize(Activity activity, String sessionToken, long amount, String mcCardDpan, String paymentCurrencyCode, String paymentMode, String shopCountryCode, ActivityResultLauncher<Intent> launcher) {

    }

    @Override
    public void doMcCardCompleteEnrollment(String sessionToken, String userId, String mcCardDpan, String operationId, ActivityResultLauncher<Intent> launcher, Activity activity) {

    }

    @Override
    public void doMcCardEnrollment(Activity activity, String sessionToken, String userId, String operationId, int requestCode) {

    }

    @Override
    public void insertVoucher(Activity activity, String sessionToken, String userId, int requestCode) {

    }

    @Override
    public boolean isValidPin(String pin) {
        // Rejects every pin, whatever its content, length or null-ness.
        return false;
    }

    @Override
    public void lostPin(Activity activity, String sessionToken, String userId, PinUser pinUser, PinCard pinCard, int requestCode) {

    }

    @Override
    public String getDeviceId() {
        return "";
    }

    @Override
    public boolean setLanguage(String language) {
        // Reports success without storing the language anywhere, so later calls see no effect from
        // it.
        return true;
    }

    @Override
    public void createPin(Activity activity, String sessionToken, String userId, PinUser pinUser, PinCard pinCard, ActivityResultLauncher<Intent> launcher) {

    }

    @Override
    public void doMcCardAuthorize(Activity activity, String sessionToken, long amount, String mcCardDpan, String paymentCurrencyCode, String paymentMode, String shopCountryCode, int requestCode) {

    }

    @Override
    public void doMcCardAuthorize(Activity activity, String sessionToken, String userId, long amount, String paymentCurrencyCode, String paymentMode, String shopCountryCode, int requestCode) {

    }

    @Override
    public void doMcCardEnrollment(Activity activity, String sessionToken, String userId, String operationId, ActivityResultLauncher<Intent> launcher) {

    }

    @Override
    public void insertVoucher(Activity activity, String sessionToken, String userId, ActivityResultLauncher<Intent> launcher) {

    }

    @Override
    public void lostPin(Activity activity, String sessionToken, String userId, PinUser pinUser, PinCard pinCard, ActivityResultLauncher<Intent> launcher) {

    }

    @Override
    public void doMcCardAuthorize(Activity activity, String sessionToken, long amount, String mcCardDpan, String paymentCurrencyCode, String paymentMode, int requestCode) {

    }

    @Override
    public void doMcCardAuthorize(Activity activity, String sessionToken, long amount, String mcCardDpan, String paymentCurrencyCode, String paymentMode, ActivityResultLauncher<Intent> launcher) {

    }

    @Override
    public void doMcCardAuthorize(Activity activity, String sessionToken, String userId, long amount, String paymentCurrencyCode, String paymentMode, String shopCountryCode, ActivityResultLauncher<Intent> launcher) {

    }

    @Override
    public void doMcCardAuthorize(Activity activity, String sessionToken, String userId, long amount, String paymentCurrencyCode, String paymentMode, String shopCountryCode, String merchantTerminalId, ActivityResultLauncher<Intent> launcher) {

    }

    @Override
    public Task doInit(OnCompleteListener<Init> listener, String sessionToken, String userId) {

        // Same canned Init as the four-argument overload; the missing deviceId makes no difference
        // here.
        TaskStub<Init> task = new TaskStub<Init>(listener);
        Init init = new Init();
        init.setNfcState(Init.NfcState.ON);
        task.executeStub(init);
        return task;
    }

    @Override
    public Task doInit(OnCompleteListener<Init> listener, String sessionToken, String userId, String deviceId, String deviceName, String deviceSystemName) {

        // The device name and system name are not read; the answer matches the other overloads.
        TaskStub<Init> task = new TaskStub<Init>(listener);
        Init init = new Init();
        init.setNfcState(Init.NfcState.ON);
        task.executeStub(init);
        return task;
    }

    @Override
    public Task doInit(OnCompleteListener<Init> listener, String sessionToken, String userId, String deviceId, String deviceName, String deviceSystemName, String deviceModel, String appVersion, String sdkVersion) {

        // The model, app and SDK version arguments are ignored, like every other argument except
        // the listener.
        TaskStub<Init> task = new TaskStub<Init>(listener);
        Init init = new Init();
        init.setNfcState(Init.NfcState.ON);
        task.executeStub(init);
        return task;
    }
}
