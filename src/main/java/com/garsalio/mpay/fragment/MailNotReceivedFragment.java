/*
 * Lets the user resend the verification email, optionally to a corrected address, then blocks
 * another resend for 30 seconds. initViews fills the field from the session user data, attaches
 * email validation, and resumes any wait still running from the expiry kept in AppSession. A
 * successful request updates the email in the session and shows a success dialog; its button
 * callback stores a new expiry and starts the countdown. The submit button is enabled only while
 * the email is valid and no countdown runs; the timer is cancelled in onPause and rebuilt from the
 * stored expiry in onResume.
 */
package com.garsalio.mpay.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.message.ResendVerificationEmailRequest;
import com.garsalio.mpay.library.network.message.model.UserData;

import app.databinding.TextInputScrollBinding;
import app.network.ResponseListener;
import app.session.SessionManager;
import app.session2.AppSession;

import validation.EmailValidator;
import validation.InputValidator;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class MailNotReceivedFragment extends BaseFragment implements View.OnClickListener, InputValidator.ValidationListener {

    private TextInputScrollBinding binding;

    /**
     * Only checked for null: onClick sends nothing unless a callback has been set.
     */
    private Callback callback;
    private UserData userData;
    /**
     * True while the resend wait runs; it keeps the button disabled in onValidationChanged and
     * decides whether onResume restarts the timer.
     */
    private boolean countingDown = false;
    /**
     * Created in initViews, so onPause can cancel it without a null check; replaced whenever a new
     * wait begins.
     */
    private CountDownTimer countDownTimer;

    public interface Callback {
    }

    /**
     * Inner class so its callbacks can reach the binding, userData and the fragment's helpers; it
     * must be built while the binding exists.
     */
    public class ResendMailResponseListener extends ResponseListener<GenericResponse> {

        private final String sentEmail = binding.inputField.getText().toString().trim();

        @Override
        public void onSuccess(GenericResponse response) {
            // The field is read when the request is sent, so that value is the one that gets stored.
            String newEmail = sentEmail;
            // aggiornamento email su sessione
            userData.getSecurityData().setEmail(newEmail);
            // The tickets are read back and passed unchanged, so only the user data changes when
            // the session is rewritten.
            String userTicket = SessionManager.getInstance().getUserTicket();
            String loyaltyTicket = SessionManager.getInstance().getLoyaltyTicket();
            SessionManager.getInstance().setUserSession(userData, userTicket, loyaltyTicket);
            // dialog con messaggio di successo che contestualizza l'email
            getHostActivity().showMessageDialog(R.drawable.alert_success, MailNotReceivedFragment.this.getString(R.string.resend_email_success_message, newEmail), MailNotReceivedFragment.this.getString(R.string.close), null, new MessageDialog.ButtonCallback() {

                @Override
                public boolean onNegativeClick(MessageDialog dialog) {
                    return false;
                }

                // The wait starts from this dialog callback, not when the response arrives;
                // startResendTimer stores the new expiry before the flag and button change.
                @Override
                public boolean onPositiveClick(MessageDialog dialog) {
                    // disabilita il reinvio e riavvia il CountDownTimer
                    startResendTimer();
                    binding.descriptionText.setVisibility(View.VISIBLE);
                    countingDown = true;
                    styleYellowButton(binding.submitButton, false);
                    return true;
                }
            });
        }

        /**
         * These overrides hand the response, progress and queue events to the fragment's own
         * handlers.
         */
        @Override
        public void deliverResult(GenericResponse response, String errorMessage) {
            MailNotReceivedFragment.this.handleResponse(response, errorMessage);
        }

        @Override
        public void hideProgress() {
            MailNotReceivedFragment.this.notifyHostActivity();
        }

        @Override
        public void onRequestQueued() {
            MailNotReceivedFragment.this.refreshHostActivity();
        }
    }

    /*=============================================================================================
    =                                         Validation                                          =
    ============================================================================================*/

    private boolean validateEmail() {
        // On failure the button is disabled and the error shown within the scroll container. Used
        // by onClick and when a wait ends.
        if (!InputValidator.isValid(binding.inputField, new EmailValidator())) {
            styleYellowButton(binding.submitButton, false);
            InputValidator.showError(binding.inputField, binding.scrollContainer);
            return false;
        }

        return true;
    }

    /**
     * Invocato all'esito della validazione di un campo.
     *
     * @param view  Vista validata.
     * @param valid Esito della validazione.
     */
    @Override
    public void onValidationChanged(View view, String key, boolean valid) {
        // The button is recomputed on every validation event, so typing a valid address during a
        // wait still leaves it disabled until onFinish.
        styleYellowButton(binding.submitButton, InputValidator.isValid(binding.inputField, new EmailValidator()) && !countingDown);
        // Only the email field is handled: a valid value shows the drawable at the end of the
        // field, an invalid one removes it.
        switch (view.getId()) {
            case R.id.fragment_mail_not_received_mail_edit_text:
                if (valid)
                    binding.inputField.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.progress_password_04, 0);
                else
                    binding.inputField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;
        }
    }

    /*=============================================================================================
    =                                      Private methods                                        =
    ============================================================================================*/

    /**
     * Effettua la richiesta di invio di una nuova mail al server.
     */
    private void sendResendRequest() {
        ResendVerificationEmailRequest request = new ResendVerificationEmailRequest();
        request.getBody().setNewEmail(binding.inputField.getText().toString().trim());

        // A fresh listener per request, so each captures the address of its own request.
        getService().resendVerificationEmail(request, new ResendMailResponseListener());
    }

    /**
     * Avvia l'interfaccia grafica del fragment.
     */
    private void initViews() {
        // prelevo UserDATA da SessionManager
        userData = SessionManager.getInstance().getUserData();

        // setting dei listener
        binding.submitButton.setOnClickListener(this);

        // setting dei valori iniziali
        binding.inputField.setText(userData.getSecurityData().getEmail());

        binding.inputField.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.progress_password_04, 0);
        InputValidator.attach(binding.inputField, new EmailValidator(), this);


        // Gestione della disabilitazione di "Send Email" per 30 secondi tra un click e il successivo.
        // Calcolo differenza tra data di scadenza e ora corrente in milliseconds.
        long diff;
        // The expiry is kept in AppSession, so the wait survives leaving and reopening the screen.
        // An expiry 12 s ahead starts the timer at 12000 ms. A missing or past expiry leaves
        // countingDown false, and the timer is prepared with the full 30 s.
        if (AppSession.getInstance().getResendEmailExpiry() != null && Calendar.getInstance().getTimeInMillis() < AppSession.getInstance().getResendEmailExpiry()) {
            diff = (AppSession.getInstance().getResendEmailExpiry() - Calendar.getInstance().getTimeInMillis());
            countingDown = true;
        } else {
            diff = 30 * 1000L;
        }

        // creazione del CountDownTimer
        countDownTimer = newResendTimer(diff);
        // With a wait still running the countdown text shows and the button stays disabled;
        // otherwise the timer is built but not started and the button follows the email's
        // validity.
        if (countingDown) {
            countDownTimer.start();
            binding.descriptionText.setVisibility(View.VISIBLE);
            styleYellowButton(binding.submitButton, false);
        } else {
            binding.descriptionText.setVisibility(View.GONE);
            styleYellowButton(binding.submitButton, validateEmail());
        }

    }

    public static MailNotReceivedFragment newInstance() {
        MailNotReceivedFragment instance = new MailNotReceivedFragment();

        Bundle arguments = new Bundle();
        instance.setArguments(arguments);

        return instance;
    }

    private CountDownTimer newResendTimer(long millis) {
        return new CountDownTimer(millis, 1000) {

            @Override
            public void onFinish() {
                // The flag is cleared before revalidating so later validation events can enable
                // the button again.
                countingDown = false;
                binding.descriptionText.setVisibility(View.GONE);

                styleYellowButton(binding.submitButton, validateEmail());
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // toSeconds gives total seconds, so with 12,400 ms left the text shows 00:12. The
                // Italian locale fixes the digit format.
                String text = getString(R.string.resend_email_in, String.format(Locale.ITALY, "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)));
                binding.descriptionText.setText(text);
            }
        };
    }

    /**
     * Avvia il countdown di 30 secondi
     */
    private void startResendTimer() {

        // Stored as absolute epoch milliseconds so initViews or onResume can derive the remaining
        // time: sent at time t, the wait ends at t + 30000.
        long expiryDate = (Calendar.getInstance().getTimeInMillis()) + (30 * 1000L);
        AppSession.getInstance().setResendEmailExpiry(expiryDate);
        countDownTimer = newResendTimer(30 * 1000L);
        countDownTimer.start();
    }

    /*=============================================================================================
    =                                      Public methods                                         =
    ============================================================================================*/

    /**
     * Imposta il nuovo callback del fragment.
     *
     * @param callback Oggetto da injettare nel fragment.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /*=============================================================================================
    =                                    Override LifeCycle                                       =
    ============================================================================================*/

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_mail_not_received_send_new:
                // A send needs both a set callback and a valid email; validateEmail also disables
                // the button and shows the error when the address is invalid.
                if (callback != null && validateEmail())
                    sendResendRequest();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews runs before the view is returned, so the binding, userData and timer exist
        // before onPause or onResume touch them.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_registration_mail_not_received, container, false);

        initViews();

        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The stored expiry is left untouched, so onResume or the next initViews resumes from the
        // remaining time.
        countDownTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a running wait is rebuilt. The old timer is cancelled first, including the one
        // initViews started, so just one runs. The new one uses the stored expiry clamped at 0: an
        // expiry 8 s ahead gives an 8000 ms timer, and one that passed while paused finishes at
        // once.
        if (countingDown) {
            countDownTimer.cancel();
            countDownTimer = newResendTimer(Math.max(0, AppSession.getInstance().getResendEmailExpiry() - Calendar.getInstance().getTimeInMillis()));
            countDownTimer.start();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
