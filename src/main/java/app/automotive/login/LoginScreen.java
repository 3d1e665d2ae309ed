/*
 * Two-step sign-in on a single screen: a null email means the email step, and once submitEmail
 * stores the address the same screen redraws as the password step. submitPassword derives the
 * password and sends the request, and LoginCallback then drives the loading flag and error text,
 * calling invalidate so onGetTemplate rebuilds. On success the session and credentials are stored,
 * and a registered user is routed by onLoggedIn. Otherwise the session is logged out and the flow
 * restarts at the email step with a message.
 */
package app.automotive.login;

import androidx.annotation.NonNull;
import androidx.car.app.CarContext;
import androidx.car.app.model.InputCallback;
import androidx.car.app.model.Template;
import androidx.car.app.model.signin.InputSignInMethod;
import androidx.car.app.model.signin.SignInTemplate;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.AuthenticationRequest;
import com.garsalio.mpay.library.network.message.AuthenticationResponse;
import com.garsalio.mpay.library.util.CryptoUtil;

import app.automotive2.BaseCarScreen;
import app.network.ResponseListener;
import app.session.SessionManager;
import services.ServiceSelectionScreen;

/**
 * Car sign-in: the email, then the password, sent to the backend's authentication as the phone
 * sends it (the PBKDF2-derived password). A user who then counts as registered goes on to the
 * service choice, or back to the screen that asked for the login.
 */
public class LoginScreen extends BaseCarScreen {

    /**
     * Null selects the email step. Non-null selects the password step, where it is also shown as
     * the instructions.
     */
    private String email;
    /**
     * Set by the callback on failure. Only a new email submit clears it, so it stays visible
     * during the password step.
     */
    private String errorMessage;
    /**
     * hideProgress clears this without invalidating, so the cleared value reaches the template at
     * the next invalidate.
     */
    private boolean loading;

    public LoginScreen(@NonNull CarContext carContext) {
        super(carContext);
    }

    /**
     * After trimming, an empty result is still non-null and so still moves the screen to the
     * password step.
     */
    private void submitEmail(String text) {
        email = text.trim();
        errorMessage = null;
        invalidate();
    }

    private void submitPassword(String password) {
        // The derived value, not the typed password, is sent here and later stored as the
        // credential by the callback.
        String derivedPassword = CryptoUtil.deriveKeyPbkdf2(password);
        AuthenticationRequest request = new AuthenticationRequest();
        request.getBody().setUsername(email);
        request.getBody().setPassword(derivedPassword);
        request.getBody().setSource("ANDROID_AUTO");
        transactionRepository.authenticate(request, new LoginCallback(derivedPassword));
    }

    private void onLoggedIn() {
        // With a screen beneath, this login was pushed by another screen, so finishing returns to
        // it. As the only screen, the service choice is pushed before this one is removed, so the
        // stack is never left empty.
        if (getScreenManager().getStackSize() > 1) {
            finish();
        } else {
            getScreenManager().push(new ServiceSelectionScreen(getCarContext()));
            getScreenManager().remove(this);
        }
    }

    @NonNull
    @Override
    public Template onGetTemplate() {
        // The base's template is not asked for: it would push another login screen.
        boolean passwordStep = email != null;
        // passwordStep is captured when the template is built, so a submit is handled by the step
        // that was on screen.
        InputSignInMethod.Builder input = new InputSignInMethod.Builder(new InputCallback() {
            @Override
            public void onInputSubmitted(@NonNull String text) {
                if (passwordStep) {
                    submitPassword(text);
                } else {
                    submitEmail(text);
                }
            }
        }).setShowKeyboardByDefault(true);
        if (passwordStep) {
            input.setHint(getResourceString(R.string.password_hint_aa))
                    .setInputType(InputSignInMethod.INPUT_TYPE_PASSWORD);
        } else {
            input.setHint(getResourceString(R.string.email_hint_aa))
                    .setKeyboardType(InputSignInMethod.KEYBOARD_EMAIL);
        }
        if (errorMessage != null) {
            input.setErrorMessage(errorMessage);
        }
        return new SignInTemplate.Builder(input.build())
                .setTitle(getResourceString(R.string.login_title_aa))
                .setInstructions(passwordStep ? email : getResourceString(R.string.login_instructions_aa))
                .setLoading(loading)
                .build();
    }

    public class LoginCallback extends ResponseListener<AuthenticationResponse> {

        private final String derivedPassword;

        LoginCallback(String derivedPassword) {
            this.derivedPassword = derivedPassword;
        }

        @Override
        public void onRequestQueued() {
            loading = true;
            invalidate();
        }

        @Override
        public void hideProgress() {
            loading = false;
        }

        @Override
        public void onSuccess(AuthenticationResponse response) {
            SessionManager session = SessionManager.getInstance();
            session.setUserSession(response.getBody().getUserData(), response.getBody().getTicketID(), response.getBody().getLoyaltySessionID());
            session.setCredentials(email, derivedPassword);
            // Checked after the session is filled from this response.
            if (session.isRegistered()) {
                onLoggedIn();
            } else {
                // Registration and terms are completed in the phone app.
                session.logout("ANDROID_AUTO_LOGIN");
                // Clearing email sends the screen back to the email step.
                email = null;
                errorMessage = getResourceString(R.string.login_complete_on_phone_aa);
                invalidate();
            }
        }

        @Override
        public void deliverResult(AuthenticationResponse response, String errorCode) {
            // Any failure restarts at the email step. The server's message is used only when the
            // response, its status and the message are all non-null.
            email = null;
            errorMessage = response != null && response.getStatus() != null && response.getStatus().getStatusMessage() != null
                    ? response.getStatus().getStatusMessage()
                    : getResourceString(R.string.impossible_recover_data_aa);
            invalidate();
        }
    }
}
