package com.garsalio.mpay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Lifecycle;

import app.gigya.GigyaAccount;
import app.session.SessionManager;
import app.session2.AppSession;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.PaymentMethod;
import com.garsalio.mpay.library.network.message.model.Station;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.library.util.LibConstants;
import com.garsalio.mpay.library.util.Log;
import com.gigya.android.sdk.GigyaCallback;
import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.network.GigyaError;

import it.reply.loyalty.card.sdk.LoyaltySdkInterface;
import it.reply.loyalty.card.sdk.OnCompleteListener;
import it.reply.loyalty.card.sdk.manager.task.model.CardStatusResponse;
import it.reply.loyalty.card.sdk.manager.task.model.LoyaltyCode;
import it.reply.loyalty.card.sdk.manager.task.model.PinCard;
import it.reply.loyalty.card.sdk.manager.task.model.PinUser;
import it.reply.loyalty.card.sdk.manager.task.model.StatusCheckPinResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The part of the base that talks to the account provider and to the loyalty card SDK: the
 * account refresh that opens the loyalty page with a fresh token, and the Multicard payment
 * authorization once the user data is fresh.
 */
public abstract class BaseLoyaltyActivity extends BaseFlowActivity {

    /** The permission last asked with permissionLauncher; onPermissionResult gets it with the answer. */
    private String askedPermission;

    /** Asks for one permission; the answer goes to onPermissionResult. */
    protected final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContract<String, Boolean>() {
                final ActivityResultContracts.RequestPermission request = new ActivityResultContracts.RequestPermission();

                @Override
                public Intent createIntent(Context context, String permission) {
                    askedPermission = permission;
                    return request.createIntent(context, permission);
                }

                @Override
                public Boolean parseResult(int resultCode, Intent intent) {
                    return request.parseResult(resultCode, intent);
                }
            }, granted -> onPermissionResult(Boolean.TRUE.equals(granted), askedPermission));

    /** Picks an image (an ACTION_PICK intent); the image goes to onImagePicked. */
    protected final ActivityResultLauncher<Intent> galleryLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK && result.getData() != null && result.getData().getData() != null) {
                    onImagePicked(result.getData().getData());
                }
            });

    /** Picks a document of the given type; the document goes to onDocumentPicked. */
    protected final ActivityResultLauncher<String> documentLauncher = registerForActivityResult(
            new ActivityResultContracts.GetContent(), uri -> {
                if (uri != null) {
                    onDocumentPicked(uri);
                }
            });

    /** Takes a picture into the given file; whether one was taken goes to onPictureTaken. */
    protected final ActivityResultLauncher<Uri> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.TakePicture(), taken -> onPictureTaken(Boolean.TRUE.equals(taken)));

    protected void onPermissionResult(boolean success, String permission) {
    }

    protected void onImagePicked(Uri uri) {
    }

    protected void onDocumentPicked(Uri uri) {
    }

    protected void onPictureTaken(boolean taken) {
    }

    public static LoyaltySdkInterface getLoyaltySdk(Activity activity) {
        return LoyaltySdkInterface.Factory.getInstance();
    }

    /**
     * Refreshes the provider account and its token, then opens the loyalty page; finishAfter
     * closes this screen once the page is open.
     */
    public void refreshAccount(boolean finishAfter) {
        showProgressIndicator();
        SessionManager.getInstance().getGigya().getAccount(true, new AccountCallback(this, 0, finishAfter));
    }

    /**
     * Authorizes a Multicard payment of amount with the card's SDK once the user data is fresh;
     * the result comes back to launcher.
     */
    public void startPaymentInit(int amount, PaymentMethod method, String reference, ActivityResultLauncher<Intent> launcher) {
        refreshUserData(new McCardAuthorizeCallback(this, SessionManager.getInstance(), method, amount, reference, launcher), false);
    }

    public void checkMcCardStatus(int amount, PaymentMethod method, boolean showProgress, String reference, boolean retry, ActivityResultLauncher<Intent> launcher) {
        if (showProgress) {
            showProgressIndicator();
        }
        startPaymentInit(amount, method, reference, launcher);
    }

    /** The name of a Multicard payment method's brand; the generic Multicard name for any other. */
    public String getMulticardLabel(PaymentMethod method) {
        switch (method.getBrand() == null ? "" : method.getBrand().toUpperCase(Locale.ROOT)) {
            case "EASY":
                return getString(R.string.multicard_easy);
            case "TRUCKPASS":
                return getString(R.string.multicard_truckpass);
            case "ENIPEOPLE":
                return getString(R.string.enipeople);
            default:
                return getString(R.string.multicard);
        }
    }

    /**
     * Opens the SDK's session and fetches the user's Multicards, which the SDK keeps for its
     * payments; then hands them to next. An answer other than 1000 shows the SDK's error dialog.
     */
    private void fetchMcCardStatus(boolean showProgress, boolean userInfoBtnVisible, OnCompleteListener<List<CardStatusResponse>> next) {
        startLoyaltyInit(showProgress, true, userInfoBtnVisible, () -> getLoyaltySdk(this).getMcCardStatus(result -> {
            if ("1000".equals(result.getStatusCode())) {
                next.onComplete(result);
            } else {
                showLoyaltyErrorDialog(result.getStatusCode(), true, userInfoBtnVisible);
            }
        }, getLoyaltyUserId(), SessionManager.getInstance().getLoyaltyTicket()));
    }

    public void fetchMcCardStatus(boolean showProgress, boolean userInfoBtnVisible) {
        fetchMcCardStatus(showProgress, userInfoBtnVisible, result -> { });
    }

    /**
     * Removes the Multicard from the SDK: a card the SDK still holds is deleted there, one it no
     * longer holds is gone already; onMcCardDeleted follows.
     */
    public void removeMcCard(PaymentMethod method, boolean showProgress, boolean userInfoBtnVisible) {
        fetchMcCardStatus(showProgress, userInfoBtnVisible, result -> {
            for (CardStatusResponse card : result.getResult()) {
                if (card.getMcCardDpan().equals(method.getDpan())) {
                    showProgressIndicator();
                    getLoyaltySdk(this).deleteMcCard(deleted -> {
                        hideProgress();
                        if ("1000".equals(deleted.getStatusCode())) {
                            onMcCardDeleted();
                        } else {
                            showLoyaltyErrorDialog(deleted.getStatusCode(), true, userInfoBtnVisible);
                        }
                    }, getLoyaltyUserId(), SessionManager.getInstance().getLoyaltyTicket(), card.getMcCardDpan());
                    return;
                }
            }
            onMcCardDeleted();
        });
    }

    public void onMcCardDeleted() {
    }

    /** Has the SDK send the Multicard's activation mail again; onMcCardMailSent follows. */
    public void resendMcActivationMail(PaymentMethod method) {
        startLoyaltyInit(true, true, true, () -> {
            showProgressIndicator();
            getLoyaltySdk(this).resendActivationMail(result -> {
                hideProgress();
                if ("1000".equals(result.getStatusCode())) {
                    onMcCardMailSent();
                } else {
                    showLoyaltyErrorDialog(result.getStatusCode(), true, true);
                }
            }, getLoyaltyUserId(), SessionManager.getInstance().getLoyaltyTicket(), method.getDpan());
        });
    }

    public void onMcCardMailSent() {
    }

    /**
     * Opens the loyalty SDK's session for the signed-in user; onLoyaltyInitCompleted follows when it
     * is open, the SDK's error dialog otherwise.
     */
    public void startLoyaltyInit(boolean showProgress, boolean bSearch, int requestCode, boolean userInfoBtnVisible) {
        startLoyaltyInit(showProgress, bSearch, userInfoBtnVisible, this::onLoyaltyInitCompleted);
    }

    /** Opens the SDK's session again, then its voucher insertion. */
    public void startLoyaltyInitDefault(ActivityResultLauncher<Intent> launcher) {
        startLoyaltyInit(true, true, true, () -> startInsertVoucher(launcher));
    }

    /** Opens the SDK's session again, then the Multicard enrolment of the operation. */
    public void startLoyaltyInitWithVoucher(String operationId, ActivityResultLauncher<Intent> launcher) {
        startLoyaltyInit(true, true, true, () -> startMulticardEnrollment(operationId, launcher));
    }

    /** Opens the SDK's session again, then completes the enrolment of the card dpan. */
    public void startLoyaltyInitWithCode(String dpan, String operationId, ActivityResultLauncher<Intent> launcher) {
        startLoyaltyInit(true, true, true, () -> completeMulticardEnrollment(dpan, operationId, launcher));
    }

    public void onLoyaltyInitCompleted() {
    }

    /**
     * Opens the SDK's session again and reads the user's wallet (vouchers); onVoucherReceived gets
     * it, or null when the SDK refused. A user who is not registered has no wallet: the login opens.
     */
    public void requestWalletInfo(boolean showProgress, boolean bSearch) {
        if (!SessionManager.getInstance().isRegistered()) {
            openSingleCustomerLogin();
            return;
        }
        startLoyaltyInit(showProgress, bSearch, true, () -> getLoyaltySdk(this).infoWallet(
                result -> onVoucherReceived("1000".equals(result.getStatusCode()) ? result.getResult() : null),
                getLoyaltyUserId(), SessionManager.getInstance().getLoyaltyTicket(), null));
    }

    /** Reads the wallet again without a progress indicator. */
    public void refreshWalletInfo() {
        requestWalletInfo(false, false);
    }

    public void onVoucherReceived(it.reply.loyalty.card.sdk.manager.task.model.LoyaltyWalletVoucher voucher) {
    }

    /**
     * Opens the SDK's session again and asks it for the code the user shows at the station's till;
     * onLoyaltyCodeReceived gets it. A refusal shows the SDK's error dialog when showWarning.
     */
    public void requestLoyaltyOtp(Station station, boolean showLoader, boolean showWarning) {
        startLoyaltyInit(showLoader, true, true, () -> getLoyaltySdk(this).getLoyaltyCode(result -> {
            if ("1000".equals(result.getStatusCode())) {
                onLoyaltyCodeReceived(result.getResult());
            } else if (showWarning) {
                showLoyaltyErrorDialog(result.getStatusCode(), true, true);
            }
        }, getLoyaltyUserId(), SessionManager.getInstance().getLoyaltyTicket()));
    }

    /**
     * Opens the SDK's session again and asks for the code that lets the cashier take the listed
     * vouchers (campaign idCamp); onLoyaltyCodeReceived gets it, the SDK's error dialog any refusal.
     */
    public void requestLoyaltyOtpVoucher(List<String> voucherCodes, String idCamp, boolean showProgress, boolean bSearch) {
        startLoyaltyInit(showProgress, bSearch, true, () -> getLoyaltySdk(this).getLoyaltyOtpVoucher(result -> {
            if ("1000".equals(result.getStatusCode())) {
                onLoyaltyCodeReceived(result.getResult());
            } else {
                showLoyaltyErrorDialog(result.getStatusCode(), bSearch, true);
            }
        }, getLoyaltyUserId(), SessionManager.getInstance().getLoyaltyTicket(), idCamp, voucherCodes));
    }

    public void onLoyaltyCodeReceived(LoyaltyCode code) {
    }

    private void startLoyaltyInit(boolean showProgress, boolean bSearch, boolean userInfoBtnVisible, Runnable next) {
        if (showProgress) {
            showProgressIndicator();
        }
        getLoyaltySdk(this).doInit(result -> {
            if (showProgress) {
                hideProgress();
            }
            if ("1000".equals(result.getStatusCode())) {
                next.run();
            } else {
                showLoyaltyErrorDialog(result.getStatusCode(), bSearch, userInfoBtnVisible);
            }
        }, getLoyaltyUserId(), SessionManager.getInstance().getLoyaltyTicket());
    }

    /** The user the loyalty SDK knows: the external id of a Multicard user, the fiscal code otherwise. */
    public String getLoyaltyUserId() {
        SessionManager session = SessionManager.getInstance();
        return session.isMulticard() ? session.getUserData().getExternalUserId() : session.getUserData().getFiscalCode();
    }

    public void statusCheckPin(OnCompleteListener<StatusCheckPinResponse> listener, String sessionToken, String userId, PinUser pinUser, PinCard pinCard) {
        getLoyaltySdk(this).statusCheckPin(listener, sessionToken, userId, pinUser, pinCard);
    }

    public void startPinCreation(Activity activity, String sessionToken, String userId, PinUser pinUser, PinCard pinCard, ActivityResultLauncher<Intent> launcher) {
        getLoyaltySdk(activity).createPin(activity, sessionToken, userId, pinUser, pinCard, launcher);
    }

    public void startLostPin(Activity activity, String sessionToken, String userId, PinUser pinUser, PinCard pinCard, ActivityResultLauncher<Intent> launcher) {
        getLoyaltySdk(activity).lostPin(activity, sessionToken, userId, pinUser, pinCard, launcher);
    }

    /**
     * Opens the SDK's session again and checks the PIN once more: a PIN to create (C, N) or a lost
     * one (E) opens its screen, any other answer the SDK's error dialog.
     */
    public void startPinVerification(Activity activity, String sessionToken, String userId, PinUser pinUser, PinCard pinCard, ActivityResultLauncher<Intent> launcher) {
        startLoyaltyInit(true, true, true, () -> statusCheckPin(result -> {
            String status = result.getResult() != null ? result.getResult().getStatusPin() : null;
            if ("1000".equals(result.getStatusCode()) && ("C".equals(status) || "N".equals(status))) {
                startPinCreation(activity, SessionManager.getInstance().getLoyaltyTicket(), userId, pinUser, pinCard, launcher);
            } else if ("1000".equals(result.getStatusCode()) && "E".equals(status)) {
                startLostPin(activity, SessionManager.getInstance().getLoyaltyTicket(), userId, pinUser, pinCard, launcher);
            } else {
                showLoyaltyErrorDialog(result.getStatusCode(), true, true);
            }
        }, SessionManager.getInstance().getLoyaltyTicket(), userId, pinUser, pinCard));
    }

    public void startInsertVoucher(ActivityResultLauncher<Intent> launcher) {
        getLoyaltySdk(this).insertVoucher(this, getLoyaltyUserId(), SessionManager.getInstance().getLoyaltyTicket(), launcher);
    }

    public void startMulticardEnrollment(String operationId, ActivityResultLauncher<Intent> launcher) {
        getLoyaltySdk(this).doMcCardEnrollment(this, SessionManager.getInstance().getLoyaltyTicket(), getLoyaltyUserId(), operationId, launcher);
    }

    public void completeMulticardEnrollment(String dpan, String operationId, ActivityResultLauncher<Intent> launcher) {
        getLoyaltySdk(this).doMcCardCompleteEnrollment(getLoyaltyUserId(), SessionManager.getInstance().getLoyaltyTicket(), dpan, operationId, launcher, this);
    }

    /**
     * Callback for the account lookup. It carries sessionExpiration and finishAfter through to the JWT
     * step that follows.
     */
    static class AccountCallback extends GigyaCallback<GigyaAccount> {
        final BaseLoyaltyActivity activity;
        final int sessionExpiration;
        final boolean finishAfter;

        AccountCallback(BaseLoyaltyActivity activity, int sessionExpiration, boolean finishAfter) {
            this.activity = activity;
            this.sessionExpiration = sessionExpiration;
            this.finishAfter = finishAfter;
        }

        @Override
        public void onSuccess(GigyaAccount account) {
            // A null account ends the flow here: no request is sent and no error is shown.
            if (account != null) {
                // prepare PARAMS object
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("siteUID", account.getUID());
                params.put("UIDSig", account.getUIDSignature());
                params.put("UIDTimestamp", account.getSignatureTimestamp());
                params.put("sessionExpiration", sessionExpiration);
                SessionManager.getInstance().getGigya().send("accounts.getJWT", params, new JwtRefreshCallback(this));
            }
        }

        @Override
        public void onError(GigyaError error) {
            // Progress is hidden before the retry error is shown.
            activity.hideProgress();
            Log.logDebug("REFRESH TOKEN SAP ERROR: getAccount");
            activity.showSystemErrorWithRetry(false);
        }

        /**
         * Handles the accounts.getJWT result. Both outcomes open the loyalty page when its URL is
         * configured, and otherwise show the retry error.
         */
        static class JwtRefreshCallback extends GigyaCallback<GigyaApiResponse> {
            final AccountCallback accountCallback;

            JwtRefreshCallback(AccountCallback accountCallback) {
                this.accountCallback = accountCallback;
            }

            @Override
            public void onError(GigyaError error) {
                accountCallback.activity.hideProgress();
                Log.logDebug("REFRESH TOKEN SAP ERROR: getJWT");
                // The page is used only when settings, static page and URL are all present and the URL is
                // non-empty. On error, the page opens without a token.
                if (AppSession.getInstance().getApplicationSettings() != null &&
                        AppSession.getInstance().getApplicationSettings().getStaticPage() != null &&
                        AppSession.getInstance().getApplicationSettings().getStaticPage().getJakalaLoyaltyCeUrl() != null &&
                        !AppSession.getInstance().getApplicationSettings().getStaticPage().getJakalaLoyaltyCeUrl().isEmpty()) {
                    String uri = AppSession.getInstance().getApplicationSettings().getStaticPage().getJakalaLoyaltyCeUrl();
                    accountCallback.activity.openWebPage(uri, null, true, false, true, false);
                    // The activity is finished only after the page has been opened, and only when
                    // finishAfter was requested.
                    if (accountCallback.finishAfter) {
                        accountCallback.activity.finish();
                    }
                    return;
                } else {
                    accountCallback.activity.showSystemErrorWithRetry(false);
                }
            }

            @Override
            public void onSuccess(GigyaApiResponse response) {
                Log.logDebug("REFRESH TOKEN SAP SUCCESSFUL");
                // Progress is hidden before branching, so both outcomes clear it.
                accountCallback.activity.hideProgress();
                // The id_token value is cast straight to String.
                String token = (String) response.asMap().get("id_token");

                // The token is stored as the SAP social login only when it is non-null and non-empty.
                if (token != null && !token.isEmpty()) {
                    SessionManager.getInstance().setSocialLogin(LibConstants.loginSap, token);
                }

                if (AppSession.getInstance().getApplicationSettings() != null &&
                        AppSession.getInstance().getApplicationSettings().getStaticPage() != null &&
                        AppSession.getInstance().getApplicationSettings().getStaticPage().getJakalaLoyaltyCeUrl() != null &&
                        !AppSession.getInstance().getApplicationSettings().getStaticPage().getJakalaLoyaltyCeUrl().isEmpty()) {
                    // The token is appended directly with no separator, so the configured URL must end
                    // exactly where the token belongs.
                    String uri = AppSession.getInstance().getApplicationSettings().getStaticPage().getJakalaLoyaltyCeUrl() + (token != null ? token : "");
                    accountCallback.activity.openWebPage(uri, null, true, false, true, false);
                    if (accountCallback.finishAfter) {
                        accountCallback.activity.finish();
                    }
                    return;
                } else {
                    accountCallback.activity.showSystemErrorWithRetry(false);
                }
            }
        }
    }

    /**
     * Starts the card authorization once user data arrives, using the amount, reference and payment
     * method captured when this callback was built.
     */
    static class McCardAuthorizeCallback implements UserDataListener {
        final BaseLoyaltyActivity outer;
        final SessionManager session;
        final PaymentMethod method;
        final int amount;
        final String reference;
        final ActivityResultLauncher<Intent> launcher;

        McCardAuthorizeCallback(BaseLoyaltyActivity outer, SessionManager session, PaymentMethod method, int amount, String reference, ActivityResultLauncher<Intent> launcher) {
            this.outer = outer;
            this.session = session;
            this.method = method;
            this.amount = amount;
            this.reference = reference;
            this.launcher = launcher;
        }

        @Override
        public void onUserData(UserData userData) {
            // Nothing happens below STARTED. The authorization is dropped rather than started from a
            // stopped screen.
            if (outer.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                try {
                    // The currency is always "EUR" and the DPAN is trimmed. The fiscal code comes from
                    // the session, not from the userData argument. An IllegalStateException is only
                    // logged.
                    BaseLoyaltyActivity.getLoyaltySdk(outer).doMcCardAuthorize(
                            outer,
                            session.getLoyaltyTicket(),
                            method.getDpan().trim(),
                            amount,
                            "EUR",
                            session.getUserData().getFiscalCode(),
                            reference,
                            launcher);
                } catch (IllegalStateException e) {
                    Log.logDebugTagged("BaseCommon", "Launcher non disponibile");
                }
            }
        }
    }
}
