/*
 * Shows the closing screen of an account flow (registration, e-mail verification, unification,
 * migration, password creation or an upgrade error) and routes the user onward from it.
 * readIntentExtras copies the Intent extras into fields, and updateScreen uses them to pick the
 * title, message, icon and button labels. The same fields are read again by proceed when the
 * primary button is tapped, so both methods test the cases in the same order: a status code first,
 * then the flow flags, then the screen id. The outcome is to finish, dial the call center, open
 * the login screen, or log in through the social authentication request, with a Gigya JWT fetched
 * first for some flows. On success the social login callback stores the session, routes by user
 * status and closes the activity.
 */
package com.garsalio.mpay.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.text.util.Linkify;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;

import app.session2.AppSession;
import app.databinding.DialogActionsBinding;
import app.network.ResponseListener;
import app.session.SessionManager;
import app.widget.StyledTypefaceSpan;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.AuthenticationSocialResponse;
import com.garsalio.mpay.library.network.message.model.MigrationCeData;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.library.network.message.newRestfulMessage.PostSocialAuthenticationRequest;
import com.garsalio.mpay.library.util.LibConstants;
import com.gigya.android.sdk.GigyaCallback;
import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.network.GigyaError;


import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Activity that displays the result of an account flow and performs
 * post-flow routing based on the completed action.
 */
public class CESuccessActivity extends BaseEmporiumActivity {

    /**
     * Inflated in onCreate before readIntentExtras and updateScreen run, because every branch of
     * updateScreen writes to its views.
     */
    private DialogActionsBinding binding;

    /**
     * String fields are overwritten only when their extra is present, so after onNewIntent they
     * can still hold values from an earlier Intent.
     */
    private String email;
    private String sapToken;
    private String socialProvider;
    private String screenId;
    /**
     * Combined with an ENILIVE migration system, it selects both the Continue label in
     * updateScreen and the SAP-token login in proceed.
     */
    private boolean isRegistration;
    private List<MigrationCeData> checkEmailData;

    /**
     * Every boolean flag is reassigned on each readIntentExtras call and falls back to false when
     * its key is absent, so unlike the strings none survives from an earlier Intent.
     */
    private boolean isUnificationFlow = false;
    private boolean isUnificationCfFlow = false;
    private boolean isDifferentMailMigrationFlow = false;
    private boolean isUnificationNewPasswordFlow = false;
    private boolean isUnificationSocialMailWithEniliveFlow = false;
    private boolean idpUpgradeCe = false;
    private boolean isPlenitudeMigrated = false;
    /**
     * A non-empty value takes precedence over every flag and screen id, in updateScreen and in
     * proceed alike.
     */
    private String upgradeCeStatusCode;
    private boolean upgradeCeReconcileCf;
    private boolean isEnjoySocialMigrated = false;
    private boolean isMigrationCeFlow = false;
    private boolean isDifferentCfSameMailCeFlow = false;
    private boolean isMigrationWave3WithoutCreatePassword = false;
    /**
     * May be null. Its system string is upper-cased and matched by substring, so both "Plenitude"
     * and "ENILIVE_X" count as matches.
     */
    private MigrationCeData migrationData;
    private boolean isSelectEmailFlow = false;

    @Override
    protected String getScreenTitle() {
        return null;
    }

    /**
     * Reads all data passed via Intent extras and stores it in local fields.
     *
     * @param intent the Intent to read from
     */
    private void readIntentExtras(Intent intent) {
        // Keys are case-sensitive and mix several prefixes, so the sending Activity must use
        // exactly these strings or the field stays unchanged.
        if (intent.hasExtra("com.garsalio.mpay.SCREEN_ID")) {
            this.screenId = intent.getStringExtra("com.garsalio.mpay.SCREEN_ID");
        }
        if (intent.hasExtra("EMAIL")) {
            this.email = intent.getStringExtra("EMAIL");
        }
        if (intent.hasExtra("com.garsalio.enilive.SAP_TOKEN")) {
            this.sapToken = intent.getStringExtra("com.garsalio.enilive.SAP_TOKEN");
        }
        if (intent.hasExtra("com.garsalio.mpay.SOCIAL_PROVIDER")) {
            socialProvider = intent.getStringExtra("com.garsalio.mpay.SOCIAL_PROVIDER");
        }
        if (intent.hasExtra("UPGRADE_CE_STATUS_CODE")) {
            upgradeCeStatusCode = intent.getStringExtra("UPGRADE_CE_STATUS_CODE");
        }
        if (intent.hasExtra("com.garsalio.mpay.CHECK_EMAIL_DATA")) {
            checkEmailData = intent.getParcelableArrayListExtra("com.garsalio.mpay.CHECK_EMAIL_DATA");
        }
        if (intent.hasExtra("com.garsalio.mpay.MIGRATION_DATA_SELECTED")) {
            // The selected migration entry is read as a Serializable, so the sender must put it
            // with the Serializable overload of putExtra. The check-email list, by contrast, is
            // read as a Parcelable list.
            migrationData = (MigrationCeData) intent.getSerializableExtra(
                "com.garsalio.mpay.MIGRATION_DATA_SELECTED");
        }

        // A missing boolean key yields false, which makes each flow opt-in.
        this.isUnificationFlow = intent.getBooleanExtra(
            "com.garsalio.mpay.IS_UNIFICATION_FLOW", false);
        this.isDifferentMailMigrationFlow = intent.getBooleanExtra(
            "com.garsalio.mpay.IS_DIFFERENT_MAIL_MIGRATION_FLOW", false);
        this.isUnificationNewPasswordFlow = intent.getBooleanExtra(
            "com.garsalio.mpay.IS_UNIFICATION_NEW_PASSWORD_FLOW", false);
        this.isUnificationSocialMailWithEniliveFlow = intent.getBooleanExtra(
            "com.garsalio.mpay.IS_UNIFICATION_SOCIAL_MAIL_WITH_ENILIVE_FLOW", false);
        this.isUnificationCfFlow = intent.getBooleanExtra(
            "com.garsalio.mpay.IS_UNIFICATION_CF_FLOW", false);
        this.idpUpgradeCe = intent.getBooleanExtra(
            "IDP_UPGRADE_CE", false);
        this.isPlenitudeMigrated = intent.getBooleanExtra(
            "IS_PLENITUDE_MIGRATED", false);
        this.upgradeCeReconcileCf = intent.getBooleanExtra(
            "IS_UPGRADE_CE_RECONCILE_CF", false);
        this.isEnjoySocialMigrated = intent.getBooleanExtra(
            "IS_ENJOY_SOCIAL_MIGRATED", false);
        this.isMigrationCeFlow = intent.getBooleanExtra(
            "com.garsalio.mpay.IS_MIGRATION_CE_FLOW", false);
        this.isDifferentCfSameMailCeFlow = intent.getBooleanExtra(
            "com.garsalio.mpay.IS_DIFFERENT_CF_SAME_MAIL_CE_FLOW", false);
        this.isMigrationWave3WithoutCreatePassword = intent.getBooleanExtra(
            "IS_MIGRATION_WAVE_3_WITHOUT_CREATE_PASSWORD", false);
        this.isSelectEmailFlow = intent.getBooleanExtra(
            "com.garsalio.mpay.IS_SELECT_EMAIL_FLOW", false);
        this.isRegistration = intent.getBooleanExtra(
            "com.garsalio.mpay.is_registration",false);
    }

    /**
     * Updates the screen content based on the completed flow.
     * <p>
     * This method handles two main cases:
     * <ul>
     *     <li>Upgrade CE status code present: shows a warning with the matching error message</li>
     *     <li>Otherwise: sets texts, icon and buttons according to the flow flags and the screen id</li>
     * </ul>
     */
    private void updateScreen() {

        // The cancel button is the primary action (proceed) and the confirm button is the
        // secondary one. The defaults set here are a "back to login" label and a hidden confirm
        // button, and the branches below override only what differs.
        binding.cancelButton.setOnClickListener(this::onPrimaryClick);
        binding.confirmButton.setOnClickListener(this::onSecondaryClick);

        binding.cancelButton.setText(R.string.back_to_login);
        binding.confirmButton.setVisibility(View.GONE);

        if (upgradeCeStatusCode != null && !upgradeCeStatusCode.isEmpty()) {
            binding.cancelButton.setText(getString(R.string.ok_understood).toUpperCase());
            binding.closeIcon.setImageResource(R.drawable.ic_circular_warning_yellow);
            Linkify.addLinks(binding.titleText, Linkify.PHONE_NUMBERS);
            binding.titleText.setMovementMethod(LinkMovementMethod.getInstance());
            binding.titleText.setLinkTextColor(getColor(R.color.dark_blue));

            // The code is compared case-insensitively. Any other non-empty code keeps the warning
            // icon and OK label but sets no message or title.
            if (upgradeCeStatusCode.equalsIgnoreCase("UPGRADE_CE_406")) {
                binding.messageText.setText(R.string.ce_account_impossible_to_create);
                // The call center number from the application settings is formatted into the
                // string before HTML parsing. The support object must exist, or this chain throws.
                binding.titleText.setText(Html.fromHtml(getString(R.string.iscr_406_upgrade_ce_message,
                        AppSession.getInstance().getApplicationSettings().getSupport().getCallCenter())));
            } else if (upgradeCeStatusCode.equalsIgnoreCase("UPGRADE_CE_407")) {
                binding.messageText.setText(R.string.mail_with_different_cf);
                binding.titleText.setText(Html.fromHtml(getString(R.string.iscr_407_upgrade_ce_message,
                        AppSession.getInstance().getApplicationSettings().getSupport().getCallCenter())));
            }
        } else {
            // The first true flag wins. For example, with both isDifferentCfSameMailCeFlow and
            // isDifferentMailMigrationFlow set, only this branch applies, and proceed checks the
            // same order so the label matches the action.
            if (isDifferentCfSameMailCeFlow) {

                binding.messageText.setText(R.string.cant_proceed_unique_eni_account_creation);

                // The spans that use these typefaces are added only when the typeface is non-null.
                Typeface regular400 = Typeface.createFromAsset(getAssets(), "fonts/OpenSans-Semibold.ttf");
                Typeface bold600 = Typeface.createFromAsset(getAssets(), "fonts/OpenSans-Bold.ttf");

                // The link and the day/hour words are found by indexOf, so they must appear
                // verbatim in this copy. Only the first occurrence of each is styled.
                String fullText = getResources().getString(R.string.contact_call_center_copy);

                // Creazione dello SpannableString
                SpannableString spannable = new SpannableString(fullText);

                // Link al numero del call center
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Azione da eseguire al click
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // Dots are removed for the tel: URI, so a number written as "800.123.456"
                        // is dialed as "800123456".
                        intent.setData(Uri.parse("tel:" + getString(R.string.call_center_number_ph).replace(".", "")));
                        startActivity(intent);
                    }
                };

                String linkText = getString(R.string.call_center_number_ph);
                String[] boldWords = {getString(R.string.monday_ph), getString(R.string.saturday_ph), getString(R.string.h_7_30_ph), getString(R.string.h_20_ph)};

                // Evidenziazione del link
                int linkStartIndex = fullText.indexOf(linkText);
                // A link text not found in the copy gets no spans at all, and the number is then
                // not tappable. Otherwise the font, click, underline and color spans all cover the
                // same range: with "Call 800.1 now" and link "800.1", the range is 5 to 10.
                if (linkStartIndex != -1) {
                    int linkEndIndex = linkStartIndex + linkText.length();
                    if (regular400 != null) {
                        spannable.setSpan(new StyledTypefaceSpan("", regular400), linkStartIndex, linkEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    spannable.setSpan(clickableSpan, linkStartIndex, linkEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new UnderlineSpan(), linkStartIndex, linkEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.dark_blue, null)), linkStartIndex, linkEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // Evidenziazione delle parole singole
                for (String word : boldWords) {
                    // Words missing from the copy are skipped silently. SPAN_EXCLUSIVE_EXCLUSIVE
                    // keeps text inserted at either edge outside the span.
                    int startIndex = fullText.indexOf(word);
                    if (startIndex != -1) {
                        int endIndex = startIndex + word.length();
                        if (bold600 != null) {
                            spannable.setSpan(new StyledTypefaceSpan("", bold600), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }

                // Impostazione del testo
                binding.titleText.setText(spannable);
                // Without LinkMovementMethod the ClickableSpan would never receive taps.
                binding.titleText.setMovementMethod(LinkMovementMethod.getInstance());

                // Testo dei bottoni
                binding.cancelButton.setText(R.string.call_center_call);
                // Here the primary button dials the call center and the now-visible secondary
                // button returns to login through handleSecondaryAction.
                binding.confirmButton.setVisibility(View.VISIBLE);
                binding.confirmButton.setText(R.string.back_to_login_v2);

                // Icona
                binding.closeIcon.setImageResource(R.drawable.ic_circular_warning_yellow);

            } else if (isMigrationWave3WithoutCreatePassword) {
                // The Plenitude check only chooses the title text. For example, a system of
                // "plenitude-x" upper-cases to contain PLENITUDE and selects the Plenitude wave 3
                // message.
                boolean isPlenitude = false;
                if(migrationData!=null && migrationData.getSystem().toUpperCase().contains("PLENITUDE")){
                    isPlenitude = true;
                }
                binding.messageText.setText(R.string.unification_successful_title);
                binding.titleText.setText(Html.fromHtml(getString(isPlenitude ? R.string.account_migration_plenitude_wave_3 : R.string.account_migration_enilive_wave_3), Html.FROM_HTML_MODE_COMPACT));
                boolean cancelLabelPlenitude = false;
                // This is the same condition proceed uses to log in with the migration entry's SAP
                // token, so the Continue label and that action go together.
                if(migrationData!=null && migrationData.getSystem().toUpperCase().contains("ENILIVE") && isRegistration){
                    cancelLabelPlenitude = true;
                }
                binding.cancelButton.setText(cancelLabelPlenitude ? R.string.continue_ : R.string.do_login);
            } else if (isDifferentMailMigrationFlow) {

                binding.messageText.setText(R.string.not_successful_connect_title);
                // The email may be null when the extra was never sent; it is formatted into the
                // message as is.
                binding.titleText.setText(Html.fromHtml(getString(R.string.not_successful_connect_message, email)));

                binding.cancelButton.setText(R.string.back_to_login);
                binding.closeIcon.setImageResource(R.drawable.img_error_red);

            } else if (isUnificationSocialMailWithEniliveFlow) {
                binding.messageText.setText(R.string.unique_account_successful_title);
                binding.titleText.setText(R.string.unification_social_mail_with_enilive_message);
                // Reconciling the CF overrides both texts set just above.
                if (this.upgradeCeReconcileCf) {
                    binding.messageText.setText(R.string.social_login_siccessful_title);
                    binding.titleText.setText(R.string.go_on_last_steps_upgrade_ce_account);
                }
                binding.cancelButton.setText(R.string.continue_);
            } else {
                // A null or empty screen id leaves the defaults in place, and proceed then opens
                // the login screen.
                if (screenId != null && !screenId.isEmpty()) {
                    if (screenId.equalsIgnoreCase("gigya-email-code-verification-screen")) {
                        binding.messageText.setText(R.string.mail_verification_successful);
                        binding.titleText.setText(R.string.upgraded_ce_account_mail_verificated);
                        // The unification texts replace the mail-verified texts set above. The
                        // analytics event is logged only when this is not an IdP upgrade.
                        if (isUnificationFlow) {
                            if (!idpUpgradeCe) {
                                Bundle eventMap = new Bundle();
                                eventMap.putString("cta_enter", "UNF_005_ENTER");
                                logAnalyticsEvent("page_enter", eventMap);
                            }
                            binding.messageText.setText(R.string.unification_successful_title);
                            binding.titleText.setText(R.string.unification_successful_text);
                        } else {
                            if (idpUpgradeCe) {
                                // With reconcile true the result is "mail verified" plus "last
                                // steps"; with reconcile false it is "unique account" plus the
                                // unification text.
                                binding.messageText.setText(upgradeCeReconcileCf
                                    ? R.string.mail_verification_successful
                                    : R.string.unique_account_successful_title);
                                binding.titleText.setText(!upgradeCeReconcileCf
                                    ? R.string.unification_successful_text
                                    : R.string.go_on_last_steps_upgrade_ce_account);
                            } else {
                                // Plain registration keeps the mail-verified texts set above and
                                // only logs its enter event.
                                Bundle eventMap = new Bundle();
                                eventMap.putString("cta_enter", "PREG_003_ENTER");
                                logAnalyticsEvent("page_enter", eventMap);
                            }
                        }
                        binding.cancelButton.setText(R.string.continue_);
                    } else if (screenId.equalsIgnoreCase("gigya-leo-reset-password-screen")) {
                        binding.messageText.setText(R.string.password_successful_modified);
                        binding.titleText.setText(R.string.password_successful_modified_message);
                        binding.cancelButton.setText(R.string.back_to_login);
                    } else if (screenId.equalsIgnoreCase("gigya-leo-user-unification-login-v2")) {
                        // UNF_005 is logged only for a plain unification. CLGCF_003 is logged for
                        // any CF unification, and a new-password flow without CF logs nothing.
                        if (!idpUpgradeCe && !isUnificationCfFlow && !isUnificationNewPasswordFlow && isUnificationFlow) {
                            Bundle eventMap = new Bundle();
                            eventMap.putString("cta_enter", "UNF_005_ENTER");
                            logAnalyticsEvent("page_enter", eventMap);
                        } else if (isUnificationCfFlow) {
                            Bundle eventMap = new Bundle();
                            eventMap.putString("cta_enter", "CLGCF_003_ENTER");
                            logAnalyticsEvent("page_enter", eventMap);
                        }
                        binding.messageText.setText(R.string.unification_successful_title);
                        // The new-password case is checked before CF and plain unification, so its
                        // create-password label wins when several flags are set.
                        if (isUnificationNewPasswordFlow) {
                            binding.titleText.setText(R.string.unification_new_password_success_message);
                            binding.cancelButton.setText(R.string.create_new_password);
                        } else if (isUnificationCfFlow) {
                            binding.titleText.setText(Html.fromHtml(getString(R.string.account_migration_cf_success_text), Html.FROM_HTML_MODE_COMPACT));
                            binding.cancelButton.setText(R.string.continue_);
                        } else if (isUnificationFlow) {
                            // The Plenitude flag is checked before the Enjoy social flag, so when
                            // both are set the Plenitude message is shown.
                            if (isPlenitudeMigrated) {
                                binding.titleText.setText(R.string.upgraded_ce_account_with_plenitude_message);
                            } else if (isEnjoySocialMigrated) {
                                binding.titleText.setText(R.string.upgraded_ce_account_with_enjoy_social_message);
                            } else {
                                binding.titleText.setText(R.string.now_can_access_with_unique_credentials);
                            }
                            binding.cancelButton.setText(R.string.continue_);
                        } else {
                            binding.titleText.setText(R.string.now_can_access_with_unique_credentials);
                            binding.cancelButton.setText(R.string.continue_);
                        }
                    } else if (screenId.equalsIgnoreCase("gigya-leo-social-login")) {
                        binding.messageText.setText(R.string.social_login_siccessful_title);
                        binding.titleText.setText(R.string.upgraded_ce_account_mail_verificated);
                        binding.cancelButton.setText(R.string.continue_);
                    } else if (screenId.equalsIgnoreCase("gigya-leo-create-pwd-otp-custom-screen")) {
                        binding.messageText.setText(R.string.password_successful_created_title);
                        // In the migration flow the label becomes a login prompt, and proceed then
                        // prefills the email on the login screen.
                        if (isMigrationCeFlow) {
                            binding.titleText.setText(Html.fromHtml(getString(isSelectEmailFlow?R.string.create_password_success_with_select_mail:R.string.password_successful_modified_message), Html.FROM_HTML_MODE_COMPACT));
                            binding.cancelButton.setText(R.string.do_login);
                        } else {
                            // Any screen id not matched by these branches keeps the default texts
                            // and the "back to login" label.
                            binding.titleText.setText(Html.fromHtml(getString(R.string.password_successful_created_message, email)));
                            binding.cancelButton.setText(R.string.back_to_login);
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles the primary click event.
     *
     * @param view the clicked view
     */
    private void onPrimaryClick(View view) {
        proceed();
    }

    /**
     * Handles the secondary click event.
     *
     * @param view the clicked view
     */
    private void onSecondaryClick(View view) {
        handleSecondaryAction();
    }

    /**
     * Main action handler for the activity.
     * <p>
     * This method executes different actions based on the activity state:
     * <ul>
     *     <li>If an upgrade CE status code is set, closes the screen</li>
     *     <li>Otherwise, calls the call center, opens the login, logs in with the SAP token,
     *         or fetches the Gigya JWT token and logs in with it, depending on the flow</li>
     * </ul>
     */
    private void proceed() {
        // The branch order mirrors updateScreen, so each label leads to the action it describes.
        if (upgradeCeStatusCode != null && !upgradeCeStatusCode.isEmpty()) {
            finish();
        } else if (isDifferentCfSameMailCeFlow) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("tel:" + getString(R.string.call_center_number_ph).replace(".", "")));
            startActivity(intent);
        } else if (isMigrationWave3WithoutCreatePassword) {
            // This uses the SAP token carried by the migration entry, not the sapToken field read
            // from the extras.
            if(migrationData!=null && migrationData.getSystem().toUpperCase().contains("ENILIVE") && isRegistration){
                String sapToken = migrationData.getSapToken();
                loginWithSocial(LibConstants.loginSap, sapToken, socialProvider);
            }else {
                // The email is prefilled only when a migration entry exists; otherwise the login
                // opens with an empty bundle.
                Bundle extrasFromNotification = new Bundle();
                if(migrationData!=null) {
                    extrasFromNotification.putString("com.garsalio.mapy.mail_address", migrationData.getEmail());
                }
                openSingleCustomerLogin(extrasFromNotification);
            }
        } else if (isDifferentMailMigrationFlow) {
            openSingleCustomerLogin();
        } else if (isUnificationSocialMailWithEniliveFlow) {
            loginWithSocial(LibConstants.loginSap, sapToken, socialProvider);
        } else if (screenId == null || screenId.isEmpty()) {
            openSingleCustomerLogin();
        } else if (screenId.equalsIgnoreCase("gigya-email-code-verification-screen")
            || screenId.equalsIgnoreCase("gigya-leo-user-unification-login-v2")) {
            // The new-password flow continues to the e-mail OTP screens and closes this screen
            // without any login.
            if (isUnificationNewPasswordFlow) {
                openEmailOtpScreenset(email, false);
                finish();
            } else {
                // At most one tap event is logged, and the branches are checked in order: plain
                // unification, then CF unification, then registration verification.
                if (!idpUpgradeCe && !isUnificationCfFlow && isUnificationFlow) {
                    Bundle mapWithEnter = new Bundle();
                    mapWithEnter.putString("cta_key", "UNF_005_A_SUCCESS");
                    logAnalyticsEvent("tap_cta", mapWithEnter);
                } else if (isUnificationCfFlow) {
                    Bundle eventMap = new Bundle();
                    eventMap.putString("cta_key", "CLGCF_003_A_SUCCESS");
                    logAnalyticsEvent("tap_cta", eventMap);
                } else if (screenId.equalsIgnoreCase("gigya-email-code-verification-screen") && !idpUpgradeCe) {
                    Bundle mapWithEnter = new Bundle();
                    mapWithEnter.putString("cta_key", "PREG_003_A_END");
                    logAnalyticsEvent("tap_cta", mapWithEnter);
                }

                // The progress indicator is shown before the asynchronous call, and both callbacks
                // hide it before doing anything else.
                showProgressIndicator();
                // accounts.getJWT is sent with no parameters, and the response map is expected to
                // hold an id_token string.
                getGigya().send("accounts.getJWT", new HashMap<>(), new GigyaCallback<GigyaApiResponse>() {
                    @Override
                    public void onError(GigyaError error) {
                        hideProgress();
                        handleErrorResponse(null, "");
                    }

                    @Override
                    public void onSuccess(GigyaApiResponse obj) {
                        hideProgress();
                        // A missing or empty id_token is treated like a request error and handed
                        // to handleErrorResponse with no response.
                        String token = (String) obj.asMap().get("id_token");
                        if (token != null && !token.isEmpty()) {
                            // The CF unification flow refreshes the user data instead of starting
                            // a new social login.
                            if (isUnificationCfFlow) {
                                refreshUserDataIfLoggedIn(true);
                            } else {
                                loginWithSocial(LibConstants.loginSap, token, socialProvider);
                            }
                        } else {
                            handleErrorResponse(null, "");
                        }
                    }
                });
            }
        } else if (screenId.equalsIgnoreCase("gigya-leo-reset-password-screen")
            || screenId.equalsIgnoreCase("gigya-leo-create-pwd-otp-custom-screen")) {
            // Both password screens end at the login screen; only the migration flow prefills the
            // email.
            if (isMigrationCeFlow) {
                Bundle extrasFromNotification = new Bundle();
                extrasFromNotification.putString("com.garsalio.mapy.mail_address", email);
                openSingleCustomerLogin(extrasFromNotification);
            } else {
                openSingleCustomerLogin();
            }
        } else if (screenId.equalsIgnoreCase("gigya-leo-social-login")) {
            // A screen id matched by none of these branches makes the primary button do nothing.
            loginWithSocial(LibConstants.loginSap, sapToken, socialProvider);
        }
    }

    /**
     * Handles secondary action.
     */
    private void handleSecondaryAction() {
        // The secondary button is visible only in this flow; in every other flow it stays hidden,
        // so nothing else needs handling here.
        if(isDifferentCfSameMailCeFlow){
            openSingleCustomerLogin();
        }
    }

    /**
     * Performs social login with the AuthenticationSocial service.
     *
     * @param social        the social login type
     * @param accessToken   the access token
     * @param socialProvider the social provider (nullable)
     */
    public void loginWithSocial(String social, String accessToken, String socialProvider) {
        // The device push token is always sent, while the social provider is added only when
        // non-empty. The callback keeps the login type and token so they can be saved after
        // success.
        putBlueKaiData("user_action", "login");
        PostSocialAuthenticationRequest request = new PostSocialAuthenticationRequest();
        request.getBody().setSocial(social);
        request.getBody().setAccessToken(accessToken);
        request.getBody().setDeviceToken(SessionManager.getInstance().getPushToken());
        if (socialProvider != null && !socialProvider.isEmpty()) {
            request.getBody().setSapSocialProvider(socialProvider);
        }
        getHelper().postSocialAuthentication(request, new SocialLoginCallback(social, accessToken));
    }

    /**
     * Callback for social login with the AuthenticationSocial service.
     */
    public class SocialLoginCallback extends ResponseListener<AuthenticationSocialResponse> {
        /**
         * Kept so onSuccess can store them in the session through setSocialLogin.
         */
        private String social;
        private String accessToken;

        public SocialLoginCallback(String social, String accessToken) {
            this.social = social;
            this.accessToken = accessToken;
        }

        @Override
        public void hideProgress() {
            // The progress hooks are forwarded to the activity so the indicator appears while the
            // request is queued.
            CESuccessActivity.this.hideProgress();
        }

        @Override
        public void onRequestQueued() {
            CESuccessActivity.this.showProgressIndicator();
        }

        @Override
        public void deliverResult(AuthenticationSocialResponse obj, String errorMessage) {
            // Passes both the response and the message on to the activity's handleErrorResponse.
            CESuccessActivity.this.handleErrorResponse(obj, errorMessage);
        }

        @Override
        public void onSuccess(AuthenticationSocialResponse obj) {
            // The session flags are switched to an SAP user before the session is stored.
            // Autologin is enabled before routing, and the activity finishes only after routing.
            UserData userData = obj.getBody().getUserData();
            SessionManager.getInstance().setIdpUser(false);
            SessionManager.getInstance().setSapUser(true);

            putBlueKaiData("user_action", "login_completed");
            SessionManager.getInstance().setUserSession(userData, obj.getBody().getTicketID(), obj.getBody().getLoyaltySessionID());
            SessionManager.getInstance().setSocialLogin(social, accessToken);
            AppSession.getInstance().setAutologin(true);

            Bundle extrasFromNotification = new Bundle();
            // The not-editable field list is added only when present. The cast requires the list's
            // runtime class to be Serializable.
            if (obj.getBody().getNotEditableFieldList() != null) {
                extrasFromNotification.putSerializable("com.garsalio.mpay.NOT_EDITABLE_FIELD_LIST", (Serializable) obj.getBody().getNotEditableFieldList());
            }
            routeByUserStatus(extrasFromNotification);
            finish();
        }
    }

    /**
     * Initializes the layout and processes the intent extras on activity creation.
     *
     * @param savedInstanceState the saved instance state bundle or null
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The returned binding is cast to DialogActionsBinding, so the activity_ce_success layout
        // must produce that binding type.
        binding = (DialogActionsBinding) inflateWithBase(R.layout.activity_ce_success);

        readIntentExtras(getIntent());
        updateScreen();

        // The callback is enabled but has an empty body, so back presses are consumed and the user
        // can leave only through the buttons.
        OnBackPressedCallback callback = new androidx.activity.OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // back navigation is disabled on this screen
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    /**
     * Processes the new intent and updates the screen without recreating the activity.
     *
     * @param intent the new Intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This re-renders for the new Intent without recreating the activity. Flags reset to the
        // new values, while strings missing from the new Intent keep their old values.
        readIntentExtras(intent);
        updateScreen();
    }
}
