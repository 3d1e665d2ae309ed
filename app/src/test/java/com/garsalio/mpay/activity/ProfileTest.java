package com.garsalio.mpay.activity;

import static com.garsalio.mpay.activity.RegistrationTestSupport.awaitDialog;
import static com.garsalio.mpay.activity.RegistrationTestSupport.awaitStarted;
import static com.garsalio.mpay.activity.RegistrationTestSupport.start;
import static com.garsalio.mpay.activity.RegistrationTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.garsalio.enilive.R;
import com.garsalio.mpay.library.network.message.model.ApplicationSettings;
import com.garsalio.mpay.library.util.CryptoUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.adapters.CarPlateAdapter;
import app.session.SessionManager;
import app.session2.AppSession;
import format.GsonProvider;

/**
 * The profile: from the profile menu to its sections, each showing and changing what the backend
 * keeps for the user; the password change of the security section.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AccountTestSupport {

    @Test
    public void linkedDevicesListAndRemoveAnotherDevice() {
        JsonObject tablet = new JsonObject();
        tablet.addProperty("deviceID", "tablet-1");
        tablet.addProperty("deviceName", "Tablet di casa");
        tablet.addProperty("lastLogin", System.currentTimeMillis() - 86400000L);
        synchronized (account) {
            account.devices.put("tablet-1", tablet);
        }
        ProfileSubMenuActivity menu = Robolectric.buildActivity(ProfileSubMenuActivity.class).setup().get();
        ListView items = find(menu.findViewById(R.id.activity_single_fragment_container), ListView.class);
        items.performItemClick(null, 3, 3);
        DevicesConnectedActivity devices = start(DevicesConnectedActivity.class, awaitStarted(menu, DevicesConnectedActivity.class.getName()));

        ListView list = find(devices.findViewById(R.id.activity_single_fragment_container), ListView.class);
        // the header row, then this phone and the tablet
        waitFor("the devices", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        list.getAdapter().getView(2, null, list).findViewById(R.id.list_item_device_remove).performClick();
        awaitDialog(devices).getDialog().findViewById(R.id.dialog_message_positive_button).performClick();

        waitFor("the tablet removed", () -> {
            synchronized (account) {
                return !account.devices.containsKey("tablet-1");
            }
        });
        // after the closing animation, the list again, without the tablet
        waitWithClock("the list reloaded", () -> list.getAdapter().getCount() == 2);
    }

    @Test
    public void changePhoneNumberLeavesItPendingVerification() {
        ProfileContactChangePhoneNumberActivity change = Robolectric.buildActivity(ProfileContactChangePhoneNumberActivity.class).setup().get();
        Spinner prefix = change.findViewById(R.id.fragment_profile_contact_change_phone_number_new_phone_prefix);
        waitFor("the prefixes", () -> prefix.getAdapter() != null && prefix.getAdapter().getCount() > 1);
        prefix.setSelection(1);
        ((EditText) change.findViewById(R.id.fragment_profile_contact_change_phone_number_new_phone_text)).setText("3331234567");
        change.findViewById(R.id.fragment_profile_contact_change_phone_number_confirm_button).performClick();

        awaitDialog(change).getDialog().findViewById(R.id.dialog_message_positive_button).performClick();
        assertTrue(change.isFinishing());
        synchronized (account) {
            String phones = account.userData.getAsJsonObject("contactData").getAsJsonArray("mobilePhones").toString();
            assertTrue(phones, phones.contains("\"prefix\":\"+41\",\"number\":\"3331234567\",\"status\":0"));
        }
    }

    @Test
    public void aShortPhoneNumberIsNotSent() {
        ProfileContactChangePhoneNumberActivity change = Robolectric.buildActivity(ProfileContactChangePhoneNumberActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.fragment_profile_contact_change_phone_number_new_phone_text)).setText("333");
        change.findViewById(R.id.fragment_profile_contact_change_phone_number_confirm_button).performClick();

        assertTrue(((EditText) change.findViewById(R.id.fragment_profile_contact_change_phone_number_new_phone_text)).getError() != null);
        synchronized (account) {
            assertTrue(!account.userData.toString().contains("\"number\":\"333\""));
        }
    }

    @Test
    public void personalDataShownAndProfileDeleted() {
        ProfileSubMenuActivity menu = Robolectric.buildActivity(ProfileSubMenuActivity.class).setup().get();
        find(menu.findViewById(R.id.activity_single_fragment_container), ListView.class).performItemClick(null, 0, 0);
        ProfileContactActivity contact = start(ProfileContactActivity.class, awaitStarted(menu, ProfileContactActivity.class.getName()));

        waitFor("the personal data", () -> contact.findViewById(R.id.fragment_profile_user_data_delete_profile_button) != null);
        String shown = String.valueOf(DocumentsTest.textsOf(contact.findViewById(android.R.id.content)));
        assertTrue(shown, shown.contains("Marco Rossi") && shown.contains("RSSMRC80A01H501U") && shown.contains("Roma (RM)"));

        contact.findViewById(R.id.fragment_profile_user_data_delete_profile_button).performClick();
        awaitDialog(contact).getDialog().findViewById(R.id.dialog_message_positive_button).performClick();
        waitFor("the account deleted", () -> backend.state().account(EMAIL) == null);
        // after the closing animation, the login
        waitWithClock("the login", () -> shadowOf(contact).peekNextStartedActivity() != null);
        assertEquals(BaseFlowActivity.LOGIN, shadowOf(contact).getNextStartedActivity().getComponent().getClassName());
    }
    @Test
    public void platesListedAndOneRemoved() {
        synchronized (account) {
            account.userData.add("plateNumberList", JsonParser.parseString("[{\"id\":\"1\",\"plateNumber\":\"AB123CD\",\"defaultPlateNumber\":true},"
                    + "{\"id\":\"2\",\"plateNumber\":\"EF456GH\",\"defaultPlateNumber\":false}]"));
        }
        ProfileSubMenuActivity menu = Robolectric.buildActivity(ProfileSubMenuActivity.class).setup().get();
        find(menu.findViewById(R.id.activity_single_fragment_container), ListView.class).performItemClick(null, 2, 2);
        ProfileCarListActivity cars = start(ProfileCarListActivity.class, awaitStarted(menu, ProfileCarListActivity.class.getName()));

        RecyclerView list = find(cars.findViewById(android.R.id.content), RecyclerView.class);
        waitFor("the plates", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // the plate's menu item "remove", as the row's menu hands it to the list
        ((CarPlateAdapter.CarPlateActionListener) cars.getSupportFragmentManager().findFragmentById(R.id.activity_profile_car_list_fragment))
                .onRemove(SessionManager.getInstance().getUserData().getCarPlateList().get(1));
        awaitDialog(cars).getDialog().findViewById(R.id.dialog_message_positive_button).performClick();

        waitFor("the plate removed", () -> {
            synchronized (account) {
                return account.userData.getAsJsonArray("plateNumberList").size() == 1;
            }
        });
        // after the closing animation, the user's data again, with one plate
        waitWithClock("the user's data refreshed", () -> SessionManager.getInstance().getUserData().getCarPlateList().size() == 1);
        assertEquals("AB123CD", SessionManager.getInstance().getUserData().getCarPlateList().get(0).getPlateNumber());
        waitWithClock("the list refreshed", () -> list.getAdapter().getItemCount() == 1);
    }
    @Test
    public void passwordChangedWithTheCurrentOne() {
        ProfileSecurityChangePasswordActivity change = openPasswordChange(PASSWORD, "Nuova-Password-2025!");

        waitFor("the new password kept", () -> CryptoUtil.deriveKeyPbkdf2("Nuova-Password-2025!").equals(SessionManager.getInstance().getPassword()));
        assertEquals(null, RegistrationTestSupport.dialog(change));
    }

    @Test
    public void aWrongCurrentPasswordIsRefused() {
        ProfileSecurityChangePasswordActivity change = openPasswordChange("Sbagliata-2024!", "Nuova-Password-2025!");

        awaitDialog(change);
        assertEquals(CryptoUtil.deriveKeyPbkdf2(PASSWORD), SessionManager.getInstance().getPassword());
    }

    /** The password change as the security section opens it, filled and confirmed. */
    static ProfileSecurityChangePasswordActivity openPasswordChange(String current, String chosen) {
        Intent intent = new Intent().setClassName(ApplicationProvider.getApplicationContext(), ProfileSecurityChangePasswordActivity.class.getName())
                .putExtra("com.garsalio.mpay.password_recovery", false);
        ProfileSecurityChangePasswordActivity change = start(ProfileSecurityChangePasswordActivity.class, intent);
        ((EditText) change.findViewById(R.id.fragment_profile_security_old_password_text)).setText(current);
        ((EditText) change.findViewById(R.id.fragment_profile_security_password_text)).setText(chosen);
        ((EditText) change.findViewById(R.id.fragment_profile_security_repeat_password_text)).setText(chosen);
        change.findViewById(R.id.fragment_profile_change_password_button).performClick();
        return change;
    }

    @Test
    public void supportFromTheInfoMenuShowsTheContactsAndOpensTheFaq() {
        JsonObject pages = new JsonObject();
        pages.addProperty("faqEniLive", backend.baseUrl() + "faq");
        backend.state().settings.add("staticPage", pages);
        ApplicationSettings before = AppSession.getInstance().getApplicationSettings();
        AppSession.getInstance().setApplicationSettings(GsonProvider.createGson().fromJson(backend.state().settings, ApplicationSettings.class));
        try {
            InfoSubMenuActivity info = Robolectric.buildActivity(InfoSubMenuActivity.class).setup().get();
            // the menu's second item: support
            find(info.findViewById(R.id.activity_single_fragment_container), ListView.class).performItemClick(null, 1, 1);
            InfoSubMenuActivity support = start(InfoSubMenuActivity.class, awaitStarted(info, InfoSubMenuActivity.class.getName()));

            TextView hours = support.findViewById(R.id.fragment_support_app_enilive_hours_text);
            assertEquals(HtmlCompat.fromHtml(support.getString(R.string.app_enilive_support_hours_text), 63).toString(), hours.getText().toString());
            support.findViewById(R.id.fragment_support_faq_button).performClick();
            Intent faq = awaitStarted(support, WebContentActivity.class.getName());
            assertEquals(backend.baseUrl() + "faq", faq.getStringExtra("com.garsalio.mpay.WEBCONTENT_URL"));
        } finally {
            AppSession.getInstance().setApplicationSettings(before);
        }
    }
}
