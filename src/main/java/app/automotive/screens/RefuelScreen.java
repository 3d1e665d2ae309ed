/*
 * Runs one refuel payment on an Android Auto screen and shows its progress as a single long
 * message. onScreenCreated builds an XPay instance backed by macProvider and wraps it in a
 * ThreeDsPaymentHandler; if a collector is present it then picks a path from the payment method
 * and the pre-paid or post-paid flags. The paths are multicard creation or source start, PayPal
 * creation or approval after Braintree device data collection, card creation followed by 3DS, or a
 * source transaction for Amex and credit-voucher payments. Backend replies arrive in the
 * ResponseListener inner classes, and XPay results arrive in the PaymentCallback methods. Each
 * handler either sends the next request, pops with a toast, or updates statusMessage and calls
 * invalidate so onGetTemplate redraws. The handlers share the mutable fields statusMessage,
 * creditVoucherFlag, amexExempt, refuelSuccessful, encryptedRequest and the collector's
 * transaction.
 */
package app.automotive.screens;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.car.app.CarContext;
import androidx.car.app.CarToast;
import androidx.car.app.model.Action;
import androidx.car.app.model.LongMessageTemplate;
import androidx.car.app.model.Template;
import androidx.core.content.ContextCompat;

import app.automotive.PinnedHttpClient;
import app.automotive2.CarScreen;
import app.network.ResponseListener;
import app.payment.PaymentCallback;
import app.payment.ThreeDsPaymentHandler;
import app.session.SessionManager;
import app.session2.AppSession;

import com.braintreepayments.api.BraintreeClient;
import com.braintreepayments.api.DataCollector;
import com.braintreepayments.api.DataCollectorCallback;
import com.braintreepayments.api.DataCollectorRequest;
import com.garsalio.enilive.R;
import com.garsalio.mpay.automotive.utils.AutomotiveMacros;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.message.ApprovePayPalPoPTransactionRequest;
import com.garsalio.mpay.library.network.message.ApprovePoPTransactionRequest;
import com.garsalio.mpay.library.network.message.ApprovePopTransactionResponse;
import com.garsalio.mpay.library.network.message.AuthorizeTransactionExternalNonceRequest;
import com.garsalio.mpay.library.network.message.AuthorizeTransactionExternalNonceResponse;
import com.garsalio.mpay.library.network.message.CreateMulticardRefuelTransactionRequest;
import com.garsalio.mpay.library.network.message.CreateMulticardRefuelTransactionResponse;
import com.garsalio.mpay.library.network.message.CreatePayPalRefuelTransactionRequest;
import com.garsalio.mpay.library.network.message.CreateRefuelTransactionRequest;
import com.garsalio.mpay.library.network.message.CreateRefuelTransactionResponse;
import com.garsalio.mpay.library.network.message.Mac3DSecureRequest;
import com.garsalio.mpay.library.network.message.Mac3DSecureResponse;
import com.garsalio.mpay.library.network.message.RetrievePendingTransactionResponse;
import com.garsalio.mpay.library.network.message.StartSourceTransactionRequest;
import com.garsalio.mpay.library.network.message.StartSourceTransactionResponse;
import com.garsalio.mpay.library.network.message.model.PaymentMethod;
import com.garsalio.mpay.library.network.message.model.RefuelPaymentData;
import com.garsalio.mpay.library.network.message.model.Transaction;
import com.garsalio.mpay.library.network.message.model.Voucher;
import com.garsalio.mpay.library.network.message.model.xpay.XPayErrorResponse;
import com.garsalio.mpay.library.network.message.model.xpay.XPaySuccessResponse;
import com.garsalio.mpay.library.util.ConnectionUtil;
import com.garsalio.mpay.library.util.CryptoUtil;
import com.garsalio.mpay.library.util.Log;
import com.garsalio.mpay.utility.AppUtils;
import com.google.gson.Gson;

import it.evroza.xpay.Models.WebApi.Config.MacProvider;
import it.evroza.xpay.Utils.Exceptions.DeviceRootedException;
import it.evroza.xpay.XPay;
import it.evroza.xpay.threeDS2.exceptions.Validation3DSException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.jetbrains.annotations.NotNull;

/**
 * Android Auto screen for handling refuel transactions.
 * <p>
 * This screen supports both pre-paid and post-paid payment methods:
 * - PayPal
 * - Credit Cards (including credit vouchers)
 * - Multicard
 * <p>
 * The screen manages the complete payment flow including:
 * - Transaction creation
 * - 3D Secure authentication
 * - XPay integration
 * - Pending transaction handling
 * - Voucher application
 */
public class RefuelScreen extends CarScreen implements PaymentCallback {

    /**
     * Null means polling mode: no payment is started and only onPendingResponse and
     * onScreenResumed act. Otherwise it supplies the payment method, transaction, station and
     * pump. CreateRefuelCallback replaces its transaction.
     */
    private final TransactionDataCollector collector;
    /**
     * Billing mode sent with creation, approval and source requests. startMulticard passes "NONE"
     * to startSourceTransaction instead of this value.
     */
    private final String billingMode;
    /**
     * Voucher codes are copied into requests when hasVouchers is true. createRefuel and
     * startSourceTransaction also copy them for a "credit_voucher" method, so the list must be
     * non-null in those cases. approvePop checks it for null or empty instead.
     */
    private final List<Voucher> vouchers;
    private final boolean hasVouchers;

    /**
     * Reset to false in onScreenCreated. While it is false, a brand of "Amex" (any case) sends a
     * card down the same branch as creditVoucherFlag.
     */
    private boolean amexExempt;
    /**
     * Set by processPostOrPrePaid for a "credit_voucher" method and by onChallengeRequired, and
     * never cleared afterwards. While true, createRefuel disables the external nonce, post-paid
     * cards start a source transaction, and CreateRefuelCallback skips 3DS.
     */
    private boolean creditVoucherFlag;
    private Handler handler;
    /**
     * Text rendered by onGetTemplate. It is null until onScreenCreated sets it for a non-null
     * collector, or onScreenResumed sets it in polling mode.
     */
    private String statusMessage;
    /**
     * Holds the last MAC value from the backend, or "" when none was usable. It is written by both
     * the worker thread and getMac.
     */
    private String encryptedRequest;
    /**
     * Created in onScreenCreated with this screen as its PaymentCallback, so its XPay results come
     * back through onPaySuccess, onPayError, onNonceError and onChallengeRequired.
     */
    ThreeDsPaymentHandler threeDsProcessor;
    /**
     * Set to true once onPendingResponse sees a success status, and never reset. It chooses
     * between the "successful" and "finished" toast texts in showSuccess and onPendingResponse.
     */
    private boolean refuelSuccessful;

    /**
     * MAC provider for XPay.
     * <p>
     * Requests the MAC for the given request string from the backend on a
     * background thread and blocks until the answer has arrived.
     */
    MacProvider macProvider = new MacProvider() {
        // The calling thread blocks until the worker answers. The request reads the station from
        // collector, so this needs a non-null collector. The ticket, loyalty session, version and
        // device ID come from SessionManager and CryptoUtil. A fresh client ID is generated for
        // every call.
        @Override
        public String getMac(String requestString) {
            final BlockingQueue<String> resultQueue = new LinkedBlockingQueue<>();
            final Mac3DSecureRequest request = new Mac3DSecureRequest();
            request.getBody().setRequestString(requestString);
            request.getBody().setStationID(collector.getStation().getStationID());
            request.getOrInitCredential().setTicketID(SessionManager.getInstance().getUserTicket());
            request.getOrInitCredential().setLoyaltySessionID(SessionManager.getInstance().getLoyaltyTicket());
            request.getOrInitCredential().setRequestID(ConnectionUtil.generateClientId());
            request.getOrInitCredential().setAppVersion(SessionManager.getInstance().getVersionCode());
            request.getOrInitCredential().setDeviceID(CryptoUtil.getAndroidId(getCarContext()));

            // The HTTP call runs on a separate thread, and the caller waits on resultQueue below.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String requestJson = request.getJsonMessage();
                        Map<String, String> headers = new HashMap<>();
                        headers.put("Content-Type", "application/json");

                        // Posts the JSON to SessionManager's popEndpoint through PinnedHttpClient.
                        // A null reply takes the else branch and yields "".
                        String responseJson = PinnedHttpClient.sendRequest(
                                SessionManager.getInstance().popEndpoint, "POST", requestJson, headers);
                        if (responseJson != null) {
                            GenericResponse res = new Gson().fromJson(responseJson, Mac3DSecureResponse.class);
                            // Each link of body and encryptedRequest is null-checked. For example,
                            // a reply whose body lacks encryptedRequest stores "" rather than
                            // throwing.
                            encryptedRequest = (res != null && res.getBody() != null && ((Mac3DSecureResponse.ResonseBody) res.getBody()).getEncryptedRequest() != null)
                                    ? ((Mac3DSecureResponse.ResonseBody) res.getBody()).getEncryptedRequest()
                                    : "";
                            // Every path in this worker adds exactly one entry, whether it is the
                            // result, "" on a null response, or "" on IOException or a parse
                            // failure. That single entry is what releases take() below.
                            resultQueue.add(encryptedRequest);
                        } else {
                            Log.logDebug("error");
                            resultQueue.add("");
                        }
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                        resultQueue.add("");
                    }
                }
            }).start();

            try {
                // take() has no timeout, so getMac returns only after the worker has added its
                // entry. The value taken from the queue is stored in the encryptedRequest field
                // and returned.
                encryptedRequest = resultQueue.take();
            } catch (InterruptedException e) {
                // getMac declares no checked exceptions, so an interrupt while waiting is rethrown
                // unchecked to XPay's caller.
                throw new RuntimeException(e);
            }

            // Either the MAC string or "" when the backend gave nothing usable.
            return encryptedRequest;
        }
    };

    /**
     * Callback for Multicard refuel creation requests.
     */
    public class CreateMulticardCallback extends ResponseListener<CreateMulticardRefuelTransactionResponse> {

        /**
         * Handled as a failure: shows the multicard error toast and leaves the screen. Neither the
         * response nor errorMessage is read.
         */
        @Override
        public void deliverResult(CreateMulticardRefuelTransactionResponse response, String errorMessage) {
            CarToast.makeText(getCarContext(), getResourceString(R.string.multicard_transaction_error_aa), 1).show();
            getScreenManager().pop();
        }

        @Override
        public void onSuccess(CreateMulticardRefuelTransactionResponse response) {
            // Sends no follow-up request. The screen keeps the multicard progress message set in
            // startMulticard until another callback changes it.
            invalidate();
        }

        /**
         * The template has no progress indicator, so there is nothing to hide. Every listener in
         * this screen leaves this and onRequestQueued empty.
         */
        @Override
        public void hideProgress() {

        }

        @Override
        public void onRequestQueued() {

        }
    }

    /**
     * Callback for authorize nonce requests during pre-paid refuel.
     */
    public class AuthorizeNonceCallback extends ResponseListener<AuthorizeTransactionExternalNonceResponse> {

        /**
         * Failure of the pre-paid authorization step after XPay: generic verification error toast,
         * then pop.
         */
        @Override
        public void deliverResult(AuthorizeTransactionExternalNonceResponse response, String errorMessage) {
            CarToast.makeText(getCarContext(), getResourceString(R.string.error_verified_aa), 1).show();
            getScreenManager().pop();
        }

        @Override
        public void onSuccess(AuthorizeTransactionExternalNonceResponse response) {
            // Authorization is the last request this screen sends on the pre-paid card path. It
            // only redraws.
            invalidate();
        }

        @Override
        public void hideProgress() {

        }

        @Override
        public void onRequestQueued() {

        }
    }

    /**
     * Callback for PoP approval requests during post-paid refuel.
     */
    public class ApprovePopCallback extends ResponseListener<ApprovePopTransactionResponse> {

        /**
         * Failure of the post-paid approval after XPay: generic verification error toast, then
         * pop.
         */
        @Override
        public void deliverResult(ApprovePopTransactionResponse response, String errorMessage) {
            CarToast.makeText(getCarContext(), getResourceString(R.string.error_verified_aa), 1).show();
            getScreenManager().pop();
        }

        @Override
        public void onSuccess(ApprovePopTransactionResponse response) {
            // Approval is the last request on the post-paid card path. It only redraws with the
            // current message.
            invalidate();
        }

        @Override
        public void hideProgress() {

        }

        @Override
        public void onRequestQueued() {

        }
    }

    /**
     * Callback for PayPal refuel creation requests.
     */
    public class PayPalRefuelCallback extends ResponseListener<CreateRefuelTransactionResponse> {

        /**
         * Failure creating the pre-paid PayPal transaction: generic verification error toast, then
         * pop.
         */
        @Override
        public void deliverResult(CreateRefuelTransactionResponse response, String errorMessage) {
            CarToast.makeText(getCarContext(), getResourceString(R.string.error_verified_aa), 1).show();
            getScreenManager().pop();
        }

        @Override
        public void onSuccess(CreateRefuelTransactionResponse response) {
            // No further request follows PayPal creation. It only redraws.
            invalidate();
        }

        @Override
        public void hideProgress() {

        }

        @Override
        public void onRequestQueued() {

        }
    }

    /**
     * Only stores the arguments, and all work waits for onScreenCreated. collector may be null for
     * polling mode. vouchers must be non-null whenever hasVouchers is true.
     */
    public RefuelScreen(@NonNull @NotNull CarContext carContext, TransactionDataCollector collector, String billingMode, List<Voucher> vouchers, boolean hasVouchers) {
        super(carContext);
        this.collector = collector;
        this.billingMode = billingMode;
        this.vouchers = vouchers;
        this.hasVouchers = hasVouchers;
    }

    /**
     * The order matters. The flags are reset and threeDsProcessor is built before processPayment,
     * because the card paths call threeDsProcessor.startThreeDs.
     */
    @Override
    protected void onScreenCreated() {
        super.onScreenCreated();
        // Initialize screen state and XPay processor
        amexExempt = false;
        creditVoucherFlag = false;
        // If XPay throws DeviceRootedException, the screen toasts and pops, and the return skips
        // processPayment, so no request is sent.
        try {
            XPay xpay = new XPay(getCarContext(), macProvider);
            threeDsProcessor = new ThreeDsPaymentHandler(getCarContext(), xpay, this);
        } catch (DeviceRootedException e) {
            CarToast.makeText(getCarContext(), "DeviceRootedException", 1).show();
            getScreenManager().pop();
            return;
        }

        // A null collector means polling mode. No payment is started here, and onScreenResumed sets the
        // polling message instead.
        if (collector != null) {
            // This initial text stays on screen for pre-paid paths, which do not change
            // statusMessage. Post-paid and multicard paths overwrite it.
            statusMessage = getResourceString(R.string.new_refuel_created_aa);
            processPayment();
        }
    }

    /**
     * In polling mode the message is reset and redrawn on every resume. With a collector, resume
     * changes nothing.
     */
    @Override
    protected void onScreenResumed() {
        super.onScreenResumed();
        if (collector == null) {
            statusMessage = getResourceString(R.string.parking_polling_status_aa);
            invalidate();
        }
    }

    /**
     * Processes the payment based on the selected payment method.
     * <p>
     * Handles different payment types:
     * - Multicard
     * - Post-paid: PayPal or credit cards
     * - Pre-paid: PayPal or credit cards
     */
    private void processPayment() {
        // Runs only from onScreenCreated with a non-null collector.
        PaymentMethod method = collector.getPaymentMethod();

        if (method != null) {
            if (method.getType().equals("multicard")) {
                // Only status 1 or 2 takes the multicard path. A multicard with any other status
                // falls through to processPostOrPrePaid and is handled like a card. For example,
                // status 3 on a pre-paid refuel reaches createRefuel.
                if (method.getStatus() == 1 || method.getStatus() == 2){
                    startMulticard(method);
                    return;
                }
            }
            processPostOrPrePaid(method);

        } else {
            // Without a method the screen only toasts and stays open with the initial message. No
            // request is sent.
            CarToast.makeText(getCarContext(), getResourceString(R.string.no_payment_method_aa), 1).show();
        }
    }

    /**
     * Initiates PayPal payment authorization.
     */
    private void approvePayPal() {
        // Builds the post-paid PayPal approval, but nothing is sent here. The request goes out
        // from onPayPalDeviceData once Braintree has returned device data.
        final ApprovePayPalPoPTransactionRequest request = new ApprovePayPalPoPTransactionRequest();
        request.getBody().setTransactionID(collector.getTransaction().getTransactionID());
        request.getBody().setBillingMode(billingMode);
        // Codes are added only when hasVouchers is true. A non-empty list with hasVouchers false
        // is not sent.
        if (hasVouchers) {
            List<String> vouchersCodes = new ArrayList<>();
            for (Voucher v : vouchers) {
                vouchersCodes.add(v.getVoucherCode());
            }
            request.getBody().setVoucherList(vouchersCodes);
        }
        // The returned credential is discarded, so the call is made only for its effect on the
        // request.
        request.getOrInitCredential();
        // The lambda captures request, and sending waits on the asynchronous device-data
        // collection.
        collectDeviceData((deviceData, e) -> onPayPalDeviceData(request, deviceData, e));
    }

    /**
     * Approves the PoP transaction after payment authorization.
     */
    private void approvePop(XPaySuccessResponse xPaySuccessResponse, XPayErrorResponse xPayErrorResponse) {
        // Final post-paid card step after XPay. Callers pass exactly one non-null response, which
        // is attached as either xpayResponse or xpayError.
        final ApprovePoPTransactionRequest request = new ApprovePoPTransactionRequest();
        request.getBody().setPaymentMethod(collector.getPaymentMethod());
        request.getBody().setTransactionID(collector.getTransaction().getTransactionID());
        request.getBody().setBillingMode(billingMode);

        if (xPaySuccessResponse != null) {
            request.getBody().setXpayResponse(xPaySuccessResponse);
        }
        if (xPayErrorResponse != null) {
            request.getBody().setXpayError(xPayErrorResponse);
        }

        request.getBody().setSourceSystem("ANDROID_AUTO");
        request.getBody().setUse3dsecure(true);
        request.getBody().setUseNewLoyalty(true);
        // This check uses the list itself rather than hasVouchers, so any non-empty list is sent.
        if (vouchers != null && !vouchers.isEmpty()) {
            List<String> vouchersCodes = new ArrayList<>();
            for (Voucher v : vouchers) {
                vouchersCodes.add(v.getVoucherCode());
            }
            request.getBody().setVoucherList(vouchersCodes);
        }

        request.getOrInitCredential();
        // ApprovePopCallback either redraws or pops on error.
        transactionRepository.approvePoPTransaction(request, new ApprovePopCallback());
    }

    /**
     * Authorizes external nonce for pre-paid transactions.
     */
    private void authorizeNonce(XPaySuccessResponse xPaySuccessResponse, XPayErrorResponse xPayErrorResponse) {
        // Final pre-paid step after XPay. A new RequestBody is built and set on the request,
        // carrying only the transaction ID, the one XPay result and the source system. No vouchers
        // are sent, and no credential is initialised here.
        final AuthorizeTransactionExternalNonceRequest request = new AuthorizeTransactionExternalNonceRequest();
        AuthorizeTransactionExternalNonceRequest.RequestBody auth = new AuthorizeTransactionExternalNonceRequest.RequestBody();
        auth.setTransactionID(collector.getTransaction().getTransactionID());
        if (xPaySuccessResponse != null) {
            auth.setXpayResponse(xPaySuccessResponse);
        }
        if (xPayErrorResponse != null) {
            auth.setXpayError(xPayErrorResponse);
        }

        auth.setSourceSystem("ANDROID_AUTO");
        request.setBody(auth);
        transactionRepository.authorizeTransactionExternalNonce(request, new AuthorizeNonceCallback());
    }

    /**
     * Creates a Multicard refuel transaction.
     */
    private void createMulticardRefuel(TransactionDataCollector info, PaymentMethod method) {
        // startMulticard passes collector as info, so both names refer to the same object.
        RefuelPaymentData data = new RefuelPaymentData();
        data.setStationID(info.getStation().getStationID());
        data.setPumpID(info.getPump().getPumpID());
        // "amount_full" sends the multicard full amount from app settings and ignores the
        // transaction amount. Any other amount type sends the transaction's own amount.
        if (collector.getTransaction().getAmountType().equals("amount_full")) {
            data.setAmount(AppSession.getInstance().getApplicationSettings().getRefuel().getMulticardFullAmount());
        } else {
            data.setAmount(collector.getTransaction().getAmount());
        }

        data.setPaymentMethod(method);
        data.setOutOfRange(info.isOutOfRange());
        data.setSourceSystem("ANDROID_AUTO");

        final CreateMulticardRefuelTransactionRequest request = new CreateMulticardRefuelTransactionRequest();
        request.getBody().setRefuelPaymentData(data);
        // The request gets no getOrInitCredential call, unlike the card and PayPal paths.
        transactionRepository.createMulticardRefuelTransaction(request, new CreateMulticardCallback());
    }

    /**
     * Creates a PayPal refuel transaction.
     */
    private void createPayPalRefuel(String billingMode) {
        // The billingMode parameter shadows the field. processPostOrPrePaid passes the field's
        // value.
        RefuelPaymentData data = new RefuelPaymentData();
        data.setStationID(collector.getStation().getStationID());
        data.setPumpID(collector.getPump().getPumpID());
        data.setBillingMode(billingMode);
        // The PayPal path also uses the credit-card full amount for "amount_full".
        if (collector.getTransaction().getAmountType().equals("amount_full")) {
            data.setAmount(AppSession.getInstance().getApplicationSettings().getRefuel().getCreditCardFullAmount());
        } else {
            data.setAmount(collector.getTransaction().getAmount());
        }

        data.setUseNewLoyalty(true);
        if (hasVouchers) {
            List<String> vouchersCodes = new ArrayList<>();
            for (Voucher v : vouchers) {
                vouchersCodes.add(v.getVoucherCode());
            }
            data.setVoucherList(vouchersCodes);
        }
        data.setOutOfRange(collector.isOutOfRange());
        // The PayPal creation request is built only in onPayPalRefuelDeviceData, after device data
        // has arrived.
        collectDeviceData((deviceData, e) -> onPayPalRefuelDeviceData(data, deviceData, e));
    }

    /**
     * Creates a credit card refuel transaction.
     */
    private void createRefuel(PaymentMethod method, String billingMode) {
        RefuelPaymentData data = new RefuelPaymentData();
        data.setStationID(collector.getStation().getStationID());
        data.setPumpID(collector.getPump().getPumpID());
        data.setBillingMode(billingMode);

        // Determine if external nonce should be used based on payment method
        if ((method.getBrand().equalsIgnoreCase("Amex") && !amexExempt) || creditVoucherFlag) {
            // Amex (not exempt) or credit voucher means no external nonce, and any existing
            // transaction ID is sent as the correlation ID. Every other card uses the nonce, and
            // CreateRefuelCallback then starts 3DS. For example, brand "AMEX" with amexExempt
            // false sets false here.
            data.setUseExternalNonce(false);
            // The correlation ID is set only for a non-null, non-empty transaction ID.
            if (collector.getTransaction().getTransactionID() != null && !collector.getTransaction().getTransactionID().isEmpty()) {
                data.setTransactionCorrelationID(collector.getTransaction().getTransactionID());
            }
        } else {
            data.setUseExternalNonce(true);
        }

        if (collector.getTransaction().getAmountType().equals("amount_full")) {
            data.setAmount(AppSession.getInstance().getApplicationSettings().getRefuel().getCreditCardFullAmount());
        } else {
            data.setAmount(collector.getTransaction().getAmount());
        }

        data.setUseNewLoyalty(true);
        // A "credit_voucher" method sends the list even when hasVouchers is false.
        if (hasVouchers || method.getType().equals("credit_voucher")) {
            List<String> vouchersCodes = new ArrayList<>();
            for (Voucher v : vouchers) {
                vouchersCodes.add(v.getVoucherCode());
            }
            data.setVoucherList(vouchersCodes);
        }

        data.setPaymentMethod(method);
        data.setSourceSystem("ANDROID_AUTO");
        data.setOutOfRange(collector.isOutOfRange());
        data.setUse3dsecure(true);
        final CreateRefuelTransactionRequest request = new CreateRefuelTransactionRequest();
        request.getBody().setRefuelPaymentData(data);
        request.getOrInitCredential();
        // The callback receives this screen. On success it decides whether 3DS follows, using the
        // same Amex and credit-voucher test as above.
        transactionRepository.createRefuelTransaction(request, new CreateRefuelCallback(this));
    }

    /**
     * Processes the payment based on whether it's pre-paid or post-paid.
     */
    private void processPostOrPrePaid(PaymentMethod method) {

        // The flag stays set once this runs, so later calls, including onChallengeRequired
        // re-entry, take the Amex-style branches.
        if (method.getType().equals("credit_voucher")) {
            creditVoucherFlag = true;
        }

        // If the collector is neither fuel pre-paid nor fuel post-paid, nothing is sent and no
        // redraw happens.
        if (collector.isFuelPrePaid()) {
            if (method.getType().equals("paypal")) {
                createPayPalRefuel(billingMode);
            } else {
                createRefuel(method, billingMode);
            }
        } else if (collector.isFuelPostPaid()) {
            // In post-paid mode the transaction already exists, so requests approve or start on
            // collector's transaction ID rather than creating one.
            if (method.getType().equals("paypal")) {
                statusMessage = getResourceString(R.string.new_refuel_paypal_request_message_aa);
                approvePayPal();
            } else {
                // Same test as createRefuel. Amex (not exempt) and credit voucher go through a
                // source transaction instead of 3DS.
                if ((method.getBrand().equalsIgnoreCase("Amex") && !amexExempt) || creditVoucherFlag) {
                    statusMessage = getResourceString(R.string.new_refuel_request_message_aa);
                    startSourceTransaction(method, billingMode);
                } else {
                    statusMessage = getResourceString(R.string.new_refuel_paypal_request_message_aa);
                    try {
                        // For other cards, 3DS runs directly on the existing transaction. The
                        // outcome arrives through onPaySuccess or onPayError, which forward it to
                        // approvePop or authorizeNonce.
                        threeDsProcessor.startThreeDs(collector);
                    } catch (Validation3DSException e) {
                        CarToast.makeText(getCarContext(), getResourceString(R.string.error_verified_aa), 1).show();
                        getScreenManager().pop();
                    }
                }
            }
            // invalidate() runs only on the post-paid branch, where statusMessage was just
            // changed. On the pre-paid branch the message is left as onScreenCreated set it.
            invalidate();
        }
    }

    /**
     * Starts a Multicard transaction.
     */
    private void startMulticard(PaymentMethod method) {
        // Creates a Handler bound to the main looper.
        handler = new Handler(Looper.getMainLooper());
        // Set initial Multicard status
        AppSession.getInstance()
                .setCardStatus(AutomotiveMacros.AndroidAutoMultiCardStatus.WAITING);
        // The message and redraw come before the request, so the progress text is visible while it
        // is pending.
        statusMessage = getResourceString(R.string.multicard_transaction_progress_aa);
        invalidate();
        // Pre-paid creates a multicard refuel. Post-paid starts a source transaction with billing
        // mode "NONE". If neither flag is set, only the message changes.
        if (collector.isFuelPrePaid()) {
            createMulticardRefuel(collector, method);
        } else if (collector.isFuelPostPaid()) {
            startSourceTransaction(method, "NONE");
        }
    }


    /**
     * Starts a source transaction for post-paid payments.
     */
    private void startSourceTransaction(PaymentMethod method, String billingMode) {

        // Shared by post-paid multicard, post-paid Amex (not exempt) and credit-voucher payments.
        final StartSourceTransactionRequest request = new StartSourceTransactionRequest();
        request.getBody().setPaymentMethod(method);
        request.getBody().setTransactionID(collector.getTransaction().getTransactionID());
        // A null billing mode leaves the field unset rather than sending null.
        if(billingMode != null){
            request.getBody().setBillingMode(billingMode);
        }

        if (hasVouchers || method.getType().equals("credit_voucher")) {
            List<String> vouchersCodes = new ArrayList<>();
            for (Voucher v : vouchers) {
                vouchersCodes.add(v.getVoucherCode());
            }
            request.getBody().setVoucherList(vouchersCodes);
        }
        request.getBody().setSourceSystem("ANDROID_AUTO");
        request.getOrInitCredential();
        // StartSourceCallback only redraws or pops on error.
        transactionRepository.startSourceTransaction(request, new StartSourceCallback());
    }

    /**
     * Resets the shared multicard status to WAITING before leaving. The toast reads
     * refuelSuccessful, so it says "successful" only if a success status was seen earlier.
     */
    @Override
    public void showSuccess() {
        AppSession.getInstance()
                .setCardStatus(AutomotiveMacros.AndroidAutoMultiCardStatus.WAITING);
        // Show success message based on refuel status
        CarToast.makeText(getCarContext(), getResourceString(refuelSuccessful ? R.string.refuel_successful_aa : R.string.refuel_finished), 1).show();
        getScreenManager().popToRoot();
    }

    /**
     * Callback for source transaction start requests.
     */
    public class StartSourceCallback extends ResponseListener<StartSourceTransactionResponse> {

        /**
         * Failure starting the source transaction: generic verification error toast, then pop.
         */
        @Override
        public void deliverResult(StartSourceTransactionResponse response, String errorMessage) {
            CarToast.makeText(getCarContext(), getResourceString(R.string.error_verified_aa), 1).show();
            getScreenManager().pop();
        }

        @Override
        public void onSuccess(StartSourceTransactionResponse response) {
            // No further request follows. It only redraws.
            invalidate();
        }

        @Override
        public void hideProgress() {

        }

        @Override
        public void onRequestQueued() {

        }
    }

    @Override
    public void onPendingResponse(RetrievePendingTransactionResponse response) {

        // A null response or body is ignored, with no redraw.
        if (response != null && response.getBody() != null) {
            // The transaction status alone selects the branch below. A status that is neither
            // success, closed, pending nor "1002" is ignored.
            String status = response.getBody().getTransaction().getStatus();

            // Both success and closed end the screen. Only success sets refuelSuccessful, so a
            // closed status shows the "finished" text for pre-paid.
            if (AppUtils.isSuccessStatus(status) || AppUtils.isClosedStatus(status)) {

                if (AppUtils.isSuccessStatus(status)) {
                    refuelSuccessful = true;
                }
                // With a collector, the pre-paid flag picks the toast. Post-paid always shows
                // "payment finished".
                if (collector != null) {
                    // Show different messages based on payment type
                    if (collector.isFuelPrePaid()) {
                        CarToast.makeText(getCarContext(), getResourceString(refuelSuccessful ? R.string.refuel_successful_aa : R.string.refuel_finished), 1).show();
                    } else {
                        CarToast.makeText(getCarContext(), getResourceString(R.string.payment_finished_aa), 1).show();
                    }

                } else if (response.getBody().getSourceStatus() != null && !response.getBody().getSourceStatus().isEmpty()) {
                    // In polling mode the backend's sourceStatus picks the toast. Any other value,
                    // or an empty one, shows no toast, but popToRoot still runs.
                    if (response.getBody().getSourceStatus().equals("PRE-PAY")) {
                        CarToast.makeText(getCarContext(), getResourceString(refuelSuccessful ? R.string.refuel_successful_aa : R.string.refuel_finished), 1).show();
                    } else if (response.getBody().getSourceStatus().equals("POST-PAY")) {
                        CarToast.makeText(getCarContext(), getResourceString(R.string.payment_finished_aa), 1).show();
                    }
                }
                // Runs for every success or closed status, whether or not a toast was shown.
                getScreenManager().popToRoot();
            } else if (AppUtils.isPendingStatus(status) || status.equals("1002")) {
                // Show status message based on transaction status
                switch (response.getBody().getTransaction().getStatus()) {
                    // For these two statuses, with a collector, the message changes only for
                    // multicard and other methods keep their current text. In polling mode it
                    // becomes the request message.
                    case "0001":
                    case "1002":
                        if (collector != null) {
                            if (collector.getPaymentMethod().getType().equals("multicard")) {
                                statusMessage = getResourceString(R.string.multicard_transaction_progress_aa);
                            }
                        } else {
                            statusMessage = getResourceString(R.string.new_refuel_request_message_aa);
                        }
                        break;

                    default:
                        // The status is passed as both order status and sub status. For status S
                        // the lookup tries TITLE_REFUEL_STATUS_S_S, then TITLE_REFUEL_STATUS_S,
                        // then the unknown-status string.
                        String statusDescription = getResourceString(statusTitleId(getCarContext(), response.getBody().getTransaction().getStatus(), response.getBody().getTransaction().getStatus()));
                        statusMessage = statusDescription;
                        break;
                }
                // invalidate() makes the host call onGetTemplate again with the new statusMessage.
                invalidate();
            }
        }
    }

    /**
     * Resolves the string resource id of the refuel status title, looking up
     * {@code TITLE_REFUEL_STATUS_<orderStatus>_<orderSubStatus>} first and then
     * {@code TITLE_REFUEL_STATUS_<orderStatus>}; falls back to
     * {@code R.string.unknown_refuel_status}.
     */
    private int statusTitleId(CarContext context, String orderStatus, String orderSubStatus) {
        // A null status skips resource lookup entirely.
        if (orderStatus == null) {
            return R.string.unknown_refuel_status;
        }
        String pkg = context.getPackageName();
        // For status S and sub status T this is TITLE_REFUEL_STATUS_S_T, and the fallback name is
        // TITLE_REFUEL_STATUS_S. Names are looked up as string resources in the app's own package.
        String withSub = "TITLE_REFUEL_STATUS_" + orderStatus + "_" + orderSubStatus;
        String withoutSub = "TITLE_REFUEL_STATUS_" + orderStatus;
        // getIdentifier returns 0 when no resource has that name
        int id = context.getResources().getIdentifier(withSub, "string", pkg);
        if (id > 0) return id;
        id = context.getResources().getIdentifier(withoutSub, "string", pkg);
        if (id > 0) return id;
        return R.string.unknown_refuel_status;
    }

    /**
     * Callback for PayPal refuel device data collection.
     */
    private void onPayPalRefuelDeviceData(RefuelPaymentData data, String deviceData, Exception e) {
        // The exception argument is not read. A null or empty device string alone decides failure,
        // which shows a toast and pops without creating the transaction.
        if (deviceData != null && !deviceData.isEmpty()) {
            // Android Base64.DEFAULT wraps the output with line breaks, and that text is sent as
            // deviceData.
            String encodedDeviceData = Base64.encodeToString(deviceData.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
            data.setDeviceData(encodedDeviceData);

            final CreatePayPalRefuelTransactionRequest request = new CreatePayPalRefuelTransactionRequest();
            request.getBody().setRefuelPaymentData(data);
            request.getOrInitCredential();
            // This is where the pre-paid PayPal transaction is actually created.
            // PayPalRefuelCallback handles the reply.
            transactionRepository.createPayPalRefuelTransaction(request, new PayPalRefuelCallback());
        } else {
            CarToast.makeText(getCarContext(), getResourceString(R.string.error_verified_aa), 1).show();
            getScreenManager().pop();
        }
    }

    /**
     * An XPay error is still reported to the backend, through authorizeNonce for pre-paid or
     * approvePop for post-paid. With neither flag set, nothing happens.
     */
    @Override
    public void onPayError(XPayErrorResponse errorResponse) {
        if (collector.isPrePaid()) {
            authorizeNonce(null, errorResponse);
        } else if (collector.isPostPaid()) {
            approvePop(null, errorResponse);
        }
    }

    /**
     * Nonce failure ends the flow locally with a toast and pop. No backend call is made.
     */
    @Override
    public void onNonceError(XPayErrorResponse response) {
        CarToast.makeText(getCarContext(), getResourceString(R.string.error_verified_aa), 1).show();
        getScreenManager().pop();
    }

    /**
     * Re-runs payment selection with the flag set. Post-paid non-PayPal cards then take
     * startSourceTransaction, and pre-paid cards take createRefuel with the external nonce
     * disabled.
     */
    @Override
    public void onChallengeRequired() {
        creditVoucherFlag = true;
        processPostOrPrePaid(collector.getPaymentMethod());
    }

    /**
     * Mirrors onPayError, with the success response attached instead of the error.
     */
    @Override
    public void onPaySuccess(XPaySuccessResponse paySuccessResponse) {
        if (collector.isPrePaid()) {
            authorizeNonce(paySuccessResponse, null);
        } else if (collector.isPostPaid()) {
            approvePop(paySuccessResponse, null);
        }
    }

    /**
     * Callback for PayPal approval device data collection.
     */
    private void onPayPalDeviceData(ApprovePayPalPoPTransactionRequest request, String deviceData, Exception e) {
        // Same encoding and failure rule as onPayPalRefuelDeviceData. A null or empty device
        // string toasts and pops instead of approving.
        if (deviceData != null && !deviceData.isEmpty()) {
            byte[] data = deviceData.getBytes(StandardCharsets.UTF_8);
            String encodedDeviceData = Base64.encodeToString(data, Base64.DEFAULT);
            request.getBody().setDeviceData(encodedDeviceData);
            // PayPalApproveCallback redraws on success and pops on error.
            transactionRepository.approvePayPalPoPTransaction(request, new PayPalApproveCallback());
        } else {
            CarToast.makeText(getCarContext(), getResourceString(R.string.error_verified_aa), 1).show();
            getScreenManager().pop();
        }
    }

    /**
     * Each call builds a new BraintreeClient and DataCollector. The callback receives either
     * device data or an exception asynchronously. Both PayPal handlers check only the data string.
     */
    public void collectDeviceData(DataCollectorCallback callback) {

        String apiKey = "BRAINTREE_TOKENIZATION_KEY";
        BraintreeClient config = new BraintreeClient(getCarContext(), apiKey);
        DataCollector dataCollector = new DataCollector(config);


        // Location may be used when either fine or coarse location permission is granted, and the
        // request is built with false otherwise.
        DataCollectorRequest clientMetadata = new DataCollectorRequest(ContextCompat.checkSelfPermission(getCarContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(getCarContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);

        dataCollector.collectDeviceData(getCarContext(), clientMetadata, callback);
    }

    /**
     * Callback for PayPal PoP approval requests.
     */
    public class PayPalApproveCallback extends ResponseListener<ApprovePopTransactionResponse> {

        /**
         * Failure approving the post-paid PayPal transaction: generic verification error toast,
         * then pop.
         */
        @Override
        public void deliverResult(ApprovePopTransactionResponse response, String errorMessage) {
            CarToast.makeText(getCarContext(), getResourceString(R.string.error_verified_aa), 1).show();
            getScreenManager().pop();
        }

        @Override
        public void onSuccess(ApprovePopTransactionResponse response) {
            // PayPal approval is the last request on this path. It only redraws.
            invalidate();
        }

        @Override
        public void hideProgress() {

        }

        @Override
        public void onRequestQueued() {

        }
    }

    /**
     * Callback for credit card refuel creation requests.
     */
    public class CreateRefuelCallback extends ResponseListener<CreateRefuelTransactionResponse> {

        private RefuelScreen screen;
        public CreateRefuelCallback(RefuelScreen screen) {
            this.screen = screen;
        }

        /**
         * Failure creating the card transaction: generic verification error toast, then pop.
         */
        @Override
        public void deliverResult(CreateRefuelTransactionResponse response, String errorMessage) {
            CarToast.makeText(getCarContext(), getResourceString(R.string.error_verified_aa), 1).show();
            getScreenManager().pop();
        }

        @Override
        public void onSuccess(CreateRefuelTransactionResponse response) {
            // The amount is read before collector.setTransaction replaces the transaction object
            // below. The new Transaction carries only the returned IDs, this amount and the old
            // amountType, so other fields of the old transaction are not kept.
            int mainPrice = collector.getTransaction().getAmount();
            // Same Amex (not exempt) or credit-voucher test as createRefuel. Those transactions
            // skip 3DS and only redraw.
            if ((collector.getPaymentMethod().getBrand().equalsIgnoreCase("Amex") && !amexExempt) || creditVoucherFlag) {
                invalidate();
            } else {
                Transaction transaction = new Transaction();
                transaction.setTransactionID(response.getBody().getTransactionID());
                transaction.setTransactionCorrelationId(response.getBody().getTransactionCorrelationID());
                transaction.setAmount(mainPrice);
                transaction.setAmountType(collector.getTransaction().getAmountType());
                // Must run before startThreeDs, which receives collector and so sees the new
                // transaction and correlation IDs.
                collector.setTransaction(transaction);
                try {
                    threeDsProcessor.startThreeDs(collector);
                } catch (Validation3DSException e) {
                    CarToast.makeText(getCarContext(), getResourceString(R.string.error_verified_aa), 1).show();
                    getScreenManager().pop();
                }
            }

        }

        @Override
        public void hideProgress() {

        }

        @Override
        public void onRequestQueued() {

        }
    }

    /**
     * Built again after each invalidate. Only statusMessage varies, while the title and app-icon
     * header stay fixed.
     */
    @Override
    @NonNull
    @NotNull
    public Template onGetTemplate() {
        return new LongMessageTemplate.Builder(statusMessage)
                .setTitle(getResourceString(R.string.refuel_title_aa))
                .setHeaderAction(Action.APP_ICON)
                .build();
    }
}
