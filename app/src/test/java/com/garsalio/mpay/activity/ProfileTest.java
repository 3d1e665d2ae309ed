package com.garsalio.mpay.activity;

import static com.garsalio.mpay.activity.RegistrationTestSupport.awaitDialog;
import static com.garsalio.mpay.activity.RegistrationTestSupport.awaitStarted;
import static com.garsalio.mpay.activity.RegistrationTestSupport.start;
import static com.garsalio.mpay.activity.RegistrationTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.garsalio.enilive.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The profile: from the profile menu to its sections, each showing and changing what the backend
 * keeps for the user.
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
}
