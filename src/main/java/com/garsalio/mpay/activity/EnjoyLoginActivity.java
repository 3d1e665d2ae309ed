/*
 * Signs a user in with an email and password against the external "ENJOY" provider, and opens user
 * registration on success. The submit button runs validateInputs with dialogs on, then login,
 * which encrypts the password and sends the request. ExternalProviderCallback drives the progress
 * indicator and turns the reply into an error dialog or into navigation. The binding must be
 * inflated in onCreate before init wires the button.
 */
package com.garsalio.mpay.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.session2.AppSession;
import app.databinding.EditFieldsBinding;
import app.network.ResponseListener;
import app.session.SessionManager;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.network.message.ExternalProviderAuthenticationRequest;
import com.garsalio.mpay.library.network.message.ExternalProviderAuthenticationResponse;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.library.util.CryptoUtil;
import com.garsalio.mpay.utility.AppUtils;

import validation.EmailValidator;
import validation.InputValidator;
import validation.LengthValidator;

import java.io.Serializable;

public class EnjoyLoginActivity extends BaseEmporiumActivity implements View.OnClickListener {

    private EditFieldsBinding binding;

    @Override
    protected String getScreenTitle() {
        return "Login";
    }

    public void login(String userName, String password) {
        String cipher = null;
        // The password is RSA-encrypted with the public key from the application security
        // settings. If the settings or the key are missing, cipher stays null and the request is
        // sent with a null password.
        if (AppSession.getInstance().getApplicationSettings().getSecurity() != null && AppSession.getInstance().getApplicationSettings().getSecurity().getPublicKey() != null) {
            cipher = CryptoUtil.rsaEncrypt(password, AppSession.getInstance().getApplicationSettings().getSecurity().getPublicKey());
        }

        ExternalProviderAuthenticationRequest request = new ExternalProviderAuthenticationRequest();
        request.getBody().setUsername(userName);
        request.getBody().setPassword(cipher);
        request.getBody().setProvider("ENJOY");
        // Besides the credentials, the request carries the fixed provider name and the current
        // push token.
        request.getBody().setDeviceToken(SessionManager.getInstance().getPushToken());
        getHelper().externalProviderAuthentication(request, new ExternalProviderCallback());
    }

    /**
     * Checks the email first, then a password length of 2 to 255, and returns false at the first
     * failure. This means at most one dialog appears. Pass false to validate without showing any
     * dialog.
     */
    public boolean validateInputs(boolean showDialog) {
        if (!InputValidator.validate(binding.firstField, new EmailValidator())) {
            if (showDialog) {
                ImageView imageView = new ImageView(getApplicationContext());
                imageView.setImageResource(R.drawable.ic_alert_enjoy);
                showDialogFragment(
                        new MessageDialog()
                                .withPositiveButtonColor(ContextCompat.getColor(getBaseContext(), R.color.red_enjoy))
                                .withCustomView(imageView)
                                .withFooterText(getString(R.string.user_login_empty_username))
                                .withCancelable(false)
                                .withPositiveText(getString(R.string.close))
                );
            }
            return false;
        }
        // VALIDAZIONE PASSWORD
        if (!InputValidator.validate(binding.secondField, new LengthValidator(2, 255, false))) {
            // A one-character password fails here, since the minimum length is 2.
            if (showDialog) {
                ImageView imageView = new ImageView(getApplicationContext());
                imageView.setImageResource(R.drawable.ic_alert_enjoy);
                showDialogFragment(
                        new MessageDialog()
                                .withCustomView(imageView)
                                .withPositiveButtonColor(ContextCompat.getColor(getBaseContext(), R.color.red_enjoy))
                                .withFooterText(getString(R.string.user_login_empty_password))
                                .withCancelable(false)
                                .withPositiveText(getString(R.string.close))
                );
            }
            return false;
        }
        return true;
    }

    /**
     * Callback for the provider sign-in. Progress is shown in onRequestQueued and hidden through
     * hideProgress.
     */
    public class ExternalProviderCallback extends ResponseListener<ExternalProviderAuthenticationResponse> {

        @Override
        public void hideProgress() {
            EnjoyLoginActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            EnjoyLoginActivity.this.showProgressIndicator();
        }

        @Override
        public void deliverResult(ExternalProviderAuthenticationResponse response, String requestId) {
            // Picks the message shown. A missing response or status gives the unknown error. The
            // two 500-class codes are mapped to a local string through AppUtils. Any other code
            // uses the server's message, falling back to unknown when that is null or empty. A
            // dialog is shown in every case.
            String errorMessage = null;
            if (response == null || response.getStatus() == null) {
                errorMessage = getString(R.string.unknown_error);
            } else {
                if (response.getStatus().getStatusCode().equals("INT_ERR_500") || response.getStatus().getStatusCode().equals("SER_ERR_500")) {
                    errorMessage = getString(AppUtils.getErrorMessageId(getApplicationContext(), response.getStatus().getStatusCode()));
                } else {
                    errorMessage = response.getStatus().getStatusMessage();
                }
                if (errorMessage == null || errorMessage.equals("")) {
                    errorMessage = getString(R.string.unknown_error);
                }
            }
            ImageView imageView = new ImageView(getApplicationContext());
            imageView.setImageResource(R.drawable.ic_alert_enjoy);
            MessageDialog dialog = new MessageDialog()
                    .withCustomView(imageView)
                    .withFooterText(errorMessage)
                    .withPositiveButtonColor(ContextCompat.getColor(getBaseContext(), R.color.red_enjoy))
                    .withCancelable(false)
                    .withPositiveText(getString(R.string.close));
            showDialogFragment(dialog);
        }

        @Override
        public void onSuccess(ExternalProviderAuthenticationResponse response) {
            // The user data and the list of fields the user may not edit are passed to
            // registration, which prefills and locks them.
            UserData userData = response.getBody().getUserData();
            Bundle extras = new Bundle();
            extras.putSerializable("com.garsalio.mpay.user_data", userData);
            extras.putSerializable("com.garsalio.mpay.NOT_EDITABLE_FIELD_LIST", (Serializable) ((ExternalProviderAuthenticationResponse.ResonseBody) response.getBody()).getNotEditableFieldList());
            // FORZA AUTOLOGIN A FALSO PRIMA DI REGISTRAZIONE UTENTE ENJOY
            AppSession.getInstance().setAutologin(false);
            openUserRegistration(extras);
            // Finishing here keeps back navigation from returning to the login form after
            // registration opens.
            finish();
        }

    }

    public void init() {
        binding.submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The click is acted on only for this button id, and only when validation passes.
        if (v.getId() == R.id.activity_enjoy_login_button) {
            if (validateInputs(true)) {
                login(binding.firstField.getText().toString(), binding.secondField.getText().toString());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (EditFieldsBinding) inflateWithBase(R.layout.activity_enjoy_login);
        setToolbarIcon(R.drawable.ic_ab_up);
        // init reads the binding, so it must come after inflateWithBase.
        init();
        setTitleRes(R.string.registration);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up icon closes the screen without going to any other destination.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

}
