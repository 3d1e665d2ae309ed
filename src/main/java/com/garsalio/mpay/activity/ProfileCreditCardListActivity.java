/*
 * Hosts the payment-method list fragment and acts on its callbacks: removing a card, multicard or
 * PayPal entry, making one the default, validating a card with an amount, and turning off Solrabex
 * or Google Pay enrolment. Remove and set-default first show a confirmation dialog whose text
 * depends on the method type, and only its positive button sends anything. Except multicard
 * removal, which uses the inherited removeMcCard, each request goes through getHelper() with an
 * inner ApiCallback subclass that shows a progress indicator when the request starts and hides it
 * when it finishes. Success leads to refreshUserDataIfLoggedIn(false), either through the
 * animation dialog or directly, and errors go to handleErrorResponse.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.fragment.ProfileCreditCardListFragment;
import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.message.RemovePaymentMethodRequest;
import com.garsalio.mpay.library.network.message.RemovePaymentMethodResponse;
import com.garsalio.mpay.library.network.message.SetDefaultPaymentMethodRequest;
import com.garsalio.mpay.library.network.message.SetDefaultPaymentMethodResponse;
import com.garsalio.mpay.library.network.message.UpdateGooglePayEnrolledStatusRequest;
import com.garsalio.mpay.library.network.message.UpdateSolrabexEnrolledStatusRequest;
import com.garsalio.mpay.library.network.message.UpdateSolrabexEnrolledStatusResponse;
import com.garsalio.mpay.library.network.message.ValidatePaymentMethodRequest;
import com.garsalio.mpay.library.network.message.ValidatePaymentMethodResponse;
import com.garsalio.mpay.library.network.message.model.PaymentMethod;
import com.garsalio.mpay.library.network.message.model.UserData;

import format.Formatters;
import network.ApiCallback;
import app.session.SessionManager;

/**
 * The fragment is only looked up in onCreate, so every callback and handleErrorCode assume
 * onCreate has already run.
 */
public class ProfileCreditCardListActivity extends BaseEmporiumActivity implements ProfileCreditCardListFragment.Callback {

    /**
     * Taken from the layout in onCreate; handleErrorCode calls initList on it, so it must be set
     * before any error arrives.
     */
    private ProfileCreditCardListFragment fragment;

    /**
     * One button callback serves all three dialog texts, and the type is checked again inside it
     * at click time. Multicard text uses the multicard label and the masked identifier grouped in
     * fours, PayPal gets fixed text, and any other type shows the brand with the grouped
     * identifier. The negative button returns true without sending a request.
     */
    @Override
    public void onCardRemoved(PaymentMethod method) {
        MessageDialog.ButtonCallback callback = new MessageDialog.ButtonCallback() {
            @Override
            public boolean onNegativeClick(MessageDialog dialog) {
                return true;
            }

            @Override
            public boolean onPositiveClick(MessageDialog dialog) {
                // Multicard removal goes through removeMcCard instead of the remove request.
                // This type check is case-sensitive, while the "paypal" check ignores case.
                if(method.getType().equals("multicard")){
                    removeMcCard(method, true, true);
                }else {
                    removePaymentMethod(method);
                }
                return true;
            }
        };
        // getType() is dereferenced with no null check here and in the callback, so every method
        // passed in must carry a type.
        if (method.getType().equals("multicard")) {
            showAlertDialog(R.drawable.alert_question,
                    getString(R.string.remove_multicard_confirm_dialog_text, getMulticardLabel(method), Formatters.groupFourChars(method.getTrimmedMaskedIdentifier())),
                    getString(R.string.continue_),
                    getString(R.string.cancel),
                    callback);
        } else {
            if (method.getType().equalsIgnoreCase("paypal")) {
                showAlertDialog(R.drawable.alert_question,
                        getString(R.string.remove_paypal_confirm_dialog_text),
                        getString(R.string.continue_),
                        getString(R.string.cancel),
                        callback);
            } else {
                showAlertDialog(R.drawable.alert_question,
                        getString(R.string.remove_card_confirm_dialog_text, method.getBrand(), Formatters.groupFourChars(method.getTrimmedMaskedIdentifier())),
                        getString(R.string.continue_),
                        getString(R.string.cancel),
                        callback);
            }
        }
    }

    @Override
    public void onSetDefault(PaymentMethod method) {
        // A null method or one that is already the default is ignored, so tapping the current
        // default shows no dialog and sends no request.
        if (method != null && !method.isDefaultMethod()) {
            // Read once, when the dialog is built; if the session has no user data, the multicard
            // case falls to the v2 text.
            UserData userData = SessionManager.getInstance().getUserData();
            MessageDialog.ButtonCallback callback = new MessageDialog.ButtonCallback() {
                @Override
                public boolean onNegativeClick(MessageDialog dialog) {
                    return true;
                }

                @Override
                public boolean onPositiveClick(MessageDialog dialog) {
                    setDefaultPaymentMethod(method);
                    return true;
                }
            };
            if (method.getType().equals("multicard")) {
                // The Mooneygo flag only picks which string resource is used; both variants fill
                // it with the label, the masked identifier without grouping, and the label again.
                if(userData !=null && userData.isMooneygoEnabled()){
                    showAlertDialog(R.drawable.alert_question,
                            getString(R.string.set_default_multicard_confirm_dialog_text, getMulticardLabel(method), method.getTrimmedMaskedIdentifier(), getMulticardLabel(method)),
                            getString(R.string.continue_),
                            getString(R.string.cancel),
                            callback);
                }else {
                showAlertDialog(R.drawable.alert_question,
                        getString(R.string.set_default_multicard_confirm_dialog_text_v2, getMulticardLabel(method), method.getTrimmedMaskedIdentifier(), getMulticardLabel(method)),
                        getString(R.string.continue_),
                        getString(R.string.cancel),
                        callback);
                }
            } else {
                if (method.getType().equalsIgnoreCase("paypal")) {
                    showAlertDialog(R.drawable.alert_question,
                            getString(R.string.set_paypal_confirm_dialog_text),
                            getString(R.string.continue_),
                            getString(R.string.cancel),
                            callback);
                } else {
                    // Unlike the removal dialog, the identifier is passed without
                    // Formatters.groupFourChars.
                    showAlertDialog(R.drawable.alert_question,
                            getString(R.string.set_default_card_confirm_dialog_text, method.getBrand(), method.getTrimmedMaskedIdentifier()),
                            getString(R.string.continue_),
                            getString(R.string.cancel),
                            callback);
                }
            }
        }
    }

    /**
     * Rounding before the cast matters because doubles are inexact: 0.29 * 100 is
     * 28.999999999999996, which a plain cast would send as 28, while Math.round gives 29. The long
     * from Math.round is then narrowed to int, so amounts above Integer.MAX_VALUE cents do not
     * fit.
     */
    @Override
    public void onValidateAmount(double amount, PaymentMethod method) {
        // verification amount is sent in cents
        validatePaymentMethod((int)Math.round(amount * 100), method);
    }

    @Override
    protected String getScreenTitle() {
        return "Profile-Payment-List";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_credit_card_list);
        // The fragment is declared in the layout, so it exists straight after setContentView; the
        // cast throws ClassCastException if a different fragment type sits at that id.
        fragment = (ProfileCreditCardListFragment) getSupportFragmentManager().findFragmentById(R.id.activity_profile_credit_card_list_fragment);
        fragment.setCallback(this);
        setToolbarIcon(R.drawable.ic_ab_up);
        setTitleRes(R.string.profile_payment);
        // Each link of the getter chain is checked for null from left to right, so
        // fetchMcCardStatus runs only when the session holds user data whose payment data has a
        // multicard all-status method.
        if (SessionManager.getInstance().getUserData() != null && SessionManager.getInstance().getUserData().getPaymentData() != null && SessionManager.getInstance().getUserData().getPaymentData().getMulticardAllStatusPaymentMethod() != null)
            this.fetchMcCardStatus(true,true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow is handled exactly like the system back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Passed to showAnimationDialog in onMcCardDeleted, so the user-data refresh runs as that
     * dialog's action.
     */
    private void dismissLoading() {
        refreshUserDataIfLoggedIn(false);
    }

    /**
     * After the base handling, the fragment rebuilds its list from current data; this relies on
     * fragment having been set in onCreate.
     */
    @Override
    public void handleErrorCode(UserData userData, int errorCode) {
        super.handleErrorCode(userData, errorCode);
        fragment.initList();
    }

    /**
     * Used for every type except multicard; RemoveMethodCallback drives progress, the success
     * animation and error handling.
     */
    public void removePaymentMethod(PaymentMethod method) {
        RemovePaymentMethodRequest request = new RemovePaymentMethodRequest();
        request.getBody().setPaymentMethod(method);
        getHelper().removePaymentMethod(request, new RemoveMethodCallback());
    }

    public void setDefaultPaymentMethod(PaymentMethod method) {
        SetDefaultPaymentMethodRequest request = new SetDefaultPaymentMethodRequest();
        request.getBody().setPaymentMethod(method);
        getHelper().setDefaultPaymentMethod(request, new SetDefaultCallback());
    }

    /**
     * amount is already in cents, as produced by onValidateAmount, and is sent together with the
     * method it verifies.
     */
    public void validatePaymentMethod(int amount, PaymentMethod method) {
        ValidatePaymentMethodRequest request = new ValidatePaymentMethodRequest();
        request.getBody().setVerificationAmount(amount);
        request.getBody().setPaymentMethod(method);
        getHelper().validatePaymentMethod(request, new ValidateCallback());
    }

    /**
     * Removing Solrabex from the list only switches its enrolment off; no payment method is
     * deleted.
     */
    @Override
    public void onSolrabexRemoveRequested() {
        disableSolrabex();
    }

    /**
     * Like Solrabex, removing Google Pay only sends an enrolment flag of false.
     */
    @Override
    public void onGooglePayRemoveRequested(){ disableGooglePay(); }

    private void disableGooglePay() {
        UpdateGooglePayEnrolledStatusRequest request = new UpdateGooglePayEnrolledStatusRequest();
        request.getBody().setGooglePayEnrolled(false);
        getHelper().updateGooglePayEnrolledStatus(request, new GooglePayStatusCallback());
    }

    private void disableSolrabex() {
        UpdateSolrabexEnrolledStatusRequest request = new UpdateSolrabexEnrolledStatusRequest();
        request.getBody().setSolrabexEnrolled(false);
        getHelper().updateSolrabexEnrolledStatus(request, new SolrabexStatusCallback());
    }

    /**
     * Base handling runs first, then the animation dialog whose action refreshes user data.
     */
    @Override
    public void onMcCardDeleted() {
        super.onMcCardDeleted();
        showAnimationDialog(this::dismissLoading);
    }

    /**
     * The inner callbacks share one pattern: progress shown on start, hidden on finish, success
     * followed by a user-data refresh and errors passed to handleErrorResponse. As inner classes
     * they hold the activity and call its methods directly.
     */
    public class RemoveMethodCallback extends ApiCallback<RemovePaymentMethodResponse> {

        @Override
        public void onRequestFinished() {
            ProfileCreditCardListActivity.this.hideProgress();
        }

        @Override
        public void onRequestStarted() {
            showProgressIndicator();
        }

        @Override
        public void onSuccess(RemovePaymentMethodResponse response) {
            // this::dismissLoading binds to this inner class's own dismissLoading, which shadows
            // the activity's private one; both perform the same refresh.
            showAnimationDialog(this::dismissLoading);
        }

        @Override
        public void onRequestError(RemovePaymentMethodResponse errorResponse, String errorMessage) {
            handleErrorResponse(errorResponse, errorMessage);
        }

        private void dismissLoading() {
            refreshUserDataIfLoggedIn(false);
        }
    }

    public class SetDefaultCallback extends ApiCallback<SetDefaultPaymentMethodResponse> {

        @Override
        public void onRequestFinished() {
            ProfileCreditCardListActivity.this.hideProgress();
        }

        @Override
        public void onRequestStarted() {
            showProgressIndicator();
        }

        @Override
        public void onSuccess(SetDefaultPaymentMethodResponse response) {
            // Same flow as removal: the refreshed user data supplies the new default once the
            // animation dialog runs its action.
            showAnimationDialog(this::dismissLoading);
        }

        @Override
        public void onRequestError(SetDefaultPaymentMethodResponse errorResponse, String errorMessage) {
            handleErrorResponse(errorResponse, errorMessage);
        }

        private void dismissLoading() {
            refreshUserDataIfLoggedIn(false);
        }
    }

    public class ValidateCallback extends ApiCallback<ValidatePaymentMethodResponse> {

        @Override
        public void onRequestFinished() {
            ProfileCreditCardListActivity.this.hideProgress();
        }

        @Override
        public void onRequestStarted() {
            showProgressIndicator();
        }

        @Override
        public void onSuccess(ValidatePaymentMethodResponse response) {
            // A successful validation ends the same way as removal and set-default, with the
            // animation dialog followed by a refresh.
            showAnimationDialog(this::dismissLoading);
        }

        @Override
        public void onRequestError(ValidatePaymentMethodResponse errorResponse, String errorMessage) {
            if (errorResponse != null && errorResponse.getStatus() != null && errorResponse.getStatus().getStatusCode().equals("USER_VALPAY_300")) {
                handleErrorResponse(errorResponse, errorMessage);
            } else {
                handleErrorResponse(errorResponse, errorMessage);
            }
        }

        private void dismissLoading() {
            refreshUserDataIfLoggedIn(false);
        }
    }

    /**
     * Solrabex and Google Pay status updates refresh user data straight away on success, without
     * the animation dialog.
     */
    public class SolrabexStatusCallback extends ApiCallback<UpdateSolrabexEnrolledStatusResponse> {

        @Override
        public void onRequestFinished() {
            ProfileCreditCardListActivity.this.hideProgress();
        }

        @Override
        public void onRequestStarted() {
            showProgressIndicator();
        }

        @Override
        public void onSuccess(UpdateSolrabexEnrolledStatusResponse response) {
            // No animation dialog here; user data is refreshed as soon as the request succeeds.
            refreshUserDataIfLoggedIn(false);
        }

        @Override
        public void onRequestError(UpdateSolrabexEnrolledStatusResponse errorResponse, String errorMessage) {
            handleErrorResponse(errorResponse, errorMessage);

        }
    }

    public class GooglePayStatusCallback extends ApiCallback<GenericResponse> {

        @Override
        public void onRequestFinished() {
            ProfileCreditCardListActivity.this.hideProgress();
        }

        @Override
        public void onRequestStarted() {
            showProgressIndicator();
        }

        @Override
        public void onSuccess(GenericResponse response) {
            // Mirrors SolrabexStatusCallback; the response is typed as GenericResponse and is not
            // read.
            refreshUserDataIfLoggedIn(false);
        }

        @Override
        public void onRequestError(GenericResponse errorResponse, String errorMessage) {
            handleErrorResponse(errorResponse, errorMessage);

        }
    }

}
