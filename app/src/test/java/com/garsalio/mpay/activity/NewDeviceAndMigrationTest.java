package com.garsalio.mpay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.garsalio.enilive.R;
import com.garsalio.mpay.StartTest;
import com.garsalio.mpay.activity.loyalty.LoyaltyUnicaEntryPointActivity;
import com.garsalio.mpay.activity.loyalty.LoyaltyUnicaStartUpgradeActivity;
import com.garsalio.mpay.fragment.AnimationDialog;
import com.gigya.android.sdk.ui.plugin.GigyaPluginBaseFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.session.SessionManager;
import stubs.backend.Account;

/**
 * A login from a device the account doesn't know: the device is verified with the code sent by
 * SMS to the account's phone, or a new code is asked for when none came. The account migrations:
 * two accounts of one user united, and the loyalty page's upgrade to the single customer account.
 */
@RunWith(RobolectricTestRunner.class)
public class NewDeviceAndMigrationTest extends RegistrationTestSupport {

    static final String OTHER_EMAIL = "giulia.bianchi@azienda.example.com";
    static final String OTHER_PASSWORD = "Aziendale-2024!";

    /** This device has an id (the session reads it at its start), one the account doesn't know yet. */
    @Before
    @Override
    public void startBackend() throws Exception {
        Settings.Secure.putString(ApplicationProvider.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID, "new-device");
        super.startBackend();
    }

    /** Logs in with the backend's password an account that knows another device: its check opens. */
    private NewDeviceActivity loginFromANewDevice() {
        Account account = passwordLogin();
        synchronized (account) {
            account.devices.put("old-device", new JsonObject());
            JsonObject phone = new JsonObject();
            phone.addProperty("id", 1);
            phone.addProperty("prefix", "+39");
            phone.addProperty("number", "3331234567");
            phone.addProperty("status", 1);
            JsonArray phones = new JsonArray();
            phones.add(phone);
            JsonObject contact = new JsonObject();
            contact.add("mobilePhones", phones);
            account.userData.add("contactData", contact);
        }
        return start(NewDeviceActivity.class, awaitStarted(login(EMAIL, PASSWORD), NewDeviceActivity.class.getName()));
    }

    /** Logs in with the backend's password (the single customer account off). */
    private SingleCustomerLoginActivity login(String email, String password) {
        SingleCustomerLoginActivity login = Robolectric.buildActivity(SingleCustomerLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.fragment_single_customer_email_email_text)).setText(email);
        StartTest.tap(login.findViewById(R.id.fragment_single_customer_email_continue_button));
        waitFor("the password step", () -> login.findViewById(R.id.input_field) != null);
        ((EditText) login.findViewById(R.id.input_field)).setText(password);
        StartTest.tap(login.findViewById(R.id.fragment_single_customer_password_login_button));
        return login;
    }

    private Account passwordLogin() {
        backend.state().settings.addProperty("disableClienteUnico", true);
        loadSettings();
        return backend.state().addAccount(EMAIL, PASSWORD);
    }

    /** Two accounts of one user, each naming the other as the one to unify with. */
    private static void toUnify(Account account, int type, Account other, int otherType) {
        JsonObject user = new JsonObject();
        user.addProperty("userType", otherType);
        user.addProperty("email", other.username);
        JsonArray users = new JsonArray();
        users.add(user);
        synchronized (account) {
            account.userData.add("migratedUsers", users);
            account.userData.getAsJsonObject("userStatus").addProperty("migratedUserType", type);
        }
    }

    /** Logs in with the customer account, which the business account is to be united with. */
    private UserRegistrationMigrationMultiActivity openUnion(Account customer, Account business) {
        toUnify(customer, 1, business, 9);
        toUnify(business, 9, customer, 1);
        UserRegistrationMigrationMultiActivity union = start(UserRegistrationMigrationMultiActivity.class,
                awaitStarted(login(EMAIL, PASSWORD), UserRegistrationMigrationMultiActivity.class.getName()));
        assertEquals(OTHER_EMAIL, ((EditText) union.findViewById(R.id.fragment_user_registration_migration_multi_email_text)).getText().toString());
        return union;
    }

    private String deviceCode() {
        return backend.state().sent.get("device:new-device");
    }

    @Test
    public void theCodeSentBySmsVerifiesTheDeviceAndReachesHome() {
        NewDeviceActivity newDevice = loginFromANewDevice();
        String code = deviceCode();
        assertNotNull(code);

        ((EditText) newDevice.findViewById(R.id.fragment_new_device_code)).setText(code);
        StartTest.tap(button(newDevice, R.string.continue_));

        awaitStarted(newDevice, BaseFlowActivity.HOME);
        assertEquals(0, SessionManager.getInstance().getUserData().getUserStatus().getStatus());
    }

    @Test
    public void aCodeNotReceivedIsSentAgain() {
        NewDeviceActivity newDevice = loginFromANewDevice();
        String first = deviceCode();

        View notReceived = button(newDevice, R.string.sms_not_received);
        StartTest.tap(notReceived);

        waitFor("the sent animation", () -> newDevice.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof AnimationDialog));
        assertNotNull(deviceCode());
        assertNotEquals(first, deviceCode());
        assertEquals(false, notReceived.isEnabled());
    }

    /**
     * A user with a customer and a business account logs in with one: the union asks for the
     * other's password, the user keeps the business account, confirms its address and the terms,
     * and the customer account's vehicles move to it before home.
     */
    @Test
    public void twoAccountsOfOneUserAreUnitedIntoTheChosenOne() {
        Account customer = passwordLogin();
        Account business = backend.state().addAccount(OTHER_EMAIL, OTHER_PASSWORD);
        JsonObject vehicle = new JsonObject();
        vehicle.addProperty("plateNumber", "AB123CD");
        customer.vehicles.add(vehicle);
        withAddress(business);

        UserRegistrationMigrationMultiActivity union = openUnion(customer, business);
        ((EditText) union.findViewById(R.id.fragment_user_registration_migration_multi_password_text)).setText(OTHER_PASSWORD);
        StartTest.tap(button(union, R.string.continue_));

        keepTheBusinessAccount(union);
        assertEquals(1, business.vehicles.size());
        assertEquals(0, customer.vehicles.size());
        assertNull(SessionManager.getInstance().getUserData().getMigratedUsers());
    }

    /** A wrong password of the other account is refused: the error is shown, the field emptied. */
    @Test
    public void theUnionRefusesAWrongPasswordOfTheOtherAccount() {
        Account customer = passwordLogin();
        Account business = backend.state().addAccount(OTHER_EMAIL, OTHER_PASSWORD);
        UserRegistrationMigrationMultiActivity union = openUnion(customer, business);
        EditText password = union.findViewById(R.id.fragment_user_registration_migration_multi_password_text);
        password.setText("Sbagliata-2024!");
        StartTest.tap(button(union, R.string.continue_));

        waitFor("the refusal", () -> dialog(union) != null && password.getText().length() == 0);
        assertNull(shadowOf(union).getNextStartedActivity());
        assertEquals(1, customer.userData.getAsJsonArray("migratedUsers").size());
    }

    /**
     * The other account's password mistyped first, then typed right: the union goes on with what
     * was typed last and the united business account is signed in at home.
     */
    @Test
    public void theUnionGoesOnWithThePasswordTypedRightAfterAWrongOne() {
        Account customer = passwordLogin();
        Account business = backend.state().addAccount(OTHER_EMAIL, OTHER_PASSWORD);
        withAddress(business);
        UserRegistrationMigrationMultiActivity union = openUnion(customer, business);
        EditText password = union.findViewById(R.id.fragment_user_registration_migration_multi_password_text);
        password.setText("Sbagliata-2024!");
        StartTest.tap(button(union, R.string.continue_));
        waitFor("the refusal", () -> dialog(union) != null && password.getText().length() == 0);
        StartTest.tap(com.garsalio.mpay.LoyaltyScreensTest.withText(awaitDialog(union).getDialog().getWindow().getDecorView(),
                union.getString(R.string.close)));
        waitFor("the refusal closed", () -> dialog(union) == null);

        password.setText(OTHER_PASSWORD);
        StartTest.tap(button(union, R.string.continue_));
        keepTheBusinessAccount(union);
    }

    /** The business account's address, which the union's address step shows for confirmation. */
    private static void withAddress(Account business) {
        JsonObject address = new JsonObject();
        address.addProperty("street", "Via Roma");
        address.addProperty("houseNumber", "1");
        address.addProperty("city", "Milano");
        address.addProperty("zipCode", "20121");
        address.addProperty("region", "MI");
        business.userData.add("addressData", address);
    }

    /** Keeps the business account, confirms its address and the terms: its user is signed in at home. */
    private void keepTheBusinessAccount(UserRegistrationMigrationMultiActivity union) {
        UserRegistrationMigrationMultiChooseAccountActivity choose = start(UserRegistrationMigrationMultiChooseAccountActivity.class,
                awaitStarted(union, UserRegistrationMigrationMultiChooseAccountActivity.class.getName()));
        StartTest.tap(choose.findViewById(R.id.fragment_user_registration_migration_multi_choose_account_business_container));
        StartTest.tap(choose.findViewById(R.id.fragment_user_registration_migration_multi_choose_account_continue_button));

        UserRegistrationMigrationAddressActivity address2 = start(UserRegistrationMigrationAddressActivity.class,
                awaitStarted(choose, UserRegistrationMigrationAddressActivity.class.getName()));
        StartTest.tap(button(address2, R.string.continue_));

        UserRegistrationTermsAndConditionsActivity terms = start(UserRegistrationTermsAndConditionsActivity.class,
                awaitStarted(address2, UserRegistrationTermsAndConditionsActivity.class.getName()));
        waitFor("the terms", () -> terms.findViewById(R.id.accept_check_box) != null);
        ((CompoundButton) terms.findViewById(R.id.accept_check_box)).setChecked(true);
        StartTest.tap(terms.findViewById(R.id.fragment_user_registration_next_step_button));

        awaitStarted(terms, BaseFlowActivity.HOME);
        assertEquals(OTHER_EMAIL, SessionManager.getInstance().getUserData().getSecurityData().getEmail());
    }

    /**
     * A signed-in user makes the account a single customer account from the loyalty page: the
     * backend says it can be upgraded, the user signs in on the sign-in service's union screen, and
     * the success page signs in with its token before home.
     */
    @Test
    public void theLoyaltyUpgradeJoinsTheAccountToTheSingleCustomerAccount() {
        Account account = passwordLogin();
        account.userData.addProperty("fiscalCode", "BNCGLI90C45F205X");
        gigya.addAccount(EMAIL, PASSWORD);
        JsonObject energy = new JsonObject();
        energy.addProperty("email", EMAIL);
        energy.addProperty("system", "PLENITUDE");
        energy.addProperty("fiscalCode", "BNCGLI90C45F205X");
        backend.state().otherServiceAccounts.add(energy);
        awaitStarted(login(EMAIL, PASSWORD), BaseFlowActivity.HOME);

        Intent entryIntent = new Intent(ApplicationProvider.getApplicationContext(), LoyaltyUnicaEntryPointActivity.class);
        entryIntent.putExtra("com.garsalio.mpay.LOYALTY_CE_ACTION", "UPGRADE");
        LoyaltyUnicaEntryPointActivity entry = start(LoyaltyUnicaEntryPointActivity.class, entryIntent);
        StartTest.tap(entry.findViewById(R.id.layout_primary_button));
        LoyaltyUnicaStartUpgradeActivity upgrade = start(LoyaltyUnicaStartUpgradeActivity.class,
                awaitStarted(entry, LoyaltyUnicaStartUpgradeActivity.class.getName()));
        StartTest.tap(upgrade.findViewById(R.id.layout_primary_button));
        shadowOf(Looper.getMainLooper()).idle();
        View onboarding = upgrade.getSupportFragmentManager().findFragmentByTag("OnboardingDialog").requireView();
        View begin = onboarding.findViewById(R.id.activity_onboarding_start_button);
        for (int page = 0; page < 5 && begin.getVisibility() != View.VISIBLE; page++) {
            StartTest.tap(onboarding.findViewById(R.id.activity_onboarding_arrow_right_indicator));
            shadowOf(Looper.getMainLooper()).idle();
        }
        StartTest.tap(begin);

        SingleCustomerMigrationActivity union = start(SingleCustomerMigrationActivity.class,
                awaitStarted(upgrade, SingleCustomerMigrationActivity.class.getName()));
        StartTest.tap(button(union, R.string.connect_account));
        BaseGigyaScreensetActivity screenSet = start(BaseGigyaScreensetActivity.class,
                awaitStarted(union, BaseGigyaScreensetActivity.class.getName()));
        GigyaPluginBaseFragment<?> form = (GigyaPluginBaseFragment<?>) screenSet.getSupportFragmentManager()
                .findFragmentById(R.id.activity_base_screenset_fragment_container);
        assertEquals("gigya-leo-user-unification-login-v2", form.getScreen());
        com.garsalio.mpay.RefuelCheckoutTest.withHint(form.getView(), "Email").setText(EMAIL);
        com.garsalio.mpay.RefuelCheckoutTest.withHint(form.getView(), "Password").setText(PASSWORD);
        com.garsalio.mpay.ShopTest.tapLabelled(form.getView(), "Invia");

        CESuccessActivity success = start(CESuccessActivity.class, awaitStarted(screenSet, CESuccessActivity.class.getName()));
        StartTest.tap(success.findViewById(R.id.activity_ce_success_button));
        awaitStarted(success, BaseFlowActivity.HOME);
        assertTrue(account.userData.get("isSocialFromSap").getAsBoolean());
    }
}
