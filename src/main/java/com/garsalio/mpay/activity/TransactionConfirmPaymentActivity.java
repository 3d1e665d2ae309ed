/*
 * Confirms a payment described by the TransactionDataCollector in the intent. It fills the method,
 * billing and voucher rows according to the collector's kind, and on confirm calls one request
 * builder chosen by that kind and by the selected method's type. Voucher-capable kinds ask for the
 * wallet first and build the screen only in onVoucherReceived. Every builder reads
 * selectedPaymentMethod, billingMode, useVouchers, vouchers and businessBillingData at send time.
 * Requests go through getHelper() to inner ResponseListener classes, which open the next screen or
 * report the error. Google Pay and the M2PPay SDK run multi-step chains that end in the same
 * builders.
 */
package com.garsalio.mpay.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.session2.AppSession;
import contract.StartActivityContract;
import app.databinding.TransactionDetailBinding;
import format.Formatters;
import com.google.android.gms.wallet.contract.TaskResultContracts;
import com.google.android.gms.wallet.contract.ApiTaskResult;
import m2pay.M2PPayResult;
import app.network.ResponseListener;
import app.session.SessionManager;
import app.widget.StyledTypefaceSpan;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.alt.AltOrderStatusActivity;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.fragment.SelectBillingProfileDialog;
import com.garsalio.mpay.fragment.TransactionChangePaymentMethodFragment;
import com.garsalio.mpay.fragment.TransactionConfirmPaymentHeaderFragment;
import com.garsalio.mpay.library.model.TransactionDataCollector;
import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.message.ApproveExtendParkingTransactionRequest;
import com.garsalio.mpay.library.network.message.ApproveGooglePayPoPTransactionRequest;
import com.garsalio.mpay.library.network.message.ApproveMulticardPoPTransactionRequest;
import com.garsalio.mpay.library.network.message.ApproveMulticardPopTransactionResponse;
import com.garsalio.mpay.library.network.message.ApproveParkingTransactionRequest;
import com.garsalio.mpay.library.network.message.ApprovePayPalPoPTransactionRequest;
import com.garsalio.mpay.library.network.message.ApprovePoPTransactionRequest;
import com.garsalio.mpay.library.network.message.ApprovePopTransactionResponse;
import com.garsalio.mpay.library.network.message.ApproveSolrabexPoPTransactionRequest;
import com.garsalio.mpay.library.network.message.ApproveSolrabexPopTransactionResponse;
import com.garsalio.mpay.library.network.message.CreateElectricReservationRequest;
import com.garsalio.mpay.library.network.message.CreateElectricReservationResponse;
import com.garsalio.mpay.library.network.message.CreateElectricTransactionRequest;
import com.garsalio.mpay.library.network.message.CreateElectricTransactionResponse;
import com.garsalio.mpay.library.network.message.CreateEniParkingReservationRequest;
import com.garsalio.mpay.library.network.message.CreateEniParkingSubscriptionRequest;
import com.garsalio.mpay.library.network.message.CreateEniParkingTransactionRequest;
import com.garsalio.mpay.library.network.message.CreateGooglePayRefuelTransactionRequest;
import com.garsalio.mpay.library.network.message.CreateMulticardRefuelTransactionRequest;
import com.garsalio.mpay.library.network.message.CreateMulticardRefuelTransactionResponse;
import com.garsalio.mpay.library.network.message.CreatePayPalRefuelTransactionRequest;
import com.garsalio.mpay.library.network.message.CreateSolrabexTransactionRequest;
import com.garsalio.mpay.library.network.message.CreateSolrabexTransactionResponse;
import com.garsalio.mpay.library.network.message.CreateRefuelTransactionRequest;
import com.garsalio.mpay.library.network.message.CreateRefuelTransactionResponse;
import com.garsalio.mpay.library.network.message.GenerateSolrabexRegistrationTokenRequest;
import com.garsalio.mpay.library.network.message.GenerateSolrabexRegistrationTokenResponse;
import com.garsalio.mpay.library.network.message.RetrievePendingEniParkingTransactionRequest;
import com.garsalio.mpay.library.network.message.RetrievePendingEniParkingTransactionResponse;
import com.garsalio.mpay.library.network.message.model.ActivationRequest;
import com.garsalio.mpay.library.network.message.model.BusinessData;
import com.garsalio.mpay.library.network.message.model.ElectricPriceDetail;
import com.garsalio.mpay.library.network.message.model.EmporiumProduct;
import com.garsalio.mpay.library.network.message.model.EmporiumReport;
import com.garsalio.mpay.library.network.message.model.PaymentMethod;
import com.garsalio.mpay.library.network.message.model.PaymentMethodData;
import com.garsalio.mpay.library.network.message.model.SolrabexRefuelPaymentData;
import com.garsalio.mpay.library.network.message.model.ProductDispensable;
import com.garsalio.mpay.library.network.message.model.RefuelPaymentData;
import com.garsalio.mpay.library.network.message.model.Transaction;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.library.network.message.model.Voucher;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetEmporiumTransactionIdRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetReceiptTransactionDetailRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.GetReceiptTransactionResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostEmporiumTransactionIdResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostEmporiumTransactionIdSendRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostEmporiumTransactionIdSendResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostPagopaApproveRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostPagopaApproveResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostPagopaCancelRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.PostAltTransactionIdRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.PostAltTransactionIdResponse;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.PostAltTransactionIdSendRequest;
import com.garsalio.mpay.library.network.message.newRestfulMessage.alt.PostAltTransactionIdSendResponse;
import com.garsalio.mpay.library.util.LibConstants;
import com.garsalio.mpay.library.util.Log;
import com.garsalio.mpay.utility.AppUtils;
import com.garsalio.mpay.utility.ExternalAppLauncher;
import com.garsalio.mpay.utility.GooglePayRequests;
import com.garsalio.mpay.utility.AppConfig;
import com.garsalio.mpay.utility.VoucherExclusionUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import it.reply.loyalty.card.sdk.Result;
import it.reply.loyalty.card.sdk.manager.task.model.AuthorizeResponse;
import it.reply.loyalty.card.sdk.manager.task.model.LoyaltyWalletVoucher;
import it.reply.loyalty.card.sdk.manager.task.model.VoucherBSD;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import org.syroto.mobile.android.m2ppay.M2PPayLibrary;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles taps on the method row, the billing row and the confirm button in onClick. It takes the
 * new method from TransactionChangePaymentMethodFragment through onPaymentMethodSelected.
 */
public class TransactionConfirmPaymentActivity extends BaseEmporiumActivity implements View.OnClickListener, TransactionChangePaymentMethodFragment.Callback {

    /**
     * View binding cast from inflateWithBase. Every screen update goes through it, so onCreate
     * must set it before setupScreen or onVoucherReceived can run.
     */
    private TransactionDetailBinding binding;
    /**
     * Method the confirm button pays with. Its getType() value ("multicard", "googlepay",
     * "paypal", "solrabex", "credit_voucher" or another) picks the branch in onConfirmClicked,
     * forces billing to "NONE" for "multicard" and decides whether the voucher row shows. It is
     * null when the user has no usable method, and then the confirm button is styled off.
     */
    private PaymentMethod selectedPaymentMethod;
    /**
     * Google Pay entry from the session, read only when the user is enrolled. loadPaymentMethods
     * appends it to the list for charge, alt and fuel kinds when the session is also verified.
     */
    private PaymentMethod googlePayPaymentMethod;
    /**
     * Holds "PERSONAL", "BUSINESS", "NONE" or null. It is null before initBillingViews runs, and
     * in the charge flows when no profile exists. While it is null, updateConfirmButton styles the
     * button off.
     */
    private String billingMode;
    /**
     * Company data chosen in SelectAddBillingActivity. When non-null it is attached as billing
     * data to the refuel and approve requests, and the BUSINESS row shows its name instead of the
     * profile's.
     */
    private BusinessData businessBillingData;
    /**
     * Methods offered in the change-method sheet. More than one entry enables the toggle on the
     * method row.
     */
    private List<PaymentMethod> paymentMethods;
    /**
     * Whole transaction context passed between screens, and every branch in this class is chosen
     * by its is* predicates. "Charge kinds" below means isEniCharge or isEniChargeReservation, and
     * "fuel kinds" means isPrePaid or isPostPaid. The copy returned from the product-choice screen
     * replaces it.
     */
    private TransactionDataCollector collector;
    /**
     * Product code picked on the product-choice screen for a credit-voucher refuel. It is sent as
     * productID on the retried createRefuelTransaction and cleared at the start of every failure
     * of that request.
     */
    private String productId;
    /**
     * Read from the intent. It makes finishFlow and PagopaCancelCallback go to home instead of
     * just closing this screen.
     */
    private boolean backToHome;
    /**
     * Read from the "isSolrabex" extra. When true, loadPaymentMethods also lists the session's
     * Solrabex method for fuel kinds.
     */
    private boolean isSolrabexFlow;
    /**
     * Set only by the close button of showTimeslotInvalidDialog. finishFlow then returns RESULT_OK
     * with the IS_ALT_TIMESLOT_INVALID extra to the caller.
     */
    private boolean timeslotInvalid = false;
    private PaymentMethod solrabexPaymentMethod;
    /**
     * JSON text of the last Google Pay PaymentData. handlePaymentDataError clears it when the
     * sheet reports an error.
     */
    private String googlePayToken;
    /**
     * Allows one automatic new card authorization after status "1300", "1400" or "2400". It is
     * only ever set to false, so a second such status within this activity shows the SDK error
     * instead.
     */
    private boolean canRetryAuthorize = true;
    /**
     * Authorization mode passed to the card SDK calls. startRefuelCardPayment switches it to
     * authModeAuthOnly for pre-paid fuel, and nothing in this class sets it back.
     */
    private String paymentFlowType = LibConstants.authModeAuthAndMove;
    /**
     * Token from the Solrabex create or approve response. It is kept so that a re-registration
     * after "CODE_P02" can restart the SDK order with the same token without creating a new
     * transaction.
     */
    private String authorizationToken;
    /**
     * Created anew by each startGooglePay. checkGooglePayReady and loadGooglePayPaymentData both
     * need it to be set.
     */
    private PaymentsClient paymentsClient;
    /**
     * Wallet vouchers that fit the current kind, rebuilt by onVoucherReceived. When useVouchers is
     * true, every code in this list is sent, not a chosen subset.
     */
    private List<Voucher> vouchers;

    /**
     * Private billing data returned by SelectAddBillingActivity. It is cleared whenever the
     * BUSINESS or NONE billing case is rendered.
     */
    private BusinessData customerBillingData;
    /**
     * Says whether the voucher codes go into the request. The check box's listener mirrors it, and
     * updateVoucherSelection forces it to true for a "credit_voucher" method.
     */
    private boolean useVouchers = false;
    private boolean googlePayEnrolled;
    /**
     * Lets onResume refresh the wallet for fuel kinds. It is set to false just before a Google Pay
     * payment or a multicard post-paid approval is sent, so returning from the external payment UI
     * does not rebuild the screen mid-request. Error paths and ApproveMulticardPopCallback set it
     * back to true.
     */
    private boolean shouldRefreshOnResume = true;
    /**
     * Set when the HTML page is shown in the web view. From then on finishFlow returns at once, so
     * back press and the close item no longer leave the screen.
     */
    private boolean webContentShown = false;
    /**
     * Becomes true after the first "CODE_P02" order failure. It gates the single re-registration,
     * and it makes handleRegisterResult restart the order instead of creating a transaction.
     */
    private boolean solrabexCodeP02Retry = false;


    /**
     * Final send of an alt order. It is reached only from the confirm dialog that
     * PostAltTransactionIdCallback opens after the order was posted, and
     * PostAltTransactionIdSendCallback handles the answer.
     */
    private void sendAltTransactionId() {
        PostAltTransactionIdSendRequest request = new PostAltTransactionIdSendRequest();
        request.setTransactionId(collector.getAltTransaction().getId());
        getHelper().postAltTransactionIdSend(request, new PostAltTransactionIdSendCallback());
    }

    /**
     * Sends the emporium order with the chosen method id and billing mode. selectedPaymentMethod
     * must be non-null here, because its id is read without a check.
     */
    private void sendEmporiumTransactionId() {
        PostEmporiumTransactionIdSendRequest request = new PostEmporiumTransactionIdSendRequest();
        request.setTransactionId(collector.getEmporiumTransaction().getId());
        PaymentMethodData paymentMethodData = new PaymentMethodData();
        paymentMethodData.setId(selectedPaymentMethod.getId());
        request.getBody().setPaymentMethodData(paymentMethodData);
        request.getBody().setBillingTransactionType(billingMode);
        getHelper().postEmporiumTransactionIdSend(request, new PostEmporiumTransactionIdSendCallback());
    }

    /**
     * Reads the emporium transaction back once the send reported no stock changes.
     * PostEmporiumTransactionIdCallback then opens the order status screen.
     */
    private void fetchEmporiumTransactionId() {
        GetEmporiumTransactionIdRequest request = new GetEmporiumTransactionIdRequest();
        request.setTransactionId(collector.getEmporiumTransaction().getId());
        getHelper().getEmporiumTransactionId(request, new PostEmporiumTransactionIdCallback());
    }

    /**
     * Asks for the receipt of a PagoPa payment. The id also goes to the callback, so the receipt
     * screen can load the receipt by id when the response has no body.
     */
    private void fetchReceiptTransactionDetail(String transactionId) {
        GetReceiptTransactionDetailRequest request = new GetReceiptTransactionDetailRequest();
        request.setId(transactionId);
        request.setType("PAGOPA");
        getHelper().getReceiptTransactionDetail(request, new ReceiptTransactionDetailCallback(transactionId));
    }

    /**
     * Approves a PagoPa or stamp payment. The use3dSecure flag is the user's isPagoPaEnabled
     * setting, and PagopaApproveCallback branches on that same setting.
     */
    private void approvePagopaTransaction() {
        PostPagopaApproveRequest request = new PostPagopaApproveRequest();
        request.getBody().setTransactionId(collector.getPagopaPaymentInfo().getTransactionId());
        request.getBody().setPaymentMethod(selectedPaymentMethod);
        request.getBody().setBillingMode(billingMode);
        request.getBody().setUse3dSecure(SessionManager.getInstance().getUserData().isPagoPaEnabled());
        getHelper().postPagopaApprove(request, new PagopaApproveCallback());
    }

    /**
     * Cancels the PagoPa transaction on the server. finishFlow calls it for stamp and PagoPa
     * kinds, and PagopaCancelCallback handles the navigation afterwards.
     */
    private void cancelPagopaTransaction() {
        PostPagopaCancelRequest request = new PostPagopaCancelRequest();
        request.getBody().setTransactionId(collector.getPagopaPaymentInfo().getTransactionId());
        getHelper().postPagopaCancel(request, new PagopaCancelCallback());
    }

    /**
     * Turns the loyalty SDK wallet into the app's Voucher list for this kind and applies the fuel
     * exclusion rules, then builds the screen. For voucher-capable kinds, onCreate waits for this
     * call instead of calling setupScreen itself.
     */
    @Override
    public void onVoucherReceived(LoyaltyWalletVoucher mWalletVoucher) {
        Log.logDebug("INFO WALLET RETRIEVED");

        List<it.reply.loyalty.card.sdk.manager.task.model.Voucher> walletVoucher = new ArrayList<>();
        List<VoucherBSD> walletVoucherBSD = new ArrayList<>();

        // The list starts empty on every delivery, so vouchers from an earlier wallet do not carry
        // over into a refresh.
        vouchers = new ArrayList<>();

        // With a null wallet both source lists stay empty, so no voucher survives.
        if (mWalletVoucher != null) {
            walletVoucher = mWalletVoucher.getWalletCoupon();
            walletVoucherBSD = mWalletVoucher.getWalletBSD();
        }

        // BSD and coupon vouchers pass the same kind filter; only the classType tag set on them
        // differs.
        for (VoucherBSD item : walletVoucherBSD) {
            Gson gson = new GsonBuilder().create();
            // Copies the SDK object into Voucher by a Gson round trip. Only fields whose JSON
            // names match survive. A new Gson instance is built for each item.
            Voucher voucher = gson.fromJson(gson.toJson(item), Voucher.class);
            voucher.setClassType("VOUCHER_BSD");

            // A voucher is kept at most once, by the first branch that fits: charge vouchers for
            // charge kinds, alt vouchers for alt, and oil vouchers for fuel kinds. Any other
            // pairing drops it.
            if (collector != null && (collector.isEniCharge() || collector.isEniChargeReservation()) && voucher.isEniChargeVoucher()) {
                vouchers.add(voucher);
            } else if (collector != null && collector.isAlt() && voucher.isAltVoucher()) {
                vouchers.add(voucher);
            } else if (voucher.isOilVoucher() && collector != null && (collector.isPrePaid() || collector.isPostPaid())) {
                vouchers.add(voucher);
            }

        }
        for (it.reply.loyalty.card.sdk.manager.task.model.Voucher item : walletVoucher) {
            Gson gson = new GsonBuilder().create();
            Voucher voucher = gson.fromJson(gson.toJson(item), Voucher.class);
            voucher.setClassType("VOUCHER_COUPON");

            if (collector != null && (collector.isEniCharge() || collector.isEniChargeReservation()) && voucher.isEniChargeVoucher()) {
                vouchers.add(voucher);
            } else if (collector != null && collector.isAlt() && voucher.isAltVoucher()) {
                vouchers.add(voucher);
            } else if (voucher.isOilVoucher() && collector != null && (collector.isPrePaid() || collector.isPostPaid())) {
                vouchers.add(voucher);
            }

        }

        // The exclusion notice is hidden by default and shown only when one of the rules below
        // applies.
        binding.checkLabel.setVisibility(View.GONE);
        if (collector != null && collector.isPostPaid()) {
            // Post-paid: when the transaction does not allow vouchers, all of them are dropped and
            // the notice is shown.
            if (!VoucherExclusionUtils.isVoucherAllowed(collector.getTransaction())) {
                vouchers = new ArrayList<>();
                binding.checkLabel.setVisibility(View.VISIBLE);
                binding.checkLabel.setText(R.string.voucher_not_compatible);
            }
        } else if (collector != null && collector.isPrePaid()) {
            // Pre-paid: the pump's excluded fuel types drive the notice, and with none excluded it
            // stays hidden. Vouchers are dropped only when every fuel type of the pump is
            // excluded; otherwise they stay and the notice just names the excluded types.
            List<String> excludedList = VoucherExclusionUtils.getExcludedFuelTypes(collector.getPump());
            if (excludedList.size() == 1) {
                if (VoucherExclusionUtils.areAllFuelTypesExcluded(collector.getPump())) {
                    //Remove vouchers
                    vouchers = new ArrayList<>();
                }
                binding.checkLabel.setVisibility(View.VISIBLE);
                binding.checkLabel.setText(getString(R.string.voucher_not_compatible_with_product, excludedList.get(0)));
            } else if (excludedList.size() > 1) {
                if (VoucherExclusionUtils.areAllFuelTypesExcluded(collector.getPump())) {
                    //Remove vouchers
                    vouchers = new ArrayList<>();
                }
                binding.checkLabel.setVisibility(View.VISIBLE);
                // Joins the names with ", ". For example, excluded types A, B and C give the text
                // "A, B, C" inside the plural message.
                StringBuilder sb = new StringBuilder(excludedList.get(0));
                for (int i = 1; i < excludedList.size(); i++) {
                    sb.append(", ").append(excludedList.get(i));
                }
                binding.checkLabel.setText(getString(R.string.voucher_not_compatible_with_products, sb.toString()));
            }
        }

        // Rebuilding the screen here lets loadPaymentMethods see whether vouchers exist. For fuel
        // kinds that changes both the default method and the list.
        setupScreen();
    }

    /**
     * Analytics screen name. With a collector it appends source type and status, so type FUEL and
     * status X give "Transaction-Confirm-Payment-FUEL-X".
     */
    @Override
    protected String getScreenTitle() {
        if (collector != null) {
            return "Transaction-Confirm-Payment-" + collector.getSourceType() + "-" + collector.getSourceStatus();
        }

        return "Transaction-Confirm-Payment";
    }

    /**
     * Once the base class has shown the loyalty error, the screen is rebuilt, which restores rows
     * and listeners.
     */
    @Override
    public void showLoyaltyErrorDialog(String code, boolean cancel, boolean retry) {
        super.showLoyaltyErrorDialog(code, cancel, retry);
        setupScreen();
    }

    /**
     * Entry to the Google Pay chain: startGooglePay, checkGooglePayReady,
     * loadGooglePayPaymentData, googlePayLauncher, handleGooglePayLauncherResult,
     * handleGooglePayResult, and then the kind's request builder.
     */
    public void startGooglePay() {
        paymentsClient = GooglePayRequests.createPaymentsClient(this);
        checkGooglePayReady();
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED. It receives the task that loadPaymentData returned and hands
     * the outcome to handleGooglePayLauncherResult.
     */
    ActivityResultLauncher<Task<PaymentData>> googlePayLauncher =
            registerForActivityResult(new TaskResultContracts.GetPaymentDataResult(),
                    result -> handleGooglePayLauncherResult(result));


    /**
     * Result of the product-choice screen opened by CreateRefuelTransactionCallback. Both extras
     * must be present; the returned collector then replaces the current one.
     */
    ActivityResultLauncher<Intent> productSelectLauncher = registerForActivityResult(
            new StartActivityContract(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if (result.getData() != null && result.getData().hasExtra("com.garsalio.mpay.transaction_data_collector")
                                && result.getData().hasExtra("com.garsalio.mpay.TRANSACTION_PRODUCT_DISPENSABLE")) {
                            collector = (TransactionDataCollector) result.getData().getSerializableExtra("com.garsalio.mpay.transaction_data_collector");
                            ProductDispensable product = (ProductDispensable) result.getData().getSerializableExtra("com.garsalio.mpay.TRANSACTION_PRODUCT_DISPENSABLE");
                            if (product != null) {
                                productId = product.getProductCode();
                            }

                            // For pre-paid fuel, the refuel is sent again with the same method and
                            // billing, now carrying the chosen product code.
                            if (collector != null && collector.isPrePaid()) {
                                createRefuelTransaction(selectedPaymentMethod, billingMode, productId);
                            }
                        }
                    }
                }
            });

    /**
     * Result of SelectAddBillingActivity. A mode of "NONE" clears both billing data objects first.
     * The data extras read next still decide their final values, and a data extra that is absent
     * clears its field.
     */
    ActivityResultLauncher<Intent> billingSelectLauncher = registerForActivityResult(
            new StartActivityContract(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if (result.getData() != null) {
                            if (result.getData().hasExtra("com.garsalio.mpay.BILLING_MODE")) {
                                billingMode = result.getData().getStringExtra("com.garsalio.mpay.BILLING_MODE");
                                if (billingMode != null && billingMode.equalsIgnoreCase("NONE")) {
                                    customerBillingData = null;
                                    businessBillingData = null;
                                }
                            }
                            if (result.getData().hasExtra("com.garsalio.mpay.CUSTOMER_BILLING_DATA"))
                                customerBillingData = (BusinessData) result.getData().getSerializableExtra("com.garsalio.mpay.CUSTOMER_BILLING_DATA");
                            else
                                customerBillingData = null;

                            if (result.getData().hasExtra("com.garsalio.mpay.BUSINESS_BILLING_DATA"))
                                businessBillingData = (BusinessData) result.getData().getSerializableExtra("com.garsalio.mpay.BUSINESS_BILLING_DATA");
                            else
                                businessBillingData = null;

                            // A choice other than "NONE" is shown after the animation dialog.
                            // "NONE" or a null mode updates the row at once.
                            if (billingMode != null && !billingMode.equalsIgnoreCase("NONE"))
                                showAnimationDialog(() -> refreshBillingSelection());
                            else
                                refreshBillingSelection();
                        }
                    }
                }

                // Re-renders the billing row from the new billingMode and the billing data just
                // stored.
                private void refreshBillingSelection() {
                    updateBillingViewsForPayment();
                }
            });

    /**
     * Result of the card SDK authorization started by checkMcCardStatus or startPaymentInit.
     * Without the MC_CARD_AUTHORIZE_RESULT extra nothing happens, not even a progress indicator.
     */
    ActivityResultLauncher<Intent> cardAuthorizeLauncher = registerForActivityResult(
            new StartActivityContract(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getData() != null && result.getData().hasExtra("MC_CARD_AUTHORIZE_RESULT")) {
                        showProgressIndicator();
                        Result parResult = (Result) result.getData().getExtras().getSerializable("MC_CARD_AUTHORIZE_RESULT");
                        // The SDK Result is read from the extras. When it is missing, a system
                        // error is shown without retry.
                        if (parResult != null) {
                            switch (parResult.getStatusCode()) {
                                // Status "1000" carries an AuthorizeResponse, and its cryptogram
                                // goes to the builder for the current kind. A kind outside these
                                // four gets a retryable system error.
                                case "1000":
                                    if (collector.isEniCharge()) {
                                        submitElectricTransaction(selectedPaymentMethod, ((AuthorizeResponse) parResult.getResult()).getAuthorizationCryptogram(), billingMode);
                                    } else if (collector.isEniChargeReservation()) {
                                        submitElectricReservation(selectedPaymentMethod, ((AuthorizeResponse) parResult.getResult()).getAuthorizationCryptogram(), billingMode);
                                    } else if (collector.isPrePaid()) {
                                        createMulticardRefuelTransaction(selectedPaymentMethod, ((AuthorizeResponse) parResult.getResult()).getAuthorizationCryptogram());
                                    } else if (collector.isPostPaid()) {
                                        // Keeps onResume from refreshing the wallet while the
                                        // post-paid approval is in flight.
                                        // ApproveMulticardPopCallback sets the flag back on
                                        // success.
                                        shouldRefreshOnResume = false;
                                        approveMulticardPopTransaction(selectedPaymentMethod, ((AuthorizeResponse) parResult.getResult()).getAuthorizationCryptogram());
                                    } else {
                                        hideProgress();
                                        showSystemErrorWithRetry(true);
                                    }
                                    break;
                                // These three statuses re-run authorization once. Charge kinds
                                // restart with the default recharge amount, and fuel kinds go
                                // through startRefuelCardPayment. A second occurrence shows the
                                // SDK error, because canRetryAuthorize is already false.
                                case "1300":
                                case "1400":
                                case "2400":
                                    shouldRefreshOnResume = true;
                                    if (canRetryAuthorize) {
                                        canRetryAuthorize = false;
                                        if (collector.isEniCharge() || collector.isEniChargeReservation()) {
                                            startPaymentInit(AppSession.getInstance().getApplicationSettings().getRecharge().getRechargeDefaultAmount(), collector.getPaymentMethod(), paymentFlowType, TransactionConfirmPaymentActivity.this.cardAuthorizeLauncher);
                                        } else {
                                            startRefuelCardPayment();
                                        }
                                    } else {
                                        hideProgress();
                                        showLoyaltySdkError(parResult.getStatusCode(), true, true);
                                    }

                                    break;
                                // Status "2200" shows the loyalty dialog with retry and no cancel.
                                // The override of showLoyaltyErrorDialog also rebuilds the screen.
                                case "2200":
                                    shouldRefreshOnResume = true;
                                    hideProgress();
                                    showLoyaltyErrorDialog(parResult.getStatusCode(), false, true);
                                    break;
                                // Any other status shows the SDK error with both cancel and retry.
                                default:
                                    hideProgress();
                                    showLoyaltySdkError(parResult.getStatusCode(), true, true);
                                    break;
                            }
                        } else {
                            hideProgress();
                            showSystemErrorWithRetry(false);
                        }
                    }
                }
            });

    /**
     * Reads the flags and the collector from the intent, picks the toolbar icon by kind, and then
     * either waits for the wallet or builds the screen at once. Without the collector extra the
     * activity finishes without showing anything.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (TransactionDetailBinding) inflateWithBase(R.layout.activity_transaction_confirm_payment);

        vouchers = new ArrayList<>();
        // Both flags default to false when their extras are absent.
        backToHome = getIntent().getBooleanExtra("com.garsalio.mpay.IS_BACK_TO_HOME", false);
        isSolrabexFlow = getIntent().getBooleanExtra("isSolrabex", false);


        if (getIntent().hasExtra("com.garsalio.mpay.transaction_data_collector")) {
            collector = (TransactionDataCollector) getIntent().getSerializableExtra("com.garsalio.mpay.transaction_data_collector");
            if (collector != null) {
                // Emporium, stamp and PagoPa kinds get the plain toolbar. Alt gets the support
                // icon, which onOptionsItemSelected turns into the info menu. Every other kind
                // gets the up arrow.
                if (collector.isEmporium() || collector.isStampTransaction() || collector.isPagoPaTransaction()) {
                    initToolbar();
                } else if (collector.isAlt()) {
                    setToolbarIcon(R.drawable.ic_support_white);
                } else {
                    setToolbarIcon(R.drawable.ic_ab_up);
                }
            } else {
                setToolbarIcon(R.drawable.ic_ab_up);
            }

            // Voucher-capable kinds call requestWalletInfo; its answer arrives in
            // onVoucherReceived, which calls setupScreen. Other kinds build the screen now.
            if (collector != null && (collector.isEniCharge() || collector.isEniChargeReservation() || collector.isAlt() || collector.isPrePaid() || collector.isPostPaid())) {
                requestWalletInfo(true, true);
            } else {
                setupScreen();
            }
        } else {
            finish();
        }

        // System back goes through finishFlow, so it cancels PagoPa, routes home or returns the
        // timeslot result exactly as the toolbar does.
        OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finishFlow();
            }
        };

        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    /**
     * Repeats the set-up of onCreate for a reused instance: vouchers and flags are reset and the
     * screen is rebuilt from the new collector. The binding and the back callback registered in
     * onCreate stay in place.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        vouchers = new ArrayList<>();
        backToHome = intent.getBooleanExtra("com.garsalio.mpay.IS_BACK_TO_HOME", false);
        isSolrabexFlow = intent.getBooleanExtra("isSolrabex", false);
        if (intent.hasExtra("com.garsalio.mpay.transaction_data_collector")) {
            collector = (TransactionDataCollector) intent.getSerializableExtra("com.garsalio.mpay.transaction_data_collector");
            if (collector != null) {
                if (collector.isEmporium() || collector.isStampTransaction() || collector.isPagoPaTransaction()) {
                    initToolbar();
                } else if (collector.isAlt()) {
                    setToolbarIcon(R.drawable.ic_support_white);
                } else {
                    setToolbarIcon(R.drawable.ic_ab_up);
                }
            } else {
                setToolbarIcon(R.drawable.ic_ab_up);
            }

            if (collector != null && (collector.isEniCharge() || collector.isEniChargeReservation() || collector.isAlt() || collector.isPrePaid() || collector.isPostPaid())) {
                requestWalletInfo(true, true);
            } else {
                setupScreen();
            }
        } else {
            finish();
        }
    }

    /**
     * Fuel kinds reload the wallet on each resume, unless a payment is in flight and
     * shouldRefreshOnResume is false.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (collector != null && (collector.isPrePaid() || collector.isPostPaid()) && shouldRefreshOnResume) {
            refreshWalletInfo();
        }
    }

    /**
     * Builds the whole screen, and the order of the calls matters. loadPaymentMethods sets
     * selectedPaymentMethod, which initBillingViews needs to force "NONE" for multicard,
     * updateConfirmButton needs for its enabled style, and updateVoucherSelection needs for the
     * voucher row. It runs again after each wallet delivery and after some errors, so every step
     * must tolerate being repeated.
     */
    private void setupScreen() {
        // Listeners are set before loadPaymentMethods, which may remove the method row's listener
        // again when there is nothing to choose.
        binding.toggleRow.setOnClickListener(this);
        binding.actionRow.setOnClickListener(this);
        binding.actionButton.setOnClickListener(this);
        // The listener also fires for the setChecked calls in updateVoucherSelection, which keeps
        // useVouchers equal to the box.
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> useVouchers = isChecked);

        Bundle bundle = new Bundle();

        // Page-enter analytics per kind. Fuel kinds use recordEvent instead of logEvent.
        if (collector != null) {
            if (collector.isEniCharge()) {
                bundle.putString("cta_enter", "");
                logEvent("page_enter", bundle);
            } else if (collector.isEniChargeReservation()) {
                bundle.putString("cta_enter", "");
                logEvent("page_enter", bundle);
            } else if (collector.isAlt()) {
                bundle.putString("cta_enter", "ALT_009_ENTER");
                logEvent("page_enter", bundle);
            } else if (collector.isStampTransaction()) {
                bundle.putString("cta_enter", "GRG_004_ENTER");
                logEvent("page_enter", bundle);
            } else if (collector.isPrePaid() || collector.isPostPaid()) {
                recordEvent("");
            }
        }

        // The title comes first, then methods, so every later step sees the final selection.
        setupActionBarTitle();
        loadPaymentMethods();
        updateHeaderFragment();
        initBillingViews();
        setupTermsText();
        updateConfirmButton();
        updateVoucherSelection();
    }

    /**
     * Fills paymentMethods and selectedPaymentMethod for the kind. Each branch passes the same
     * five flags to getDefaultPaymentMethod and getActivePaymentMethodList. If no default comes
     * back, the first listed method is taken. With no method at all, the row shows the no-method
     * text and loses its click listener.
     */
    private void loadPaymentMethods() {

        // Enrollment is read first because the Google Pay entry must exist before any branch
        // appends it.
        googlePayEnrolled = SessionManager.getInstance().getUserData().getPaymentData().isGooglePayEnrolled();
        if (googlePayEnrolled) {
            googlePayPaymentMethod = SessionManager.getInstance().getUserData().getPaymentData().getGooglePayPaymentMethod();
        }

        if (isSolrabexFlow) {
            solrabexPaymentMethod = SessionManager.getInstance().getUserData().getPaymentData().getSolrabexPaymentMethod();
        }

        if (collector != null) {
            // The station's isAmexCreditCardEnabled flag counts only for a charge, never for a
            // reservation.
            boolean amexCreditCardIncluded = collector.isEniCharge() && collector.getElectricStation() != null && collector.getElectricStation().isAmexCreditCardEnabled();
            if (collector.isEniCharge() || collector.isEniChargeReservation()) {
                boolean multicardIncluded = collector.getElectricStation().isMulticardAccepted();

                // A private station accepts multicard only. The list holds multicard methods when
                // the station accepts them, and nothing otherwise.
                if (collector.getElectricStation() != null && collector.getElectricStation().isPrivateEni()) {
                    selectedPaymentMethod = SessionManager.getInstance().getUserData().getPaymentData().getDefaultPaymentMethod(false, multicardIncluded, false, false, true);
                    if (multicardIncluded) {
                        paymentMethods = SessionManager.getInstance().getUserData().getPaymentData().getMulticardPaymentMethods();
                    } else {
                        paymentMethods = new ArrayList<>();
                    }

                    // A default of another type is swapped for the first multicard method, or for
                    // null when there is none.
                    if (selectedPaymentMethod != null && !selectedPaymentMethod.getType().equalsIgnoreCase("multicard")) {
                        if (!paymentMethods.isEmpty()) {
                            selectedPaymentMethod = paymentMethods.get(0);
                        } else {
                            selectedPaymentMethod = null;
                        }
                    }

                } else {
                    // Public stations list every active method the flags allow.
                    selectedPaymentMethod = SessionManager.getInstance().getUserData().getPaymentData().getDefaultPaymentMethod(false, multicardIncluded, false, amexCreditCardIncluded, true);
                    paymentMethods = SessionManager.getInstance().getUserData().getPaymentData().getActivePaymentMethodList(false, multicardIncluded, false, amexCreditCardIncluded, true);
                    // Google Pay is appended last, and only for enrolled users in a verified
                    // session.
                    if (googlePayEnrolled && AppSession.getInstance().isVerified()) {
                        paymentMethods.add(googlePayPaymentMethod);
                    }
                }
            } else if (collector.isEmporium()) {
                // Emporium, stamp and PagoPa call both lookups with all five flags false. Alt sets
                // only the last flag and may add Google Pay.
                selectedPaymentMethod = SessionManager.getInstance().getUserData().getPaymentData().getDefaultPaymentMethod(false, false, false, false, false);
                paymentMethods = SessionManager.getInstance().getUserData().getPaymentData().getActivePaymentMethodList(false, false, false, false, false);
            } else if (collector.isStampTransaction() || collector.isPagoPaTransaction()) {
                selectedPaymentMethod = SessionManager.getInstance().getUserData().getPaymentData().getDefaultPaymentMethod(false, false, false, false, false);
                paymentMethods = SessionManager.getInstance().getUserData().getPaymentData().getActivePaymentMethodList(false, false, false, false, false);
            } else if (collector.isAlt()) {
                selectedPaymentMethod = SessionManager.getInstance().getUserData().getPaymentData().getDefaultPaymentMethod(false, false, false, false, true);
                paymentMethods = SessionManager.getInstance().getUserData().getPaymentData().getActivePaymentMethodList(false, false, false, false, true);
                if (googlePayEnrolled && AppSession.getInstance().isVerified()) {
                    paymentMethods.add(googlePayPaymentMethod);
                }
            } else if (collector.isPrePaid() || collector.isPostPaid()) {
                // Fuel kinds pass whether vouchers exist as the first flag, so the wallet result
                // can change both the default and the list. The station's isAmexCreditCardEnabled
                // decides the fourth flag.
                selectedPaymentMethod = SessionManager.getInstance().getUserData().getPaymentData().getDefaultPaymentMethod(vouchers != null && !vouchers.isEmpty(), true, false, collector.getStation().isAmexCreditCardEnabled(), true);
                paymentMethods = SessionManager.getInstance().getUserData().getPaymentData().getActivePaymentMethodList(vouchers != null && !vouchers.isEmpty(), true, false, collector.getStation().isAmexCreditCardEnabled(), true);
                if (googlePayEnrolled && AppSession.getInstance().isVerified()) {
                    paymentMethods.add(googlePayPaymentMethod);
                }

                // Added after Google Pay, so the Solrabex method is the last entry.
                if (isSolrabexFlow)
                    paymentMethods.add(solrabexPaymentMethod);

            } else if (collector.isParking() || collector.isEniParking() || collector.isEniParkingSubscription()) {
                // Parking kinds set the fourth flag only when the car park object exists and
                // enables it.
                boolean amexIncluded = collector.getEniParking() != null && collector.getEniParking().isAmexCreditCardEnabled();
                selectedPaymentMethod = SessionManager.getInstance().getUserData().getPaymentData().getDefaultPaymentMethod(false, false, false, amexIncluded, false);
                paymentMethods = SessionManager.getInstance().getUserData().getPaymentData().getActivePaymentMethodList(false, false, false, amexIncluded, false);
            }
        }

        if (selectedPaymentMethod == null && !paymentMethods.isEmpty()) {
            selectedPaymentMethod = paymentMethods.get(0);
        }

        // Private charge stations get a multicard-specific empty text; every other case gets the
        // generic one.
        if (selectedPaymentMethod == null) {
            if (collector != null && (collector.isEniCharge() || collector.isEniChargeReservation()) && collector.getElectricStation() != null && collector.getElectricStation().isPrivateEni()) {
                binding.detailText.setText(R.string.no_multicard_payment_method_associated);
            } else {
                binding.detailText.setText(R.string.no_payment_method_associated);
            }
            binding.statusImage.setVisibility(View.GONE);
            binding.noteText.setVisibility(View.GONE);
            binding.toggleRow.setOnClickListener(null);
        } else {
            updatePaymentMethodView();
        }

        // The collector carries the choice to the header fragment and to the card SDK calls, which
        // read collector.getPaymentMethod().
        collector.setPaymentMethod(selectedPaymentMethod);
    }

    /**
     * Passes the collector to the header fragment and picks its layout by kind. Parking kinds get
     * no layout call, and nothing happens when the fragment is not in the layout.
     */
    private void updateHeaderFragment() {
        TransactionConfirmPaymentHeaderFragment headerFragment = (TransactionConfirmPaymentHeaderFragment) getSupportFragmentManager().findFragmentById(R.id.activity_transaction_confirm_payment_header_detail_fragment);
        if (headerFragment != null) {
            headerFragment.setTransactionData(collector);
            if (collector.isEniCharge() || collector.isEniChargeReservation()) {
                headerFragment.showEniChargeHeader();
            } else if (collector.isEmporium()) {
                headerFragment.showEmporiumHeader();
            } else if (collector.isStampTransaction() || collector.isPagoPaTransaction()) {
                headerFragment.showPagoPaHeader();
            } else if (collector.isAlt()) {
                headerFragment.showAltTransactionHeader();
            } else if (collector.isPrePaid() || collector.isPostPaid()) {
                headerFragment.showFuelHeader();
            }
        }
    }

    /**
     * Picks the title by kind: charge and PagoPa share "confirm", and emporium and alt share
     * "confirm order". For FUEL, a "Servito" refuel mode gets its own title and other modes get
     * the default fuel title. getSourceType() must be non-null to reach the FUEL and SHOP
     * branches.
     */
    private void setupActionBarTitle() {
        if (collector.isEniChargeReservation() || collector.isEniCharge() || collector.isPagoPaTransaction()) {
            setTitle(getString(R.string.confirm));
        } else if (collector.isEmporium() || collector.isAlt()) {
            setTitle(getString(R.string.confirm_order));
        } else if (collector.isStampTransaction()) {
            setTitleRes(R.string.stamp_payment);
        } else if (collector.getSourceType().equals("FUEL") && collector.getPump() != null && collector.getPump().getRefuelMode() != null && collector.getPump().getRefuelMode().equals("")) {
            setTitleRes(R.string.iperself);
        } else if (collector.getSourceType().equals("FUEL") && collector.getPump() != null && collector.getPump().getRefuelMode() != null && collector.getPump().getRefuelMode().equals("Servito")) {
            setTitleRes(R.string.piu_servito);
        } else if (collector.getSourceType().equals("FUEL")) {
            setTitleRes(R.string.iperself);
        } else if (collector.getSourceType().equals("SHOP")) {
            setTitleRes(R.string.home_button_shop);
        }
    }

    /**
     * Picks the initial billingMode and billing row for the kind. Charge, emporium and alt prefer
     * the private profile over the company one, and fuel offers only the company profile. Stamp,
     * PagoPa and parking fix "NONE" and hide the section.
     */
    private void initBillingViews() {
        UserData userData = SessionManager.getInstance().getUserData();
        String companyName = null;
        String customerName = null;
        if (userData.getBusinessData() != null)
            companyName = userData.getBusinessData().getBusinessName();
        if (userData.getCustomerBusinessData() != null)
            customerName = userData.getCustomerBusinessData().getBusinessName();

        binding.actionRow.setVisibility(View.VISIBLE);

        if (collector.isEniCharge() || collector.isEniChargeReservation()) {
            // Charge kinds with no profile leave billingMode null, which keeps the confirm button
            // off until a profile exists.
            if (customerName != null || companyName != null) {
                if (customerName != null) {
                    billingMode = "PERSONAL";
                    binding.valueText.setText(R.string.customer_billing);
                    binding.labelText.setText(customerName);
                    binding.arrowIcon.setImageResource(R.drawable.ic_billing_profile_privato);
                } else {
                    billingMode = "BUSINESS";
                    binding.valueText.setText(R.string.business_billing);
                    binding.labelText.setText(companyName);
                    binding.arrowIcon.setImageResource(R.drawable.ic_billing_profile_azienda);
                }
            } else {
                billingMode = null;
                binding.valueText.setText(R.string.no_billing_profile_error);
                binding.labelText.setVisibility(View.GONE);
                binding.logoImage.setVisibility(View.GONE);
            }
            // The row opens the profile dialog only when both profiles exist; with just one there
            // is nothing to switch to.
            if (companyName != null && customerName != null) {
                binding.logoImage.setVisibility(View.VISIBLE);
                binding.actionRow.setOnClickListener(this);
            } else {
                binding.logoImage.setVisibility(View.GONE);
                binding.actionRow.setOnClickListener(null);
            }

            // Multicard, or any method at a private station, bills nothing: "NONE" overrides the
            // profile chosen above and the row becomes inert. getElectricStation() must be
            // non-null here.
            if ((selectedPaymentMethod != null && selectedPaymentMethod.getType().equalsIgnoreCase("multicard")) || collector.getElectricStation().isPrivateEni()) {
                billingMode = "NONE";
                binding.valueText.setText(R.string.none_billing);
                binding.labelText.setVisibility(View.GONE);
                binding.logoImage.setVisibility(View.GONE);
                binding.arrowIcon.setVisibility(View.GONE);
                binding.actionRow.setOnClickListener(null);
            }
        } else if (collector.isEmporium() || collector.isAlt()) {
            // Emporium and alt fall back to "NONE" instead of null, so missing profiles do not
            // block their button.
            if (customerName != null || companyName != null) {
                if (customerName != null) {
                    billingMode = "PERSONAL";
                    binding.valueText.setText(R.string.customer_billing);
                    binding.labelText.setText(customerName);
                    binding.arrowIcon.setImageResource(R.drawable.ic_billing_profile_privato);
                } else {
                    billingMode = "BUSINESS";
                    binding.valueText.setText(R.string.business_billing);
                    binding.labelText.setText(companyName);
                    binding.arrowIcon.setImageResource(R.drawable.ic_billing_profile_azienda);
                }
            } else {
                billingMode = "NONE";
                binding.valueText.setText(R.string.none_billing);
                binding.labelText.setVisibility(View.GONE);
                binding.logoImage.setVisibility(View.GONE);
            }
        } else if (collector.isStampTransaction() || collector.isPagoPaTransaction()) {
            billingMode = "NONE";
            binding.containerLayout.setVisibility(View.GONE);
        } else if (collector.isPrePaid() || collector.isPostPaid()) {
            // Fuel kinds default to BUSINESS when a company profile exists. Otherwise they default
            // to "NONE", and the row asks whether business billing is wanted.
            binding.logoImage.setVisibility(View.VISIBLE);
            binding.containerLayout.setVisibility(View.VISIBLE);
            binding.firstRow.setVisibility(View.VISIBLE);
            binding.titleText.setText(R.string.info_text_refuel_customer_billing);

            if (companyName != null) {
                billingMode = "BUSINESS";
                binding.valueText.setText(R.string.business_billing);
                binding.labelText.setText(companyName);
                binding.footerRow.setVisibility(View.VISIBLE);
                binding.arrowIcon.setImageResource(R.drawable.ic_billing_profile_azienda);
            } else {
                billingMode = "NONE";
                binding.labelText.setVisibility(View.GONE);
                binding.footerRow.setVisibility(View.GONE);
                binding.arrowIcon.setVisibility(View.GONE);
                binding.valueText.setText(R.string.need_business_billing_question);
            }

            // Multicard on fuel forces "NONE" and hides the whole section, leaving only the
            // multicard note.
            if ((selectedPaymentMethod != null && selectedPaymentMethod.getType().equalsIgnoreCase("multicard"))) {
                billingMode = "NONE";
                binding.containerLayout.setVisibility(View.GONE);
                binding.titleText.setText(R.string.info_text_multicard_billing);
            }
        } else if (collector.isParking() || collector.isEniParking() || collector.isEniParkingSubscription()) {
            // Parking kinds start with "NONE" and a hidden billing section.
            billingMode = "NONE";
            binding.containerLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Re-renders the billing row after the method or the billing choice changed. It first makes
     * every part visible and clickable, then narrows per kind and renders the current billingMode.
     * The multicard override runs last, so it wins over everything before it.
     */
    private void updateBillingViewsForPayment() {
        UserData userData = SessionManager.getInstance().getUserData();
        String companyName = null;
        String customerName = null;
        if (userData.getBusinessData() != null)
            companyName = userData.getBusinessData().getBusinessName();
        if (userData.getCustomerBusinessData() != null)
            customerName = userData.getCustomerBusinessData().getBusinessName();

        binding.labelText.setVisibility(View.VISIBLE);
        binding.logoImage.setVisibility(View.VISIBLE);
        binding.arrowIcon.setVisibility(View.VISIBLE);
        binding.actionRow.setOnClickListener(this);

        if (collector.isEniCharge() || collector.isEniChargeReservation()) {
            // As in initBillingViews, switching profiles needs both a company and a private
            // profile.
            if (companyName != null && customerName != null) {
                binding.logoImage.setVisibility(View.VISIBLE);
                binding.actionRow.setOnClickListener(this);
            } else {
                binding.logoImage.setVisibility(View.GONE);
                binding.actionRow.setOnClickListener(null);
            }

            // a previously forced "NONE" mode is replaced by an available profile
            if (selectedPaymentMethod != null && !selectedPaymentMethod.getType().equalsIgnoreCase("multicard")
                    && billingMode != null && billingMode.equalsIgnoreCase("NONE")) {
                // Example: the user had multicard, so the mode was "NONE", then picks a card. With
                // a private profile the mode becomes "PERSONAL", with only a company profile
                // "BUSINESS", and with neither it becomes null, which disables the button.
                if (customerName == null && companyName == null) {
                    billingMode = null;
                    binding.valueText.setText(R.string.no_billing_profile_error);
                    binding.labelText.setVisibility(View.GONE);
                    binding.logoImage.setVisibility(View.GONE);
                } else if (customerName != null) {
                    billingMode = "PERSONAL";
                } else {
                    billingMode = "BUSINESS";
                }
            }
        } else if (collector.isPrePaid() || collector.isPostPaid()) {
            // Fuel kinds show the section again, since an earlier multicard choice may have hidden
            // it.
            binding.containerLayout.setVisibility(View.VISIBLE);
            binding.firstRow.setVisibility(View.VISIBLE);
            binding.titleText.setText(R.string.info_text_refuel_customer_billing);
            if (selectedPaymentMethod != null && selectedPaymentMethod.getType().equalsIgnoreCase("multicard")) {
                binding.containerLayout.setVisibility(View.GONE);
                binding.titleText.setText(R.string.info_text_multicard_billing);
            }
        }

        // The null check is needed because a switch on a null String throws NullPointerException.
        // Each case also clears the billing data that does not belong to it.
        if (billingMode != null) {
            switch (billingMode) {
                // BUSINESS drops private data. Fuel kinds show the company chosen in
                // SelectAddBillingActivity when there is one, and the profile's company otherwise.
                case "BUSINESS":
                    customerBillingData = null;
                    binding.valueText.setText(R.string.business_billing);
                    if (!collector.isPrePaid() && !collector.isPostPaid()) {
                        binding.labelText.setText(companyName);
                    } else {
                        binding.labelText.setText(businessBillingData != null ? businessBillingData.getBusinessName() : companyName);
                    }
                    binding.footerRow.setVisibility(View.VISIBLE);
                    binding.arrowIcon.setImageResource(R.drawable.ic_billing_profile_azienda);
                    break;
                // NONE drops both data objects. Fuel kinds without a company profile keep the
                // question text rather than the plain "none" label.
                case "NONE":
                    businessBillingData = null;
                    customerBillingData = null;
                    if (!collector.isPrePaid() && !collector.isPostPaid()) {
                        binding.valueText.setText(R.string.none_billing);
                    } else {
                        binding.valueText.setText(companyName == null ? R.string.need_business_billing_question : R.string.none_billing);
                    }
                    binding.footerRow.setVisibility(View.GONE);
                    binding.labelText.setVisibility(View.GONE);
                    binding.arrowIcon.setVisibility(View.GONE);
                    break;
                // PERSONAL drops company data and shows the private profile name.
                case "PERSONAL":
                    businessBillingData = null;
                    binding.valueText.setText(R.string.customer_billing);
                    binding.labelText.setText(customerName);
                    binding.footerRow.setVisibility(View.VISIBLE);
                    binding.arrowIcon.setImageResource(R.drawable.ic_billing_profile_privato);
                    break;
                default:
                    break;
            }
        }

        // Multicard ends with "NONE" and an inert row, whatever the cases above set.
        if (selectedPaymentMethod != null && selectedPaymentMethod.getType().equalsIgnoreCase("multicard")) {
            billingMode = "NONE";
            binding.valueText.setText(R.string.none_billing);
            binding.labelText.setVisibility(View.GONE);
            binding.logoImage.setVisibility(View.GONE);
            binding.footerRow.setVisibility(View.GONE);
            binding.arrowIcon.setVisibility(View.GONE);
            binding.actionRow.setOnClickListener(null);
        }
    }

    /**
     * The button is styled active only when both a method and a billing mode exist, and its label
     * depends on the kind. Parking kinds share the plain "confirm" label with fuel.
     */
    private void updateConfirmButton() {
        styleButton(binding.actionButton, selectedPaymentMethod != null && billingMode != null);
        if (collector.isEniCharge()) {
            binding.actionButton.setText(R.string.confirm_recharge);
        } else if (collector.isEniChargeReservation()) {
            binding.actionButton.setText(R.string.confirm_reservation);
        } else if (collector.isEmporium() || collector.isStampTransaction() || collector.isPagoPaTransaction() || collector.isAlt()) {
            binding.actionButton.setText(R.string.proceed_payment);
        } else if (collector.isPrePaid() || collector.isPostPaid() || collector.isParking() || collector.isEniParking() || collector.isEniParkingSubscription()) {
            binding.actionButton.setText(R.string.confirm);
        }
    }

    /**
     * Builds the terms line for emporium and alt; other kinds hide it. Each link is found with
     * indexOf of a substring resource inside the full text, so each substring must occur there. A
     * missing one gives -1, and setSpan rejects that range.
     */
    private void setupTermsText() {
        if (collector.isEniChargeReservation()) {
            binding.secondRow.setVisibility(View.GONE);
        } else if (collector.isEmporium()) {
            binding.secondRow.setVisibility(View.VISIBLE);

            ClickableSpan gpgClicked = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    downloadDocument(AppSession.getInstance().getApplicationSettings().getParkingGpgInfo().getTermsOfConditions().getDocumentKey());
                }
            };
            ClickableSpan privacyClicked = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    downloadDocument(AppSession.getInstance().getApplicationSettings().getPrivacyDocumentInfo().getPrivacy().getDocumentKey());
                }
            };

            String fullText = getResources().getString(R.string.terms_and_condition_proceeding_acceptance_text);
            SpannableString spannableString = new SpannableString(fullText);

            // Example: for the full text "Accept Terms and Privacy" and the substring "Terms",
            // start is 7 and end is 12, so the span covers exactly that word.
            int gpgStart = fullText.indexOf(getString(R.string.terms_and_conditions_substring));
            int gpgEnd = gpgStart + getString(R.string.terms_and_conditions_substring).length();

            int privacyStart = fullText.indexOf(getString(R.string.privacy_substring));
            int privacyEnd = privacyStart + getString(R.string.privacy_substring).length();

            // Each range gets a click span, a grey colour and a bold style.
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at the edges out of the span.
            spannableString.setSpan(gpgClicked, gpgStart, gpgEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(privacyClicked, privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ds_default_grey, null)), gpgStart, gpgEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ds_default_grey, null)), privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Apply bold style to the substrings
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), gpgStart, gpgEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            binding.subtitleText.setText(spannableString);
            // LinkMovementMethod is what lets the ClickableSpans receive taps.
            binding.subtitleText.setMovementMethod(LinkMovementMethod.getInstance());
        } else if (collector.isAlt()) {
            binding.secondRow.setVisibility(View.VISIBLE);

            // Alt links log an event and open the document, but only when the settings hold that
            // document.
            ClickableSpan gpgClicked = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (AppSession.getInstance().getApplicationSettings().getAltGpgInfo().getTermsOfConditions() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("", "");

                        logEvent("", bundle);

                        downloadDocument(AppSession.getInstance().getApplicationSettings().getAltGpgInfo().getTermsOfConditions().getDocumentKey());
                    }

                }
            };
            ClickableSpan privacyClicked = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {

                    if (AppSession.getInstance().getApplicationSettings().getPrivacyDocumentInfo().getPrivacy() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("", "ALT_009_D_PRIVACY_POLICY");

                        logEvent("", bundle);

                        downloadDocument(AppSession.getInstance().getApplicationSettings().getPrivacyDocumentInfo().getPrivacy().getDocumentKey());
                    }

                }
            };

            // Third link, present only in the alt text, which opens the regulation document.
            ClickableSpan altClicked = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {

                    if (AppSession.getInstance().getApplicationSettings().getAltGpgInfo().getRegulation() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("", "ALT_009_E_INFO_PRIVACY");

                        logEvent("", bundle);

                        downloadDocument(AppSession.getInstance().getApplicationSettings().getAltGpgInfo().getRegulation().getDocumentKey());
                    }

                }
            };


            String fullText;
            fullText = getResources().getString(R.string.terms_and_condition_proceeding_alt_acceptance_text);
            SpannableString spannableString = new SpannableString(fullText);

            int gpgStart = fullText.indexOf(getString(R.string.terms_and_general_conditions_alt_substring));
            int gpgEnd = gpgStart + getString(R.string.terms_and_general_conditions_alt_substring).length();

            int privacyStart = fullText.indexOf(getString(R.string.privacy_policy_enilive_substring));
            int privacyEnd = privacyStart + getString(R.string.privacy_policy_enilive_substring).length();

            int altStart = fullText.indexOf(getString(R.string.info_privacy_alt_substring));
            int altEnd = altStart + getString(R.string.info_privacy_alt_substring).length();

            spannableString.setSpan(gpgClicked, gpgStart, gpgEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(privacyClicked, privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(altClicked, altStart, altEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ds_default_grey, null)), gpgStart, gpgEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ds_default_grey, null)), privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ds_default_grey, null)), altStart, altEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Alt links use a bold font loaded from assets through StyledTypefaceSpan instead of
            // StyleSpan, and the text is set to 12sp.
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/EniTabBol.otf");

            spannableString.setSpan(new StyledTypefaceSpan("", tf), gpgStart, gpgEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyledTypefaceSpan("", tf), privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyledTypefaceSpan("", tf), altStart, altEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.subtitleText.setText(spannableString);
            binding.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            binding.subtitleText.setMovementMethod(LinkMovementMethod.getInstance());

        } else {
            binding.secondRow.setVisibility(View.GONE);
        }
    }

    /**
     * Decides whether the voucher check box shows and what useVouchers holds. A "credit_voucher"
     * method always uses vouchers, with the box hidden. Voucher-capable kinds with vouchers and a
     * non-multicard method show the box. The exceptions are charge kinds paying with "googlepay"
     * or "paypal" and alt paying with "paypal", which turn vouchers off. Every other case hides
     * the box and turns vouchers off.
     */
    private void updateVoucherSelection() {
        if (selectedPaymentMethod != null && selectedPaymentMethod.getType().equalsIgnoreCase("credit_voucher")) {
            binding.bottomRow.setVisibility(View.GONE);
            useVouchers = true;
        } else if (collector != null && (collector.isEniCharge() || collector.isEniChargeReservation() || collector.isAlt() || collector.isPrePaid() || collector.isPostPaid()) && vouchers != null && !vouchers.isEmpty() && selectedPaymentMethod != null && !selectedPaymentMethod.getType().equalsIgnoreCase("multicard")) {
            if (((collector.isEniCharge() || collector.isEniChargeReservation()) && (selectedPaymentMethod.getType().equalsIgnoreCase("googlepay") || selectedPaymentMethod.getType().equalsIgnoreCase("paypal"))))
            {
                binding.bottomRow.setVisibility(View.GONE);
                useVouchers = false;
                binding.checkBox.setChecked(false);
            } else if (collector.isAlt() && (selectedPaymentMethod.getType().equalsIgnoreCase("paypal")))
             {
                 binding.bottomRow.setVisibility(View.GONE);
                 useVouchers = false;
                 binding.checkBox.setChecked(false);
            } else {
                // Showing the box re-applies the stored choice, and the box's listener echoes it
                // back into useVouchers.
                binding.bottomRow.setVisibility(View.VISIBLE);
                binding.checkBox.setChecked(useVouchers);
            }
        } else {
            binding.bottomRow.setVisibility(View.GONE);
            useVouchers = false;
        }

    }

    /**
     * Applies a new method everywhere. Billing is redone before the button because
     * updateConfirmButton reads billingMode. The voucher row comes last because it depends on both
     * the method and the kind.
     */
    private void onPaymentMethodChanged(PaymentMethod paymentMethod) {
        selectedPaymentMethod = paymentMethod;
        collector.setPaymentMethod(paymentMethod);
        updateHeaderFragment();
        updatePaymentMethodView();
        updateBillingViewsForPayment();
        updateConfirmButton();
        updateVoucherSelection();
    }

    /**
     * Shows the label, masked identifier and brand logo of the selected method; nothing changes
     * when no method is selected.
     */
    private void updatePaymentMethodView() {
        if (selectedPaymentMethod != null) {
            binding.detailText.setText(getPaymentMethodLabel(selectedPaymentMethod));
            // An empty masked identifier hides the note line rather than showing empty grouping.
            if (!selectedPaymentMethod.getTrimmedMaskedIdentifier().isEmpty()) {
                binding.noteText.setText(Formatters.groupFourChars(selectedPaymentMethod.getTrimmedMaskedIdentifier()));
            } else {
                binding.noteText.setVisibility(View.GONE);
            }
            // The toggle is active only when there is another method to choose.
            if (paymentMethods.size() > 1) {
                binding.statusImage.setVisibility(View.VISIBLE);
                binding.toggleRow.setOnClickListener(this);
            } else {
                binding.statusImage.setVisibility(View.GONE);
                binding.toggleRow.setOnClickListener(null);
            }
            binding.toggleIcon.setImageResource(
                    AppUtils.getCardLogo(selectedPaymentMethod.getBrand()));

            // Credit vouchers replace the brand logo with the voucher icon and hide the identifier
            // line.
            if (selectedPaymentMethod.getType() != null && selectedPaymentMethod.getType().equalsIgnoreCase("credit_voucher")) {
                binding.noteText.setVisibility(View.GONE);
                binding.toggleIcon.setImageResource(R.drawable.ic_voucher_black);
            }
        }
    }

    /**
     * Shows the HTML page from an approve response inside this screen. The page arrives
     * Base64-encoded and is decoded as UTF-8. When the page navigates to AppConfig.psd2PaymentUrl,
     * the web view is hidden and retrievePendingTransaction takes over.
     */
    private void showPsd2Page(String encodedHtml) {
        binding.webView.setVisibility(View.VISIBLE);
        binding.webView.setWebChromeClient(new WebChromeClient());
        // The cache is cleared and disabled, so each page is loaded fresh.
        binding.webView.clearCache(true);
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Both overloads are overridden because older Android versions call the String one and
        // newer ones call the WebResourceRequest one; this way the redirect is caught on all of
        // them.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.equals(AppConfig.psd2PaymentUrl)) {
                    retrievePendingTransaction();
                    binding.webView.setVisibility(View.GONE);
                    // Returning true stops the web view from loading that URL itself.
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (request.getUrl().toString().equals(AppConfig.psd2PaymentUrl)) {
                    retrievePendingTransaction();
                    binding.webView.setVisibility(View.GONE);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        byte[] decoded = Base64.decode(encodedHtml, Base64.DEFAULT);
        String html = new String(decoded, StandardCharsets.UTF_8);
        // Set before loading, so back and close are ignored from the moment the page appears.
        webContentShown = true;
        disableNavigation();
        // With a null base URL, the page loads as about:blank.
        binding.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }


    /**
     * The negative callback sends the order; the positive one only dismisses.
     * createDetailedAlertDialog decides which button carries which label.
     */
    private void showEmporiumConfirmDialog() {

        MessageDialog.ButtonCallback buttonCallback = new MessageDialog.ButtonCallback() {
            @Override
            public boolean onPositiveClick(MessageDialog dialog) {
                dialog.dismiss();
                return true;
            }

            @Override
            public boolean onNegativeClick(MessageDialog dialog) {
                sendEmporiumTransactionId();
                return true;
            }
        };
        createDetailedAlertDialog(R.drawable.ic_alert_emporium, getString(R.string.confirm_order_question), getString(R.string.confirm_emporium_order_info_message), getString(R.string.confirm), getString(R.string.cancel), buttonCallback);
    }

    /**
     * Shown after PostAltTransactionIdCallback stored the posted order. The negative callback logs
     * the confirm event and sends the order with sendAltTransactionId; the positive one logs the
     * cancel event and dismisses. The message includes the order-change time limit from the
     * settings.
     */
    private void showAltConfirmOrderDialog() {
        MessageDialog.ButtonCallback buttonCallback = new MessageDialog.ButtonCallback() {
            @Override
            public boolean onPositiveClick(MessageDialog dialog) {
                Bundle bundle = new Bundle();
                bundle.putString("", "ALT_013_B_CANCEL_ORDER");

                logEvent("", bundle);
                dialog.dismiss();
                return true;
            }

            @Override
            public boolean onNegativeClick(MessageDialog dialog) {

                Bundle bundle = new Bundle();
                bundle.putString("", "ALT_013_A_CONFIRM_ORDER");

                logEvent("", bundle);
                sendAltTransactionId();

                return true;
            }
        };

        createDetailedAlertDialog(R.drawable.ic_alert_alt, getString(R.string.confirm_order_question), getString(R.string.confirm_alt_order_info_message, Integer.valueOf(AppSession.getInstance().getApplicationSettings().getAltUpdOrdTimeLimit())), getString(R.string.confirm), getString(R.string.cancel), buttonCallback);

        Bundle bundle = new Bundle();
        bundle.putString("cta_enter", "ALT_013_ENTER");
        logEvent("page_enter", bundle);
    }

    /**
     * Used when the emporium send reported only price changes. Closing ends the flow through
     * finishFlow.
     */
    private void showProductPriceChangedDialog() {
        MessageDialog.ButtonCallback buttonCallback = new MessageDialog.ButtonCallback() {

            @Override
            public boolean onPositiveClick(MessageDialog dialog) {
                finishFlow();
                return true;
            }

            @Override
            public boolean onNegativeClick(MessageDialog dialog) {
                return false;
            }
        };

        createDetailedDialog(R.drawable.alert_warning, getString(R.string.attention_esclamation), getString(R.string.pruduct_price_changed_warning_message), getString(R.string.close), null, buttonCallback);
    }

    /**
     * Timeslot problem reported by the alt send. Closing marks timeslotInvalid, so finishFlow
     * hands RESULT_OK with the IS_ALT_TIMESLOT_INVALID extra back to the caller.
     */
    private void showTimeslotInvalidDialog() {
        MessageDialog.ButtonCallback buttonCallback = new MessageDialog.ButtonCallback() {

            @Override
            public boolean onPositiveClick(MessageDialog dialog) {
                timeslotInvalid = true;
                finishFlow();
                return true;
            }

            @Override
            public boolean onNegativeClick(MessageDialog dialog) {
                return true;
            }
        };

        createDetailedDialog(R.drawable.alert_warning, getString(R.string.timeslot_invalid_title), getString(R.string.timeslot_invalid_message), getString(R.string.close), null, buttonCallback);
    }

    /**
     * Same dialog without setting timeslotInvalid, so closing just ends the flow. It is used for
     * timeslot errors on the emporium send and the alt post.
     */
    private void showTimeslotInvalidExitDialog() {
        MessageDialog.ButtonCallback buttonCallback = new MessageDialog.ButtonCallback() {

            @Override
            public boolean onPositiveClick(MessageDialog dialog) {
                finishFlow();
                return true;
            }

            @Override
            public boolean onNegativeClick(MessageDialog dialog) {
                return true;
            }
        };

        createDetailedDialog(R.drawable.alert_warning, getString(R.string.timeslot_invalid_title), getString(R.string.timeslot_invalid_message), getString(R.string.close), null, buttonCallback);
    }

    /**
     * Lists removed products inside a centred text view. The text goes through Html.fromHtml, so
     * markup in it is rendered. A count of 1 selects the singular title and text; any other count
     * selects the plural ones.
     */
    protected void showProductsAvailabilityChanged(String products, int count) {
        View dialogLayout = LayoutInflater.from(this).inflate(R.layout.layout_textview_centered, null);
        ((AppCompatTextView) dialogLayout.findViewById(R.id.layout_textview_centered_textview)).setText(Html.fromHtml(products));
        String title;
        String text;
        if (count == 1) {
            title = getString(R.string.product_availability_changed_title);
            text = getString(R.string.product_availability_changed_text);
        } else {
            title = getString(R.string.products_availability_changed_title);
            text = getString(R.string.products_availability_changed_text);
        }

        MessageDialog.ButtonCallback buttonCallback = new MessageDialog.ButtonCallback() {

            @Override
            public boolean onPositiveClick(MessageDialog dialog) {
                finishFlow();
                return true;
            }

            @Override
            public boolean onNegativeClick(MessageDialog dialog) {
                return false;
            }
        };

        showMessageDialog(R.drawable.alert_warning, title, text, dialogLayout, getString(R.string.close), null, buttonCallback);
    }

    /**
     * Used when any removed alt product has the INVALID_PRICE reason. Closing ends the flow.
     */
    protected void showCartPriceChangedDialog() {
        MessageDialog.ButtonCallback buttonCallback = new MessageDialog.ButtonCallback() {

            @Override
            public boolean onPositiveClick(MessageDialog dialog) {
                finishFlow();
                return true;
            }

            @Override
            public boolean onNegativeClick(MessageDialog dialog) {
                return false;
            }
        };

        createDetailedDialog(R.drawable.alert_warning, getString(R.string.cart_products_price_changed_title), getString(R.string.cart_products_price_changed_cart_delete_text), getString(R.string.close), null, buttonCallback);
    }

    /**
     * Offers the billing profiles for non-fuel kinds, because onClick sends fuel kinds to
     * SelectAddBillingActivity instead. BUSINESS is offered whenever a company profile exists, and
     * the kind decides the other two rows.
     */
    private void showBillingProfileDialog() {
        UserData userData = SessionManager.getInstance().getUserData();
        String companyName = null;
        String customerName = null;
        if (userData.getBusinessData() != null)
            companyName = userData.getBusinessData().getBusinessName();
        if (userData.getCustomerBusinessData() != null)
            customerName = userData.getCustomerBusinessData().getBusinessName();

        // The defaults offer "none" and not private. Charge kinds drop "none" and offer private
        // when it exists. Emporium, stamp, PagoPa and alt keep "none" and offer private. Any other
        // non-fuel kind drops "none" and offers private.
        boolean customerAvailable = false;
        boolean noneAvailable = true;
        boolean businessAvailable = companyName != null;
        boolean hasCustomerProfile = customerName != null;
        int titleRes;
        if (collector.isEniCharge() || collector.isEniChargeReservation()) {
            titleRes = R.string.select_profile_billing_eni_charge_title;
            noneAvailable = false;
            customerAvailable = hasCustomerProfile;
        } else {
            titleRes = R.string.select_profile_billing;
            if (collector.isEmporium() || collector.isStampTransaction() || collector.isPagoPaTransaction() || collector.isAlt()) {
                customerAvailable = hasCustomerProfile;
            } else if (!collector.isPrePaid() && !collector.isPostPaid()) {
                noneAvailable = false;
                customerAvailable = hasCustomerProfile;
            }
        }

        SelectBillingProfileDialog.ButtonCallback buttonCallback = new SelectBillingProfileDialog.ButtonCallback() {
            @Override
            public boolean onNegativeClicked() {
                return true;
            }

            @Override
            public boolean onPositiveClicked(String mode) {
                if (collector.isEniCharge() || collector.isEniChargeReservation()) {
                    recordEvent("ECPGFT_002_A_CONFIRM_BILLING");
                } else if (collector.isPrePaid() || collector.isPostPaid()) {
                    recordEvent("RFNPG_003_A_CONFIRM_BILLING_PROFILE");
                }
                // The chosen mode replaces billingMode before the row is re-rendered from it.
                billingMode = mode;
                updateBillingViewsForPayment();
                return true;
            }
        };

        SelectBillingProfileDialog dialog = new SelectBillingProfileDialog().setCallback(buttonCallback);
        // The dialog shows its first text and availability on the company row (the one that
        // selects BUSINESS) and its second on the private row (PERSONAL).
        dialog.setProfileTexts(companyName, customerName);
        // Example: a charge user with both profiles sees the company and private rows enabled and
        // the "none" row disabled.
        dialog.setProfileAvailability(businessAvailable, customerAvailable, noneAvailable);
        dialog.setTitleResId(titleRes);
        showDialogFragment(dialog);

        if (collector.isEniCharge() || collector.isEniChargeReservation()) {
            recordEvent("");
        } else if (collector.isPrePaid() || collector.isPostPaid()) {
            recordEvent("");
        }
    }

    /**
     * Copies the reported available quantities onto the catalog products with the same id. Each
     * report stops at its first match. Null reports and reports without an id are skipped, and a
     * null or empty list changes nothing.
     */
    private void updateStockQuantities(List<EmporiumReport> reportQuantities) {
        List<EmporiumProduct> cartProducts = AppSession.getInstance().getCatalogProducts();
        if (reportQuantities != null && !reportQuantities.isEmpty())
            for (EmporiumReport report : reportQuantities) {
                for (EmporiumProduct product : cartProducts) {
                    if (report != null && report.getProductId() != null && report.getProductId().equals(product.getId())) {
                        product.setQuantityStock(report.getQtaAvailable());
                        break;
                    }
                }
            }
    }

    /**
     * Uses the same matching as updateStockQuantities for price and unit price, then stores the
     * list back in the session.
     */
    private void updateStockPrices(List<EmporiumReport> reportPrices) {
        List<EmporiumProduct> cartProducts = AppSession.getInstance().getCatalogProducts();
        if (reportPrices != null && !reportPrices.isEmpty())
            for (EmporiumReport report : reportPrices) {
                for (EmporiumProduct product : cartProducts) {
                    if (report != null && report.getProductId() != null && report.getProductId().equals(product.getId())) {
                        product.setPrice(report.getAvailablePrice());
                        product.setUnitPrice(report.getAvailableUnitPrice());
                        break;
                    }
                }
            }
        AppSession.getInstance().setCatalogProducts(cartProducts);
    }

    /**
     * Builds the Google Pay request by kind. Charge, alt and post-paid pass 0 with the second flag
     * true. Pre-paid passes the real amount with the flag false. Other kinds get no request and
     * see a system error.
     */
    public void loadGooglePayPaymentData() {
        JSONObject paymentDataRequestJson = null;
        if (collector.isEniCharge() || collector.isEniChargeReservation() || collector.isAlt() || collector.isPostPaid()) {
            paymentDataRequestJson = GooglePayRequests.paymentDataRequest(0L, true);
        } else if (collector.isPrePaid()) {
            // Example: with amountType "amount_full" and a full amount of 100 in the settings, 100
            // is requested whatever the transaction amount is.
            paymentDataRequestJson = GooglePayRequests.paymentDataRequest(collector.getTransaction().getAmountType().equals("amount_full") ? AppSession.getInstance().getApplicationSettings().getRefuel().getCreditCardFullAmount() : collector.getTransaction().getAmount(), false);
        }

        if (paymentDataRequestJson == null) {
            showSystemErrorWithRetry(false);
            return;
        }

        PaymentDataRequest paymentDataRequest = PaymentDataRequest.fromJson(paymentDataRequestJson.toString());

        // The launcher runs from the task's completion listener, so the sheet opens only once
        // loadPaymentData has finished.
        paymentsClient.loadPaymentData(paymentDataRequest).addOnCompleteListener(googlePayLauncher::launch);
    }

    /**
     * Maps the sheet's status. Code 0 sends the payment and stops onResume from refreshing. Codes
     * 1 and 8 re-enable the refresh, drop the token and show an error. Any other code leaves the
     * screen unchanged.
     */
    private void handleGooglePayLauncherResult(ApiTaskResult<PaymentData> result) {
        int statusCode = result.getStatus().getStatusCode();
        switch (statusCode) {
            case 0:
                shouldRefreshOnResume = false;
                handleGooglePayResult((PaymentData) result.getResult());
                break;
            case 1:
                shouldRefreshOnResume = true;
                handlePaymentDataError(statusCode);
                break;
            case 8:
                shouldRefreshOnResume = true;
                handlePaymentDataError(statusCode);
                break;
            default:
                break;
        }
    }

    /**
     * Logs the code, drops any stored token and shows an error without retry.
     */
    private void handlePaymentDataError(int errorCode) {
        android.util.Log.e("loadPaymentData failed",
                String.format("Error code: %d", errorCode));
        googlePayToken = null;
        showSystemErrorWithRetry(false);
    }

    /**
     * Asks Google Pay whether it can pay before loading payment data. The listener is registered
     * with the activity, so the Tasks API removes it when the activity stops. A failed task shows
     * an error; a successful one goes on to loadGooglePayPaymentData.
     */
    private void checkGooglePayReady() {
        JSONObject isReadyToPayJson = GooglePayRequests.isReadyToPayRequest();
        if (isReadyToPayJson == null) {
            showSystemErrorWithRetry(false);
            return;
        }

        IsReadyToPayRequest request = IsReadyToPayRequest.fromJson(isReadyToPayJson.toString());
        Task<Boolean> task = paymentsClient.isReadyToPay(request);
        task.addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
                if (task.isSuccessful()) {
                    loadGooglePayPaymentData();

                } else {
                    android.util.Log.w("isReadyToPay failed", task.getException());
                    showSystemErrorWithRetry(false);
                }
            }
        });
    }

    /**
     * Turns PaymentData into a token and sends it with the kind's builder. The JSON is parsed and
     * re-serialized, so text that is not valid JSON ends in a RuntimeException. A null PaymentData
     * sends nothing, and kinds outside these five are ignored.
     */
    private void handleGooglePayResult(PaymentData paymentData) {
        String token = null;
        if (paymentData != null) {
            token = paymentData.toJson();
        }

        if (token != null) {
            try {
                JSONObject paymentMethodData = new JSONObject(token);

                googlePayToken = paymentMethodData.toString();

                // The raw JSON is passed on, and every one of these builders Base64-encodes it
                // itself.
                if (collector.isEniCharge()) {
                    submitElectricTransaction(selectedPaymentMethod, googlePayToken, billingMode);
                } else if (collector.isEniChargeReservation()) {
                    submitElectricReservation(selectedPaymentMethod, googlePayToken, billingMode);
                } else if (collector.isAlt()) {
                    createAltTransaction(googlePayToken);
                } else if (collector.isPrePaid()) {
                    createGooglePayRefuelTransaction(googlePayToken, billingMode);
                } else if (collector.isPostPaid()) {
                    approveGooglePayPopTransaction(googlePayToken, billingMode);
                }

            } catch (JSONException e) {
                throw new RuntimeException("The selected garment cannot be parsed from the list of elements");
            }
        }
    }

    /**
     * Pre-paid Google Pay refuel carrying station, pump, billing, the Base64 token, the amount,
     * and optionally vouchers and company data. Base64.DEFAULT wraps lines every 76 characters and
     * ends with a newline, and that becomes part of the payload.
     */
    private void createGooglePayRefuelTransaction(String token, String billingMode) {
        RefuelPaymentData data = new RefuelPaymentData();
        data.setStationID(collector.getStation().getStationID());
        data.setPumpID(collector.getPump().getPumpID());
        data.setBillingMode(billingMode);
        data.setPayloadGoogle(Base64.encodeToString(token.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT));
        // Uses the same amount rule as loadGooglePayPaymentData, so the sheet and the request
        // carry the same figure.
        if (collector.getTransaction().getAmountType().equals("amount_full")) {
            data.setAmount(AppSession.getInstance().getApplicationSettings().getRefuel().getCreditCardFullAmount());
        } else {
            data.setAmount(collector.getTransaction().getAmount());
        }
        data.setUseNewLoyalty(true);
        // All wallet vouchers are sent when useVouchers is true; when it is false the list is left
        // unset.
        if (useVouchers) {
            List<String> voucherList = new ArrayList<>();
            for (Voucher voucher : vouchers) {
                voucherList.add(voucher.getVoucherCode());
            }
            data.setVoucherList(voucherList);
        }
        data.setOutOfRange(collector.isOutOfRange());
        if (businessBillingData != null)
            data.setBillingData((businessBillingData));

        CreateGooglePayRefuelTransactionRequest msg = new CreateGooglePayRefuelTransactionRequest();
        msg.getBody().setRefuelPaymentData(data);
        msg.getOrInitCredential();
        getHelper().createGooglePayRefuelTransaction(msg, new CreateGooglePayRefuelCallback());
    }

    /**
     * Pre-paid multicard refuel after card authorization. A full refuel uses the multicard full
     * amount, not the credit-card one, and no billing mode is sent.
     */
    private void createMulticardRefuelTransaction(PaymentMethod paymentMethod, String paymentCryptogram) {
        RefuelPaymentData data = new RefuelPaymentData();
        data.setStationID(collector.getStation().getStationID());
        data.setPumpID(collector.getPump().getPumpID());
        if (collector.getTransaction().getAmountType().equals("amount_full")) {
            data.setAmount(AppSession.getInstance().getApplicationSettings().getRefuel().getMulticardFullAmount());
        } else {
            data.setAmount(collector.getTransaction().getAmount());
        }
        data.setPaymentMethod(paymentMethod);
        data.setOutOfRange(collector.isOutOfRange());
        data.setPaymentCryptogram(paymentCryptogram);

        CreateMulticardRefuelTransactionRequest msg = new CreateMulticardRefuelTransactionRequest();
        msg.getBody().setRefuelPaymentData(data);
        getHelper().createMulticardRefuelTransaction(msg, new CreateMulticardRefuelCallback());
    }

    /**
     * Post-paid multicard approval with the cryptogram from the card SDK. No billing, vouchers or
     * company data are included.
     */
    private void approveMulticardPopTransaction(PaymentMethod paymentMethod, String paymentCryptogram) {
        ApproveMulticardPoPTransactionRequest msg = new ApproveMulticardPoPTransactionRequest();
        msg.getBody().setPaymentMethod(paymentMethod);
        msg.getBody().setTransactionID(collector.getTransaction().getTransactionID());
        msg.getBody().setPaymentCryptogram(paymentCryptogram);
        getHelper().approveMulticardPoPTransaction(msg, new ApproveMulticardPopCallback());
    }

    /**
     * Runs the M2PPay SDK init off the main thread on a fresh single-thread executor. The result
     * returns through runOnUiThread to handleInitResult, which hides the progress indicator shown
     * here.
     */
    private void initM2pPayAsync() {
        Executor m2pPayExecutor = Executors.newSingleThreadExecutor();
        showProgressIndicator();
        m2pPayExecutor.execute(() -> initM2pPay());
    }

    private void initM2pPay() {
        // Starts with an empty result, so an exception still yields a non-null object for
        // handleInitResult.
        M2PPayResult result = new M2PPayResult();
        try {
            result = M2PPayLibrary.getInstance(getApplicationContext()).init();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.logDebug("M2PPAY INIT RESULT: " + result.getResultCode());
        Log.logDebug("M2PPAY INIT ERROR: " + result.getErrorCode());

        M2PPayResult finalResult = result;
        // A final copy is needed for the lambda, and the UI handling must run on the main thread.
        runOnUiThread(() -> handleInitResultUi(finalResult));
    }

    private void handleInitResultUi(M2PPayResult resultInit) {
        handleInitResult(resultInit);
    }

    /**
     * Same pattern for registering the SDK with the token issued by the server; the result goes to
     * handleRegisterResult.
     */
    private void registerM2pPayAsync(String data) {
        Executor m2pPayExecutor = Executors.newSingleThreadExecutor();
        showProgressIndicator();
        m2pPayExecutor.execute(() -> registerM2pPay(data));

    }

    private void registerM2pPay(String data) {
        // Stays null if the SDK throws, and handleRegisterResult treats null as a failure.
        M2PPayResult result = null;
        try {
            result = M2PPayLibrary.getInstance(getApplicationContext()).ensureRegistered(data);
            Log.logDebug("M2PPAY REGISTER RESULT: " + result.getResultCode());
            Log.logDebug("M2PPAY REGISTER ERROR: " + result.getErrorCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
        M2PPayResult finalResult = result;
        runOnUiThread(() -> handleRegisterResultUi(finalResult));
    }

    private void handleRegisterResultUi(M2PPayResult resultRegister) {
        handleRegisterResult(resultRegister);
    }

    /**
     * Starts the SDK order with the authorization token; the result goes to
     * handleCreateOrderResult.
     */
    private void createM2pOrderAsync(String data) {
        Executor m2pPayExecutor = Executors.newSingleThreadExecutor();
        showProgressIndicator();
        m2pPayExecutor.execute(() -> createM2pOrder(data));
    }

    private void createM2pOrder(String data) {

        M2PPayResult result = null;
        M2PPayLibrary library = null;
        try {
            library = M2PPayLibrary.getInstance(getApplicationContext());
            HashMap<String, String> parameters = new HashMap<>();
            // The token is passed under the "data" key of the parameter map.
            parameters.put("data", data);
            result = library.startTransaction(parameters);
            android.util.Log.d("M2PPAY ORDER RESULT", "" + result.getResultCode());
            android.util.Log.d("M2PPAY ORDER ERROR", result.getErrorCode());
        } catch (Exception e) {
            e.printStackTrace();
        }

        M2PPayResult finalResult = result;
        runOnUiThread(() -> handleOrderResultUi(finalResult));
    }

    private void handleOrderResultUi(M2PPayResult result) {
        handleCreateOrderResult(result);
    }

    /**
     * Interprets the SDK init result. Error "CODE_I02" is checked first and leads to registration
     * through generateSolrabexRegistrationToken. Result code 0 creates the pre-paid transaction or
     * approves the post-paid one. Anything else, including null, shows an error and reports it.
     */
    private void handleInitResult(M2PPayResult resultInit) {
        hideProgress();
        if (resultInit != null && resultInit.getErrorCode() != null && resultInit.getErrorCode().equals("CODE_I02")) {
            generateSolrabexRegistrationToken();
        } else if (resultInit != null && resultInit.getResultCode() == 0) {

            if (collector.isFuelPrePaid()) {
                createSolrabexRefuelTransaction(billingMode);
            } else if (collector.isFuelPostPaid()) {
                approveSolrabexPopTransaction(billingMode);
            }

        } else {
            showSystemErrorWithRetry(false);
            Log.reportError("SOLRABEX_SDK_INIT", Log.buildPosteErrorLog(resultInit != null ? resultInit.getErrorCode() : null));
        }
    }

    /**
     * Requests a registration token for the SDK. The activation request is built from fixed
     * strings, including the splash activity's class name.
     * GenerateSolrabexRegistrationTokenCallback passes the token to registerM2pPayAsync.
     */
    private void generateSolrabexRegistrationToken() {

        GenerateSolrabexRegistrationTokenRequest request = new GenerateSolrabexRegistrationTokenRequest();
        ActivationRequest activationRequest = new ActivationRequest("SOLRABEX_APP_CODE_PLACEHOLDER",
                "", "SOLRABEX_APP_PACKAGE_PLACEHOLDER",
                "com.garsalio.enilive.activity.SplashscreenActivity", "");
        request.getBody().setActivationRequest(activationRequest);

        getHelper().generateSolrabexRegistrationToken(request, new GenerateSolrabexRegistrationTokenCallback());
    }

    /**
     * After registration, a P02 retry with a saved token restarts the order without creating a new
     * transaction; otherwise the normal create or approve follows. On failure it shows a dialog
     * whose button goes back to refuel, and it reports the error code.
     */
    private void handleRegisterResult(M2PPayResult resultRegister) {
        hideProgress();
        if (resultRegister != null && resultRegister.getResultCode() == 0) {
            if (solrabexCodeP02Retry && authorizationToken != null) {
                createM2pOrderAsync(authorizationToken);
            } else if (collector.isFuelPrePaid()) {
                createSolrabexRefuelTransaction(billingMode);
            } else if (collector.isFuelPostPaid()) {
                approveSolrabexPopTransaction(billingMode);
            }
        } else {
            showAlertDialog(R.drawable.alert_error, resultRegister != null && resultRegister.getErrorCode() != null ? getString(R.string.solrabex_error_with_code, resultRegister.getErrorCode()) : getString(R.string.solrabex_generic_error), getString(R.string.close), null, new MessageDialog.ButtonCallback() {
                @Override
                public boolean onPositiveClick(MessageDialog dialog) {
                    openRefuel(null);
                    return true;
                }

                @Override
                public boolean onNegativeClick(MessageDialog dialog) {
                    return true;
                }
            });
            Log.reportError("SOLRABEX_SDK_REGISTER_LIBRARY", Log.buildPosteErrorLog(resultRegister != null ? resultRegister.getErrorCode() : null));
        }
    }

    /**
     * Only failures are handled; a result code of 0 takes no action here. The first "CODE_P02"
     * triggers one re-registration. A second one, or any other failure, clears the retry state and
     * asks for the pending transaction.
     */
    private void handleCreateOrderResult(M2PPayResult resultOrder) {
        if (resultOrder == null ||
                resultOrder.getResultCode() != 0) {
            // Trace: the order fails with CODE_P02 while the flag is false, so the flag is set and
            // a token is fetched. Registration succeeds, and handleRegisterResult restarts the
            // order with authorizationToken. If it fails with CODE_P02 again, the flag is already
            // true, so the else branch resets it and retrieves the pending transaction.
            if (resultOrder != null && resultOrder.getErrorCode() != null && resultOrder.getErrorCode().equals("CODE_P02") && !solrabexCodeP02Retry) {
                hideProgress();
                solrabexCodeP02Retry = true;
                generateSolrabexRegistrationToken();
            } else {
                solrabexCodeP02Retry = false;
                authorizationToken = null;
                retrievePendingTransaction();
                Log.reportError("SOLRABEX_SDK_CREATE_ORDER", Log.buildPosteErrorLog(resultOrder != null ? resultOrder.getErrorCode() : null));
            }
        }
    }

    /**
     * Post-paid Solrabex approval. Unlike the other approvals it always sends a voucher list,
     * which is empty when vouchers are off. The token in the response starts the SDK order.
     */
    private void approveSolrabexPopTransaction(String billingMode) {

        ApproveSolrabexPoPTransactionRequest msg = new ApproveSolrabexPoPTransactionRequest();
        msg.getBody().setTransactionID(collector.getTransaction().getTransactionID());
        msg.getBody().setBillingMode(billingMode);
        List<String> voucherList = new ArrayList<>();

        if (useVouchers) {
            for (Voucher voucher : vouchers) {
                voucherList.add(voucher.getVoucherCode());
            }
        }

        ((ApproveSolrabexPoPTransactionRequest.RequestBody) msg.getBody()).setVoucherList(voucherList);

        if (businessBillingData != null)
            msg.getBody().setBillingData(businessBillingData);

        getHelper().approveSolrabexPoPTransaction(msg, new ApproveSolrabexPopCallback());
    }

    /**
     * Post-paid approval for the "paypal" type. The request is filled first; then
     * startBraintreeFlow supplies the device data and approvePayPalPopTransactionCallback sends
     * it. Vouchers and billing are fixed at this point, before the flow runs.
     */
    private void approvePayPalPopTransaction(String billingMode) {
        ApprovePayPalPoPTransactionRequest request = new ApprovePayPalPoPTransactionRequest();
        request.getBody().setTransactionID(collector.getTransaction().getTransactionID());
        request.getBody().setBillingMode(billingMode);

        if (useVouchers) {
            List<String> voucherList = new ArrayList<>();
            for (Voucher voucher : vouchers) {
                voucherList.add(voucher.getVoucherCode());
            }
            ((ApprovePayPalPoPTransactionRequest.RequestBody) request.getBody()).setVoucherList(voucherList);
        }

        if (businessBillingData != null)
            request.getBody().setBillingData(businessBillingData);

        request.getOrInitCredential();
        showProgressIndicator();
        // Progress is shown before the flow, and the completion step hides it on failure.
        startBraintreeFlow((cryptogram, error) -> approvePayPalPopTransactionCallback(request, cryptogram, error));
    }

    /**
     * Post-paid Google Pay approval, with the token Base64-encoded and the payment mode set to
     * "google_pay".
     */
    private void approveGooglePayPopTransaction(String token, String billingMode) {
        ApproveGooglePayPoPTransactionRequest request = new ApproveGooglePayPoPTransactionRequest();
        request.getBody().setTransactionID(collector.getTransaction().getTransactionID());
        request.getBody().setBillingMode(billingMode);

        request.getBody().setPayloadGoogle(Base64.encodeToString(token.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT));

        if (useVouchers) {
            List<String> voucherList = new ArrayList<>();
            for (Voucher voucher : vouchers) {
                voucherList.add(voucher.getVoucherCode());
            }
            ((ApproveGooglePayPoPTransactionRequest.RequestBody) request.getBody()).setVoucherList(voucherList);
        }

        if (businessBillingData != null)
            request.getBody().setBillingData(businessBillingData);

        request.getBody().setPaymentMode("google_pay");
        request.getOrInitCredential();

        getHelper().approveGooglePayPoPTransaction(request, new ApproveGooglePayCallback());
    }

    /**
     * Post-paid card approval with use3dsecure and useNewLoyalty set. ApprovePopCallback shows any
     * HTML page that comes back.
     */
    private void approvePopTransaction(PaymentMethod paymentMethod, String billingMode) {
        ApprovePoPTransactionRequest msg = new ApprovePoPTransactionRequest();
        msg.getBody().setPaymentMethod(paymentMethod);
        msg.getBody().setTransactionID(collector.getTransaction().getTransactionID());
        msg.getBody().setBillingMode(billingMode);
        msg.getBody().setUse3dsecure(true);
        msg.getBody().setUseNewLoyalty(true);
        if (useVouchers) {
            List<String> voucherList = new ArrayList<>();
            for (Voucher voucher : vouchers) {
                voucherList.add(voucher.getVoucherCode());
            }
            ((ApprovePoPTransactionRequest.RequestBody) msg.getBody()).setVoucherList(voucherList);
        }
        if (businessBillingData != null)
            msg.getBody().setBillingData(businessBillingData);

        msg.getOrInitCredential();

        getHelper().approvePoPTransaction(msg, new ApprovePopCallback());
    }


    /**
     * Pre-paid card refuel. productId is non-null only after the product-choice screen, so the
     * first attempt goes without it. The amount follows the same full-amount rule as Google Pay.
     */
    private void createRefuelTransaction(PaymentMethod paymentMethod, String billingMode, String productId) {
        RefuelPaymentData data = new RefuelPaymentData();
        data.setStationID(collector.getStation().getStationID());
        data.setPumpID(collector.getPump().getPumpID());
        data.setBillingMode(billingMode);
        if (collector.getTransaction().getAmountType().equals("amount_full")) {
            data.setAmount(AppSession.getInstance().getApplicationSettings().getRefuel().getCreditCardFullAmount());
        } else {
            data.setAmount(collector.getTransaction().getAmount());
        }
        data.setUseNewLoyalty(true);
        if (useVouchers) {
            List<String> voucherList = new ArrayList<>();
            for (Voucher voucher : vouchers) {
                voucherList.add(voucher.getVoucherCode());
            }
            data.setVoucherList(voucherList);
        }
        if (productId != null)
            data.setProductID(productId);
        data.setPaymentMethod(paymentMethod);
        data.setOutOfRange(collector.isOutOfRange());
        data.setUse3dsecure(true);
        if (businessBillingData != null)
            data.setBillingData((businessBillingData));

        CreateRefuelTransactionRequest msg = new CreateRefuelTransactionRequest();
        msg.getBody().setRefuelPaymentData(data);
        msg.getOrInitCredential();
        getHelper().createRefuelTransaction(msg, new CreateRefuelTransactionCallback());
    }

    /**
     * Pre-paid refuel for the "paypal" type. The data is prepared here; then startBraintreeFlow
     * supplies the device data and submitPayPalRefuelWithCryptogram sends it.
     */
    private void createPayPalRefuelTransaction(String billingMode) {
        RefuelPaymentData data = new RefuelPaymentData();
        data.setStationID(collector.getStation().getStationID());
        data.setPumpID(collector.getPump().getPumpID());
        data.setBillingMode(billingMode);
        if (collector.getTransaction().getAmountType().equals("amount_full")) {
            data.setAmount(AppSession.getInstance().getApplicationSettings().getRefuel().getCreditCardFullAmount());
        } else {
            data.setAmount(collector.getTransaction().getAmount());
        }
        data.setUseNewLoyalty(true);
        if (useVouchers) {
            List<String> voucherList = new ArrayList<>();
            for (Voucher voucher : vouchers) {
                voucherList.add(voucher.getVoucherCode());
            }
            data.setVoucherList(voucherList);
        }
        data.setOutOfRange(collector.isOutOfRange());
        if (businessBillingData != null)
            data.setBillingData((businessBillingData));

        showProgressIndicator();
        startBraintreeFlow((cryptogram, error) -> submitPayPalRefuelWithCryptogram(data, cryptogram, error));
    }

    /**
     * Pre-paid Solrabex refuel. The amount comes straight from the transaction, and the voucher
     * list is always set, empty when vouchers are off. The token in the response starts the SDK
     * order.
     */
    private void createSolrabexRefuelTransaction(String billingMode) {
        CreateSolrabexTransactionRequest request = new CreateSolrabexTransactionRequest();
        List<String> voucherList = new ArrayList<>();

        if (useVouchers) {
            for (Voucher voucher : vouchers) {
                voucherList.add(voucher.getVoucherCode());
            }
        }

        SolrabexRefuelPaymentData solrabexRefuelPaymentData = new SolrabexRefuelPaymentData(collector.getTransaction().getAmount(), collector.isOutOfRange(), collector.getPump().getPumpID(), collector.getStation().getStationID());
        solrabexRefuelPaymentData.setBillingMode(billingMode);
        solrabexRefuelPaymentData.setVoucherList(voucherList);
        if (businessBillingData != null)
            solrabexRefuelPaymentData.setBillingData(businessBillingData);

        request.getBody().setSolrabexRefuelPaymentData(solrabexRefuelPaymentData);
        getHelper().createSolrabexTransaction(request, new CreateSolrabexTransactionCallback());
    }

    /**
     * Posts the alt order with the method id in the body. For "googlepay" the id becomes 0, the
     * type becomes "google_pay" and the token is Base64-encoded. For "paypal" the post waits for
     * the flow's device data. Any other method posts at once, with a null cryptogram from
     * onConfirmClicked.
     */
    public void createAltTransaction(String cryptogramData) {
        PostAltTransactionIdRequest request = new PostAltTransactionIdRequest();
        request.setTransactionId(collector.getAltTransaction().getId());
        if (useVouchers) {
            List<String> voucherList = new ArrayList<>();
            for (Voucher voucher : vouchers) {
                voucherList.add(voucher.getVoucherCode());
            }
            ((PostAltTransactionIdRequest.RequestBody) request.getBody()).setVoucherList(voucherList);
        }
        PostAltTransactionIdRequest.RequestBody body = request.getBody();
        body.setPaymentMethod(selectedPaymentMethod != null ? selectedPaymentMethod.getId() : null);
        request.getBody().setBillingTransactionType(billingMode);
        request.getBody().setPaymentMethodType(null);
        if (selectedPaymentMethod != null && selectedPaymentMethod.getType().equalsIgnoreCase("googlepay")) {
            request.getBody().setPaymentMethodType("google_pay");
            request.getBody().setPaymentMethod(0);
            if (cryptogramData != null && !cryptogramData.isEmpty()) {
                cryptogramData = Base64.encodeToString(cryptogramData.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
            }
        }
        // A null or empty cryptogram leaves the field unset.
        if (cryptogramData != null && !cryptogramData.isEmpty())
            request.getBody().setPaymentCryptogram(cryptogramData);

        if (selectedPaymentMethod != null && selectedPaymentMethod.getType().equalsIgnoreCase("paypal")) {
            showProgressIndicator();
            startBraintreeFlow((dataString, exception) -> submitAltTransactionWithCryptogram(request, dataString, exception));
            return;
        }

        getHelper().postAltTransactionId(request, new PostAltTransactionIdCallback());
    }

    /**
     * Starts a charge session using the same field rules as createAltTransaction. Google Pay sends
     * id 0, mode "google_pay" and the Base64 token, and "paypal" waits for device data. Other
     * methods send directly, with the card SDK cryptogram for multicard or with none.
     */
    public void submitElectricTransaction(PaymentMethod paymentMethod, String cryptogramData, String billingMode) {
        CreateElectricTransactionRequest request = new CreateElectricTransactionRequest();
        request.getBody().setStartTransactionData(collector.getElectricStartTransactionData());
        request.getBody().setPaymentMethodId(paymentMethod != null ? paymentMethod.getId() : null);
        request.getBody().setBillingMode(billingMode);
        request.getBody().setPaymentMode(null);

        if (paymentMethod != null && paymentMethod.getType().equalsIgnoreCase("googlepay")) {
            request.getBody().setPaymentMode("google_pay");
            request.getBody().setPaymentMethodId(0);
            if (cryptogramData != null && !cryptogramData.isEmpty()) {
                cryptogramData = Base64.encodeToString(cryptogramData.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
            }
        }
        if (useVouchers) {
            List<String> voucherList = new ArrayList<>();
            for (Voucher voucher : vouchers) {
                voucherList.add(voucher.getVoucherCode());
            }
            ((CreateElectricTransactionRequest.RequestBody) request.getBody()).setVoucherList(voucherList);
        }
        if (cryptogramData != null && !cryptogramData.isEmpty())
            request.getBody().setPaymentCryptogram(cryptogramData);

        if (paymentMethod != null && paymentMethod.getType().equalsIgnoreCase("paypal")) {
            showProgressIndicator();
            startBraintreeFlow((dataString, exception) -> submitElectricTransactionWithCryptogram(request, dataString, exception));
            return;
        }

        getHelper().createElectricTransaction(request, new CreateElectricTransactionCallback());
    }

    /**
     * Reservation counterpart of submitElectricTransaction with the same field rules.
     * ElectricReservationCallbackPlaceholder handles the answer.
     */
    public void submitElectricReservation(PaymentMethod paymentMethod, String cryptogramData, String billingMode) {
        CreateElectricReservationRequest request = new CreateElectricReservationRequest();
        request.getBody().setStartTransactionData(collector.getElectricStartTransactionData());
        request.getBody().setPaymentMethodId(paymentMethod != null ? paymentMethod.getId() : null);
        request.getBody().setBillingMode(billingMode);
        request.getBody().setPaymentMode(null);
        if (paymentMethod != null && paymentMethod.getType().equalsIgnoreCase("googlepay")) {
            request.getBody().setPaymentMode("google_pay");
            request.getBody().setPaymentMethodId(0);
            if (cryptogramData != null && !cryptogramData.isEmpty()) {
                cryptogramData = Base64.encodeToString(cryptogramData.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
            }
        }
        if (useVouchers) {
            List<String> voucherList = new ArrayList<>();
            for (Voucher voucher : vouchers) {
                voucherList.add(voucher.getVoucherCode());
            }
            ((CreateElectricReservationRequest.RequestBody) request.getBody()).setVoucherList(voucherList);
        }
        if (cryptogramData != null && !cryptogramData.isEmpty())
            request.getBody().setPaymentCryptogram(cryptogramData);

        if (paymentMethod != null && paymentMethod.getType().equalsIgnoreCase("paypal")) {
            showProgressIndicator();
            startBraintreeFlow((dataString, exception) -> submitElectricReservationWithCryptogram(request, dataString, exception));
            return;
        }

        getHelper().createElectricReservation(request, new ElectricReservationCallbackPlaceholder());
    }

    /**
     * Completes the "paypal" refuel. A null or empty cryptogram hides progress and shows the
     * generic error. Otherwise the cryptogram is Base64-encoded as device data and the request is
     * sent. The failure branch depends on the cryptogram alone.
     */
    private void submitPayPalRefuelWithCryptogram(RefuelPaymentData data, String cryptogramData, Exception exception) {
        if (cryptogramData == null || cryptogramData.isEmpty()) {
            hideProgress();
            handleErrorResponse(null, "");
            return;
        }

        data.setDeviceData(Base64.encodeToString(cryptogramData.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT));

        CreatePayPalRefuelTransactionRequest msg = new CreatePayPalRefuelTransactionRequest();
        msg.getBody().setRefuelPaymentData(data);
        msg.getOrInitCredential();

        getHelper().createPayPalRefuelTransaction(msg, new PayPalRefuelCallbackPlaceholder());
    }

    /**
     * Same completion step for the post-paid "paypal" approval.
     */
    private void approvePayPalPopTransactionCallback(ApprovePayPalPoPTransactionRequest request, String cryptogramData, Exception exception) {
        if (cryptogramData == null || cryptogramData.isEmpty()) {
            hideProgress();
            handleErrorResponse(null, "");
            return;
        }

        request.getBody().setDeviceData(Base64.encodeToString(cryptogramData.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT));

        getHelper().approvePayPalPoPTransaction(request, new ApprovePayPalPopCallback());
    }

    /**
     * Same completion step for the alt order; here the data is stored as the payment cryptogram.
     */
    private void submitAltTransactionWithCryptogram(PostAltTransactionIdRequest request, String cryptogramData, Exception exception) {
        if (cryptogramData == null || cryptogramData.isEmpty()) {
            hideProgress();
            handleErrorResponse(null, "");
            return;
        }

        request.getBody().setPaymentCryptogram(Base64.encodeToString(cryptogramData.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT));

        getHelper().postAltTransactionId(request, new PostAltTransactionIdCallback());
    }

    /**
     * Charge variant of the completion step. Progress is hidden before sending, because the
     * request's listener drives its own progress through updateProgress.
     */
    private void submitElectricTransactionWithCryptogram(CreateElectricTransactionRequest request, String cryptogramData, Exception exception) {
        if (cryptogramData == null || cryptogramData.isEmpty()) {
            hideProgress();
            handleErrorResponse(null, "");
            return;
        }

        hideProgress();

        request.getBody().setPaymentCryptogram(Base64.encodeToString(cryptogramData.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT));

        getHelper().createElectricTransaction(request, new CreateElectricTransactionCallback());
    }

    /**
     * Reservation variant of the same step.
     */
    private void submitElectricReservationWithCryptogram(CreateElectricReservationRequest request, String cryptogramData, Exception exception) {
        if (cryptogramData == null || cryptogramData.isEmpty()) {
            hideProgress();
            handleErrorResponse(null, "");
            return;
        }

        hideProgress();

        request.getBody().setPaymentCryptogram(Base64.encodeToString(cryptogramData.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT));

        getHelper().createElectricReservation(request, new ElectricReservationCallbackPlaceholder());
    }

    /**
     * Routes taps by view id. The payment row opens the change-method sheet, the billing row opens
     * the billing screen or dialog, and the yellow button confirms.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.activity_transaction_confirm_payment_selected_payment_method_container) {
            // All methods are unchecked before the sheet opens; the sheet receives the current
            // selection separately.
            clearPaymentMethodSelection();
            TransactionChangePaymentMethodFragment fragment = TransactionChangePaymentMethodFragment.newInstance(collector, selectedPaymentMethod, useVouchers);
            fragment.setCallback(this);
            fragment.setPaymentMethods(paymentMethods);
            fragment.setVouchers(vouchers);
            fragment.show(getSupportFragmentManager(), "ChangePaymentMethodFragment");
        } else if (view.getId() == R.id.activity_transaction_confirm_payment_selected_billing_method_container) {
            UserData userData = SessionManager.getInstance().getUserData();

            // Fuel kinds pick billing in SelectAddBillingActivity, which receives the current mode
            // and company data. The add-business flag is true only when there is neither a company
            // profile nor chosen company data.
            if (collector.isPostPaid() || collector.isPrePaid()) {
                Intent intent = new Intent(this, SelectAddBillingActivity.class);
                intent.putExtra("com.garsalio.mpay.transaction_data_collector", collector);
                intent.putExtra("com.garsalio.mpay.BILLING_MODE", billingMode);
                if (userData != null) {
                    boolean isAddBusinessBilling = (userData.getBusinessData() == null && this.businessBillingData == null);
                    intent.putExtra("com.garsalio.mpay.IS_ADD_BUSINESS_BILLING_FLOW", isAddBusinessBilling);
                }

                intent.putExtra("com.garsalio.mpay.BUSINESS_BILLING_DATA", businessBillingData);
                billingSelectLauncher.launch(intent);
            } else {
                showBillingProfileDialog();
            }
        } else if (view.getId() == R.id.activity_transaction_confirm_payment_yellow_button) {
            onConfirmClicked();
        }
    }

    /**
     * Clears the check state on every listed method; a null or empty list is skipped.
     */
    private void clearPaymentMethodSelection() {
        if (paymentMethods != null && !paymentMethods.isEmpty()) {
            for (PaymentMethod method : paymentMethods) {
                method.setChecked(false);
            }
        }
    }


    /**
     * Dispatches the confirm tap by kind and method type. Charge, emporium, stamp and PagoPa go
     * through a confirm dialog first, while alt, fuel and parking send at once. Fuel tries the
     * card SDK, Google Pay, "paypal", "solrabex" and then the plain card request, in that order.
     */
    private void onConfirmClicked() {
        // Computed once and passed to the charge dialogs, which choose between the card SDK and
        // direct requests.
        boolean isMultiCardPaymentMethod = selectedPaymentMethod != null && selectedPaymentMethod.getType().equalsIgnoreCase("multicard");
        Bundle bundle = new Bundle();

        if (collector.isEniCharge()) {
            bundle.putString("", "ECIZRC_003_A_CONFIRM_CHARGE");
            logEvent("", bundle);

            showRechargeConfirmDialog(isMultiCardPaymentMethod);
        } else if (collector.isEniChargeReservation()) {
            bundle.putString("", "ECPRC_004_A_CONFIRM_BOOKING");
            logEvent("", bundle);

            showReservationConfirmDialog(isMultiCardPaymentMethod);
        } else if (collector.isEmporium()) {
            showEmporiumConfirmDialog();
        } else if (collector.isStampTransaction() || collector.isPagoPaTransaction()) {
            if (collector.isStampTransaction()) {
                bundle.putString("", "GRG_004_A_PROCEED_PAYMENT");
                logEvent("", bundle);
            }
            showPaymentConfirmDialog();
        } else if (collector.isAlt()) {


            bundle.putString("", "ALT_009_F_PROCEED");
            logEvent("", bundle);

            // Alt with Google Pay posts after the sheet. Any other method posts now, and "paypal"
            // waits for device data inside createAltTransaction.
            if (selectedPaymentMethod != null && selectedPaymentMethod.getType().equalsIgnoreCase("googlepay")) {
                startGooglePay();
            } else {
                createAltTransaction(null);
            }

        } else if (collector != null && collector.isPrePaid()) {
            recordEvent("RFNPG_001_A_CONTINUE");

            // Type "solrabex" is matched case-sensitively with equals, unlike the other types.
            if (isMultiCardPaymentMethod)
                startRefuelCardPayment();
            else if (selectedPaymentMethod != null && selectedPaymentMethod.getType().equalsIgnoreCase("googlepay"))
                startGooglePay();
            else if (selectedPaymentMethod != null && selectedPaymentMethod.getType().equalsIgnoreCase("paypal"))
                createPayPalRefuelTransaction(billingMode);
            else if (selectedPaymentMethod != null && selectedPaymentMethod.getType().equals("solrabex")) {
                // The SDK needs an external activity. Without it, a dialog is shown whose negative
                // button opens the external app through ExternalAppLauncher and whose positive
                // button only closes.
                boolean isMasterpassAvailable = AppUtils.hasMasterpassActivity(this);
                if (isMasterpassAvailable)
                    initM2pPayAsync();
                else
                    createActionDialog(R.drawable.alert_warning, getString(R.string.solrabex_not_installed_error), getString(R.string.download_ppay_app), getString(R.string.close), new MessageDialog.ButtonCallback() {
                        @Override
                        public boolean onPositiveClick(MessageDialog dialog) {
                            return true;
                        }

                        @Override
                        public boolean onNegativeClick(MessageDialog dialog) {
                            ExternalAppLauncher.openPosteItaliane(TransactionConfirmPaymentActivity.this);
                            return true;
                        }
                    });
            } else {
                // Any other method, including "credit_voucher", goes through the plain card
                // refuel.
                createRefuelTransaction(selectedPaymentMethod, billingMode, productId);
            }
        } else if (collector != null && collector.isPostPaid()) {
            recordEvent("RFNPG_001_A_CONTINUE");

            // Post-paid follows the same order, with approve requests in place of create requests.
            if (isMultiCardPaymentMethod)
                startRefuelCardPayment();
            else if (selectedPaymentMethod != null && selectedPaymentMethod.getType().equalsIgnoreCase("googlepay"))
                startGooglePay();
            else if (selectedPaymentMethod != null && selectedPaymentMethod.getType().equalsIgnoreCase("paypal"))
                approvePayPalPopTransaction(billingMode);
            else if (selectedPaymentMethod != null && selectedPaymentMethod.getType().equals("solrabex")) {
                boolean isMasterpassAvailable = AppUtils.hasMasterpassActivity(this);
                if (isMasterpassAvailable)
                    initM2pPayAsync();
                else
                    createActionDialog(R.drawable.alert_warning, getString(R.string.solrabex_not_installed_error), getString(R.string.download_ppay_app), getString(R.string.close), new MessageDialog.ButtonCallback() {
                        @Override
                        public boolean onPositiveClick(MessageDialog dialog) {
                            return true;
                        }

                        @Override
                        public boolean onNegativeClick(MessageDialog dialog) {
                            ExternalAppLauncher.openPosteItaliane(TransactionConfirmPaymentActivity.this);
                            return true;
                        }
                    });

            } else
                approvePopTransaction(selectedPaymentMethod, billingMode);

        } else if (collector.isParking()) {
            // Street parking approves the estimate, and car park kinds create their own
            // transaction.
            approveParkingTransaction();
        } else if (collector.isEniParking() || collector.isEniParkingSubscription()) {
            createEniParkingTransaction();
        }

    }

    /** Street parking: the estimate's transaction approved with the method chosen, or its extension approved. */
    private void approveParkingTransaction() {
        // The extension request carries only the transaction id, not the chosen method.
        if ("EXTEND".equals(collector.getSourceStatus())) {
            ApproveExtendParkingTransactionRequest request = new ApproveExtendParkingTransactionRequest();
            request.getBody().setTransactionID(collector.getTransaction().getTransactionID());
            getHelper().approveExtendParkingTransaction(request, new ParkingPaymentCallback<>());
        } else {
            ApproveParkingTransactionRequest request = new ApproveParkingTransactionRequest();
            request.getBody().setTransactionID(collector.getTransaction().getTransactionID());
            request.getBody().setPaymentMethod(selectedPaymentMethod);
            getHelper().approveParkingTransaction(request, new ParkingPaymentCallback<>());
        }
    }

    /**
     * Car park: the subscription bought, the parking reserved from afar or started at the car park;
     * a single lot is asked for by its number, any other car park by the plate.
     */
    private void createEniParkingTransaction() {
        String stationId = collector.getEniParking().getStationId();
        boolean singleLot = collector.getEniParking().isEniParkingSingleLot();
        // The subscription sends both the plate and the single-lot id. Reservation and start send
        // only one of them: the lot id for a single lot, the plate otherwise.
        if (collector.isEniParkingSubscription()) {
            CreateEniParkingSubscriptionRequest request = new CreateEniParkingSubscriptionRequest();
            request.getBody().setStationId(stationId);
            request.getBody().setSubscriptionCode(collector.getEniParkingSubscriptionType().getCode());
            request.getBody().setPlateNumber(collector.getCarPlate());
            request.getBody().setIdSingleLot(collector.getEniParkingSingleLotSelected());
            // selectedPaymentMethod must be non-null in all three branches.
            request.getBody().setPaymentMethodId(selectedPaymentMethod.getId());
            request.getBody().setBillingMode(billingMode);
            getHelper().createGpgParkingSubscription(request, new ParkingPaymentCallback<>());
        } else if (collector.isEniParkingReservation()) {
            CreateEniParkingReservationRequest request = new CreateEniParkingReservationRequest();
            request.getBody().setStationId(stationId);
            request.getBody().setIdSingleLot(singleLot ? collector.getEniParkingSingleLotSelected() : null);
            request.getBody().setPlateNum(singleLot ? null : collector.getCarPlate());
            request.getBody().setPaymentMethodId(selectedPaymentMethod.getId());
            request.getBody().setBillingMode(billingMode);
            getHelper().createGpgParkingReservation(request, new ParkingPaymentCallback<>());
        } else {
            CreateEniParkingTransactionRequest request = new CreateEniParkingTransactionRequest();
            request.getBody().setStationId(stationId);
            request.getBody().setIdSingleLot(singleLot ? collector.getEniParkingSingleLotSelected() : null);
            request.getBody().setPlateNum(singleLot ? null : collector.getCarPlate());
            // The user position is sent only with a single-lot start, and only when the session
            // has a location.
            if (singleLot && SessionManager.getInstance().getLocation() != null) {
                request.getBody().setUserPositionLatitude(SessionManager.getInstance().getLocation().getLatitude());
                request.getBody().setUserPositionLongitude(SessionManager.getInstance().getLocation().getLongitude());
            }
            request.getBody().setPaymentMethodId(selectedPaymentMethod.getId());
            request.getBody().setBillingMode(billingMode);
            getHelper().createGpgParkingTransaction(request, new ParkingPaymentCallback<>());
        }
    }

    /**
     * Confirm dialog for stamp and PagoPa. The positive button is labelled cancel and only logs,
     * while the negative button, labelled confirm, approves the payment. withCancelable(false)
     * keeps the dialog open until a button is tapped.
     */
    private void showPaymentConfirmDialog() {
        MessageDialog.ButtonCallback callback = new MessageDialog.ButtonCallback() {
            @Override
            public boolean onPositiveClick(MessageDialog dialog) {
                if (collector.isStampTransaction()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("", "GRG_005_B_CANCEL_PAYMENT");
                    logEvent("", bundle);
                }
                return true;
            }

            @Override
            public boolean onNegativeClick(MessageDialog dialog) {
                if (collector.isStampTransaction()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("", "GRG_005_A_CONFIRM_PAYMENT");
                    logEvent("", bundle);
                }
                approvePagopaTransaction();
                return true;
            }
        };

        // For stamps with a vehicle, the plate is shown, with the description on its own line
        // above it when one exists. For example, description "Car" and plate "AB123CD" give
        // "Car\nAB123CD".
        View dialogLayout = null;
        if (collector.getVehicle() != null && collector.isStampTransaction()) {
            String vehicleText = collector.getVehicle().getPlateNumber();
            if (collector.getVehicle().getDescription() != null && !collector.getVehicle().getDescription().isEmpty()) {
                vehicleText = collector.getVehicle().getDescription() + "\n" + collector.getVehicle().getPlateNumber();
            }

            dialogLayout = LayoutInflater.from(this).inflate(R.layout.layout_textview_bold_centered, null);
            AppCompatTextView textView = dialogLayout.findViewById(R.id.layout_textview_bold_centered_textview);
            textView.setText(vehicleText);
        }

        MessageDialog dialog = new MessageDialog()//
                .withImageResource(R.drawable.alert_question)//
                .withCustomView(dialogLayout)//
                .withCancelable(false)//
                .withPositiveText(getString(R.string.cancel))//
                .withNegativeText(getString(R.string.confirm))//
                .withButtonCallback(callback);

        if (collector.isStampTransaction()) {
            dialog.withTitle(getString(R.string.confirm_stamp_payment_question))//
                    .withMessage(getString(R.string.check_if_next_data_correct));
        } else if (collector.isPagoPaTransaction()) {
            dialog.withTitle(getString(R.string.confirm_payment_question));
        }

        showDialogFragment(dialog);

        if (collector.isStampTransaction()) {
            Bundle bundle = new Bundle();
            bundle.putString("cta_enter", "GRG_005_ENTER");
            logEvent("page_enter", bundle);
        }
    }

    /**
     * The close item appears for emporium, stamp, PagoPa, alt and charge kinds.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (collector != null && (collector.isEmporium() || collector.isStampTransaction() || collector.isPagoPaTransaction() || collector.isAlt() || collector.isEniCharge() || collector.isEniChargeReservation())) {
            getMenuInflater().inflate(R.menu.menu_close, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // On alt, home opens the info menu, since onCreate gave alt the support icon; on other
        // kinds it ends the flow.
        if (item.getItemId() == android.R.id.home) {
            if (collector.isAlt()) {
                Bundle bundle = new Bundle();
                bundle.putString("", "ALT_009_A_ASSISTANCE");
                logEvent("", bundle);

                openInfoSubMenu();
            } else {
                finishFlow();
            }
            return true;
        } else if (item.getItemId() == R.id.menu_close_close) {
            // Close routes alt and charge kinds by state and sends every other kind through
            // finishFlow.
            if (collector != null && collector.isAlt()) {
                Bundle bundle = new Bundle();
                bundle.putString("", "");
                logEvent("", bundle);

                routeByState(null);
            } else if (collector != null && (collector.isEniCharge() || collector.isEniChargeReservation())) {
                routeByState(null);
            } else {
                finishFlow();
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Leaves the screen unless the HTML page is showing. Stamp and PagoPa kinds cancel on the
     * server first, and PagopaCancelCallback does the navigation. Otherwise backToHome, then
     * timeslotInvalid, then a plain finish are tried in that order.
     */
    private void finishFlow() {
        if (!webContentShown) {
            if (collector != null && (collector.isStampTransaction() || collector.isPagoPaTransaction())) {
                cancelPagopaTransaction();
            } else if (backToHome) {
                routeByState(null);
            } else if (timeslotInvalid) {
                // The caller gets its own intent back with the extra added.
                Intent intent = getIntent();
                intent.putExtra("IS_ALT_TIMESLOT_INVALID", true);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                finish();
            }
        }
    }

    /**
     * Builds the reservation cost text and the confirm dialog. A non-multicard method at a public
     * station takes the cost from the first price entry; multicard or a private station takes it
     * from the "multicard" entry. A positive cost shows the amount; otherwise the no-cost text is
     * used.
     */
    private void showReservationConfirmDialog(boolean isMultiCardPaymentMethod) {
        ElectricPriceDetail price = collector.getElectricStation().getPriceDetailByPaymentMethod("multicard");
        String infoText;
        if (!isMultiCardPaymentMethod && !collector.getElectricStation().isPrivateEni()) {
            if (collector.getElectricStation().getPriceDetailList() != null && !collector.getElectricStation().getPriceDetailList().isEmpty() && collector.getElectricStation().getPriceDetailList().get(0) != null && ((ElectricPriceDetail) collector.getElectricStation().getPriceDetailList().get(0)).getReservationPrice() > 0.0) {
                // Every "." in the formatted amount becomes ",", so a formatted "2.50" shows as
                // "2,50".
                infoText = getString(R.string.recharge_reservation_confirm_info_cost_text, Formatters.formatItalianAmount(Double.valueOf(((ElectricPriceDetail) collector.getElectricStation().getPriceDetailList().get(0)).getReservationPrice()), "").replace(".", ","));
            } else {
                infoText = getString(R.string.recharge_reservation_confirm_multicard_info_cost_text);
            }
        } else {
            if (price != null && price.getReservationPrice() > 0.0) {
                infoText = getString(R.string.recharge_reservation_confirm_info_cost_text, Formatters.formatItalianAmount(Double.valueOf(price.getReservationPrice()), "").replace(".", ","));
            } else {
                infoText = getString(R.string.recharge_reservation_confirm_multicard_info_cost_text);
            }
        }

        MessageDialog.ButtonCallback buttonCallback = new MessageDialog.ButtonCallback() {
            @Override
            public boolean onPositiveClick(MessageDialog dialog) {
                recordEvent("");

                dialog.dismiss();
                return true;
            }

            @Override
            public boolean onNegativeClick(MessageDialog dialog) {
                recordEvent("");
                // Multicard goes through the card SDK with the default recharge amount and
                // cardAuthorizeLauncher; a "1000" result there calls submitElectricReservation
                // with the cryptogram.
                if (isMultiCardPaymentMethod) {
                    checkMcCardStatus(AppSession.getInstance().getApplicationSettings().getRecharge().getRechargeDefaultAmount(), collector.getPaymentMethod(), true, paymentFlowType, true, cardAuthorizeLauncher);

                } else {
                    if (selectedPaymentMethod != null && selectedPaymentMethod.getType().equalsIgnoreCase("googlepay"))
                        startGooglePay();
                    else
                        submitElectricReservation(selectedPaymentMethod, null, billingMode);

                }
                return true;
            }
        };
        createDetailedAlertDialog(R.drawable.ic_alert_recharge, getString(R.string.confirm_start_reservation_question), infoText, getString(R.string.confirm), getString(R.string.cancel), buttonCallback);

        recordEvent("");
    }

    /**
     * Same shape as the reservation dialog, for starting a charge and without a cost text.
     */
    private void showRechargeConfirmDialog(boolean isMultiCardPaymentMethod) {
        MessageDialog.ButtonCallback buttonCallback = new MessageDialog.ButtonCallback() {
            @Override
            public boolean onPositiveClick(MessageDialog dialog) {
                recordEvent("");
                dialog.dismiss();
                return true;
            }

            @Override
            public boolean onNegativeClick(MessageDialog dialog) {
                recordEvent("");

                if (isMultiCardPaymentMethod) {
                    checkMcCardStatus(AppSession.getInstance().getApplicationSettings().getRecharge().getRechargeDefaultAmount(), collector.getPaymentMethod(), true, paymentFlowType, true, cardAuthorizeLauncher);

                } else {
                    if (selectedPaymentMethod != null && selectedPaymentMethod.getType().equalsIgnoreCase("googlepay"))
                        startGooglePay();
                    else
                        submitElectricTransaction(selectedPaymentMethod, null, billingMode);
                }
                return true;
            }
        };
        createDetailedAlertDialog(R.drawable.ic_alert_recharge, getString(R.string.confirm_start_recharge_question), null, getString(R.string.confirm), getString(R.string.cancel), buttonCallback);

        recordEvent("");
    }

    /**
     * Starts card SDK authorization for fuel. Pre-paid switches the mode to authorize-only before
     * the call, and a full refuel uses the multicard full amount. The result arrives in
     * cardAuthorizeLauncher.
     */
    private void startRefuelCardPayment() {

        if (collector.isFuelPrePaid()) {
            paymentFlowType = LibConstants.authModeAuthOnly;
        }

        if (collector.getTransaction().getAmountType().equals("amount_full")) {
            checkMcCardStatus(AppSession.getInstance().getApplicationSettings().getRefuel().getMulticardFullAmount(), collector.getPaymentMethod(), true, paymentFlowType, true, cardAuthorizeLauncher);

        } else {
            checkMcCardStatus(collector.getTransaction().getAmount(), collector.getPaymentMethod(), true, paymentFlowType, true, cardAuthorizeLauncher);
        }
    }

    @Override
    public void onPaymentMethodSelected(PaymentMethod paymentMethod, boolean useVouchers) {
        // The fragment's voucher choice is stored before onPaymentMethodChanged, so
        // updateVoucherSelection sees it.
        this.useVouchers = useVouchers;
        onPaymentMethodChanged(paymentMethod);
    }

    /**
     * A parking paid: the street parking shows running on its home, the subscription its success
     * page; the car park's parking is looked up and routed by its status (the gate's code, the
     * reservation, the lot).
     */
    public class ParkingPaymentCallback<T extends GenericResponse> extends ResponseListener<T> {

        @Override
        public void onSuccess(T response) {
            // For car park reservations and starts, the first success is followed by a
            // pending-transaction lookup with a new instance of this callback. That instance's
            // success takes this first branch and routes by the returned status.
            if (response instanceof RetrievePendingEniParkingTransactionResponse) {
                routeEniParkingTransaction(TransactionConfirmPaymentActivity.this, (RetrievePendingEniParkingTransactionResponse) response);
            } else if (collector.isParking()) {
                openParkingActivity(null);
            } else if (collector.isEniParkingSubscription()) {
                startActivity(new Intent(TransactionConfirmPaymentActivity.this, CreateEniParkingSubscriptionSuccessActivity.class)
                        .putExtra("com.garsalio.mpay.IS_SUBSCRIPTION_FLOW", collector.isSubscriptionFlow()));
                finish();
            } else {
                getHelper().getPendingGpgParkingTransaction(new RetrievePendingEniParkingTransactionRequest(), new ParkingPaymentCallback<>());
            }
        }

        /**
         * Every error goes to the generic handler, whatever the parking kind.
         */
        @Override
        public void deliverResult(T response, String message) {
            handleErrorResponse(response, message);
        }

        @Override
        public void hideProgress() {
            TransactionConfirmPaymentActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }
    }

    /**
     * Handles the answer to the final alt send.
     */
    public class PostAltTransactionIdSendCallback extends ResponseListener<PostAltTransactionIdSendResponse> {

        @Override
        public void onSuccess(PostAltTransactionIdSendResponse msg) {
            if (msg != null) {

                // An ALT_TRANSACTION_INVALID_STATE_400 status inside a success response opens the
                // order status screen with the invalid-state flag, built from the returned
                // transaction.
                if (msg.getStatus() != null && msg.getStatus().getStatusCode().equals("ALT_TRANSACTION_INVALID_STATE_400")) {
                    TransactionDataCollector orderStatusClasses = new TransactionDataCollector(msg.getBody().getTransaction());
                    Bundle bundle = new Bundle();

                    bundle.putSerializable("com.garsalio.mpay.transaction_data_collector", orderStatusClasses);
                    bundle.putBoolean("ALT_TRANSACTION_INVALID_STATE_400", true);

                    launchActivity(AltOrderStatusActivity.class, bundle);
                } else if (msg.getBody() != null) {

                    // Removed products: any INVALID_PRICE reason shows the price dialog; otherwise
                    // the removed list is shown, with its size choosing singular or plural. In
                    // both cases the trimmed order replaces the alt transaction and the screen is
                    // rebuilt.
                    if (msg.getBody().getCartProductRemovedList() != null && !msg.getBody().getCartProductRemovedList().isEmpty()) {
                        boolean hasInvalidPrice = msg.getBody().getCartProductRemovedList().stream().anyMatch(p -> p.getRemovedMotivation().equalsIgnoreCase("INVALID_PRICE"));
                        if (hasInvalidPrice) {
                            showCartPriceChangedDialog();
                        } else {
                            // Each line joins the removed quantity, cast to int, with the product
                            // name, and the lines are separated by newlines.
                            String products = msg.getBody().getCartProductRemovedList().stream().map(p -> (int) p.getRemovedQuantity() + "" + p.getProductName() + "").collect(Collectors.joining("\n"));
                            showProductsAvailabilityChanged(products, msg.getBody().getCartProductRemovedList().size());
                        }

                        collector.setAltTransaction(msg.getBody().getTransaction());
                        setupScreen();
                    } else if (!msg.getBody().isTimeslotValid()) {
                        // A success with an invalid timeslot uses the dialog that also returns the
                        // timeslot result to the caller.
                        showTimeslotInvalidDialog();
                    } else {
                        TransactionDataCollector orderStatusClasses = new TransactionDataCollector(msg.getBody().getTransaction());
                        Bundle bundle = new Bundle();

                        bundle.putSerializable("com.garsalio.mpay.transaction_data_collector", orderStatusClasses);
                        launchActivity(AltOrderStatusActivity.class, bundle);
                    }
                }
            }
        }

        @Override
        public void deliverResult(PostAltTransactionIdSendResponse msg, String message) {
            // Cart expiry shows the expiry dialog for the current order, and an invalid timeslot
            // shows the timeslot dialog. Invalid state opens the status screen with the current
            // collector. Other codes go to the generic handler.
            switch (message) {
                case "ALT_TRANSACTION_CART_EXPIRED_402":
                    showCartExpiredDialog(collector.getAltTransaction().getId());
                    break;
                case "ALT_TRANSACTION_TIMESLOT_INVALID_403":
                    showTimeslotInvalidDialog();

                    break;
                case "ALT_TRANSACTION_INVALID_STATE_400": {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("com.garsalio.mpay.transaction_data_collector", collector);
                    bundle.putBoolean("ALT_TRANSACTION_INVALID_STATE_400", true);

                    launchActivity(AltOrderStatusActivity.class, bundle);
                    break;
                }
                default:
                    handleErrorResponse(msg, message);
                    break;
            }
        }

        @Override
        public void hideProgress() {
            TransactionConfirmPaymentActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }
    }

    public class PostEmporiumTransactionIdSendCallback extends ResponseListener<PostEmporiumTransactionIdSendResponse> {

        /**
         * Quantity changes win over price changes: with both, the flow simply ends. Price-only
         * changes show the price dialog. With no changes, the transaction is read back and its
         * status opened.
         */
        @Override
        public void onSuccess(PostEmporiumTransactionIdSendResponse msg) {
            if (msg != null && msg.getBody() != null) {

                boolean stockQuantityUpdated = false;
                boolean stockPriceUpdated = false;
                if (msg.getBody().getReports() != null && msg.getBody().getReports().getQuantity() != null && !msg.getBody().getReports().getQuantity().isEmpty()) {
                    updateStockQuantities(msg.getBody().getReports().getQuantity());
                    stockQuantityUpdated = true;
                }
                if (msg.getBody().getReports() != null && msg.getBody().getReports().getPrice() != null && !msg.getBody().getReports().getPrice().isEmpty()) {
                    updateStockPrices(msg.getBody().getReports().getPrice());
                    stockPriceUpdated = true;
                }

                if (stockQuantityUpdated) {
                    finishFlow();
                } else if (stockPriceUpdated) {
                    showProductPriceChangedDialog();
                } else {
                    fetchEmporiumTransactionId();
                }
            }
        }

        @Override
        public void deliverResult(PostEmporiumTransactionIdSendResponse msg, String message) {
            // Timeslot errors end the flow without returning the timeslot result, and cart expiry
            // shows the expiry dialog.
            if (message.equals("EMPORIUM_TRANSACTION_TIMESLOT_INVALID_403")) {
                showTimeslotInvalidExitDialog();
            } else if (message.equals("EMPORIUM_TRANSACTION_CART_EXPIRED_402")) {
                showCartExpiredDialog(collector.getEmporiumTransaction().getId());
            } else {
                handleErrorResponse(msg, message);
            }
        }

        @Override
        public void hideProgress() {
            TransactionConfirmPaymentActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }
    }

    public class PostEmporiumTransactionIdCallback extends ResponseListener<PostEmporiumTransactionIdResponse> {

        @Override
        public void onSuccess(PostEmporiumTransactionIdResponse msg) {

            if (msg != null && msg.getBody() != null && msg.getBody().getTransaction() != null) {
                // A fresh collector with the order's station and timeslot is built for the status
                // screen. It shadows the field, which is left unchanged.
                TransactionDataCollector collector = new TransactionDataCollector(msg.getBody().getTransaction(), msg.getBody().getTransaction().getStation(), msg.getBody().getTransaction().getTimeslot());

                Bundle bundle = new Bundle();
                bundle.putString("com.garsalio.mpay.EMPORIUM_FLOW_TYPE", "EMPORIUM_ORDER_SENDED");
                bundle.putSerializable("com.garsalio.mpay.transaction_data_collector", collector);

                openEmporiumOrderStatus(bundle);

            }
        }

        @Override
        public void deliverResult(PostEmporiumTransactionIdResponse msg, String message) {
            handleErrorResponse(msg, message);
        }

        @Override
        public void hideProgress() {
            TransactionConfirmPaymentActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }
    }

    /**
     * Handles the answer to the pre-paid card refuel.
     */
    public class CreateRefuelTransactionCallback extends ResponseListener<CreateRefuelTransactionResponse> {

        @Override
        public void onSuccess(CreateRefuelTransactionResponse msg) {
            // Success opens the pending screen with CLEAR_TOP and no animation, passing the HTML
            // page when the body has one, and closes this screen.
            Intent intent = new Intent(TransactionConfirmPaymentActivity.this, TransactionRefuelPendingActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra("com.garsalio.mpay.transaction_data_collector", collector);
            if (msg.getBody() != null) {
                if (msg.getBody().getPsd2HtmlPage() != null) {
                    intent.putExtra("com.garsalio.mpay.WEB_CONTENT_PARAMETERS", msg.getBody().getPsd2HtmlPage());
                }
            }

            startActivity(intent);
            finish();
        }

        @Override
        public void deliverResult(CreateRefuelTransactionResponse msg, String message) {
            // productId is cleared first, so a later attempt goes without a product unless the
            // choice screen supplies one again.
            productId = null;
            // A fuel refuel paid with "credit_voucher" whose error lists dispensable products
            // opens the product-choice screen. Its result re-sends the refuel through
            // productSelectLauncher.
            if (collector.getSourceType().equals("FUEL") && selectedPaymentMethod.getType().equals("credit_voucher") && msg != null && msg.getBody() != null && msg.getBody().getProductDispensableList() != null && !msg.getBody().getProductDispensableList().isEmpty()) {
                //show dialog for select products
                Intent intent = new Intent(TransactionConfirmPaymentActivity.this, TransactionChooseProductVoucherActivity.class);
                intent.putExtra("com.garsalio.mpay.transaction_data_collector", collector);
                intent.putParcelableArrayListExtra("com.garsalio.mpay.TRANSACTION_PRODUCT_DISPENSABLE", (ArrayList) msg.getBody().getProductDispensableList());
                productSelectLauncher.launch(intent);
            } else if (msg != null && msg.getStatus() != null && Arrays.asList(LibConstants.transactionErrorCodes).contains(message)) {
                // Codes listed in transactionErrorCodes show the PIN attempts left when the count
                // is zero or more, and go to the generic handler otherwise. Codes outside the list
                // show the error and finish.
                if (msg.getBody() != null && msg.getBody().getCheckPinAttemptsLeft() >= 0) {
                    showPinAttemptsError(msg.getBody().getCheckPinAttemptsLeft(), msg);
                } else {
                    handleErrorResponse(msg, message);
                }
            } else {
                showErrorThenFinish(msg, message);
            }
        }

        @Override
        public void hideProgress() {
            TransactionConfirmPaymentActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }
    }

    /**
     * Google Pay refuel: the same success path as the card refuel, with every error sent to the
     * generic handler.
     */
    public class CreateGooglePayRefuelCallback extends ResponseListener<CreateRefuelTransactionResponse> {

        @Override
        public void onSuccess(CreateRefuelTransactionResponse msg) {
            Intent intent = new Intent(TransactionConfirmPaymentActivity.this, TransactionRefuelPendingActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra("com.garsalio.mpay.transaction_data_collector", collector);

            if (msg.getBody() != null) {
                if (msg.getBody().getPsd2HtmlPage() != null) {
                    intent.putExtra("com.garsalio.mpay.WEB_CONTENT_PARAMETERS", msg.getBody().getPsd2HtmlPage());
                }
            }

            startActivity(intent);
            finish();
        }

        @Override
        public void deliverResult(CreateRefuelTransactionResponse msg, String message) {
            handleErrorResponse(msg, message);
        }

        @Override
        public void hideProgress() {
            TransactionConfirmPaymentActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }
    }

    /**
     * Multicard refuel: success opens the pending screen without an HTML page, and errors follow
     * the PIN-attempt rules.
     */
    public class CreateMulticardRefuelCallback extends ResponseListener<CreateMulticardRefuelTransactionResponse> {

        @Override
        public void onSuccess(CreateMulticardRefuelTransactionResponse msg) {
            Intent intent = new Intent(TransactionConfirmPaymentActivity.this, TransactionRefuelPendingActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra("com.garsalio.mpay.transaction_data_collector", collector);

            startActivity(intent);
            finish();
        }

        @Override
        public void deliverResult(CreateMulticardRefuelTransactionResponse msg, String message) {
            if (msg != null && msg.getStatus() != null && Arrays.asList(LibConstants.transactionErrorCodes).contains(message)) {
                if (msg.getBody() != null && msg.getBody().getCheckPinAttemptsLeft() >= 0) {
                    showPinAttemptsError(msg.getBody().getCheckPinAttemptsLeft(), msg);
                } else {
                    handleErrorResponse(msg, message);
                }
            } else {
                showErrorThenFinish(msg, message);
            }
        }

        @Override
        public void hideProgress() {
            TransactionConfirmPaymentActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }
    }

    /**
     * Google Pay post-paid approval. The five listed PP_TRANSACTION_APPROVE codes open the finish
     * screen just as success does, and other errors show and finish.
     */
    public class ApproveGooglePayCallback extends ResponseListener<GenericResponse> {

        @Override
        public void onSuccess(GenericResponse msg) {
            Intent intent = new Intent(TransactionConfirmPaymentActivity.this, TransactionFinishActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("com.garsalio.mpay.transaction_data_collector", collector);
            startActivity(intent);
            finish();
        }

        @Override
        public void deliverResult(GenericResponse msg, String message) {
            if (msg != null && msg.getStatus() != null && (msg.getStatus().getStatusCode().equals("PP_TRANSACTION_APPROVE_404")
                    || msg.getStatus().getStatusCode().equals("PP_TRANSACTION_APPROVE_408")
                    || msg.getStatus().getStatusCode().equals("PP_TRANSACTION_APPROVE_406")
                    || msg.getStatus().getStatusCode().equals("PP_TRANSACTION_APPROVE_403")
                    || msg.getStatus().getStatusCode().equals("PP_TRANSACTION_APPROVE_413"))) {
                Intent intent = new Intent(TransactionConfirmPaymentActivity.this, TransactionFinishActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("com.garsalio.mpay.transaction_data_collector", collector);
                startActivity(intent);
                finish();
            } else {
                showErrorThenFinish(msg, message);
            }
        }

        @Override
        public void hideProgress() {
            TransactionConfirmPaymentActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }
    }

    public class ApproveMulticardPopCallback extends ResponseListener<ApproveMulticardPopTransactionResponse> {

        @Override
        public void onSuccess(ApproveMulticardPopTransactionResponse respond) {
            // Success re-enables the wallet refresh before leaving for the finish screen.
            shouldRefreshOnResume = true;
            Intent intent = new Intent(TransactionConfirmPaymentActivity.this, TransactionFinishActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("com.garsalio.mpay.transaction_data_collector", collector);
            startActivity(intent);
            finish();
        }

        @Override
        public void deliverResult(ApproveMulticardPopTransactionResponse respond, String message) {
            showErrorThenFinish(respond, message);
        }

        @Override
        public void hideProgress() {
            TransactionConfirmPaymentActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }
    }

    /**
     * Post-paid card approval. A non-empty HTML page is shown in this screen's web view; otherwise
     * the finish screen opens.
     */
    public class ApprovePopCallback extends ResponseListener<ApprovePopTransactionResponse> {

        @Override
        public void onSuccess(ApprovePopTransactionResponse msg) {
            if (msg.getBody() != null && msg.getBody().getPsd2HtmlPage() != null && !msg.getBody().getPsd2HtmlPage().isEmpty()) {
                showPsd2Page(msg.getBody().getPsd2HtmlPage());
            } else {
                Intent intent = new Intent(TransactionConfirmPaymentActivity.this, TransactionFinishActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("com.garsalio.mpay.transaction_data_collector", collector);
                startActivity(intent);
                finish();
            }
        }

        @Override
        public void deliverResult(ApprovePopTransactionResponse msg, String message) {
            // PIN-attempt rules are checked first, then the five approve codes that still open the
            // finish screen; anything else shows the error and finishes.
            if (msg != null && msg.getStatus() != null && Arrays.asList(LibConstants.transactionErrorCodes).contains(message)) {
                if (msg.getBody() != null && msg.getBody().getCheckPinAttemptsLeft() >= 0) {
                    showPinAttemptsError(msg.getBody().getCheckPinAttemptsLeft(), msg);
                } else {
                    handleErrorResponse(msg, message);
                }
            } else if (msg != null && msg.getStatus() != null && (msg.getStatus().getStatusCode().equals("PP_TRANSACTION_APPROVE_404")
                    || msg.getStatus().getStatusCode().equals("PP_TRANSACTION_APPROVE_408")
                    || msg.getStatus().getStatusCode().equals("PP_TRANSACTION_APPROVE_406")
                    || msg.getStatus().getStatusCode().equals("PP_TRANSACTION_APPROVE_403")
                    || msg.getStatus().getStatusCode().equals("PP_TRANSACTION_APPROVE_413"))) {
                Intent intent = new Intent(TransactionConfirmPaymentActivity.this, TransactionFinishActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("com.garsalio.mpay.transaction_data_collector", collector);
                startActivity(intent);
                finish();
            } else {
                showErrorThenFinish(msg, message);
            }
        }

        @Override
        public void hideProgress() {
            TransactionConfirmPaymentActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }
    }

    /**
     * Same handling as ApprovePopCallback, for the "paypal" approval.
     */
    public class ApprovePayPalPopCallback extends ResponseListener<ApprovePopTransactionResponse> {

        @Override
        public void onSuccess(ApprovePopTransactionResponse msg) {
            if (msg.getBody() != null && msg.getBody().getPsd2HtmlPage() != null && !msg.getBody().getPsd2HtmlPage().isEmpty()) {
                showPsd2Page(msg.getBody().getPsd2HtmlPage());
            } else {
                Intent intent = new Intent(TransactionConfirmPaymentActivity.this, TransactionFinishActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("com.garsalio.mpay.transaction_data_collector", collector);
                startActivity(intent);
                finish();
            }
        }

        @Override
        public void deliverResult(ApprovePopTransactionResponse msg, String message) {
            if (msg != null && msg.getStatus() != null && Arrays.asList(LibConstants.transactionErrorCodes).contains(message)) {
                if (msg.getBody() != null && msg.getBody().getCheckPinAttemptsLeft() >= 0) {
                    showPinAttemptsError(msg.getBody().getCheckPinAttemptsLeft(), msg);
                } else {
                    handleErrorResponse(msg, message);
                }
            } else if (msg != null && msg.getStatus() != null && (msg.getStatus().getStatusCode().equals("PP_TRANSACTION_APPROVE_404")
                    || msg.getStatus().getStatusCode().equals("PP_TRANSACTION_APPROVE_408")
                    || msg.getStatus().getStatusCode().equals("PP_TRANSACTION_APPROVE_406")
                    || msg.getStatus().getStatusCode().equals("PP_TRANSACTION_APPROVE_403")
                    || msg.getStatus().getStatusCode().equals("PP_TRANSACTION_APPROVE_413"))) {
                Intent intent = new Intent(TransactionConfirmPaymentActivity.this, TransactionFinishActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("com.garsalio.mpay.transaction_data_collector", collector);
                startActivity(intent);
                finish();
            } else {
                showErrorThenFinish(msg, message);
            }
        }

        @Override
        public void hideProgress() {
            TransactionConfirmPaymentActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }
    }

    public class GenerateSolrabexRegistrationTokenCallback extends ResponseListener<GenerateSolrabexRegistrationTokenResponse> {

        @Override
        public void onSuccess(GenerateSolrabexRegistrationTokenResponse generateRegistrationTokenResponse) {
            android.util.Log.d("", "GenerateRegistrationTokenResponse " + generateRegistrationTokenResponse.getBody().toString());
            // The SDK registers with the received token off the main thread.
            registerM2pPayAsync(generateRegistrationTokenResponse.getBody().getRegistrationToken());
        }

        @Override
        public void deliverResult(GenerateSolrabexRegistrationTokenResponse generateRegistrationTokenResponse, String message) {
            android.util.Log.d("", "GenerateRegistrationTokenResponse ERROR " + message);
            handleErrorResponse(generateRegistrationTokenResponse, message);
        }

        @Override
        public void hideProgress() {
            TransactionConfirmPaymentActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }
    }

    public class CreateSolrabexTransactionCallback extends ResponseListener<CreateSolrabexTransactionResponse> {

        @Override
        public void onSuccess(CreateSolrabexTransactionResponse createRefuelTransactionResponse) {
            android.util.Log.d("", "CreateSolrabexTransactionResponse " + createRefuelTransactionResponse.getBody().toString());
            // The token is stored before the order starts, so handleRegisterResult can restart the
            // order on a P02 retry.
            authorizationToken = createRefuelTransactionResponse.getBody().getAuthorizationToken();
            createM2pOrderAsync(createRefuelTransactionResponse.getBody().getAuthorizationToken());
        }

        @Override
        public void deliverResult(CreateSolrabexTransactionResponse createRefuelTransactionResponse, String message) {
            android.util.Log.d("", "CreateSolrabexTransactionResponse ERROR " + message);
            // The same five approve codes open the finish screen; other errors show and finish.
            if (createRefuelTransactionResponse != null && createRefuelTransactionResponse.getStatus() != null && (createRefuelTransactionResponse.getStatus().getStatusCode().equals("PP_TRANSACTION_APPROVE_404")
                    || createRefuelTransactionResponse.getStatus().getStatusCode().equals("PP_TRANSACTION_APPROVE_408")
                    || createRefuelTransactionResponse.getStatus().getStatusCode().equals("PP_TRANSACTION_APPROVE_406")
                    || createRefuelTransactionResponse.getStatus().getStatusCode().equals("PP_TRANSACTION_APPROVE_403")
                    || createRefuelTransactionResponse.getStatus().getStatusCode().equals("PP_TRANSACTION_APPROVE_413"))) {
                Intent intent = new Intent(TransactionConfirmPaymentActivity.this, TransactionFinishActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("com.garsalio.mpay.transaction_data_collector", collector);
                startActivity(intent);
                finish();
            } else {
                showErrorThenFinish(createRefuelTransactionResponse, message);
            }
        }

        @Override
        public void hideProgress() {
            TransactionConfirmPaymentActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }
    }

    public class ApproveSolrabexPopCallback extends ResponseListener<ApproveSolrabexPopTransactionResponse> {

        @Override
        public void onSuccess(ApproveSolrabexPopTransactionResponse approveSolrabexPopTransactionResponse) {
            android.util.Log.d("", "ApproveSolrabexPoPTransactionResponse " + approveSolrabexPopTransactionResponse.getBody().toString());
            // Post-paid counterpart: it stores the token and starts the order the same way as the
            // create callback.
            authorizationToken = approveSolrabexPopTransactionResponse.getBody().getAuthorizationToken();
            createM2pOrderAsync(approveSolrabexPopTransactionResponse.getBody().getAuthorizationToken());
        }

        @Override
        public void deliverResult(ApproveSolrabexPopTransactionResponse approveSolrabexPopTransactionResponse, String message) {
            android.util.Log.d("", "ApproveSolrabexPoPTransactionResponse ERROR " + message);
            if (approveSolrabexPopTransactionResponse != null && approveSolrabexPopTransactionResponse.getStatus() != null && (approveSolrabexPopTransactionResponse.getStatus().getStatusCode().equals("PP_TRANSACTION_APPROVE_404")
                    || approveSolrabexPopTransactionResponse.getStatus().getStatusCode().equals("PP_TRANSACTION_APPROVE_408")
                    || approveSolrabexPopTransactionResponse.getStatus().getStatusCode().equals("PP_TRANSACTION_APPROVE_406")
                    || approveSolrabexPopTransactionResponse.getStatus().getStatusCode().equals("PP_TRANSACTION_APPROVE_403")
                    || approveSolrabexPopTransactionResponse.getStatus().getStatusCode().equals("PP_TRANSACTION_APPROVE_413"))) {
                Intent intent = new Intent(TransactionConfirmPaymentActivity.this, TransactionFinishActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("com.garsalio.mpay.transaction_data_collector", collector);
                startActivity(intent);
                finish();
            } else {
                showErrorThenFinish(approveSolrabexPopTransactionResponse, message);
            }
        }

        @Override
        public void hideProgress() {
            TransactionConfirmPaymentActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }
    }

    public class ElectricReservationCallbackPlaceholder extends ResponseListener<CreateElectricReservationResponse> {

        @Override
        public void onSuccess(CreateElectricReservationResponse msg) {
            // Once the reservation exists, the pending charge is loaded. Progress uses
            // updateProgress and dismissProgress rather than the indicator.
            loadPendingElectricTransaction();
        }

        @Override
        public void deliverResult(CreateElectricReservationResponse msg, String message) {
            handleErrorResponse(msg, message);
        }

        @Override
        public void hideProgress() {
            TransactionConfirmPaymentActivity.this.dismissProgress(200);
        }

        @Override
        public void onRequestQueued() {
            updateProgress(100);
        }
    }

    /**
     * Handles the answer to the "paypal" refuel: the same success path as the card refuel, with
     * errors sent to the generic handler.
     */
    public class PayPalRefuelCallbackPlaceholder extends ResponseListener<CreateRefuelTransactionResponse> {

        @Override
        public void onSuccess(CreateRefuelTransactionResponse msg) {
            Intent intent = new Intent(TransactionConfirmPaymentActivity.this, TransactionRefuelPendingActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra("com.garsalio.mpay.transaction_data_collector", collector);

            if (msg.getBody() != null) {
                if (msg.getBody().getPsd2HtmlPage() != null) {
                    intent.putExtra("com.garsalio.mpay.WEB_CONTENT_PARAMETERS", msg.getBody().getPsd2HtmlPage());
                }
            }

            startActivity(intent);
            finish();
        }

        @Override
        public void deliverResult(CreateRefuelTransactionResponse msg, String message) {
            handleErrorResponse(msg, message);
        }

        @Override
        public void hideProgress() {
            TransactionConfirmPaymentActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }
    }

    public class CreateElectricTransactionCallback extends ResponseListener<CreateElectricTransactionResponse> {

        @Override
        public void onSuccess(CreateElectricTransactionResponse msg) {
            // Once the charge has started, the pending charge is loaded. An error records
            // ECIZRC_004_A_CONFIRM_ERROR before the generic handler runs.
            loadPendingElectricTransaction();
        }

        @Override
        public void deliverResult(CreateElectricTransactionResponse msg, String message) {
            recordEvent("ECIZRC_004_A_CONFIRM_ERROR");
            handleErrorResponse(msg, message);
        }

        @Override
        public void hideProgress() {
            TransactionConfirmPaymentActivity.this.dismissProgress(200);
        }

        @Override
        public void onRequestQueued() {
            updateProgress(100);
        }
    }

    public class PagopaApproveCallback extends ResponseListener<PostPagopaApproveResponse> {

        @Override
        public void onSuccess(PostPagopaApproveResponse msg) {
            if (msg != null && msg.getBody() != null) {
                // Users without isPagoPaEnabled go straight to the receipt. Enabled users with an
                // HTML page go to TransactionPsd2Activity. Enabled users without a page also go to
                // the receipt.
                if (!SessionManager.getInstance().getUserData().isPagoPaEnabled()) {
                    fetchReceiptTransactionDetail(msg.getBody().getTransactionId());
                } else if (msg.getBody().getPsd2HtmlPage() != null && !msg.getBody().getPsd2HtmlPage().isEmpty()) {
                    // The collector gets a new transaction holding only the returned id, which is
                    // all the next screen receives about it.
                    Transaction transaction = new Transaction();
                    transaction.setTransactionID(msg.getBody().getTransactionId());
                    collector.setTransaction(transaction);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("com.garsalio.mpay.transaction_data_collector", collector);
                    bundle.putString("com.garsalio.mpay.PSD2_HTML_PAGE", msg.getBody().getPsd2HtmlPage());

                    launchActivity(TransactionPsd2Activity.class, bundle);
                } else {
                    fetchReceiptTransactionDetail(msg.getBody().getTransactionId());
                }
            }
        }

        @Override
        public void deliverResult(PostPagopaApproveResponse msg, String message) {
            // The positive button of the error dialog opens home, and handleStatusResponse decides
            // the message.
            MessageDialog.ButtonCallback buttonCallback = new MessageDialog.ButtonCallback() {

                @Override
                public boolean onPositiveClick(MessageDialog dialog) {
                    openHomeMainActivity(null);
                    return true;
                }

                @Override
                public boolean onNegativeClick(MessageDialog dialog) {
                    return true;
                }
            };

            handleStatusResponse(msg, message, buttonCallback, false);

            if (collector.isStampTransaction()) {
                Bundle bundle = new Bundle();
                bundle.putString("cta_error", "GRG_005_A_CONFIRM_PAYMENT_ERROR");
                logEvent("", bundle);

            }
        }

        @Override
        public void hideProgress() {
            TransactionConfirmPaymentActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            TransactionConfirmPaymentActivity.this.showProgressIndicator();
        }
    }

    public class PagopaCancelCallback extends ResponseListener<GenericResponse> {

        @Override
        public void onSuccess(GenericResponse msg) {
            // After the server cancel, backToHome opens home, a stamp closes this screen and
            // PagoPa opens the services sheet; any other kind stays.
            if (backToHome) {
                openHomeMainActivity(null);
            } else if (collector.isStampTransaction()) {
                finish();
            } else if (collector.isPagoPaTransaction()) {
                openServicesBottomSheet("PAGOPA");
            }
        }

        @Override
        public void deliverResult(GenericResponse msg, String message) {
            handleErrorResponse(msg, message);
        }

        @Override
        public void hideProgress() {
            TransactionConfirmPaymentActivity.this.dismissProgress(200);
        }

        @Override
        public void onRequestQueued() {
            updateProgress(100);
        }
    }

    /**
     * Opens the receipt whatever the answer. With a body, the receipt collector is built from it.
     * Without one, the id and service type are passed so the receipt screen loads the receipt
     * itself. Both paths set IS_BACK_TO_HOME.
     */
    public class ReceiptTransactionDetailCallback extends ResponseListener<GetReceiptTransactionResponse> {

        /**
         * Id kept for the fallback used when the response has no body.
         */
        private final String transactionId;

        public ReceiptTransactionDetailCallback(String transactionId) {
            this.transactionId = transactionId;
        }

        @Override
        public void onSuccess(GetReceiptTransactionResponse msg) {
            if (msg != null && msg.getBody() != null) {
                TransactionDataCollector collector = new TransactionDataCollector(msg);
                Bundle bundle = new Bundle();
                bundle.putSerializable("com.garsalio.mpay.transaction_data_collector", collector);
                bundle.putBoolean("com.garsalio.mpay.IS_BACK_TO_HOME", true);

                openTransactionReceipt(bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("com.garsalio.mpay.TRANSACTION_ID", transactionId);
                bundle.putString("SERVICE_TYPE", "PAGOPA");
                bundle.putBoolean("com.garsalio.mpay.IS_BACK_TO_HOME", true);

                openTransactionReceipt(bundle);
            }
        }

        @Override
        public void deliverResult(GetReceiptTransactionResponse msg, String message) {
            // Errors take the same two paths as success.
            if (msg != null && msg.getBody() != null) {
                TransactionDataCollector collector = new TransactionDataCollector(msg);
                Bundle bundle = new Bundle();
                bundle.putSerializable("com.garsalio.mpay.transaction_data_collector", collector);
                bundle.putBoolean("com.garsalio.mpay.IS_BACK_TO_HOME", true);

                openTransactionReceipt(bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("com.garsalio.mpay.TRANSACTION_ID", transactionId);
                bundle.putString("SERVICE_TYPE", "PAGOPA");
                bundle.putBoolean("com.garsalio.mpay.IS_BACK_TO_HOME", true);

                openTransactionReceipt(bundle);
            }
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void hideProgress() {
            TransactionConfirmPaymentActivity.this.hideProgress();
        }
    }

    public class PostAltTransactionIdCallback extends ResponseListener<PostAltTransactionIdResponse> {

        @Override
        public void onSuccess(PostAltTransactionIdResponse msg) {
            if (msg != null && msg.getBody() != null) {
                // The posted order replaces the collector's copy before the confirm dialog, whose
                // confirm button sends it with sendAltTransactionId.
                collector.setAltTransaction(msg.getBody().getTransaction());
                showAltConfirmOrderDialog();
            }
        }

        @Override
        public void deliverResult(PostAltTransactionIdResponse msg, String message) {
            Bundle bundle = new Bundle();
            bundle.putString("cta_error", "ALT_013_A_CONFIRM_ORDER_ERROR");
            logEvent("", bundle);

            // Every error first logs ALT_013_A_CONFIRM_ORDER_ERROR. Timeslot errors then end the
            // flow without the timeslot result, and cart expiry shows the expiry dialog for the
            // current order.
            if (message.equals("ALT_TRANSACTION_TIMESLOT_INVALID_403")) {
                showTimeslotInvalidExitDialog();
            } else if (message.equals("ALT_TRANSACTION_CART_EXPIRED_402")) {
                showCartExpiredDialog(collector.getAltTransaction().getId());
            } else {
                handleErrorResponse(msg, message);
            }
        }

        @Override
        public void hideProgress() {
            TransactionConfirmPaymentActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }
    }

}
