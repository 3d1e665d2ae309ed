/*
 * Lets the user pick one of the candidate accounts (system name plus email) passed in the intent,
 * then submits that choice to the backend. A list of exactly one is selected and continued
 * automatically without showing rows; lists of two or three show radio-style rows, and a tap
 * stores the pick in selectedAccount. onContinueClicked reads selectedAccount and, for some
 * multi-account combinations, asks for confirmation before submitting. On success the next screen
 * depends on the selected system name; the error code SELECT_EMAIL_305 opens a success screen
 * instead. Back is disabled, and the close menu item leads to single-customer login.
 */
package com.garsalio.mpay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;

import app.databinding.TransactionSummaryBinding;
import network.ApiCallback;
import app.session.SessionManager;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.MessageDialog;
import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.message.model.MigrationCeData;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostSelectEmailRequest;
import com.garsalio.mpay.utility.TextSpanUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads accounts and user data from the intent and keeps the current choice in fields shared by
 * the row handlers, onContinueClicked and SelectEmailCallback.
 */
public class CeMigrationSelectMailActivity extends BaseEmporiumActivity {
    /**
     * Stays null until a row is tapped or a single-account list selects itself, and is cleared on
     * each new intent.
     */
    private MigrationCeData selectedAccount;
    /**
     * Starts from the session and is replaced by the intent's user data when that extra is
     * present.
     */
    private UserData userData;
    //Variables
    private boolean isRegistration;
    private List<MigrationCeData> accounts;
    private TransactionSummaryBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (TransactionSummaryBinding) inflateWithBase(R.layout.fragment_single_customer_migration_multi_choose_account);
        userData = SessionManager.getInstance().getUserData();
        initToolbar();
        setTitle(getString(R.string.connect_account));
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            // The callback is enabled and consumes back without acting, so leaving this screen is
            // possible only through the close menu or a completed flow.
            @Override
            public void handleOnBackPressed() {
                //lock backPressed
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
        Bundle params = new Bundle();
        params.putString("cta_enter", "CLGCF_002_ENTER");
        logAnalyticsEvent("page_enter", params);
        readIntentExtras(getIntent());
        setUpAccountList();
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_close, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onNewIntent(@NonNull Intent intent) {
        super.onNewIntent(intent);
        userData = SessionManager.getInstance().getUserData();
        readIntentExtras(intent);
        // Clears the previous pick so a choice from an old list cannot be submitted with a new
        // one.
        selectedAccount = null;
        setUpAccountList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.menu_close_close) {
            openSingleCustomerLogin();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected String getScreenTitle() {
        return getLocalClassName();
    }

    //Reads extras passed in starter intent
    private void readIntentExtras(Intent intent) {
        isRegistration = intent.getBooleanExtra("com.garsalio.mpay.is_registration", false);
        // If the new intent lacks this extra, the list from an earlier intent is kept.
        if (intent.hasExtra("com.garsalio.mpay.CHECK_EMAIL_DATA")) {
            this.accounts = intent.getParcelableArrayListExtra("com.garsalio.mpay.CHECK_EMAIL_DATA");
        }
        if (intent.hasExtra("com.garsalio.mpay.user_data")) {
            this.userData = (UserData)intent.getSerializableExtra("com.garsalio.mpay.user_data");
        }
        // Without a list nothing can be offered, so the retry error is shown; setUpAccountList
        // still runs and binds no rows.
        if (this.accounts == null) {
            showSystemErrorWithRetry(true);
        }
    }

    //user has 3 accounts to choose from
    //displays the first account
    private void bindFirstAccount() {
        // Each row shows the system name as its value and the email as its label, and starts with
        // the radio icon off.
        binding.firstRow.setVisibility(View.VISIBLE);
        binding.firstValue.setText(accounts.get(0).getSystem());
        binding.firstLabel.setText(accounts.get(0).getEmail());
        binding.iconView.setImageResource(R.drawable.radio_button_off_icon);
        binding.firstRow.setOnClickListener(this::selectFirstAccount);
    }

    //user has 3 accounts to choose from
    //displays the second account
    private void bindSecondAccount() {
        binding.secondRow.setVisibility(View.VISIBLE);
        binding.secondValue.setText(accounts.get(1).getSystem());
        binding.secondLabel.setText(accounts.get(1).getEmail());
        binding.secondIcon.setImageResource(R.drawable.radio_button_off_icon);
        binding.secondRow.setOnClickListener(this::selectSecondAccount);
    }

    //user has 3 accounts to choose from
    //displays the third account
    private void bindThirdAccount() {
        binding.thirdRow.setVisibility(View.VISIBLE);
        binding.thirdValue.setText(accounts.get(2).getSystem());
        binding.thirdLabel.setText(accounts.get(2).getEmail());
        binding.thirdIcon.setImageResource(R.drawable.radio_button_off_icon);
        binding.thirdRow.setOnClickListener(this::selectThirdAccount);
    }

    //displays the correct set of accounts
    private void setUpAccountList() {
        //if only one find -> continue
        if (accounts != null && accounts.size() == 1) {
            // With one account there is nothing to choose, so it is selected and continued at
            // once; no rows are bound.
            binding.sixthRow.setVisibility(View.GONE);
            selectedAccount = accounts.get(0);
            onContinueClicked();
            return;
        }

        binding.sixthRow.setVisibility(View.VISIBLE);
        binding.amountValue.setText(R.string.select_migration_mail_title);
        binding.amountLabel.setText(R.string.select_migration_mail_subtitle);
        // All rows are hidden first, so rows left over from a longer earlier list do not stay
        // visible; the size checks below then reveal only as many as there are accounts.
        binding.fifthRow.setVisibility(View.GONE);
        binding.firstRow.setVisibility(View.GONE);
        binding.secondRow.setVisibility(View.GONE);
        binding.thirdRow.setVisibility(View.GONE);

        if (accounts != null && !accounts.isEmpty()) {
            // Only sizes two and three reach these branches, because a size of one already
            // returned above; a list longer than three shows no rows.
            if (accounts.size() == 3) {
                bindFirstAccount();
                bindSecondAccount();
                bindThirdAccount();
            } else if (accounts.size() == 2) {
                bindFirstAccount();
                bindSecondAccount();
            } else if (accounts.size() == 1) {
                bindFirstAccount();
            }
        }
        binding.primaryButton.setOnClickListener(this::onConfirmClicked);
    }

    //user has 3 accounts to choose from
    //first account button pushed
    private void selectFirstAccount(View view) {
        // The three rows act as one radio group, so each handler sets its own icon on and the
        // other two off.
        binding.iconView.setImageResource(R.drawable.radio_button_on_icon);
        binding.secondIcon.setImageResource(R.drawable.radio_button_off_icon);
        binding.thirdIcon.setImageResource(R.drawable.radio_button_off_icon);
        selectedAccount = accounts.get(0);
    }

    //user has 3 accounts to choose from
    //second account button pushed
    private void selectSecondAccount(View view) {
        binding.iconView.setImageResource(R.drawable.radio_button_off_icon);
        binding.secondIcon.setImageResource(R.drawable.radio_button_on_icon);
        binding.thirdIcon.setImageResource(R.drawable.radio_button_off_icon);
        selectedAccount = accounts.get(1);
    }

    //user has 3 accounts to choose from
    //third account button pushed
    private void selectThirdAccount(View view) {
        binding.iconView.setImageResource(R.drawable.radio_button_off_icon);
        binding.secondIcon.setImageResource(R.drawable.radio_button_off_icon);
        binding.thirdIcon.setImageResource(R.drawable.radio_button_on_icon);
        selectedAccount = accounts.get(2);
    }

    //user pressed on continue button
    private void onConfirmClicked(View view) {
        onContinueClicked();
    }

    //makes backend call to submit the selected account
    public void submitSelectedEmail() {
        // The request carries the chosen email, the user data, the chosen account's SAP token and
        // the whole candidate list.
        PostSelectEmailRequest req = new PostSelectEmailRequest();

        req.getBody().setSelectedEmail(selectedAccount.getEmail());
        req.getBody().setUserData(userData);
        if (selectedAccount != null)
            req.getBody().setSapToken(selectedAccount.getSapToken());
        req.getBody().setData(accounts);
        getHelper().postSelectEmail(req, new SelectEmailCallback());
    }

    //tap cta method (ui logic)
    //open corresponding screen based on user selection
    public void onContinueClicked() {
        Bundle params = new Bundle();
        params.putString("cta_key", "CLGCF_002_A_CONTINUE");
        logAnalyticsEvent("tap_cta", params);
        // With no selection, a warning dialog asks the user to pick an email and nothing is
        // submitted.
        if (selectedAccount == null) {
            showStringMessageDialog(R.drawable.ic_circular_warning_yellow, getString(R.string.select_mail_to_continue),
                    getString(R.string.select_mail_for_single_account_eni), getString(R.string.ok_understood).toUpperCase(),
                    null, null);
        } else {
            // hasPlenitude is set if any account's system name contains the first marker;
            // hasEniLive counts the second marker only during registration.
            boolean hasPlenitude = false;
            boolean hasEniLive = false;
            if (accounts != null && !accounts.isEmpty()) {
                for (MigrationCeData d : accounts) {
                    if (d.getSystem().toUpperCase()
                            .contains("PLENITUDE")) {
                        hasPlenitude = true;
                    }
                    if (isRegistration && d.getSystem().toUpperCase()
                            .contains("ENILIVE")) {
                        hasEniLive = true;
                    }
                }
            }

            // Confirmation is shown only when there are several accounts, a flag above is set, and
            // the pick either contains the third marker or, outside registration, lacks the first
            // marker. For example, outside registration with accounts A (first marker) and B
            // (neither), picking B shows the dialog, while picking A submits directly.
            if (accounts != null && accounts.size() > 1 && ((hasPlenitude || hasEniLive)) && (selectedAccount.getSystem().toUpperCase()
                    .contains("ENJOY") || (!isRegistration && !selectedAccount.getSystem().toUpperCase()
                    .contains("PLENITUDE")))) {
                //show alert and submit on confirmation
                String subTitleString = getString(R.string.confirm_migration_select_email_subtitle, selectedAccount.getEmail());

                String mailAddress = selectedAccount.getEmail();

                SpannableStringBuilder styledSubtitle = new SpannableStringBuilder(subTitleString);

                // The email inside the subtitle is set in bold so the user can see which address
                // they are confirming.
                TextSpanUtils.applyBoldFont(this, styledSubtitle, subTitleString, mailAddress);

                showSpannedMessageDialog(R.drawable.ic_circular_warning_yellow,
                        getString(R.string.confirm_migration_select_email_title),
                        styledSubtitle, getString(R.string.confirm_the_mail).toUpperCase(),
                        getString(R.string.choose_another_mail).toUpperCase(), new MessageDialog.ButtonCallback() {
                            // Only the negative button submits; the positive one just returns
                            // true, leaving the user on the list to change the pick.
                            @Override public boolean onNegativeClick(MessageDialog dialog) {
                                submitSelectedEmail();
                                return true;
                            }

                            @Override public boolean onPositiveClick(MessageDialog dialog) {
                                return true;
                            }
                        });
            } else {
                submitSelectedEmail();
            }
        }
    }

    //ApiCallback implementation
    public class SelectEmailCallback extends ApiCallback<GenericResponse> {

        //ApiCallback methods
        @Override public void hideProgress() {
            CeMigrationSelectMailActivity.this.hideProgress();
        }

        @Override public void onRequestQueued() {
            CeMigrationSelectMailActivity.this.showProgressIndicator();
        }

        /**
         * SELECT_EMAIL_305 opens the success screen with a flag instead of showing an error. Other
         * errors use shared status handling, and with a single account the dialog's negative
         * button also opens single-customer login.
         */
        @Override public void deliverResult(GenericResponse response, String error) {
            if (error != null && error.equals("SELECT_EMAIL_305")) {
                Bundle extras = new Bundle();
                extras.putBoolean("com.garsalio.mpay.IS_DIFFERENT_CF_SAME_MAIL_CE_FLOW", true);
                launchActivity(CESuccessActivity.class, extras);
            } else if (accounts != null && accounts.size() > 1) {
                handleStatusResponse(response, error, null, true);
            } else {
                handleStatusResponse(response, error, new MessageDialog.ButtonCallback() {
                    @Override public boolean onNegativeClick(MessageDialog dialog) {
                        openSingleCustomerLogin();
                        return true;
                    }

                    @Override public boolean onPositiveClick(MessageDialog dialog) {
                        return true;
                    }
                }, true);
            }

        }

        @Override public void onSuccess(GenericResponse response) {

            // A pick containing the first marker, or the second marker during registration, goes
            // to the success screen with the flags, the selection and the full list; any other
            // pick opens the migration screenset for its email.
            if (selectedAccount.getSystem().toUpperCase()
                    .contains("PLENITUDE") || (isRegistration && selectedAccount.getSystem().toUpperCase()
                    .contains("ENILIVE"))) {
                Bundle passExtras = new Bundle();
                passExtras.putBoolean("IS_MIGRATION_WAVE_3_WITHOUT_CREATE_PASSWORD", true);
                passExtras.putBoolean("com.garsalio.mpay.is_registration", isRegistration);
                passExtras.putSerializable("com.garsalio.mpay.MIGRATION_DATA_SELECTED", selectedAccount);
                passExtras.putParcelableArrayList("com.garsalio.mpay.CHECK_EMAIL_DATA", (ArrayList<? extends Parcelable>)accounts);
                openCeSuccessActivity(passExtras);
            } else {
                openMigrationCeScreenset(selectedAccount.getEmail(), isRegistration, accounts, true);
            }
        }
    }
}
