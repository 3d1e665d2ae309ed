/*
 * Drives a Multicard enrollment from the first request to a final card status. An insert request
 * (new card) or a verify request (card given in the intent) returns an operation id.
 * refreshUser(2222) then leads to the matching case in handleErrorCode, which opens one of two
 * loyalty SDK screens through the activity-result launchers at the end of the class. A successful
 * new-card enrollment starts polling: a one-shot Timer calls retrievePaymentData after
 * AppConfig.requestTimeoutMs, and each successful response either ends the flow on a final status
 * or schedules the next try, up to five responses. The fields polling, timer and pollCount are
 * shared by the lifecycle hooks, the timer task and the callbacks, so onPause and onResume can
 * suspend and resume the cycle.
 */
package com.garsalio.mpay.activity.multicard;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.garsalio.enilive.R;
import com.garsalio.mpay.activity.BaseEmporiumActivity;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.network.message.InsertMulticardRequest;
import com.garsalio.mpay.library.network.message.InsertMulticardResponse;
import com.garsalio.mpay.library.network.message.RetrievePaymentDataRequest;
import com.garsalio.mpay.library.network.message.RetrievePaymentDataResponse;
import com.garsalio.mpay.library.network.message.model.PaymentMethod;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.library.util.Log;
import com.garsalio.mpay.utility.AppConfig;

import app.network.ResponseListener;
import app.session2.AppSession;

import it.reply.loyalty.card.sdk.Result;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Enrolls a Multicard. It sends an insert request for a new card, or a verify request for a card
 * passed in the "com.garsalio.mpay.payment_method" extra. Then it runs the loyalty SDK screen and polls
 * payment data until the card reaches a final status.
 */
public class MulticardEnrollmentActivity extends BaseEmporiumActivity {

    /**
     * True while a polling cycle is active or paused; onResume restarts the timer only when it is
     * set, and stopPolling is the one place in this class that clears it.
     */
    protected boolean polling = false;
    /**
     * The single pending one-shot timer; the old one is cancelled before each reschedule, so at
     * most one PollingTask from this field is waiting.
     */
    protected Timer timer;
    /**
     * Counts successful payment-data responses across polling cycles; startPolling does not reset
     * it, and only the retry button of the polling-end dialog sets it back to zero.
     */
    protected int pollCount = 0;
    /**
     * Card returned by the insert request; it is the payment method sent in every payment-data
     * request.
     */
    protected PaymentMethod responsePaymentMethod;
    private boolean registrationFlow;
    private boolean eniPeople;
    /**
     * Card to verify, read from the intent; when non-null the activity takes the verify and
     * complete-enrollment path instead of insert and poll.
     */
    private PaymentMethod paymentMethod;
    /**
     * Operation id from the last insert or verify response, passed to the SDK screen launches and
     * their retries.
     */
    private String operationId;
    /**
     * One retry shared by both launchers: the first 1300, 1400 or 2400 result relaunches the SDK
     * screen, and any later one shows the error dialog instead.
     */
    private boolean canRetry = true;

    // Handles the code passed to refreshUser once the user data has been refreshed
    @Override
    public void handleErrorCode(UserData userData, int errorCode) {
        // Each case matches a value passed to refreshUser in this class; a code with no case does
        // nothing.
        switch (errorCode) {
            case 1015:
                openProfileCreditCardList();
                finish();  // finish MulticardEnrollmentActivity
                break;

            // Reached after an insert or verify success; whether paymentMethod is set picks the
            // SDK screen, and the launcher passed along receives its result.
            case 2222:
                if (paymentMethod != null) {
                    completeMulticardEnrollment(paymentMethod.getDpan(), operationId, completeEnrollLauncher);
                } else {
                    startMulticardEnrollment(operationId, enrollLauncher);
                }
                break;

            // 1014 is only sent outside the registration flow after a valid status; the activity
            // stays open until the close button opens the card list.
            case 1014:
                showAlertDialog(R.drawable.alert_success, eniPeople ? getString(R.string.successfull_enipeople_enrollment) : getString(R.string.successfull_multicard_enrollment),
                        getString(R.string.close), null, new MessageDialog.ButtonCallback() {
                            @Override
                            public boolean onPositiveClick(MessageDialog dialog) {
                                openProfileCreditCardList();
                                finish();  // finish MulticardEnrollmentActivity
                                return true;
                            }

                            @Override
                            public boolean onNegativeClick(MessageDialog dialog) {
                                return true;
                            }
                        });
                break;

            // 1012 comes from the registration flow, for a valid or a still-unverified card;
            // routeByUserStatus chooses the next screen and this one closes.
            case 1012:
                routeByUserStatus(null);
                finish();  // finish MulticardEnrollmentActivity
                break;
            // 1013 is the registration-flow answer to an invalid card and only closes the screen.
            case 1013:
                finish();
                break;
        }
    }

    @Override
    protected String getScreenTitle() {
        return null;
    }

    /**
     * When no update is requested the loyalty SDK is initialised first, and onLoyaltyInitCompleted
     * makes the same verify-or-insert choice; otherwise the choice is made here at once.
     */
    public void init() {

        if (!AppSession.getInstance().isUpdateRequested()) {
            startLoyaltyInit(true, false, -1, true);
        } else {
            if (paymentMethod != null) {
                verifyExistingCard();
            } else {
                startEnrollment();
            }
        }
    }

    /**
     * Called when the enrollment SDK screen reports 1000; payment data is then polled until the
     * new card reaches a final status.
     */
    public void onInsertSuccess() {
        startPolling();
    }

    private void verifyExistingCard() {
        verifyMulticard();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multicard_enrollment);
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.set_payment_method);

        // Check if registration flow
        registrationFlow = getIntent().getBooleanExtra("com.garsalio.mpay.is_registration", false);

        eniPeople = getIntent().getBooleanExtra("IS_ENI_PEOPLE",false);

        // paymentMethod stays null unless the extra is present, and null selects the insert path
        // in init.
        if (getIntent() != null && getIntent().getExtras() != null
                && getIntent().getExtras().containsKey("com.garsalio.mpay.payment_method")) {
            paymentMethod = (PaymentMethod) getIntent().getExtras().getSerializable("com.garsalio.mpay.payment_method");
        }

        init();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Check if registration flow
        registrationFlow = intent.getBooleanExtra("com.garsalio.mpay.is_registration", false);

        eniPeople = intent.getBooleanExtra("IS_ENI_PEOPLE",false);

        // Check if payment method exists in order to verify.
        if (intent.getExtras() != null && intent.getExtras().containsKey("com.garsalio.mpay.payment_method")) {
            paymentMethod = (PaymentMethod) intent.getExtras().getSerializable("com.garsalio.mpay.payment_method");
        }

        // Every new intent starts a fresh request through init.
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            default:
                break;
        }

        return false;

    }

    @Override
    public void onPause() {
        super.onPause();

        // pausePolling keeps the flag set, so the matching check in onResume can restart the
        // cycle.
        if (polling) {
            pausePolling();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resuming schedules a new timer without resetting pollCount, so a paused cycle keeps its
        // count toward five.
        if (polling) {
            startPolling();
        }
    }

    public void insertMulticard() {
        final InsertMulticardRequest request = new InsertMulticardRequest();
        getHelper().insertMulticard(request, new InsertCallback());
    }

    public void verifyMulticard() {
        final InsertMulticardRequest request = new InsertMulticardRequest();
        // Same endpoint as insert, with verify set; VerifyCallback stores only the operation id
        // and leaves responsePaymentMethod unchanged.
        request.getBody().setVerify(true);
        getHelper().insertMulticard(request, new VerifyCallback());
    }

    public void startEnrollment() {
        insertMulticard();
    }

    public void pausePolling() {
        // The flag is set rather than cleared so onResume restarts polling; only the pending timer
        // is cancelled.
        polling = true;
        hideProgress();
        if (timer != null) {
            timer.cancel();
        }
    }

    public void retrievePaymentData(boolean isPollingRequest) {
        final RetrievePaymentDataRequest request = new RetrievePaymentDataRequest();
        // The flag changes what the callback does: progress handling, the invalid-card dialog and
        // the refresh after a valid status.
        request.getBody().setPaymentMethod(responsePaymentMethod);

        final RetrievePaymentDataCallback callback = new RetrievePaymentDataCallback(isPollingRequest);
        getHelper().retrievePaymentData(request, callback);
    }

    public void schedulePollingTimer() {
        // Cancelling the old Timer first keeps a single pending task when startPolling runs again,
        // for instance from onResume.
        if (timer != null) {
            timer.cancel();
        }
        // Non-daemon Timer with one delayed, non-repeating task; the next request is only
        // scheduled when a response calls startPolling again.
        timer = new Timer("alertTimer", false);
        final PollingTask pollingTask = new PollingTask();
        timer.schedule(pollingTask, AppConfig.requestTimeoutMs);
    }

    /**
     * Result of the insert request for a new card.
     */
    public class InsertCallback extends ResponseListener<InsertMulticardResponse> {

        @Override
        public void hideProgress() {
            MulticardEnrollmentActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            MulticardEnrollmentActivity.this.showProgressIndicator();
        }

        @Override
        public void deliverResult(InsertMulticardResponse response, String error) {
            handleErrorResponse(response, error);
        }

        @Override
        public void onSuccess(InsertMulticardResponse response) {
            // Kept for retrievePaymentData, which sends this card on every poll.
            responsePaymentMethod = response.getBody().getPaymentMethod();
            operationId = response.getBody().getOperationId();
            // 2222 leads handleErrorCode to open the SDK enrollment screen with this operation id,
            // since paymentMethod is null on this path.
            refreshUser(2222);
        }
    }

    private class PollingTask extends TimerTask {

        @Override
        public void run() {
            // Runs on the Timer's thread; the request is marked as polling, so its callback leaves
            // the progress indicator alone and reacts to final statuses.
            retrievePaymentData(true);
        }
    }

    /**
     * Shows progress, marks the cycle active and waits one request timeout before the next
     * payment-data call.
     */
    public void startPolling() {
        showProgressIndicator();
        polling = true;
        schedulePollingTimer();
    }

    @Override
    public void onLoyaltyInitCompleted() {
        if (paymentMethod != null) { // Invoke Verify if PaymentMethod is retrieved from intent.
            verifyExistingCard();
        } else {                     // Invoke insert call for new multicard enrollment.
            startEnrollment();
        }
    }

    /**
     * The only place that clears polling; after it, neither onResume nor the repeat check
     * schedules another request.
     */
    public void stopPolling() {
        polling = false;
        hideProgress();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Result of one payment-data request; pollingRequest decides whether this request drives the
     * progress indicator and whether final statuses bring dialogs and user refreshes.
     */
    public class RetrievePaymentDataCallback extends ResponseListener<RetrievePaymentDataResponse> {

        private final boolean pollingRequest;

        public RetrievePaymentDataCallback(boolean pollingRequests) {
            this.pollingRequest = pollingRequests;
        }

        @Override
        public void hideProgress() {
            // Polling requests leave the indicator to startPolling and stopPolling, so it stays
            // visible between timer ticks.
            if (!pollingRequest) {
                MulticardEnrollmentActivity.this.hideProgress();
            }
        }

        @Override
        public void onRequestQueued() {
            if (!pollingRequest) {
                MulticardEnrollmentActivity.this.showProgressIndicator();
            }
        }

        @Override
        public void deliverResult(RetrievePaymentDataResponse response, String error) {
            // Any failed request ends the polling cycle after handleErrorResponse.
            handleErrorResponse(response, error);
            stopPolling();
        }

        @Override
        public void onSuccess(RetrievePaymentDataResponse response) {

            // Counted on every successful response, including empty lists and unknown statuses.
            pollCount++;

            //verify empty list
            if (response.getBody() != null && response.getBody().getPaymentData() != null && response.getBody().getPaymentData().getPaymentMethodList() != null && !response.getBody().getPaymentData().getPaymentMethodList().isEmpty()) {

                // Only the first method in the list is checked.
                PaymentMethod paymentMethod = (PaymentMethod) response.getBody().getPaymentData().getPaymentMethodList().get(0);
                Log.logDebug("STATUS : " + paymentMethod.getStatus());

                if (paymentMethod.getStatus() == 0) { // Status = 0: Payment method not verified.
                    if (registrationFlow) {
                        refreshUser(1012);
                    } else { // Steer to ResultActivity.
                        // The result screen reads this payment method and, with status 0, offers
                        // to verify now or later.
                        Bundle b = new Bundle();
                        b.putSerializable("com.garsalio.mpay.payment_method", paymentMethod);
                        launchActivity(MulticardEnrollmentResultActivity.class, b);
                        finish(); // finish MulticardEnrollmentActivity
                    }

                    return;
                } else if (paymentMethod.getStatus() == 4) { // Status = 4: Payment method invalid, show error message.
                    Log.logDebug("POLLING END - STATUS ERROR");
                    stopPolling();

                    // On close, the registration flow exits through 1013 and other flows open the
                    // card list through 1015.
                    MessageDialog.ButtonCallback callBack = new MessageDialog.ButtonCallback() {
                        @Override
                        public boolean onPositiveClick(MessageDialog dialog) {
                            if (registrationFlow)
                                refreshUser(1013);
                            else
                                refreshUser(1015);
                            return true;
                        }

                        @Override
                        public boolean onNegativeClick(MessageDialog dialog) {
                            return true;
                        }
                    };

                    // Only polling requests show the dialog; polling has already stopped either
                    // way.
                    if (pollingRequest) {
                        showAlertDialog(R.drawable.alert_error,
                                paymentMethod.getMessage(),
                                getString(R.string.close),
                                null,
                                callBack);
                    }

                    return;
                } else if (paymentMethod.getStatus() == 1 || paymentMethod.getStatus() == 2) { //Status 1 OR Status 2: Payment method valid, stop polling.
                    stopPolling();

                    Log.logDebug("POLLING END - STATUS SUCCESS");
                    Log.logDebug("mIsPollingRequest: " + pollingRequest);
                    Log.logDebug("mIsRegistrationFlow: " + registrationFlow);
                    // Outside registration, 1014 shows the success dialog before opening the card
                    // list; in registration, 1012 leaves routing to routeByUserStatus.
                    if (pollingRequest) {
                        if (registrationFlow) {
                            refreshUser(1012);
                        } else {
                            refreshUser(1014);
                        }
                    }
                    return;
                }
                // Any other status goes on to the repeat check below, like an empty list.
            }

            // Repeat polling for 5 times only
            if (polling && pollCount < 5) {
                startPolling();
            } else {
                stopPolling();
                showPollingEndDialog();
            }
        }
    }

    /**
     * Lets the user restart polling or give up after five responses without a final status.
     */
    private void showPollingEndDialog() {
        MessageDialog.ButtonCallback pollingEndCallback = new MessageDialog.ButtonCallback() {
            @Override
            public boolean onPositiveClick(final MessageDialog dialog) {
                // Restart polling
                pollCount = 0;
                polling = true;
                showProgressIndicator();
                retrievePaymentData(true);
                dialog.dismiss();
                return true;
            }

            @Override
            public boolean onNegativeClick(final MessageDialog dialog) {
                // Giving up closes the screen without checking the card's status again.
                dialog.dismiss();
                finish();  // finish MulticardEnrollmentActivity

                return true;
            }
        };

        showAlertDialog(R.drawable.alert_info,
                getString(R.string.credit_card_deposit_polling_end),
                getString(R.string.credit_card_deposit_retry_polling),
                getString(R.string.credit_card_deposit_retry_deposit),
                pollingEndCallback);
    }


    /**
     * Result of the verify request for a card passed in the intent.
     */
    public class VerifyCallback extends ResponseListener<InsertMulticardResponse> {

        @Override
        public void hideProgress() {
            MulticardEnrollmentActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            MulticardEnrollmentActivity.this.showProgressIndicator();
        }

        @Override
        public void deliverResult(InsertMulticardResponse response, String error) {
            handleErrorResponse(response, error);
        }

        @Override
        public void onSuccess(InsertMulticardResponse response) {
            // Only the operation id is stored; 2222 then picks the complete-enrollment screen
            // because paymentMethod is set.
            operationId = response.getBody().getOperationId();
            refreshUser(2222);
        }
    }

    /**
     * Receives the result of the SDK enrollment screen for a new card.
     */
    ActivityResultLauncher<Intent> enrollLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // No data or no result extra closes the activity without a dialog.
                    if (result.getData() == null || !result.getData().hasExtra("MC_CARD_ENROLLMENT_RESULT")) {
                        finish();
                        return;
                    }

                    Bundle bundleResult = result.getData().getExtras();
                    Result loyaltyResult = (Result) bundleResult.getSerializable("MC_CARD_ENROLLMENT_RESULT");

                    // Status codes are strings from the SDK Result; 1000 starts polling.
                    switch (loyaltyResult.getStatusCode()) {
                        case "1000":
                            onInsertSuccess();
                            break;
                        case "1300":
                        case "1400":
                        case "2400":
                            // The retry relaunches with the same operationId; once canRetry is
                            // cleared, a second failure of this kind ends in the error dialog.
                            if (canRetry) {
                                canRetry = false;
                                startLoyaltyInitWithVoucher(operationId, enrollLauncher);
                            } else {
                                handleLoyaltyError(loyaltyResult.getStatusCode(), true, new MessageDialog.ButtonCallback() {
                                    @Override
                                    public boolean onPositiveClick(MessageDialog dialog) {
                                        finish();
                                        return true;
                                    }

                                    @Override
                                    public boolean onNegativeClick(MessageDialog dialog) {
                                        return false;
                                    }
                                });
                            }
                            break;

                        case "4300":
                        case "5800":
                            // 4300 and 5800 are passed as ERROR_TYPE, and
                            // MulticardEnrollmentResultActivity picks its error text from that
                            // value.
                            Bundle bundle = new Bundle();
                            bundle.putString("com.garsalio.mpay.ERROR_TYPE", loyaltyResult.getStatusCode());
                            launchActivity(MulticardEnrollmentResultActivity.class, bundle);
                            finish();   // finish MulticardEnrollmentActivity
                            break;

                        // Any other code shows the SDK error, and the positive button finishes the
                        // activity.
                        default:
                            handleLoyaltyError(loyaltyResult.getStatusCode(), true, new MessageDialog.ButtonCallback() {
                                @Override
                                public boolean onPositiveClick(MessageDialog dialog) {
                                    finish();
                                    return true;
                                }

                                @Override
                                public boolean onNegativeClick(MessageDialog dialog) {
                                    return false;
                                }
                            });
                    }
                }
            });

    /**
     * Receives the result of the complete-enrollment screen for a card taken from the intent; it
     * matches enrollLauncher except for what it does on success.
     */
    ActivityResultLauncher<Intent> completeEnrollLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getData() == null || !result.getData().hasExtra("MC_CARD_COMPLETE_ENROLLMENT_RESULT")) {
                        finish();
                        return;
                    }

                    Bundle bundleResult = result.getData().getExtras();
                    Result loyaltyResult = (Result) bundleResult.getSerializable("MC_CARD_COMPLETE_ENROLLMENT_RESULT");

                    switch (loyaltyResult.getStatusCode()) {
                        case "1000":
                            // Success needs no polling: after the animation the user data is
                            // refreshed and the card list opened.
                            showAnimationDialog(() -> completeAfterAnimation());
                            break;
                        case "1400":
                        case "2400":
                        case "1300":
                            if (canRetry) {
                                canRetry = false;
                                // paymentMethod is non-null here, since handleErrorCode only uses
                                // this launcher when it is set.
                                startLoyaltyInitWithCode(paymentMethod.getDpan(), operationId, completeEnrollLauncher);
                            } else {
                                handleLoyaltyError(loyaltyResult.getStatusCode(), true, new MessageDialog.ButtonCallback() {
                                    @Override
                                    public boolean onPositiveClick(MessageDialog dialog) {
                                        finish();
                                        return true;
                                    }

                                    @Override
                                    public boolean onNegativeClick(MessageDialog dialog) {
                                        return false;
                                    }
                                });
                            }
                            break;
                        case "5800":
                        case "4300":
                            Bundle bundle = new Bundle();
                            bundle.putString("com.garsalio.mpay.ERROR_TYPE", loyaltyResult.getStatusCode());
                            launchActivity(MulticardEnrollmentResultActivity.class, bundle);
                            finish();
                            break;
                        default:
                            handleLoyaltyError(loyaltyResult.getStatusCode(), true, new MessageDialog.ButtonCallback() {
                                @Override
                                public boolean onPositiveClick(MessageDialog dialog) {
                                    finish();
                                    return true;
                                }

                                @Override
                                public boolean onNegativeClick(MessageDialog dialog) {
                                    return false;
                                }
                            });
                    }
                }

                private void onCompleteDataLoaded(UserData userData) {
                    openProfileCreditCardList();
                }

                // Runs once the success animation ends; the card list opens only after
                // refreshUserData hands back the user data.
                private void completeAfterAnimation() {
                    refreshUserData(userData -> onCompleteDataLoaded(userData), false);
                }
            });
}
