/*
 * Drives the whole registration wizard through its screens, starting from the car sharing login
 * and ending at the SMS confirmation screen, then checks what the backend stored for the new
 * account. A local maps server runs beside the backend so that the billing step's address search
 * gets its results. The tap helper waits until a view is laid out before clicking it, and the step
 * helper waits until a given fragment is showing before returning its data binding. The test then
 * drives the steps in the wizard's fixed order, so each wait is also an assertion about which step
 * comes next.
 */
package com.garsalio.mpay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.UserRegistrationBillingFragment;
import com.garsalio.mpay.fragment.UserRegistrationCarPlateFragment;
import com.garsalio.mpay.fragment.UserRegistrationCredentialFragment;
import com.garsalio.mpay.fragment.UserRegistrationPersonalDataFragment;
import com.garsalio.mpay.fragment.UserRegistrationPrivacyFragment;
import com.garsalio.mpay.library.network.message.model.BillingAddressData;
import com.garsalio.mpay.library.network.message.model.ContactData;
import com.garsalio.mpay.library.network.message.model.DateDay;
import com.garsalio.mpay.library.network.message.model.UserData;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import app.databinding.ProgressStepFormBinding;
import app.databinding.UserRegistrationBillingBinding;
import app.databinding.UserRegistrationCredentialBinding;
import app.databinding.UserRegistrationPersonalDataBinding;
import app.databinding.UserRegistrationPrivacyFragmentBinding;
import app.session.SessionManager;
import stubs.maps.MapsServer;

/**
 * The registration wizard as the car sharing account's registration opens it (EnjoyLoginActivity,
 * which nothing in the app opens, started directly): names, personal data, billing with its
 * address from the address search, the car plate and the terms; the new account on the backend
 * holds the billing and the plate, and the wizard signs in with the password the car sharing
 * account handed it and goes on to the step the account still has (its phone's SMS code).
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationWizardTest extends RegistrationTestSupport {

    /** Taps the view once it shows with a size (the screen laid out, its clock running). */
    public static void tap(View view) {
        // Waits until the view is shown and has a non-zero width and height, so the click reaches
        // a laid-out view just as a finger would.
        AccountTestSupport.waitWithClock("on screen: " + view, () -> view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
    }

    /** The binding of the wizard's step once that step shows. */
    @SuppressWarnings("unchecked")
    static <B extends ViewDataBinding> B step(UserRegistrationActivity wizard, Class<? extends Fragment> type) {
        // The container may still hold the previous step, or hold the new fragment before its view
        // is attached, so the wait checks the type, the view and its visibility together.
        waitFor(type.getSimpleName(), () -> {
            Fragment shown = wizard.getSupportFragmentManager().findFragmentById(R.id.activity_single_fragment_container);
            return type.isInstance(shown) && shown.getView() != null && shown.getView().isShown();
        });
        // The cast is unchecked: the caller's binding type must match the step's layout, or a
        // ClassCastException surfaces at the caller's assignment.
        return (B) DataBindingUtil.getBinding(wizard.getSupportFragmentManager().findFragmentById(R.id.activity_single_fragment_container).requireView());
    }

    @Test
    public void theWizardTakesTheBillingAndTheCarPlateToTheNewAccount() throws Exception {
        // Unlike the backend, which binds a free port, the maps server listens on its fixed
        // default port; the finally block stops it even when an assertion fails.
        MapsServer maps = new MapsServer().start(MapsServer.DEFAULT_PORT);
        try {
            // The user's car sharing account (another of the group's services, on the backend).
            JsonObject sharing = new JsonObject();
            // This account record is added to the backend's list before the login screen is built,
            // so the login below finds it.
            sharing.addProperty("system", "ENJOY");
            sharing.addProperty("email", EMAIL);
            sharing.addProperty("password", PASSWORD);
            sharing.addProperty("firstName", "Giulia");
            sharing.addProperty("lastName", "Bianchi");
            backend.state().otherServiceAccounts.add(sharing);
            // setup() takes the screen through create, start and resume, so its views exist before
            // the fields are filled.
            EnjoyLoginActivity login = Robolectric.buildActivity(EnjoyLoginActivity.class).setup().get();
            ((EditText) login.findViewById(R.id.activity_enjoy_login_mail)).setText(EMAIL);
            ((EditText) login.findViewById(R.id.activity_enjoy_login_password)).setText(PASSWORD);
            tap(button(login, R.string.login));
            // Logging in to the car sharing account does not sign the user in here; it hands the
            // account's data to the registration wizard through the intent checked here.
            Intent opened = awaitStarted(login, UserRegistrationActivity.class.getName());

            // The personal data their own pickers give (birth date and place, residence search).
            UserData given = (UserData) opened.getSerializableExtra("com.garsalio.mpay.user_data");
            // The fields set here are the ones the wizard's pickers would fill (sex, birth data,
            // fiscal code, residence); an empty ContactData is set so that a phone number has
            // somewhere to be recorded.
            given.setSex("F");
            Calendar birth = Calendar.getInstance();
            birth.set(1990, Calendar.MARCH, 5);
            given.setDateOfBirth(new DateDay(birth));
            given.setBirthMunicipality("Milano");
            given.setBirthProvince("MI");
            given.setFiscalCode("BNCGLI90C45F205X");
            given.setContactData(new ContactData());
            BillingAddressData residence = new BillingAddressData();
            residence.setStreet("Via Verdi");
            residence.setHouseNumber("12");
            residence.setCity("Milano");
            residence.setZipCode("20121");
            residence.setRegion("Lombardia");
            given.setAddressData(residence);
            // The completed data is written back under the same key before the intent starts the
            // wizard.
            opened.putExtra("com.garsalio.mpay.user_data", given);
            UserRegistrationActivity wizard = start(UserRegistrationActivity.class, opened);

            UserRegistrationCredentialBinding names = step(wizard, UserRegistrationCredentialFragment.class);
            // The names step opens already filled from the car sharing account, so it is submitted
            // without typing anything.
            assertEquals("Giulia", names.passwordInput.getInputText());
            tap(names.loginButton);

            UserRegistrationPersonalDataBinding personal = step(wizard, UserRegistrationPersonalDataFragment.class);
            // The phone prefix spinner fills asynchronously, so the number is typed only once its
            // adapter has at least one entry.
            waitFor("the phone prefixes", () -> personal.countrySpinner.getAdapter() != null && personal.countrySpinner.getAdapter().getCount() > 0);
            ProfileTest.typeByTouch(com.garsalio.mpay.RefuelCheckoutTest.withHint(wizard.getWindow().getDecorView(),
                    wizard.getString(R.string.registration_personal_data_phone_hint)), "3331234567");
            tap(personal.submitButton);
            // Submitting personal data opens a message dialog; its confirm button is found by the
            // upper-cased confirm label.
            com.garsalio.mpay.ShopTest.tapLabelled(awaitDialog(wizard).getDialog().getWindow().getDecorView(), wizard.getString(R.string.confirm).toUpperCase());

            // Billing: the private billing's name, and its address picked in the address search.
            UserRegistrationBillingBinding billing = step(wizard, UserRegistrationBillingFragment.class);
            billing.nameInput.setInputText("Giulia Bianchi");
            // On the billing step, tapping this input opens the address search dialog that the
            // following lines wait for and type into.
            tap(billing.companyInput.getEditText());
            waitFor("the address search", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.layout_searchbar_edit_text)).setText("Via del Corso");
            RecyclerView addresses = ShadowDialog.getLatestDialog().findViewById(R.id.layout_address_prediction_list);
            // Predictions arrive from the maps server, so the wait covers both a non-empty adapter
            // and a bound view holder at position 0 before that row is tapped.
            waitFor("the addresses found", () -> addresses.getAdapter().getItemCount() > 0 && addresses.findViewHolderForAdapterPosition(0) != null);
            tap(addresses.findViewHolderForAdapterPosition(0).itemView);
            // Choosing a prediction fills the billing input asynchronously; the wait ends only
            // when the searched street shows there.
            waitFor("the address chosen", () -> billing.companyInput.getInputText().contains("Via del Corso"));
            tap(billing.submitButton);

            ProgressStepFormBinding plate = step(wizard, UserRegistrationCarPlateFragment.class);
            // Sets the plate number and a car model description on the car plate step.
            plate.firstField.setText("AB123CD");
            plate.secondField.setText("Utilitaria");
            tap(plate.previousButton);

            UserRegistrationPrivacyFragmentBinding terms = step(wizard, UserRegistrationPrivacyFragment.class);
            // The terms must be accepted before submitting, or the wizard would not create the
            // account.
            tap(terms.acceptCheckBox);
            tap(terms.submitButton);

            // The account is created, the wizard signs in to it and goes on to the phone's SMS code.
            Intent next = awaitStarted(wizard, UserRegistrationSmsConfirmActivity.class.getName());
            // Each of these checks runs after the SMS screen was requested, so the account has
            // already been created and signed in.
            assertNotNull("no account created", backend.state().account(EMAIL));
            assertTrue(SessionManager.getInstance().isRegistered());
            // The typed number is kept as the pending phone number, awaiting confirmation by SMS
            // code.
            assertEquals("3331234567", SessionManager.getInstance().getUserData().getContactData().getPendingPhoneNumber().getNumber());
            // Starting the SMS screen runs its startup against the same session.
            start(UserRegistrationSmsConfirmActivity.class, next);
            JsonObject kept = backend.state().account(EMAIL).userData;
            // The account's monitor is held while its JSON is read, so the reads cannot interleave
            // with code that synchronizes on the same account.
            synchronized (backend.state().account(EMAIL)) {
                assertEquals("AB123CD", kept.getAsJsonArray("plateNumberList").get(0).getAsJsonObject().get("plateNumber").getAsString());
                JsonObject billed = kept.getAsJsonObject("customerBusinessData");
                assertNotNull(billed);
                assertEquals("Giulia Bianchi", billed.get("businessName").getAsString());
                // The billing data must contain both the searched street and the city taken from
                // the chosen prediction; the JSON is printed if it does not.
                assertTrue(billed.toString(), billed.toString().contains("Via del Corso") && billed.toString().contains("Roma"));
            }
        } finally {
            maps.stop();
        }
    }
}
