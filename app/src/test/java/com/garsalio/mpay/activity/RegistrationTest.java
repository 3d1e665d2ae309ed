package com.garsalio.mpay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.BillingAddressData;
import com.garsalio.mpay.library.network.message.model.ContactData;
import com.garsalio.mpay.library.network.message.model.DateDay;
import com.garsalio.mpay.library.network.message.model.MigrationCeData;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.garsalio.mpay.ui.FormEditTextView;
import com.gigya.android.sdk.ui.plugin.GigyaPluginBaseFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import app.session.SessionManager;

/**
 * Registering from the login screen: email and password on the sign-in service's registration
 * screen, the code it mails, then the backend account whose next step is the personal data; the
 * personal data confirmed, the phone's SMS code, then the terms.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest extends RegistrationTestSupport {

    /** Giulia Bianchi's, a woman born in Turin on 5 March 1990. */
    private static final String FISCAL_CODE = "BNCGLI90C45L219N";

    /** Registers on the sign-in service's screens and returns the personal data step it opens. */
    private Intent registerUpToPersonalData() {
        return registerUpToPersonalData(null);
    }

    /**
     * The same, for the holder of the fleet account EMAIL with this code, who comes from the login's
     * "Hai un account My Multicard?": the sign-up shows the name of his fleet account.
     */
    private Intent registerUpToPersonalData(String multicardCode) {
        backend.state().settings.addProperty("disableClienteUnicoSocial", true);
        loadSettings();

        SingleCustomerLoginActivity login = Robolectric.buildActivity(SingleCustomerLoginActivity.class).setup().get();
        if (multicardCode == null) {
            ((EditText) login.findViewById(R.id.fragment_single_customer_email_email_text)).setText(EMAIL);
            login.findViewById(R.id.fragment_single_customer_email_registration_button).performClick();
        } else {
            Intent opened = LoginTest.myMulticard(login);
            UserRegistrationMulticardActivity multicard = start(UserRegistrationMulticardActivity.class, opened);
            ((EditText) multicard.findViewById(R.id.registration_multicard_email_text)).setText(EMAIL);
            ((EditText) multicard.findViewById(R.id.registration_multicard_code_text)).setText(multicardCode);
            com.garsalio.mpay.StartTest.tap(button(multicard, R.string.login));
            waitFor("the sign-in closed", multicard::isFinishing);
            shadowOf(login).receiveResult(opened, shadowOf(multicard).getResultCode(), shadowOf(multicard).getResultIntent());
        }

        Intent screenSetIntent = awaitStarted(login, BaseGigyaScreensetActivity.class.getName());
        BaseGigyaScreensetActivity screenSet = start(BaseGigyaScreensetActivity.class, screenSetIntent);
        GigyaPluginBaseFragment<?> form = (GigyaPluginBaseFragment<?>) screenSet.getSupportFragmentManager()
                .findFragmentById(R.id.activity_base_screenset_fragment_container);
        assertEquals("gigya-leo-std-reg", form.getScreen());
        // The sign-up asks the user's name too, which the account's data then hold.
        EditText firstName = com.garsalio.mpay.RefuelCheckoutTest.withHint(form.getView(), "Nome");
        EditText lastName = com.garsalio.mpay.RefuelCheckoutTest.withHint(form.getView(), "Cognome");
        if (multicardCode == null) {
            firstName.setText("Giulia");
            lastName.setText("Bianchi");
        }
        assertEquals("Giulia Bianchi", firstName.getText() + " " + lastName.getText());
        send(form, "Password", PASSWORD);

        assertEquals("gigya-email-code-verification-screen", form.getScreen());
        assertTrue(gigya.hasAccount(EMAIL));
        send(form, "Codice", "000000".equals(gigya.sentCode(EMAIL)) ? "111111" : "000000");
        assertEquals("gigya-email-code-verification-screen", form.getScreen());
        send(form, "Codice", gigya.sentCode(EMAIL));

        Intent successIntent = awaitStarted(screenSet, CESuccessActivity.class.getName());
        CESuccessActivity success = start(CESuccessActivity.class, successIntent);
        success.findViewById(R.id.activity_ce_success_button).performClick();

        Intent personalDataIntent = awaitStarted(success, UserRegistrationPersonalDataActivity.class.getName());
        assertNotNull(SessionManager.getInstance().getUserTicket());
        assertFalse(SessionManager.getInstance().getUserData().getUserStatus().isRegistrationCompleted());
        return personalDataIntent;
    }

    /** Types the text into the sign-in service's field of this hint and taps the form's "Invia". */
    private static void send(GigyaPluginBaseFragment<?> form, String hint, String text) {
        com.garsalio.mpay.RefuelCheckoutTest.withHint(form.getView(), hint).setText(text);
        com.garsalio.mpay.ShopTest.tapLabelled(form.getView(), "Invia");
    }

    /** The form's field whose title reads the text, as the user finds it. */
    static FormEditTextView titled(android.view.View view, String title) {
        if (view instanceof FormEditTextView && view.isShown()
                && title.contentEquals(((android.widget.TextView) view.findViewById(R.id.layout_form_edit_text_title)).getText())) return (FormEditTextView) view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            FormEditTextView found = titled(((android.view.ViewGroup) view).getChildAt(i), title);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Gives the personal data, each field found by its title, and confirms them (the phone to
     * verify, the residence): the fiscal code the backend computes from them and the name given at
     * sign-up fills its field, and another typed over it is questioned.
     */
    private UserRegistrationPersonalDataActivity confirmPersonalData(Intent personalDataIntent) {
        UserData userData = SessionManager.getInstance().getUserData();
        userData.setSex("F");
        Calendar birth = Calendar.getInstance();
        birth.set(1990, Calendar.MARCH, 5);
        userData.setDateOfBirth(new DateDay(birth));
        userData.setContactData(new ContactData());
        BillingAddressData address = new BillingAddressData();
        address.setStreet("Via Verdi");
        address.setHouseNumber("12");
        address.setCity("Milano");
        address.setZipCode("20121");
        address.setRegion("Lombardia");
        userData.setAddressData(address);
        personalDataIntent.putExtra("com.garsalio.mpay.user_data", userData);
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        UserRegistrationPersonalDataActivity personalData = start(UserRegistrationPersonalDataActivity.class, personalDataIntent);
        Spinner prefixes = personalData.findViewById(R.id.fragment_user_registration_personal_data_phone_prefix_text);
        waitFor("the phone prefixes", () -> prefixes.getAdapter() != null && prefixes.getAdapter().getCount() > 0);
        android.view.View form = personalData.getWindow().getDecorView();
        for (int title : new int[] {R.string.registration_personal_data_sex, R.string.multicard_phone}) {
            assertNotNull(personalData.getString(title), com.garsalio.mpay.LoyaltyScreensTest.withText(form, personalData.getString(title)));
        }
        assertEquals("05/03/1990", titled(form, personalData.getString(R.string.registration_personal_data_birth_date)).getInputText());
        // The birth town: its search sheet, a town found by its first letters and picked.
        FormEditTextView birthTown = titled(form, personalData.getString(R.string.birth_city));
        com.garsalio.mpay.StartTest.tap(birthTown.getEditText());
        waitFor("the birth town search", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog search = ShadowDialog.getLatestDialog();
        com.garsalio.mpay.StartTest.tap(search.findViewById(R.id.layout_searchbar_edit_text));
        ((EditText) search.findViewById(R.id.layout_searchbar_edit_text)).setText("Tori");
        RecyclerView towns = search.findViewById(R.id.layout_address_prediction_list);
        waitFor("the towns found", () -> towns.getAdapter() != null && towns.getAdapter().getItemCount() > 0 && towns.findViewHolderForAdapterPosition(0) != null);
        assertEquals("TORINO - TO", ((android.widget.TextView) towns.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.list_item_address_prediction_first_text)).getText().toString());
        com.garsalio.mpay.StartTest.tap(towns.findViewHolderForAdapterPosition(0).itemView);
        waitFor("the town picked", () -> "TORINO - TO".equals(birthTown.getInputText()) && !search.isShowing());
        FormEditTextView fiscalCode = titled(form, personalData.getString(R.string.business_fiscal_code));
        waitFor("the fiscal code of the data", () -> FISCAL_CODE.equals(fiscalCode.getInputText()));
        EditText phone = com.garsalio.mpay.RefuelCheckoutTest.withHint(form, personalData.getString(R.string.registration_personal_data_phone_hint));
        ProfileTest.typeByTouch(phone, "3331234567");
        // Another code typed over it is asked to be checked; the user cancels and types the right one again.
        ProfileTest.typeByTouch(fiscalCode.getEditText(), "BNCGLI90C45F205Y");
        com.garsalio.mpay.StartTest.tap(button(personalData, R.string.continue_));
        android.view.View check = awaitDialog(personalData).getDialog().getWindow().getDecorView();
        assertTrue(DocumentsTest.textsOf(check).contains("Verifica che il codice fiscale BNCGLI90C45F205Y corrisponda ai dati inseriti."));
        com.garsalio.mpay.ShopTest.tapLabelled(check, personalData.getString(R.string.cancel).toUpperCase());
        waitFor("the check closed", () -> dialog(personalData) == null);
        // "Annulla" sends nothing: after a while the user is still on the personal data, the account not completed.
        long settled = System.currentTimeMillis() + 1500;
        waitFor("a moment", () -> System.currentTimeMillis() > settled);
        assertFalse(personalData.isFinishing());
        org.junit.Assert.assertNull(shadowOf(personalData).peekNextStartedActivity());
        synchronized (backend.state().account(EMAIL)) {
            assertFalse(backend.state().account(EMAIL).userData.getAsJsonObject("userStatus").get("registrationCompleted").getAsBoolean());
        }
        ProfileTest.typeByTouch(fiscalCode.getEditText(), FISCAL_CODE);
        com.garsalio.mpay.StartTest.tap(button(personalData, R.string.continue_));
        // The fiscal code check: the button labelled CONFIRM submits the data.
        com.garsalio.mpay.ShopTest.tapLabelled(awaitDialog(personalData).getDialog().getWindow().getDecorView(),
                personalData.getString(R.string.confirm).toUpperCase());
        return personalData;
    }

    @Test
    public void registersGivesThePersonalDataConfirmsThePhoneAndGoesOnToTheTerms() {
        UserRegistrationPersonalDataActivity personalData = confirmPersonalData(registerUpToPersonalData());
        Spinner prefixes = personalData.findViewById(R.id.fragment_user_registration_personal_data_phone_prefix_text);

        Intent smsIntent = awaitStarted(personalData, UserRegistrationSmsConfirmActivity.class.getName());
        UserData saved = SessionManager.getInstance().getUserData();
        assertTrue(saved.getUserStatus().isRegistrationCompleted());
        assertEquals(FISCAL_CODE, saved.getFiscalCode());
        synchronized (backend.state().account(EMAIL)) {
            assertEquals("Torino", backend.state().account(EMAIL).userData.get("birthMunicipality").getAsString());
            assertEquals("TO", backend.state().account(EMAIL).userData.get("birthProvince").getAsString());
        }
        assertEquals("3331234567", saved.getContactData().getPendingPhoneNumber().getNumber());

        UserRegistrationSmsConfirmActivity sms = start(UserRegistrationSmsConfirmActivity.class, smsIntent);
        String sent = "sms:" + prefixes.getSelectedItem() + "3331234567";
        assertNotNull(backend.state().sent.remove(sent));
        // A new code asked for by its word.
        com.garsalio.mpay.ShopTest.tapLabelled(sms.getWindow().getDecorView(), sms.getString(R.string.otp_send_again_label));
        waitFor("a new code", () -> backend.state().sent.containsKey(sent));
        String code = backend.state().sent.get(sent);
        // A wrong code is refused; the next key (a backspace) clears it, and the right code typed goes on.
        FormEditTextView input = sms.findViewById(R.id.fragment_user_registration_sms_confirm_verification_code_field);
        EditText field = input.getEditText();
        field.append("000000".equals(code) ? "111111" : "000000");
        com.garsalio.mpay.StartTest.tap(sms.findViewById(R.id.fragment_user_registration_sms_confirm_continue));
        android.widget.TextView message = input.findViewById(R.id.layout_form_edit_text_bottom_text);
        waitFor("the refusal", () -> message.isShown() && sms.getString(R.string.code_inserted_not_correct).equals(message.getText().toString()));
        field.getText().delete(field.length() - 1, field.length());
        assertEquals("", field.getText().toString());
        field.append(code);
        com.garsalio.mpay.StartTest.tap(sms.findViewById(R.id.fragment_user_registration_sms_confirm_continue));

        awaitStarted(sms, UserRegistrationTermsAndConditionsActivity.class.getName());
        assertEquals("3331234567", SessionManager.getInstance().getUserData().getContactData().getActivePhoneNumber().getNumber());
    }

    /**
     * A My Multicard holder not yet a user of the app signs up: the sign-up shows the first name and
     * surname his fleet account holds, from which the personal data step computes his fiscal code.
     */
    @Test
    public void aMyMulticardHolderSignsUpWithTheNameOfHisAccount() {
        backend.multicard().addFleet(EMAIL, "MC-4242", "Giulia", "Bianchi");
        UserRegistrationPersonalDataActivity personalData = confirmPersonalData(registerUpToPersonalData("MC-4242"));
        awaitStarted(personalData, UserRegistrationSmsConfirmActivity.class.getName());
    }

    @Test
    public void registrationFromTheLoginOpensTheWizardWithTheEmail() {
        backend.state().settings.addProperty("disableClienteUnico", true);
        loadSettings();
        SingleCustomerLoginActivity login = Robolectric.buildActivity(SingleCustomerLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.fragment_single_customer_email_email_text)).setText(EMAIL);
        login.findViewById(R.id.fragment_single_customer_email_registration_button).performClick();

        UserRegistrationActivity wizard = start(UserRegistrationActivity.class, awaitStarted(login, UserRegistrationActivity.class.getName()));
        FormEditTextView email = wizard.findViewById(R.id.fragment_user_registration_credential_email_field);
        waitFor("the e-mail", () -> email != null && EMAIL.equals(email.getInputText().trim()));
    }

    /**
     * Registers a user whose fiscal code has accounts in two other of the group's services, and
     * confirms them on the sign-in service's linking page: the screen that lists their emails.
     */
    private CeMigrationSelectMailActivity otherServicesAccounts() {
        JsonObject other = new JsonObject();
        other.addProperty("email", "giulia@energia.example.com");
        other.addProperty("system", "PLENITUDE");
        other.addProperty("verified", true);
        other.addProperty("fiscalCode", FISCAL_CODE);
        backend.state().otherServiceAccounts.add(other);
        JsonObject sharing = new JsonObject();
        sharing.addProperty("email", "giulia@auto.example.com");
        sharing.addProperty("system", "ENJOY");
        sharing.addProperty("verified", true);
        sharing.addProperty("fiscalCode", FISCAL_CODE);
        backend.state().otherServiceAccounts.add(sharing);
        JsonObject staticPage = new JsonObject();
        staticPage.addProperty("sapUnificationUrl", "https://account.example.com/link");
        backend.state().settings.add("staticPage", staticPage);

        UserRegistrationPersonalDataActivity personalData = confirmPersonalData(registerUpToPersonalData());
        CEMigrationWebviewActivity linking = start(CEMigrationWebviewActivity.class,
                awaitStarted(personalData, CEMigrationWebviewActivity.class.getName()));
        WebView page = linking.findViewById(R.id.activity_webview);
        Uri loaded = Uri.parse(shadowOf(page).getLastLoadedUrl());
        assertEquals("account.example.com", loaded.getHost());
        // The page hands the accounts it was given back to the app once the user confirms them.
        Uri back = Uri.parse("enilive://ceUnification?data=" + Uri.encode(loaded.getQueryParameter("data")));
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, new WebResourceRequest() {
            public Uri getUrl() { return back; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        }));

        return start(CeMigrationSelectMailActivity.class,
                awaitStarted(linking, CeMigrationSelectMailActivity.class.getName()));
    }

    /**
     * The fiscal code given at registration has accounts in two other of the group's services: the
     * linking page of the sign-in service lists them, the user picks the energy service's email,
     * and the backend joins both to the new account before the success page.
     */
    @Test
    public void anAccountOfAnotherServiceIsJoinedWithTheEmailChosen() {
        CeMigrationSelectMailActivity select = otherServicesAccounts();
        android.view.View energy = select.findViewById(R.id.fragment_single_customer_migration_multi_choose_account_primary_container);
        assertTrue(DocumentsTest.textsOf(energy).contains("giulia@energia.example.com"));
        com.garsalio.mpay.StartTest.tap(energy);
        com.garsalio.mpay.StartTest.tap(button(select, R.string.continue_));
        Intent success = awaitStarted(select, CESuccessActivity.class.getName());
        assertEquals("giulia@energia.example.com",
                ((MigrationCeData) success.getSerializableExtra("com.garsalio.mpay.MIGRATION_DATA_SELECTED")).getEmail());
        assertEquals("giulia@energia.example.com", backend.state().account(EMAIL).userData.get("plenitudeEmail").getAsString());
        assertTrue(backend.state().otherServiceAccounts.isEmpty());

        // The success page's login opens the login screen with the email kept filled in.
        CESuccessActivity done = start(CESuccessActivity.class, success);
        com.garsalio.mpay.StartTest.tap(done.findViewById(R.id.activity_ce_success_button));
        SingleCustomerLoginActivity login = start(SingleCustomerLoginActivity.class, awaitStarted(done, SingleCustomerLoginActivity.class.getName()));
        assertEquals("giulia@energia.example.com",
                ((EditText) login.findViewById(R.id.fragment_single_customer_email_email_text)).getText().toString());
    }

    /**
     * Of the two accounts of other services, the user picks the car-sharing email: the screen asks
     * to confirm it, and its "Conferma l'email" joins that account and goes on to its password step.
     */
    @Test
    public void theEmailChosenIsJoinedOnceConfirmed() {
        CeMigrationSelectMailActivity select = otherServicesAccounts();
        android.view.View car = select.findViewById(R.id.fragment_single_customer_migration_multi_choose_account_secondary_container);
        assertTrue(DocumentsTest.textsOf(car).contains("giulia@auto.example.com"));
        com.garsalio.mpay.StartTest.tap(car);
        com.garsalio.mpay.StartTest.tap(button(select, R.string.continue_));
        waitFor("the confirmation", () -> dialog(select) != null);
        com.garsalio.mpay.ShopTest.tapLabelled(dialog(select).getDialog().getWindow().getDecorView(),
                select.getString(R.string.confirm_the_mail).toUpperCase());
        // the account is joined, and the password step of the sign-in service opens for it
        Intent password = awaitStarted(select, BaseGigyaScreensetActivity.class.getName());
        assertEquals("gigya-leo-create-pwd-otp-screen", password.getStringExtra("com.garsalio.mpay.SCREEN_ID"));
        assertEquals("giulia@auto.example.com", backend.state().account(EMAIL).userData.get("enjoyEmail").getAsString());
    }

    /**
     * An account whose email is not verified yet is asked to verify it after the login; the user
     * did not get the email and has it sent again from "Non hai ricevuto l'email?".
     */
    @Test
    public void anEmailNotReceivedIsSentAgain() {
        backend.state().settings.addProperty("disableClienteUnico", true);
        loadSettings();
        stubs.backend.Account account = backend.state().addAccount(EMAIL, PASSWORD);
        synchronized (account) {
            account.userData.getAsJsonObject("securityData").addProperty("status", 0);
        }
        SingleCustomerLoginActivity login = Robolectric.buildActivity(SingleCustomerLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.fragment_single_customer_email_email_text)).setText(EMAIL);
        com.garsalio.mpay.StartTest.tap(login.findViewById(R.id.fragment_single_customer_email_continue_button));
        waitFor("the password step", () -> login.findViewById(R.id.input_field) != null);
        ((EditText) login.findViewById(R.id.input_field)).setText(PASSWORD);
        com.garsalio.mpay.StartTest.tap(login.findViewById(R.id.fragment_single_customer_password_login_button));

        UserRegistrationMailConfirmActivity confirm = start(UserRegistrationMailConfirmActivity.class,
                awaitStarted(login, UserRegistrationMailConfirmActivity.class.getName()));
        com.garsalio.mpay.StartTest.tap(button(confirm, R.string.mail_not_received));
        MailNotReceivedActivity notReceived = start(MailNotReceivedActivity.class,
                awaitStarted(confirm, MailNotReceivedActivity.class.getName()));
        String first = backend.state().sent.get("mail:" + EMAIL);
        com.garsalio.mpay.StartTest.tap(button(notReceived, R.string.send));

        waitFor("the email sent", () -> dialog(notReceived) != null);
        assertTrue(String.valueOf(DocumentsTest.textsOf(dialog(notReceived).getDialog().getWindow().getDecorView()))
                .contains(notReceived.getString(R.string.resend_email_success_message, EMAIL)));
        assertNotNull(backend.state().sent.get("mail:" + EMAIL));
        assertFalse(backend.state().sent.get("mail:" + EMAIL).equals(first));
    }

    /**
     * A new user who stopped at the loyalty step (the account's state is set on the backend: no
     * screen here leaves it there without the steps before) signs in: the step.
     */
    private UserRegistrationLoyaltyActivity loyaltyStep() {
        backend.state().settings.addProperty("disableClienteUnico", true);
        loadSettings();
        stubs.backend.Account account = backend.state().addAccount(EMAIL, PASSWORD);
        synchronized (account) {
            account.userData.getAsJsonObject("userStatus").addProperty("newLoyaltyAvailable", true);
            account.userData.getAsJsonObject("userStatus").addProperty("loyaltyStepCompleted", false);
        }
        SingleCustomerLoginActivity login = Robolectric.buildActivity(SingleCustomerLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.fragment_single_customer_email_email_text)).setText(EMAIL);
        login.findViewById(R.id.fragment_single_customer_email_continue_button).performClick();
        waitFor("the password step", () -> login.findViewById(R.id.input_field) != null);
        ((EditText) login.findViewById(R.id.input_field)).setText(PASSWORD);
        login.findViewById(R.id.fragment_single_customer_password_login_button).performClick();

        return start(UserRegistrationLoyaltyActivity.class, awaitStarted(login, UserRegistrationLoyaltyActivity.class.getName()));
    }

    /** The step's user accepts the programme's terms, joins and goes on to the home. */
    @Test
    public void newUserAtTheLoyaltyStepJoinsAndGoesOnToTheHome() {
        UserRegistrationLoyaltyActivity loyalty = loyaltyStep();
        android.widget.CheckBox terms = loyalty.findViewById(R.id.check_box);
        assertTrue(terms.getText().toString().contains(loyalty.getString(R.string.terms_and_conditions_holder)));
        com.garsalio.mpay.StartTest.tap(terms);
        com.garsalio.mpay.StartTest.tap(loyalty.findViewById(R.id.submit_button));

        awaitStarted(loyalty, BaseFlowActivity.HOME);
        synchronized (backend.state().account(EMAIL)) {
            assertTrue(backend.state().account(EMAIL).userData.getAsJsonObject("userStatus").get("newLoyaltyEnabled").getAsBoolean());
        }
    }

    /** The step's "Accetta più tardi" goes on to the home without joining. */
    @Test
    public void newUserAtTheLoyaltyStepAcceptsLater() {
        UserRegistrationLoyaltyActivity loyalty = loyaltyStep();
        com.garsalio.mpay.ShopTest.tapLabelled(loyalty.getWindow().getDecorView(), loyalty.getString(R.string.accept_later));

        awaitStarted(loyalty, BaseFlowActivity.HOME);
        synchronized (backend.state().account(EMAIL)) {
            assertTrue(backend.state().account(EMAIL).userData.getAsJsonObject("userStatus").get("loyaltyStepCompleted").getAsBoolean());
            assertFalse(backend.state().account(EMAIL).userData.getAsJsonObject("userStatus").get("newLoyaltyEnabled").getAsBoolean());
        }
    }
}
