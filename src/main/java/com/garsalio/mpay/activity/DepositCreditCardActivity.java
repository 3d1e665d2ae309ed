/*
 * Runs the add-payment-method flow: a PIN from the fragment or the launching intent triggers an
 * insert request, and the returned redirect URL opens in a custom tab for PayPal or inside the
 * fragment otherwise. A confirmed deposit starts polling the new method's status. Polling is a
 * chain of one-shot timer tasks, each sending a silent retrieve request whose callback schedules
 * the next poll, gives up after five pending answers, or ends with a refreshUser code.
 * handleErrorCode maps codes 1012 to 1017, the values the callbacks pass to refreshUser, onto
 * navigation, dialogs or stepping the fragment back. Callbacks share paymentMethod, pin, pollCount
 * and isPolling on the activity, and pausing in onPause or onDestroy leaves isPolling set so that
 * onResume restarts the chain.
 */
package com.garsalio.mpay.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.browser.customtabs.CustomTabsIntent;

import app.network.ResponseListener;
import app.session.SessionManager;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.DepositCreditCardFragment;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.network.message.InsertPaymentMethodRequest;
import com.garsalio.mpay.library.network.message.InsertPaymentMethodResponse;
import com.garsalio.mpay.library.network.message.RemovePaymentMethodRequest;
import com.garsalio.mpay.library.network.message.RemovePaymentMethodResponse;
import com.garsalio.mpay.library.network.message.RetrievePaymentDataRequest;
import com.garsalio.mpay.library.network.message.RetrievePaymentDataResponse;
import com.garsalio.mpay.library.network.message.model.PaymentMethod;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.library.util.LibConstants;
import com.garsalio.mpay.library.util.Log;
import com.garsalio.mpay.utility.AppConfig;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

public class DepositCreditCardActivity extends BaseActivity implements DepositCreditCardFragment.Callback
{
    /**
     * Redirect intent kept by onNewIntent in the PayPal flow, read by checkDepositResult after the
     * custom tab closes and cleared once handed to the fragment.
     */
    private Intent pendingIntent;
    /**
     * Holds at most one pending PollTask, because schedulePoll and stopPolling cancel the previous
     * timer before replacing or dropping it.
     */
    protected Timer pollingTimer;
    protected DepositCreditCardFragment depositFragment;
    protected boolean isRegistration;
    protected boolean isParking;
    /**
     * Taken from the insert response and sent unchanged in every retrieve and remove request, so
     * polling and removal act on the method just created.
     */
    protected PaymentMethod paymentMethod;
    /**
     * May be preset from the launching intent; cleared after a successful insert and whenever the
     * fragment steps back, so a stale PIN is not sent again.
     */
    protected String pin;
    protected String pendingUrl;
    protected boolean isPaypal;
    /**
     * True while the poll chain should continue; pausePolling leaves it true so onResume can
     * restart the chain, and only stopPolling clears it.
     */
    protected boolean isPolling = false;
    /**
     * Counts retrieve responses that carried a payment method; reset to zero on each successful
     * insert.
     */
    protected int pollCount = 0;
    private boolean isNewEnrollment = false;
    protected CustomTabsIntent.Builder customTabsBuilder;

    /**
     * A closed custom tab returns RESULT_CANCELED. Any other code is
     * ignored.
     */
    private void onBrowserResult(ActivityResult result) {
        // The two-second delay gives onNewIntent a chance to store the redirect intent in
        // pendingIntent before checkDepositResult reads it.
        if (result.getResultCode() == RESULT_CANCELED) {
            // Custom tab closed: check the redirect intent after a short delay
            new Handler(Looper.getMainLooper()).postDelayed(this::checkDepositResult, 2000);
        }
    }

    private void checkDepositResult() {
        handleDepositResult(pendingIntent);
    }

    /**
     * Finishes unless the intent's URI contains AppConfig.paymentScheme, compared
     * case-insensitively; a null intent, as when the tab closes before any redirect arrives, also
     * finishes. A matching URI whose host is deposit-success or deposit-error goes whole to the
     * fragment, while any other host is ignored and the activity stays open.
     */
    private void handleDepositResult(Intent intent) {
        if (intent == null || intent.getData() == null ||
                !intent.getData().toString().toLowerCase().contains(AppConfig.paymentScheme.toLowerCase())) {
            finish();
        } else {
            if (intent.getData().getHost() != null && (intent.getData().getHost().equalsIgnoreCase("deposit-success") || intent.getData().getHost().equalsIgnoreCase("deposit-error"))) {
                depositFragment.handleRedirect(intent.getData().toString());
                pendingIntent = null;
            }
        }
    }

    @Override
    protected String getScreenTitle() {
        if (isRegistration) {
            return "Registration-Credit-Card";
        } else {
            return "Profile-Payment-Add";
        }
    }

    @Override
    public void onPinEntered(String pin) {
        // The PIN from the fragment goes straight into a new insert request.
        this.insertPaymentMethod(pin);
    }

    /**
     * The base class handles the code first; each case then navigates and finishes, or steps the
     * fragment back and drops the PIN. Codes with no case get only the registration step-back that
     * runs after the switch.
     */
    @Override
    public void handleErrorCode(UserData userData, int errorCode) {
        super.handleErrorCode(userData, errorCode);

        switch (errorCode) {
            case 1012:
                routeByUserStatus(null);
                finish();
                break;
            case 1013:
                pin = null;
                depositFragment.showPreviousPage();
                break;
            case 1014:
                // Only users without business data outside registration are offered billing setup;
                // everyone else gets a single close dialog that routes to parking or to the card
                // list.
                if (SessionManager.getInstance().getUserData().getBusinessData() == null && !isRegistration) {
                    MessageDialog.SingleButtonCallback callbackPositive = new MessageDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MessageDialog dialog) {
                            if (isParking) {
                                routeByState(null);
                            } else {
                                openProfileCreditCardList();
                            }
                            finish();
                        }
                    };
                    MessageDialog.SingleButtonCallback callBackNeutral = new MessageDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MessageDialog dialog) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("com.garsalio.mpay.IS_UPDATE_BILLING_FLOW", true);
                            openProfileContact(bundle);
                            finish();
                        }
                    };
                    // A new PayPal enrollment skips the dialog and returns the created payment
                    // method to the caller with RESULT_OK.
                    if (isNewEnrollment && isPaypal) {
                        Intent intent = new Intent();
                        intent.putExtra("com.garsalio.mpay.payment_method", (Parcelable) paymentMethod);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else if (isPaypal) {
                        createTripleButtonDialog(R.drawable.alert_success, getString(R.string.configure_paypal_business_billing_question), null, getString(R.string.close), getString(R.string.go_to_profile_billing), null, callbackPositive, callBackNeutral);
                    } else {
                        createTripleButtonDialog(R.drawable.alert_success, getString(R.string.configure_business_billing_question), null, getString(R.string.close), getString(R.string.go_to_profile_billing), null, callbackPositive, callBackNeutral);
                    }
                } else {
                    MessageDialog.ButtonCallback callback = new MessageDialog.ButtonCallback() {
                        @Override
                        public boolean onNegativeClick(MessageDialog dialog) {
                            return true;
                        }

                        @Override
                        public boolean onPositiveClick(MessageDialog dialog) {
                            if (isParking) {
                                routeByState(null);
                            } else {
                                openProfileCreditCardList();
                            }
                            finish();
                            return true;
                        }
                    };
                    if (isPaypal) {
                        showAlertDialog(R.drawable.alert_success, getString(R.string.configure_paypal_business_no_3d), getString(R.string.close), null, callback);
                    } else {
                        showAlertDialog(R.drawable.alert_success, getString(R.string.profile_card_success_no_3d), getString(R.string.close), null, callback);
                    }
                }
                break;
            case 1015:
                openProfileCreditCardList();
                finish();
                break;
            case 1016:
                depositFragment.showPreviousPage();
                pin = null;
                break;
            case 1017:
                routeByUserStatus(null);
                finish();
        }
        // Runs after the switch for every code, including those with no case.
        if (isRegistration) depositFragment.showPreviousPage();
    }

    private void showErrorDialog(String message) {
        ErrorDialogCallback callback = new ErrorDialogCallback(this);
        showAlertDialog(R.drawable.alert_error, message, getString(R.string.close), null, callback);
    }

    private void openCustomTab(String url) {
        customTabsBuilder = new CustomTabsIntent.Builder();
        CustomTabsIntent customTabsIntent = customTabsBuilder.build();
        customTabsIntent.intent.setData(Uri.parse(url));
        // Launching through resultLauncher3 routes the tab's close back to onBrowserResult.
        resultLauncher3.launch(customTabsIntent.intent);
    }

    /**
     * Registered as a field initializer, so registration happens while the activity is created and
     * before it starts, as the Activity Result API requires.
     */
    ActivityResultLauncher<Intent> resultLauncher3 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onBrowserResult(result));

    @Override
    public void onDepositSucceeded() {
        startPolling();
    }

    @Override
    public void onDepositFailed(String message) {
        // Posted to the UI thread so the dialog is shown from the main thread whichever thread
        // reports the failure.
        runOnUiThread(() -> showErrorDialog(message));
    }

    /**
     * Sends only the method type, the PIN as new PIN and a 3-D Secure flag; the server returns the
     * created method and its redirect URL.
     */
    public void insertPaymentMethod(String pin) {
        PaymentMethod method = new PaymentMethod();
        if (!isPaypal) {
            method.setType("credit_card");
        } else {
            method.setType("paypal");
        }

        InsertPaymentMethodRequest request = new InsertPaymentMethodRequest();
        request.getBody().setNewPin(pin);
        request.getBody().setPaymentMethod(method);
        request.getBody().setUse3dsecure(true);
        getHelper().insertPaymentMethod(request, new InsertPaymentCallback());
    }

    public class InsertPaymentCallback extends ResponseListener<InsertPaymentMethodResponse> {

        @Override
        public void onRequestQueued() {
            DepositCreditCardActivity.this.hideProgress();
        }

        @Override
        public void hideProgress() {
            DepositCreditCardActivity.this.showProgressIndicator();
        }

        @Override
        public void deliverResult(InsertPaymentMethodResponse response, String message) {
            // A transaction error code with a non-negative attempts count shows the remaining PIN
            // attempts; every other failure, including a null response, goes to
            // handleErrorResponse.
            if (response != null && response.getStatus() != null && Arrays.asList(LibConstants.transactionErrorCodes).contains(message)) {
                if (response.getBody() != null && response.getBody().getCheckPinAttemptsLeft() >= 0) {
                    showResponseError(response.getBody().getCheckPinAttemptsLeft(), response);
                } else {
                    handleErrorResponse(response, message);
                }
            } else {
                handleErrorResponse(response, message);
            }
        }

        @Override
        public void onSuccess(InsertPaymentMethodResponse response) {
            depositFragment.showNextPage();
            // Kept for the polling and removal requests that follow.
            paymentMethod = response.getBody().getPaymentMethod();
            try {
                // The redirect URL arrives base64-encoded and is decoded to a UTF-8 string; a
                // malformed value throws, is logged and ends in showSystemErrorWithRetry(false).
                String message = new String(Base64.decode(response.getBody().getRedirectUrl(), Base64.DEFAULT), StandardCharsets.UTF_8);
                if (isPaypal) {
                    openCustomTab(message);
                } else {
                    depositFragment.loadUrl(message);
                }
            } catch (Exception exception) {
                Log.logException(exception);
                showSystemErrorWithRetry(false);
            }
            // Reset here so the coming poll chain gets a fresh count of five.
            pollCount = 0;
            pin = null;
        }
    }

    /**
     * Removes the method created by the last insert; called from the polling-end dialog and from
     * the error dialog.
     */
    public void removePaymentMethod() {
        RemovePaymentMethodRequest request = new RemovePaymentMethodRequest();
        request.getBody().setPaymentMethod(paymentMethod);
        getHelper().removePaymentMethod(request, new RemovePaymentCallback());
    }

    public class RemovePaymentCallback extends ResponseListener<RemovePaymentMethodResponse> {

        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void hideProgress() {
            DepositCreditCardActivity.this.hideProgress();
        }

        @Override
        public void deliverResult(RemovePaymentMethodResponse response, String message) {
            // Failure and success are handled alike: registration steps back and drops the PIN,
            // otherwise the user is refreshed with 1016.
            if (isRegistration) {
                depositFragment.showPreviousPage();
                pin = null;
            } else {
                refreshUser(1016);
            }
        }

        @Override
        public void onSuccess(RemovePaymentMethodResponse response) {
            if (isRegistration) {
                depositFragment.showPreviousPage();
                pin = null;
            } else {
                refreshUser(1016);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isRegistration = getIntent().getBooleanExtra("com.garsalio.mpay.is_registration", false);
        isParking = getIntent().getBooleanExtra("com.garsalio.mpay.is_parking", false);
        isNewEnrollment = getIntent().getBooleanExtra("com.garsalio.mpay.IS_NEW_ENROLLMENT_DS", false);
        // A PIN passed in the intent is kept in the field until an insert succeeds or the fragment
        // steps back.
        if (getIntent().hasExtra("com.garsalio.mpay.PIN")) {
            pin = getIntent().getStringExtra("com.garsalio.mpay.PIN");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_call_center, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending timer so no poll fires after the activity is gone.
        if (isPolling) pausePolling();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        if (isPaypal) {
            // Only the PayPal flow keeps the intent, for checkDepositResult to read after the tab
            // closes.
            pendingIntent = intent;
        }
        super.onNewIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_call_center_call) {
            showCallCenterDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isPolling) pausePolling();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes a chain that pausePolling left marked active; pollCount is not reset, so pauses
        // do not extend the five-response limit.
        if (isPolling) startPolling();
    }

    //-------------------------------------------------------------------------------------------
    //------------------------------------- PAYMENT POLLING -------------------------------------
    //-------------------------------------------------------------------------------------------

    public void pausePolling() {
        // Keeps isPolling true, unlike stopPolling, so that onResume knows to restart the chain.
        isPolling = true;
        hideProgress();
        if (pollingTimer != null) pollingTimer.cancel();
    }

    public class RetrievePaymentCallback extends ResponseListener<RetrievePaymentDataResponse> {

        /**
         * True for timer-driven polls: no progress changes, and only then do final statuses
         * trigger dialogs or refreshes.
         */
        private final boolean silent;

        public RetrievePaymentCallback(boolean silent) {
            this.silent = silent;
        }

        @Override
        public void onRequestQueued() {
            if (!silent) showProgressIndicator();
        }

        @Override
        public void hideProgress() {
            if (!silent) DepositCreditCardActivity.this.hideProgress();
        }

        @Override
        public void deliverResult(RetrievePaymentDataResponse response, String message) {
            // Any failed retrieve ends the chain after the error is handled.
            handleErrorResponse(response, message);
            stopPolling();
        }

        @Override
        public void onSuccess(RetrievePaymentDataResponse response) {
            if (response.getBody() != null && response.getBody().getPaymentData() != null && response.getBody().getPaymentData().getFirstPaymentMethod() != null) {
                PaymentMethod method = response.getBody().getPaymentData().getFirstPaymentMethod();
                Log.logDebug("STATUS : " + method.getStatus());

                // Incremented only for responses that carry a method; a response without one
                // leaves polling as it was and schedules nothing.
                pollCount += 1;

                // Status 0 continues while isPolling holds and fewer than five answers have come:
                // the fifth status-0 answer makes pollCount 5, so polling stops and the retry
                // dialog appears.
                if (method.getStatus() == 0) {
                    if (isPolling && pollCount < 5) {
                        startPolling();
                    } else {
                        stopPolling();
                        showPollingEndDialog();
                    }
                } else if (method.getStatus() == 4) {
                    Log.logDebug("POLLING END - STATUS ERROR");
                    stopPolling();
                    // Close refreshes with 1013 during registration and with 1015 otherwise.
                    MessageDialog.ButtonCallback callback = new MessageDialog.ButtonCallback() {
                        @Override
                        public boolean onNegativeClick(MessageDialog dialog) {
                            return true;
                        }

                        @Override
                        public boolean onPositiveClick(MessageDialog dialog) {
                            if (isRegistration) {
                                refreshUser(1013);
                            } else {
                                refreshUser(1015);
                            }
                            return true;
                        }
                    };
                    // Only a silent poll shows this dialog; a manual retry that sees status 4 just
                    // stops polling.
                    if (silent)
                        showAlertDialog(R.drawable.alert_error, method.getMessage(), getString(R.string.close), null, callback);

                } else if (method.getStatus() == 1 || method.getStatus() == 2) {
                    stopPolling();
                    Log.logDebug("POLLING END - STATUS SUCCESS");
                    // Statuses 1 and 2 refresh with 1012 in registration or 1014 otherwise, but
                    // only on the silent path.
                    if (silent) {
                        if (isRegistration) {
                            refreshUser(1012);
                        } else refreshUser(1014);
                    }
                }
            }
        }
    }

    private void showPollingEndDialog() {
        // The negative button removes the method so the deposit can be retried; the positive
        // button polls once more, visibly.
        MessageDialog.ButtonCallback callBack = new MessageDialog.ButtonCallback() {
            @Override
            public boolean onNegativeClick(MessageDialog dialog) {
                removePaymentMethod();
                dialog.dismiss();
                return true;
            }

            @Override
            public boolean onPositiveClick(MessageDialog dialog) {
                // pollCount is not reset and isPolling is already false, so another status-0
                // answer stops again and reopens this dialog.
                retrievePaymentData(false);
                dialog.dismiss();
                return true;
            }
        };

        showAlertDialog(R.drawable.alert_info, getString(R.string.credit_card_deposit_polling_end), getString(R.string.credit_card_deposit_retry_polling), getString(R.string.credit_card_deposit_retry_deposit), callBack);
    }

    public void retrievePaymentData(boolean silent) {
        RetrievePaymentDataRequest request = new RetrievePaymentDataRequest();
        request.getBody().setPaymentMethod(paymentMethod);
        getHelper().retrievePaymentData(request, new RetrievePaymentCallback(silent));
    }

    public void schedulePoll() {
        if (pollingTimer != null) pollingTimer.cancel();
        // A non-daemon timer runs a single task after AppConfig.requestTimeoutMs; each answer
        // schedules the next poll rather than the timer repeating.
        pollingTimer = new Timer("alertTimer", false);
        PollTask task = new PollTask();
        pollingTimer.schedule(task, AppConfig.requestTimeoutMs);
    }

    public void startPolling() {
        // The progress indicator stays up across the whole chain until stopPolling or pausePolling
        // hides it.
        showProgressIndicator();
        isPolling = true;
        schedulePoll();
    }

    public void stopPolling() {
        isPolling = false;
        hideProgress();
        if (pollingTimer != null) pollingTimer.cancel();
    }

    /**
     * Runs on the Timer's thread, not the main thread, and only issues the silent retrieve
     * request.
     */
    private class PollTask extends TimerTask {

        @Override
        public void run() {
            retrievePaymentData(true);
        }
    }
}
