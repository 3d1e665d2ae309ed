/*
 * Runs a payment-method selection screen in one of three modes taken from intent extras:
 * registration, unification, or the plain profile flow when neither flag is set. On start and on
 * each new intent, it binds the embedded fragment at once if the session user already has migrated
 * payment methods. Otherwise it requests the user's other payment methods and binds once that
 * request succeeds or fails. The fragment reports the user's choice through the Callback methods,
 * which either open another screen or send a request whose inner listener shows progress, passes
 * errors to handleErrorResponse, and on success refreshes user data or opens the added screen.
 * subViewShown records that the new-method info is showing, so back and menu presses first return
 * to the list; leaving registration or unification logs the user out and opens login.
 */
package com.garsalio.mpay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import app.network.ResponseListener;
import app.session.SessionManager;
import app.session2.AppSession;
import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.CopyOtherPaymentMethodsResultDialog;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.fragment.PaymentMethodSelectionFragment;
import com.garsalio.mpay.fragment.SolraBexDialog;
import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.message.ClonePaymentMethodRequest;
import com.garsalio.mpay.library.network.message.CopyOtherPaymentMethodsRequest;
import com.garsalio.mpay.library.network.message.CopyOtherPaymentMethodsResponse;
import com.garsalio.mpay.library.network.message.ListOtherPaymentMethodsRequest;
import com.garsalio.mpay.library.network.message.ListOtherPaymentMethodsResponse;
import com.garsalio.mpay.library.network.message.SkipPaymentMethodConfigurationRequest;
import com.garsalio.mpay.library.network.message.SkipPaymentMethodConfigurationResponse;
import com.garsalio.mpay.library.network.message.UpdateGooglePayEnrolledStatusRequest;
import com.garsalio.mpay.library.network.message.UpdateSolrabexEnrolledStatusRequest;
import com.garsalio.mpay.library.network.message.UpdateSolrabexEnrolledStatusResponse;
import com.garsalio.mpay.library.network.message.model.CardCopyResult;
import com.garsalio.mpay.library.network.message.model.CardToCopy;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.library.util.Log;
import com.garsalio.mpay.utility.ExternalAppLauncher;
import com.garsalio.mpay.utility.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class PaymentMethodSelectionActivity
    extends BaseEmporiumActivity
    implements PaymentMethodSelectionFragment.Callback,
    CopyOtherPaymentMethodsResultDialog.ButtonCallback
{
    /**
     * Fetched again from the fragment manager on every bindSelectionFragment call and stays null
     * until the first bind finds the fragment.
     */
    private PaymentMethodSelectionFragment selectionFragment;

    /**
     * Set by onNewMethod while the fragment shows the new-method info; while true, back or any
     * menu item other than call center rebinds the list instead of leaving.
     */
    private boolean subViewShown = false;
    /**
     * Cards returned by the other-methods request; null until that request succeeds or fails, and
     * an empty list means nothing to import; the fragment's payment method section is visible only
     * when this list is non-empty.
     */
    private List<CardCopyResult> otherPaymentMethods;
    /**
     * Limit passed with the cards to the fragment; it stays 0 when the list response has no body.
     */
    private int maxSelectable;
    private boolean cardsLoaded;
    private boolean registrationFlow;
    private boolean unificationFlow;
    /**
     * Extra forwarded only to credit card registration in the registration flow.
     */
    private String pin;

    @Override
    protected String getScreenTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_payment_method_selection);
        // The flags must be read before they choose the toolbar icon and title below; this call
        // may also bind the fragment, so it runs after setContentView has created the layout.
        readIntentExtras(getIntent());
        // Registration uses the base toolbar setup, unification shows a close icon, and the
        // profile flow shows an up arrow.
        if (registrationFlow) {
            initToolbar();
        } else if (unificationFlow) {
            setToolbarIcon(R.drawable.ic_close_white);
        } else {
            setToolbarIcon(R.drawable.ic_ab_up);
        }
        setTitleRes(registrationFlow ? R.string.payments_and_billing : R.string.set_payment_method);
        // Only the registration flow logs the page_enter analytics event with its CTA code.
        if (this.registrationFlow) {
            Bundle extras = new Bundle();
            extras.putString("cta_enter", "PGFTT_001_ENTER");
            logAnalyticsEvent("page_enter", extras);
        }
        // The first back press while the info subview shows only restores the icon and rebinds the
        // list; registration then gets the close icon here, not the initToolbar setup used in
        // onCreate.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (subViewShown) {
                    subViewShown = false;
                    if (registrationFlow || unificationFlow) {
                        setToolbarIcon(R.drawable.ic_close_white);
                    } else {
                        setToolbarIcon(R.drawable.ic_ab_up);
                    }
                    bindSelectionFragment();
                    return;
                }
                // Leaving registration or unification ends the session in this order: logout with
                // a reason, reset the app session, then open login; the profile flow just
                // finishes.
                if (registrationFlow || unificationFlow) {
                    SessionManager.getInstance().logout("LOGOUT_DURING_REGISTRATION");
                    AppSession.getInstance().resetSession();
                    PaymentMethodSelectionActivity.this.openSingleCustomerLogin();
                } else {
                    PaymentMethodSelectionActivity.this.finish();
                }
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Registration shows a close menu, and the other flows show a call center entry.
        if (this.registrationFlow) {
            getMenuInflater().inflate(R.menu.menu_close, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_call_center, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the flags, pin and card binding are refreshed here; the toolbar icon and title
        // chosen in onCreate are not recomputed for the new intent.
        readIntentExtras(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The call center item always opens its dialog; any other item while the subview shows
        // returns to the list whatever its id; otherwise only home or close leave the screen.
        if (item.getItemId() == R.id.menu_call_center_call) {
            showCallCenterDialog();
        } else {
            if (subViewShown) {
                subViewShown = false;
                if (registrationFlow) {
                    initToolbar();
                } else if (unificationFlow) {
                    setToolbarIcon(R.drawable.ic_close_white);
                } else {
                    setToolbarIcon(R.drawable.ic_ab_up);
                }
                bindSelectionFragment();
            } else if (item.getItemId() == android.R.id.home || item.getItemId() == R.id.menu_close_close) {
                if (!registrationFlow && !unificationFlow) {
                    finish();
                } else {
                    SessionManager.getInstance().logout("LOGOUT_DURING_REGISTRATION");
                    AppSession.getInstance().resetSession();
                    openSingleCustomerLogin();
                }
            }
        }
        return false;
    }

    private void readIntentExtras(Intent intent) {
        // Missing boolean extras default to false, so an intent with neither flag runs the profile
        // flow, and pin is null when the extra is absent.
        registrationFlow = intent.getBooleanExtra("com.garsalio.mpay.is_registration", false);
        pin = intent.getStringExtra("com.garsalio.mpay.PIN");
        unificationFlow = intent.getBooleanExtra("com.garsalio.mpay.IS_UNIFICATION_PAYMENTS_FLOW", false);

        // Already migrated payment methods are shown directly, otherwise the other methods are requested
        if (SessionManager.getInstance().getUserData() != null &&
        		SessionManager.getInstance().getUserData().getPaymentData()!= null &&
        		SessionManager.getInstance().getUserData().getPaymentData().getMigratedPaymentMethodList() != null &&
        		!SessionManager.getInstance().getUserData().getPaymentData().getMigratedPaymentMethodList().isEmpty()){
        	// otherPaymentMethods keeps its earlier value here (null on first start), so the
        	// import list stays hidden unless an earlier response filled it.
        	bindSelectionFragment();

        } else {
        	// Binding waits for ListOtherPaymentMethodsCallback, which binds after both success
        	// and error.
        	requestOtherPaymentMethods();
        }
    }

    private void requestOtherPaymentMethods() {
        ListOtherPaymentMethodsRequest request = new ListOtherPaymentMethodsRequest();
        getNetworkManager().listOtherPaymentMethods(request, new ListOtherPaymentMethodsCallback());
    }

    @Override
    public void onCreditCard() {
        if (registrationFlow) {
            // Registration goes to credit card registration with the PIN from the intent; other
            // flows go to deposit registration.
            openCreditCardRegistration(pin);
        } else {
            openCreditCardDepositRegistration();
        }
    }

    @Override
    public void handleErrorCode(UserData userData, int errorCode) {
        super.handleErrorCode(userData, errorCode);

        // Opens the card list for the same codes the enrolment callbacks pass to refreshUser: 1018
        // for Solrabex and 1019 for Google Pay.
        if (errorCode == 1018 || errorCode == 1019) {
            openProfileCreditCardList();
        }
    }

    @Override
    public void onMulticard() {
        // Passes the registration flag; the second argument is true only in onEniPeople, and both
        // calls here pass false as the third.
        openMulticardEnrollment(registrationFlow, false, false);
    }

    @Override
    public void onEniPeople() {
        openMulticardEnrollment(registrationFlow, true, false);
    }

    @Override
    public void onImportCards(List<CardCopyResult> selectedCards) {
        // Only entries marked selected are copied, each with its id and default flag. A null list,
        // an empty list or one with nothing selected still sends a request, with an empty list.
        // Example: three cards with only the second selected and default give one CardToCopy with
        // that id and default true.
        CopyOtherPaymentMethodsRequest request = new CopyOtherPaymentMethodsRequest();
        List<CardToCopy> cardsToCopy = new ArrayList<CardToCopy>();
        if(selectedCards != null && !selectedCards.isEmpty()) {
            for(CardCopyResult card : selectedCards) {
                if(card.isSelected()) {
                    CardToCopy cardToCopy = new CardToCopy();
                    cardToCopy.setId(card.getId());
                    cardToCopy.setDefault(card.isDefault());
                    cardsToCopy.add(cardToCopy);
                }
            }
        }
        ((CopyOtherPaymentMethodsRequest.RequestBody)request.getBody()).setCardsToCopy(cardsToCopy);
        getNetworkManager().copyOtherPaymentMethods(request, new CopyOtherPaymentMethodsCallback());
    }

    @Override
    public void onNewMethod() {
        // Enters the info subview; back or a menu item leaves it through bindSelectionFragment.
        subViewShown = true;
        setToolbarIcon(R.drawable.ic_ab_up);
        selectionFragment.showNewPaymentMethodInfo();
    }

    @Override
    public void onPaypal() {
        openPayPalRegistration(registrationFlow);
    }

    @Override
    public void onClone() {
        // Sent with the default request body; onSkip in unification sends the same request with
        // skip set.
        ClonePaymentMethodRequest request = new ClonePaymentMethodRequest();
        getNetworkManager().clonePaymentMethod(request, new ClonePaymentMethodCallback());
    }

    @Override
    public void onSolrabex() {
        // The positive button enrolls only when the AppUtils activity check passes; otherwise a
        // not-installed message appears whose negative button opens the external app through
        // ExternalAppLauncher.
        SolraBexDialog.ButtonCallback callback = new SolraBexDialog.ButtonCallback() {
            @Override
            public boolean onNegativeClick(SolraBexDialog dialog) {
                return true;
            }

            @Override
            public boolean onPositiveClick(SolraBexDialog dialog) {
                if (AppUtils.hasMasterpassActivity(PaymentMethodSelectionActivity.this)) {
                    enrollSolrabex();
                } else {
                    MessageDialog.ButtonCallback callback = new MessageDialog.ButtonCallback() {
                        @Override
                        public boolean onNegativeClick(MessageDialog dialog) {
                            ExternalAppLauncher.openPosteItaliane(PaymentMethodSelectionActivity.this);
                            return true;
                        }

                        @Override
                        public boolean onPositiveClick(MessageDialog dialog) {
                            return true;
                        }
                    };
                    // Registration uses the string message dialog with a yellow warning icon, and
                    // other flows use an action dialog; both use the same callback.
                    if (registrationFlow) {
                        showStringMessageDialog(R.drawable.ic_circular_warning_yellow, null,
                            getString(R.string.solrabex_not_installed_error),
                            getString(R.string.download_ppay_app), getString(R.string.close),
                            callback
                        );
                    } else {
                        createActionDialog(R.drawable.alert_warning,
                            getString(R.string.solrabex_not_installed_error),
                            getString(R.string.download_ppay_app), getString(R.string.close),
                            callback
                        );
                    }
                }
                return true;
            }
        };
        SolraBexDialog dialog = new SolraBexDialog()
            .setButtonCallback(callback);
        showDialogFragment(dialog);
    }

    @Override
    public void onGooglePay() {
        MessageDialog dialog = new MessageDialog();

        // Button roles are swapped: the positive button reads cancel and does nothing, while the
        // negative button reads confirm and starts enrolment.
        MessageDialog.ButtonCallback callback = new MessageDialog.ButtonCallback() {
            @Override
            public boolean onNegativeClick(MessageDialog dialog) {
                enrollGooglePay();
                return true;
            }

            @Override
            public boolean onPositiveClick(MessageDialog dialog) {
                return true;
            }
        };
        dialog.withImageResource(R.drawable.ic_google_pay_selection)
            .withMessage(getString(R.string.google_pay_enrolling_message))
            .withSwappedButtonStyle()
            .withPositiveText(getString(R.string.cancel))
            .withNegativeText(getString(R.string.confirm))
            .withCancelable(false)
            .withButtonCallback(callback);
        showDialogFragment(dialog);
    }

    @Override
    public void onSkip() {
        // Outside unification, both Google Pay and Solrabex are sent as not enrolled, and the
        // listener tracks the Adjust event; in unification, a clone request with skip set is sent.
        if (!unificationFlow) {
            SkipPaymentMethodConfigurationRequest request = new SkipPaymentMethodConfigurationRequest();
            request.getBody().setSolrabexEnrolled(false);
            request.getBody().setGooglePayEnrolled(false);
            getNetworkManager().skipPaymentMethodConfiguration(request, new SkipConfigurationCallback(true, null));
        } else {
            ClonePaymentMethodRequest request = new ClonePaymentMethodRequest();
            request.getBody().setSkip(true);
            getNetworkManager().clonePaymentMethod(request, new ClonePaymentMethodCallback());
        }
    }

    @Override
    public void onConfirmed() {
        // Registration refreshes user data; other flows open the added screen.
        if (this.registrationFlow) {
            refreshUserDataIfLoggedIn(true);
        } else {
            openPaymentMethodAdded();
        }
    }

    private void enrollGooglePay() {
        // During registration, enrolment goes through the skip-configuration request with Google
        // Pay set to true, which refreshes user data without the Adjust event; other flows send a
        // status update whose listener calls refreshUser(1019).
        if (registrationFlow) {
            SkipPaymentMethodConfigurationRequest request = new SkipPaymentMethodConfigurationRequest();
            request.getBody().setGooglePayEnrolled(true);
            request.getBody().setSolrabexEnrolled(false);
            getNetworkManager().skipPaymentMethodConfiguration(request, new SkipConfigurationCallback(false, "googlepay"));
        } else {
            UpdateGooglePayEnrolledStatusRequest request = new UpdateGooglePayEnrolledStatusRequest();
            request.getBody().setGooglePayEnrolled(true);
            getNetworkManager().updateGooglePayEnrolledStatus(request, new UpdateGooglePayEnrolledCallback());
        }
    }

    private void enrollSolrabex() {
        // Same split as enrollGooglePay, with Solrabex as the method set to true.
        if (registrationFlow) {
            SkipPaymentMethodConfigurationRequest request = new SkipPaymentMethodConfigurationRequest();
            request.getBody().setSolrabexEnrolled(true);
            request.getBody().setGooglePayEnrolled(false);
            getNetworkManager().skipPaymentMethodConfiguration(request, new SkipConfigurationCallback(false, "solrabex"));
        } else {
            UpdateSolrabexEnrolledStatusRequest request = new UpdateSolrabexEnrolledStatusRequest();
            request.getBody().setSolrabexEnrolled(true);
            getNetworkManager().updateSolrabexEnrolledStatus(request, new UpdateSolrabexEnrolledCallback());
        }
    }

    /**
     * Handles the skip-configuration response for onSkip and for both registration enrolments;
     * trackAdjustEvent is true only when onSkip creates it.
     */
    public class SkipConfigurationCallback
        extends ResponseListener<SkipPaymentMethodConfigurationResponse>
    {
        private final boolean trackAdjustEvent;
        private boolean googlePayOption;
        private boolean solrabexOption;

        /**
         * typeSelection is compared without regard to case: googlepay sets googlePayOption,
         * solrabex sets solrabexOption, and null or any other value leaves both false.
         */
        SkipConfigurationCallback(boolean trackAdjustEvent, String typeSelection) {
            this.trackAdjustEvent = trackAdjustEvent;
            if (typeSelection != null && typeSelection.equalsIgnoreCase("googlepay")) {
                this.googlePayOption = true;
            } else if (typeSelection != null && typeSelection.equalsIgnoreCase("solrabex")) {
                this.solrabexOption = true;
            }
        }

        @Override
        public void onRequestQueued() {
            // Every listener in this class shows the progress indicator when its request is queued
            // and hides it through the activity.
            showProgressIndicator();
        }

        @Override
        public void hideProgress() {
            PaymentMethodSelectionActivity.this.hideProgress();
        }

        @Override
        public void deliverResult(SkipPaymentMethodConfigurationResponse result, String errorCode) {
            // Every listener here except the list listener passes the result and error code
            // straight to handleErrorResponse, with no screen change of its own.
            handleErrorResponse(result, errorCode);
        }

        @Override
        public void onSuccess(SkipPaymentMethodConfigurationResponse result) {
            // The Adjust event and clearing the loyalty tutorial flag happen only for a plain
            // skip; the user data refresh runs in every case.
            if(trackAdjustEvent) {
                AdjustEvent adjustEvent = new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN");
                Adjust.trackEvent(adjustEvent);

                AppSession.getInstance().setLoyaltyTutorialFlag(false);
            }
            refreshUserDataIfLoggedIn(true);
        }

    }

    public class ClonePaymentMethodCallback
        extends ResponseListener<GenericResponse>
    {
        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void hideProgress() {
            PaymentMethodSelectionActivity.this.hideProgress();
        }

        @Override
        public void deliverResult(GenericResponse result, String errorCode) {
            handleErrorResponse(result, errorCode);
        }

        @Override
        public void onSuccess(GenericResponse result) {
            // A clone, including the unification skip, always ends with a user data refresh.
            refreshUserDataIfLoggedIn(true);
        }
    }

    public class CopyOtherPaymentMethodsCallback
        extends ResponseListener<CopyOtherPaymentMethodsResponse>
    {
        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void hideProgress() {
            PaymentMethodSelectionActivity.this.hideProgress();
        }

        @Override
        public void deliverResult(CopyOtherPaymentMethodsResponse result, String errorCode) {
            handleErrorResponse(result, errorCode);
        }

        @Override
        public void onSuccess(CopyOtherPaymentMethodsResponse result) {
            Log.logDebug(result.toString());
            // A null or empty result list leads to no screen change.
            if(result.getBody().getCardsCopyResult() != null &&
                    !result.getBody().getCardsCopyResult().isEmpty()) {
                List<CardCopyResult> resultList = result.getBody().getCardsCopyResult();
                List<CardCopyResult> errorResultList = new ArrayList<CardCopyResult>();
                for(CardCopyResult cardResult : resultList) {
                    // Any outcome other than OK, ignoring case, counts as a failed card.
                    if(!cardResult.getEsito().equalsIgnoreCase("OK")) {
                        errorResultList.add(cardResult);
                    }
                }
                // Example with three cards: no failures leads to a refresh in registration or the
                // added screen otherwise; three failures show an error alert; one failure opens
                // the result dialog listing only that card, with this activity as its button
                // callback.
                if(errorResultList.isEmpty()) {
                    if(registrationFlow) {
                        refreshUserDataIfLoggedIn(true);
                    } else {
                        openPaymentMethodAdded();
                    }
                } else if(errorResultList.size() == resultList.size()) {
                    showAlertDialog(R.drawable.alert_error,
                        getString(R.string.all_cards_not_imported), null,
                        getString(R.string.close), null
                    );
                } else {
                    CopyOtherPaymentMethodsResultDialog dialog = new CopyOtherPaymentMethodsResultDialog(errorResultList, PaymentMethodSelectionActivity.this);
                    showDialogFragment(dialog);
                }
            }
        }
    }

    public class ListOtherPaymentMethodsCallback
        extends ResponseListener<ListOtherPaymentMethodsResponse>
    {
        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void hideProgress() {
            PaymentMethodSelectionActivity.this.hideProgress();
        }

        @Override
        public void deliverResult(ListOtherPaymentMethodsResponse result, String errorCode) {
            // On error the list is set to empty before binding, so the fragment is bound without
            // import cards and only then is the error handled.
            otherPaymentMethods = new ArrayList<CardCopyResult>();
            bindSelectionFragment();
            handleErrorResponse(result, errorCode);
        }

        @Override
        public void onSuccess(ListOtherPaymentMethodsResponse result) {
            Log.logDebug(result != null ? result.toString() : "");
            // Starts empty so that a null result, body or list still binds with nothing to import;
            // maxSelectable changes only when a body exists.
            otherPaymentMethods = new ArrayList<CardCopyResult>();
            if(result != null && result.getBody() != null) {
                if(result.getBody().getOtherPaymentMethods() != null) {
                    otherPaymentMethods = result.getBody().getOtherPaymentMethods();
                }
                maxSelectable = result.getBody().getMaxSelectable();
            }
            bindSelectionFragment();
        }
    }

    public class UpdateGooglePayEnrolledCallback
        extends ResponseListener<GenericResponse>
    {
        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void hideProgress() {
            PaymentMethodSelectionActivity.this.hideProgress();
        }

        @Override
        public void deliverResult(GenericResponse result, String errorCode) {
            handleErrorResponse(result, errorCode);
        }

        @Override
        public void onSuccess(GenericResponse result) {
            // The code passed here matches the 1019 branch in handleErrorCode.
            refreshUser(1019); // Google Pay
        }
    }

    public class UpdateSolrabexEnrolledCallback
        extends ResponseListener<UpdateSolrabexEnrolledStatusResponse>
    {
        @Override
        public void onRequestQueued() {
            showProgressIndicator();
        }

        @Override
        public void hideProgress() {
            PaymentMethodSelectionActivity.this.hideProgress();
        }

        @Override
        public void deliverResult(UpdateSolrabexEnrolledStatusResponse result, String errorCode) {
            handleErrorResponse(result, errorCode);
        }

        @Override
        public void onSuccess(UpdateSolrabexEnrolledStatusResponse result) {
            // The code passed here matches the 1018 branch in handleErrorCode.
            refreshUser(1018); // Solrabex
        }
    }

    private void bindSelectionFragment() {
        // If the fragment is not in the layout, nothing below runs and the callback is never set.
        selectionFragment = (PaymentMethodSelectionFragment) getSupportFragmentManager().findFragmentById(R.id.activity_payment_method_selection_fragment);
        if (selectionFragment != null) {
            // Profile mode follows registrationFlow, and migration starts on every bind in
            // unification.
            selectionFragment.setProfileMode(registrationFlow);
            if (unificationFlow) {
                selectionFragment.startMigration();
            }
            if (otherPaymentMethods != null && !otherPaymentMethods.isEmpty()) {
                // In registration, the title changes to the add card title only when there are
                // cards to import.
                cardsLoaded = true;
                if (registrationFlow) {
                    setTitleRes(R.string.add_credit_card_title);
                }
                // Every card's selected and default flags are cleared before display, so rebinding
                // from the subview discards earlier picks.
                clearCardSelections();
                selectionFragment.showCardCopyResults(otherPaymentMethods, maxSelectable);
            }
            selectionFragment.setCallback(this);
            init();
        }
    }

    private void clearCardSelections() {
        if(otherPaymentMethods != null && !otherPaymentMethods.isEmpty()) {
            for(CardCopyResult card : otherPaymentMethods) {
                card.setDefault(false);
                card.setSelected(false);
            }
        }

    }

    public void init() {
        // Reads selectionFragment without a null check, so it must run after a bind that found the
        // fragment, as bindSelectionFragment ensures.
        selectionFragment.setPaymentMethodsVisible(otherPaymentMethods != null && !otherPaymentMethods.isEmpty());
    }

   
}
