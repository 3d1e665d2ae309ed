/*
 * Drives the app's profile, info-menu, billing, barcode and PIN-recovery screens under Robolectric
 * against a test backend whose account state each test sets up and then inspects. A test either
 * opens its screen from a menu through the base class's helpers or builds the activity directly,
 * then fills fields and taps views and dialog buttons as a user would. Outcomes are checked on
 * both sides: in the account's JSON, always read or changed while holding the account's monitor,
 * and in SessionManager once the app has reloaded the user. waitWithClock is used where the
 * awaited state follows an animation. The package-private static helpers at the end of the class
 * are not tied to a single test.
 */
package com.garsalio.mpay.activity;

import static com.garsalio.mpay.activity.RegistrationTestSupport.awaitDialog;
import static com.garsalio.mpay.activity.RegistrationTestSupport.awaitStarted;
import static com.garsalio.mpay.activity.RegistrationTestSupport.start;
import static com.garsalio.mpay.activity.RegistrationTestSupport.waitFor;
import static com.garsalio.mpay.MulticardTest.tap;
import static com.garsalio.mpay.ShopTest.tapDialogButton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.AddEditVehicleDialog;
import com.garsalio.mpay.fragment.EditProfileEmailDialog;
import com.garsalio.mpay.fragment.EditProfilePhoneNumberDialog;
import com.garsalio.mpay.fragment.ProfileSecurityPinRecoveryFragment;
import com.garsalio.mpay.fragment.ResendProfilePhoneVerificationCodeDialog;
import com.garsalio.mpay.library.network.message.model.ApplicationSettings;
import com.garsalio.mpay.library.util.CryptoUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.oned.Code128Reader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.session.SessionManager;
import app.session2.AppSession;
import format.GsonProvider;

/**
 * The profile: from the profile menu to its sections, each showing and changing what the backend
 * keeps for the user (the contacts' email and phone with its code); the password change of the
 * security section. The billing screen, the code screen and the PIN recovery have no opener, so
 * they are started directly.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AccountTestSupport {

    /**
     * Adds a second device to the account, checks the list shows it, then removes it and expects
     * the backend to drop it and the list to shrink by one row.
     */
    @Test
    public void linkedDevicesListAndRemoveAnotherDevice() {
        // The device is built as the backend would return it: an id, a display name and a
        // last-login time in milliseconds.
        JsonObject tablet = new JsonObject();
        tablet.addProperty("deviceID", "tablet-1");
        tablet.addProperty("deviceName", "Tablet di casa");
        // 86400000 ms is 24 hours, so the tablet's last login is one day before the test runs.
        tablet.addProperty("lastLogin", System.currentTimeMillis() - 86400000L);
        // Every read or change of the account's fields in this class holds the account's monitor,
        // the same lock taken by all the waits below.
        synchronized (account) {
            // The devices map is keyed by the same id as the device's deviceID field, which is
            // also the key the removal check looks for.
            account.devices.put("tablet-1", tablet);
        }
        // openFromTheMenu comes from the base class; the linked-devices label is the menu entry
        // tapped to reach this screen.
        DevicesConnectedActivity devices = openFromTheMenu(R.string.linked_devices, DevicesConnectedActivity.class);

        // The list lives inside the single-fragment container, so it is looked up there rather
        // than by its own id.
        ListView list = find(devices.findViewById(R.id.activity_single_fragment_container), ListView.class);
        // the header row, then this phone and the tablet
        waitFor("the devices", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        // The remove control is found inside the row showing the tablet's name, so the tap cannot
        // hit the row for this phone.
        View remove = rowShowing(list, "Tablet di casa").findViewById(R.id.list_item_device_remove);
        // Checks that the control carries the remove label among its texts before tapping it.
        assertTrue(DocumentsTest.textsOf(remove).contains(devices.getString(R.string.remove_device)));
        tap(remove);
        // Removal asks for confirmation first, so nothing reaches the backend until the confirm
        // button of that dialog is tapped.
        tapDialogButton(devices, R.string.confirm);

        // The backend side changes first; the list reloads only after the dialog closes.
        waitFor("the tablet removed", () -> {
            synchronized (account) {
                return !account.devices.containsKey("tablet-1");
            }
        });
        // after the closing animation, the list again, without the tablet
        waitWithClock("the list reloaded", () -> list.getAdapter().getCount() == 2);
    }

    /**
     * Changes the phone number on a screen built directly and expects the backend to keep the new
     * number with status 0, still waiting for its code.
     */
    @Test
    public void changePhoneNumberLeavesItPendingVerification() {
        // setup() runs the activity through create, start and resume, so its views exist when the
        // test looks them up.
        ProfileContactChangePhoneNumberActivity change = Robolectric.buildActivity(ProfileContactChangePhoneNumberActivity.class).setup().get();
        Spinner prefix = change.findViewById(R.id.fragment_profile_contact_change_phone_number_new_phone_prefix);
        // The prefixes arrive later; waiting for more than one entry is what makes index 1 valid
        // for the selection below.
        waitFor("the prefixes", () -> prefix.getAdapter() != null && prefix.getAdapter().getCount() > 1);
        // Picks the second prefix; the assertion below expects the backend to store the number
        // with the prefix of that entry.
        prefix.setSelection(1);
        ((EditText) change.findViewById(R.id.fragment_profile_contact_change_phone_number_new_phone_text)).setText("3331234567");
        change.findViewById(R.id.fragment_profile_contact_change_phone_number_confirm_button).performClick();

        // A result dialog follows the confirm; closing it is what finishes the screen.
        tapDialogButton(change, R.string.close);
        assertTrue(change.isFinishing());
        synchronized (account) {
            String phones = account.userData.getAsJsonObject("contactData").getAsJsonArray("mobilePhones").toString();
            // The stored entry must hold the chosen prefix, the typed number and status 0, matched
            // as one run of JSON text.
            assertTrue(phones, phones.contains("\"prefix\":\"+41\",\"number\":\"3331234567\",\"status\":0"));
        }
    }

    /**
     * A three-digit number fails the screen's own check: the field gets an error and the backend
     * never sees the number.
     */
    @Test
    public void aShortPhoneNumberIsNotSent() {
        ProfileContactChangePhoneNumberActivity change = Robolectric.buildActivity(ProfileContactChangePhoneNumberActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.fragment_profile_contact_change_phone_number_new_phone_text)).setText("333");
        change.findViewById(R.id.fragment_profile_contact_change_phone_number_confirm_button).performClick();

        // getError() is non-null only after the screen has set an error on the field.
        assertTrue(((EditText) change.findViewById(R.id.fragment_profile_contact_change_phone_number_new_phone_text)).getError() != null);
        synchronized (account) {
            // Searches the whole user JSON, so the number must be absent from every section, not
            // only the phones.
            assertTrue(!account.userData.toString().contains("\"number\":\"333\""));
        }
    }

    /** The profile menu's first item: the personal data and contacts screen. */
    private static ProfileContactActivity openContacts() {
        return openFromTheMenu(R.string.profile_user_data, ProfileContactActivity.class);
    }

    /** The user's phone as the backend keeps it: status 0 waits for its code, 1 is verified. */
    private void phone(int status) {
        synchronized (account) {
            // The status is spliced into the JSON text, so phone(0) leaves the number pending and
            // phone(1) verified.
            account.userData.add("contactData", JsonParser.parseString(
                    "{\"mobilePhones\":[{\"id\":1,\"prefix\":\"+39\",\"number\":\"3331234567\",\"status\":" + status + "}]}"));
        }
    }

    /** Taps the contacts' tab, then, once it is shown with the refreshed user, its entry showing the text. */
    private static void tapOnContactsTab(ProfileContactActivity contact, int entry, String text) {
        // The pager is kept so the wait below can drive its scroll and read its current page.
        androidx.viewpager.widget.ViewPager pages = contact.findViewById(R.id.activity_profile_paginator_viewpager);
        // Both the entry view and the session's refreshed contact data must exist, otherwise the
        // tab could show stale data.
        waitFor("the contacts", () -> contact.findViewById(entry) != null && SessionManager.getInstance().getUserData().getContactData() != null);
        // Taps the indicator label equal to the title of page 1, the contacts page of the pager.
        tap(com.garsalio.mpay.LoyaltyScreensTest.withText(contact.findViewById(R.id.activity_profile_paginator_indicator),
                pages.getAdapter().getPageTitle(1).toString()));
        TextView shown = contact.findViewById(entry);
        waitWithClock("the contacts' tab", () -> {
            // the pager's slide runs with the frames, as drawing would
            pages.computeScroll();
            int[] at = new int[2];
            shown.getLocationOnScreen(at);
            // The slide is finished only when page 1 is current and the entry's left edge sits at
            // screen x 0, meaning the page fully covers the screen.
            return pages.getCurrentItem() == 1 && at[0] == 0;
        });
        // Checks the entry's label before the tap, so a wrong view fails here rather than opening
        // the wrong dialog.
        assertEquals(text, shown.getText().toString());
        tap(shown);
    }

    /** The contacts' email change, once the screen holds the refreshed user, filled and confirmed. */
    private static EditProfileEmailDialog changeEmail(ProfileContactActivity contact, String email, String repeated) {
        // The edit entry is the one labelled with the plain edit string on the contacts page.
        tapOnContactsTab(contact, R.id.fragment_profile_contact_edit_mail_cta, contact.getString(R.string.edit));
        // The dialog is looked up by its fragment tag through the base class's shown helper.
        EditProfileEmailDialog edit = shown(contact, "EditProfileEmailDialog");
        // the fields found by the hints they show
        typeByTouch(com.garsalio.mpay.RefuelCheckoutTest.withHint(edit.requireView(), contact.getString(R.string.mail_address)), email);
        typeByTouch(com.garsalio.mpay.RefuelCheckoutTest.withHint(edit.requireView(), contact.getString(R.string.confirm_the_mail)), repeated);
        // Returns before any backend answer; each caller waits for the outcome it expects.
        com.garsalio.mpay.StartTest.tap(edit.requireView().findViewById(R.id.fragment_edit_profile_mail_button));
        return edit;
    }

    /** Touches the field, which lies uncovered on screen, and types the text in it. */
    static void typeByTouch(EditText field, String text) {
        // Tapping first gives the field the touch a user would make; the text is set afterwards so
        // the tap cannot disturb it.
        com.garsalio.mpay.StartTest.tap(field);
        field.setText(text);
    }

    /**
     * Changes the email with a repeat that differs only in letter case, and expects the change
     * accepted, shown as not yet verified and kept by the backend.
     */
    @Test
    public void emailChangedFromTheContacts() {
        // A verified phone keeps the contacts page free of the pending-number state, so only the
        // email change is under test.
        phone(1);
        ProfileContactActivity contact = openContacts();
        // The two addresses differ only in case; the change going through shows the screen's
        // equality check ignores case.
        EditProfileEmailDialog edit = changeEmail(contact, "marco.nuovo@example.com", "Marco.Nuovo@example.com");

        // the dialog's confirmation step; the contacts show the new address, not yet verified
        waitFor("the confirmation step", () -> edit.requireView().findViewById(R.id.fragment_edit_profile_success_layout).getVisibility() == View.VISIBLE);
        // The contacts screen itself, not the dialog, must show the new address; the dialog stays
        // on its confirmation step.
        TextView email = contact.findViewById(R.id.fragment_profile_contact_mail_address);
        waitFor("the new address", () -> "marco.nuovo@example.com".equals(email.getText().toString()));
        assertEquals(View.VISIBLE, contact.findViewById(R.id.fragment_profile_contact_mail_address_not_verified).getVisibility());
        // assertSame checks that the backend now finds this same account under the new address.
        assertSame(account, backend.state().account("marco.nuovo@example.com"));
    }

    /**
     * The dialog first refuses two differing addresses with its own message, then shows the
     * backend's refusal for an address that another account already uses.
     */
    @Test
    public void emailChangeRefusesDifferingAddressesAndOneInUse() {
        // Registers a second account so that its address counts as in use on the backend.
        backend.state().addAccount("anna.bianchi@example.com", PASSWORD);
        phone(1);
        ProfileContactActivity contact = openContacts();
        EditProfileEmailDialog edit = changeEmail(contact, "marco.nuovo@example.com", "marco.altro@example.com");
        TextView error = edit.requireView().findViewById(R.id.fragment_edit_profile_mail_repeat_new_mail_error_label);
        // The mismatch is caught before any request: the repeat field's error label shows the
        // not-equal message.
        assertEquals(contact.getString(R.string.not_equals_emails), error.getText().toString());

        ((EditText) edit.requireView().findViewById(R.id.fragment_edit_profile_mail_new_mail_edit_text)).setText("anna.bianchi@example.com");
        ((EditText) edit.requireView().findViewById(R.id.fragment_edit_profile_mail_repeat_new_mail_edit_text)).setText("anna.bianchi@example.com");
        // Both fields hold the taken address, so the screen's own check passes and the request
        // reaches the backend.
        edit.requireView().findViewById(R.id.fragment_edit_profile_mail_button).performClick();
        // The backend's message replaces the mismatch text in the same error label.
        waitFor("the backend's refusal", () -> "Email già registrata".equals(error.getText().toString()));
        // The refusal leaves the account registered under its original address.
        assertSame(account, backend.state().account(EMAIL));
        // the user gives up: the close icon closes the dialog
        com.garsalio.mpay.StartTest.tap(edit.requireView().findViewById(R.id.fragment_edit_profile_mail_toolbar_close_icon));
        // getDialog() returns null once the dialog fragment is dismissed and torn down, which is
        // how the close is observed.
        waitFor("the dialog closed", () -> edit.getDialog() == null);
    }

    /** The contacts' phone change, which opens on the number waiting for its code. */
    private static EditProfilePhoneNumberDialog openPendingPhone(ProfileContactActivity contact) {
        // With a pending number, the change-number entry opens the dialog that asks for the code
        // instead of a new number.
        tapOnContactsTab(contact, R.id.fragment_profile_contact_change_phone_button, contact.getString(R.string.change_number));
        return shown(contact, "EditProfilePhoneDialog");
    }

    /**
     * Verifies the pending number with the code the backend holds for it and expects the phone's
     * status to become 1 and the session to report an active number.
     */
    @Test
    public void pendingNumberVerifiedWithItsCode() {
        // Status 0 puts the number into the pending state.
        phone(0);
        // The sent map is keyed by channel and full number, prefix included; presetting this entry
        // gives the backend the code the test types below.
        backend.state().sent.put("sms:+393331234567", "123456");
        ProfileContactActivity contact = openContacts();
        EditProfilePhoneNumberDialog verify = openPendingPhone(contact);
        // The code field is found by its hint, the OTP title string.
        typeByTouch(com.garsalio.mpay.RefuelCheckoutTest.withHint(verify.requireView(), contact.getString(R.string.sdk_otp_title)), "123456");
        com.garsalio.mpay.StartTest.tap(verify.requireView().findViewById(R.id.fragment_edit_profile_phone_number_button));

        waitFor("the number verified", () -> {
            synchronized (account) {
                // Only the first and only phone exists, as set up by phone(0), so index 0 is the
                // one being verified.
                return account.userData.getAsJsonObject("contactData").getAsJsonArray("mobilePhones").get(0).getAsJsonObject().get("status").getAsInt() == 1;
            }
        });
        // after the closing animation, the user's data again
        waitWithClock("the verified number", () -> SessionManager.getInstance().getUserData().getContactData().getActivePhoneNumber() != null);
    }

    /** From the pending number's dialog, the resend of its code, filled with that number. */
    private static ResendProfilePhoneVerificationCodeDialog openResend(ProfileContactActivity contact) {
        // The resend entry is read from the pending number's dialog, which openPendingPhone opens
        // first.
        TextView again = openPendingPhone(contact).requireView().findViewById(R.id.fragment_edit_profile_phone_number_resend_code_cta);
        assertEquals(contact.getString(R.string.challenge_resend), again.getText().toString());
        com.garsalio.mpay.StartTest.tap(again);
        ResendProfilePhoneVerificationCodeDialog resend = shown(contact, "ResendProfilePhoneVerificationCodeDialog");
        // The resend dialog arrives prefilled with the pending number without its prefix.
        assertEquals("3331234567", ((EditText) resend.requireView().findViewById(R.id.dialog_resend_profile_phone_verification_new_phone_text)).getText().toString());
        return resend;
    }

    /**
     * Resends the code to the same number and expects a fresh entry in the backend's sent map, the
     * resend dialog closed and the number's dialog still open beneath it.
     */
    @Test
    public void verificationCodeSentAgain() {
        phone(0);
        ProfileContactActivity contact = openContacts();
        ResendProfilePhoneVerificationCodeDialog resend = openResend(contact);
        // Clearing the key first means the wait below can only pass on a new send caused by this
        // tap.
        backend.state().sent.remove("sms:+393331234567");
        TextView send = resend.requireView().findViewById(R.id.dialog_resend_profile_phone_verification_button);
        // The send button carries the same resend label as the entry that opened the dialog.
        assertEquals(contact.getString(R.string.challenge_resend), send.getText().toString());
        com.garsalio.mpay.StartTest.tap(send);

        waitFor("a new code sent", () -> backend.state().sent.containsKey("sms:+393331234567"));
        waitFor("the resend closed", () -> resend.getDialog() == null);
        // the number's dialog, left with its close icon
        EditProfilePhoneNumberDialog phone = shown(contact, "EditProfilePhoneDialog");
        com.garsalio.mpay.StartTest.tap(phone.requireView().findViewById(R.id.fragment_edit_profile_phone_number_toolbar_close_icon));
        waitFor("the number's dialog closed", () -> phone.getDialog() == null);
    }

    /**
     * An empty number is refused with a message dialog; a different number then replaces the
     * pending one and gets its own code.
     */
    @Test
    public void resendToAnotherNumberChangesItAndAnEmptyOneIsRefused() {
        phone(0);
        ProfileContactActivity contact = openContacts();
        ResendProfilePhoneVerificationCodeDialog resend = openResend(contact);
        EditText number = resend.requireView().findViewById(R.id.dialog_resend_profile_phone_verification_new_phone_text);
        // Emptying the prefilled field makes the next click hit the screen's empty-number check.
        number.setText("");
        resend.requireView().findViewById(R.id.dialog_resend_profile_phone_verification_button).performClick();
        // The refusal shows as a dialog closed with the close button; the resend dialog stays open
        // for the second try.
        tapDialogButton(contact, R.string.close);

        number.setText("3337654321");
        resend.requireView().findViewById(R.id.dialog_resend_profile_phone_verification_button).performClick();
        // The send key now names the new number, so this proves the code went to it rather than to
        // the old one.
        waitFor("the new number's code sent", () -> backend.state().sent.containsKey("sms:+393337654321"));
        synchronized (account) {
            String phones = account.userData.getAsJsonObject("contactData").getAsJsonArray("mobilePhones").toString();
            // The stored list must hold the new number at status 0 and no trace of the old number.
            assertTrue(phones, phones.contains("\"number\":\"3337654321\",\"status\":0") && !phones.contains("3331234567"));
        }
    }

    /**
     * Edits the residence address on the personal-data page and expects the backend to store it,
     * the screen to close and the session to carry the new street.
     */
    @Test
    public void residenceAddressChangedFromThePersonalData() {
        ProfileContactActivity contact = openContacts();
        // The edit button appears only once the personal-data page is built, so the fields are
        // filled after it exists.
        waitFor("the personal data", () -> contact.findViewById(R.id.fragment_profile_user_data_edit_button) != null);
        ((EditText) contact.findViewById(R.id.fragment_profile_user_data_address_text)).setText("Via Appia Nuova");
        ((EditText) contact.findViewById(R.id.fragment_profile_user_data_address_number_text)).setText("12");
        ((EditText) contact.findViewById(R.id.fragment_profile_user_data_cap_text)).setText("00183");
        ((EditText) contact.findViewById(R.id.fragment_profile_user_data_city_text)).setText("Roma");
        ((EditText) contact.findViewById(R.id.fragment_profile_user_data_province_text)).setText("RM");
        TextView save = contact.findViewById(R.id.fragment_profile_user_data_edit_button);
        // The button's label is the save string, confirming the page is in edit mode before the
        // tap.
        assertEquals(contact.getString(R.string.save), save.getText().toString());
        tap(save);

        // The backend keeps the address as an addressData section, which the wait checks for.
        waitFor("the address kept", () -> {
            synchronized (account) {
                return account.userData.has("addressData");
            }
        });
        synchronized (account) {
            // The postal code is stored as a string, so its leading zero survives.
            assertEquals("00183", account.userData.getAsJsonObject("addressData").get("zipCode").getAsString());
        }
        // after the closing animation, the user's data again, and the screen closes
        waitWithClock("the screen closed", contact::isFinishing);
        // The session's street is read only after the screen has finished, by which time the user
        // has been reloaded.
        assertEquals("Via Appia Nuova", SessionManager.getInstance().getUserData().getAddressData().getStreet());
    }

    @Test
    public void personalDataShownAndProfileDeleted() {
        ProfileContactActivity contact = openContacts();

        waitFor("the personal data", () -> contact.findViewById(R.id.fragment_profile_user_data_delete_profile_button) != null);
        // Collects every text under the content view, so the check does not depend on which view
        // shows each value.
        String shown = String.valueOf(DocumentsTest.textsOf(contact.findViewById(android.R.id.content)));
        // The city is shown followed by its province in parentheses.
        assertTrue(shown, shown.contains("Marco Rossi") && shown.contains("RSSMRC80A01H501U") && shown.contains("Roma (RM)"));

        TextView delete = contact.findViewById(R.id.fragment_profile_user_data_delete_profile_button);
        assertEquals(contact.getString(R.string.delete_profile), delete.getText().toString());
        tap(delete);
        // Deletion needs the confirm-delete button of the dialog that follows the tap.
        tapDialogButton(contact, R.string.confirm_delete);
        waitFor("the account deleted", () -> backend.state().account(EMAIL) == null);
        // after the closing animation, the login
        waitWithClock("the login", () -> shadowOf(contact).peekNextStartedActivity() != null);
        // The started intent must target the class named by BaseFlowActivity.LOGIN.
        assertEquals(BaseFlowActivity.LOGIN, shadowOf(contact).getNextStartedActivity().getComponent().getClassName());
    }
    /** Two plates, the first the default one, and the list of plates as the profile menu opens it. */
    private ProfileCarListActivity twoPlates() {
        // Two plates with distinct ids; the first is the default, the second not.
        synchronized (account) {
            account.userData.add("plateNumberList", JsonParser.parseString("[{\"id\":\"1\",\"plateNumber\":\"AB123CD\",\"defaultPlateNumber\":true},"
                    + "{\"id\":\"2\",\"plateNumber\":\"EF456GH\",\"defaultPlateNumber\":false}]"));
        }
        // The plates must be in the account before the screen opens, since the list is loaded as
        // it starts.
        return openPlates();
    }

    /** Taps the icon of the plate's row, then the item of the menu it opens. */
    private static void choosePlateMenuItem(ProfileCarListActivity cars, String plate, int item) {
        // The plate list is the RecyclerView found under the content view.
        RecyclerView list = find(cars.findViewById(android.R.id.content), RecyclerView.class);
        // Each row's icon opens the row's menu; tapMenuItem then picks the item by its id.
        tap(rowShowing(list, plate).findViewById(R.id.icon_image));
        tapMenuItem(item);
    }

    /**
     * Removes the second of two plates after a confirmation and expects one plate left in the
     * backend, the session and the list.
     */
    @Test
    public void platesListedAndOneRemoved() {
        ProfileCarListActivity cars = twoPlates();
        // Looks up the default plate's row first, before the second plate is removed.
        rowShowing(find(cars.findViewById(android.R.id.content), RecyclerView.class), "AB123CD");
        choosePlateMenuItem(cars, "EF456GH", R.id.menu_car_plate_remove);
        // The removal waits for the continue button of the dialog that follows the menu choice.
        tapDialogButton(cars, R.string.continue_);

        waitFor("the plate removed", () -> {
            synchronized (account) {
                return account.userData.getAsJsonArray("plateNumberList").size() == 1;
            }
        });
        // after the closing animation, the user's data again, with one plate
        waitWithClock("the user's data refreshed", () -> SessionManager.getInstance().getUserData().getCarPlateList().size() == 1);
        // The plate left is the default one, the first of the two set up.
        assertEquals("AB123CD", SessionManager.getInstance().getUserData().getCarPlateList().get(0).getPlateNumber());
        RecyclerView list = find(cars.findViewById(android.R.id.content), RecyclerView.class);
        // The list is looked up again and counted only after the clock has run through the closing
        // animation.
        waitWithClock("the list refreshed", () -> list.getAdapter().getItemCount() == 1);
    }
    /** The profile menu's third item: the plates. */
    private static ProfileCarListActivity openPlates() {
        return openFromTheMenu(R.string.car_plates, ProfileCarListActivity.class);
    }

    /**
     * Makes the second plate the default from its row's menu and expects the backend and the
     * session to mark it so.
     */
    @Test
    public void defaultPlateChosenFromTheList() {
        ProfileCarListActivity cars = twoPlates();
        choosePlateMenuItem(cars, "EF456GH", R.id.menu_car_plate_set_default);

        waitFor("the new default", () -> {
            synchronized (account) {
                // Index 1 is the second plate set up by twoPlates, the one just made default.
                return account.userData.getAsJsonArray("plateNumberList").get(1).getAsJsonObject().get("defaultPlateNumber").getAsBoolean();
            }
        });
        // after the closing animation, the user's data again
        waitWithClock("the user's data refreshed", () -> SessionManager.getInstance().getUserData().getCarPlateList().stream()
                .anyMatch(plate -> "EF456GH".equals(plate.getPlateNumber()) && plate.isDefaultPlateNumber()));
    }

    /**
     * Adds a first vehicle from the empty plate list and expects it listed and in the session.
     */
    @Test
    public void vehicleAddedFromTheEmptyPlateList() {
        // No plates are set up, so the screen opens on its empty view.
        ProfileCarListActivity cars = openPlates();
        View add = cars.findViewById(R.id.fragment_profile_car_first_button);
        // Waiting for the click listener as well as the empty view ensures the add button is wired
        // before it is tapped.
        waitFor("the empty list", () -> add.hasOnClickListeners() && cars.findViewById(R.id.fragment_profile_car_empty_view).getVisibility() == View.VISIBLE);
        tap(add);
        // The add dialog is found by its fragment tag.
        AddEditVehicleDialog dialog = shown(cars, "AddEditVehicleDialog");
        // the plate's fields come with the vehicle's type
        tap(dialog.requireView().findViewById(R.id.dialog_add_edit_vehicle_car_type_container));
        ((EditText) dialog.requireView().findViewById(R.id.dialog_add_edit_vehicle_nickname_edit_text)).setText("Utilitaria");
        ((EditText) dialog.requireView().findViewById(R.id.dialog_add_edit_vehicle_plate_edit_text)).setText("EF456GH");
        TextView insert = dialog.requireView().findViewById(R.id.dialog_add_edit_vehicle_insert_button);
        // The dialog's confirm button carries the insert label.
        assertEquals(cars.getString(R.string.insert), insert.getText().toString());
        tap(insert);

        // the success message; its "Chiudi" brings the list up to date
        tapDialogButton(cars, R.string.close);
        RecyclerView list = find(cars.findViewById(android.R.id.content), RecyclerView.class);
        // The list, empty before, must now hold exactly the new plate.
        waitFor("the plate listed", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("EF456GH", SessionManager.getInstance().getUserData().getCarPlateList().get(0).getPlateNumber());
    }

    /**
     * Changes the password with the right current one and expects the session to keep the key
     * derived from the new password and no dialog left open.
     */
    @Test
    public void passwordChangedWithTheCurrentOne() {
        ProfileSecurityChangePasswordActivity change = openPasswordChange(PASSWORD, "Nuova-Password-2025!");

        // The session stores a PBKDF2-derived key, not the text, so the expected value is derived
        // the same way.
        waitFor("the new password kept", () -> CryptoUtil.deriveKeyPbkdf2("Nuova-Password-2025!").equals(SessionManager.getInstance().getPassword()));
        // A null dialog means no error message was shown on the screen.
        assertEquals(null, RegistrationTestSupport.dialog(change));
    }

    /**
     * With a wrong current password a dialog is shown and the session keeps the key of the old
     * password.
     */
    @Test
    public void aWrongCurrentPasswordIsRefused() {
        ProfileSecurityChangePasswordActivity change = openPasswordChange("Sbagliata-2024!", "Nuova-Password-2025!");

        // awaitDialog waits for a dialog to appear on the screen.
        awaitDialog(change);
        // The session still holds the key derived from the original password, so nothing changed.
        assertEquals(CryptoUtil.deriveKeyPbkdf2(PASSWORD), SessionManager.getInstance().getPassword());
    }

    /** The password change as the security section opens it, filled and confirmed. */
    static ProfileSecurityChangePasswordActivity openPasswordChange(String current, String chosen) {
        // The screen is started as the security section opens it, with the password-recovery extra
        // set to false.
        Intent intent = new Intent().setClassName(ApplicationProvider.getApplicationContext(), ProfileSecurityChangePasswordActivity.class.getName())
                .putExtra("com.garsalio.mpay.password_recovery", false);
        // The screen is started through the shared start helper with the explicit intent built
        // above.
        ProfileSecurityChangePasswordActivity change = start(ProfileSecurityChangePasswordActivity.class, intent);
        ((EditText) change.findViewById(R.id.fragment_profile_security_old_password_text)).setText(current);
        ((EditText) change.findViewById(R.id.fragment_profile_security_password_text)).setText(chosen);
        ((EditText) change.findViewById(R.id.fragment_profile_security_repeat_password_text)).setText(chosen);
        // The three fields are filled before the click; the current password comes first, then the
        // new one and its repeat.
        change.findViewById(R.id.fragment_profile_change_password_button).performClick();
        return change;
    }

    /**
     * Opens the support page from the info menu and checks its hours text, the FAQ link taken from
     * the application settings, the two call lines and the email line.
     */
    @Test
    public void supportFromTheInfoMenuShowsTheContactsAndOpensTheFaq() {
        JsonObject pages = new JsonObject();
        // The FAQ address points at the test backend so the started intent can be matched exactly.
        pages.addProperty("faqEniLive", backend.baseUrl() + "faq");
        backend.state().settings.add("staticPage", pages);
        // The session's settings are saved here and restored in finally, so later tests do not see
        // the FAQ entry added by this one.
        ApplicationSettings before = AppSession.getInstance().getApplicationSettings();
        // Rebuilds the settings from the backend's settings JSON with the app's Gson setup, so the
        // FAQ address reaches the screen.
        AppSession.getInstance().setApplicationSettings(GsonProvider.createGson().fromJson(backend.state().settings, ApplicationSettings.class));
        try {
            InfoSubMenuActivity info = Robolectric.buildActivity(InfoSubMenuActivity.class).setup().get();
            tapRow(find(info.findViewById(R.id.activity_single_fragment_container), ListView.class), info.getString(R.string.menu_support));
            // The support page is another InfoSubMenuActivity, started with the intent the info
            // menu launched.
            InfoSubMenuActivity support = start(InfoSubMenuActivity.class, awaitStarted(info, InfoSubMenuActivity.class.getName()));

            TextView hours = support.findViewById(R.id.fragment_support_app_enilive_hours_text);
            assertEquals(HtmlCompat.fromHtml(support.getString(R.string.app_enilive_support_hours_text), 63).toString(), hours.getText().toString());
            View faqButton = support.findViewById(R.id.fragment_support_faq_button);
            assertTrue(DocumentsTest.textsOf(faqButton).contains(support.getString(R.string.faq)));
            com.garsalio.mpay.StartTest.tap(faqButton);
            // The FAQ opens in WebContentActivity, with the page address passed in the intent
            // extra checked next.
            Intent faq = awaitStarted(support, WebContentActivity.class.getName());
            assertEquals(backend.baseUrl() + "faq", faq.getStringExtra("com.garsalio.mpay.WEBCONTENT_URL"));

            // the app's line and the Multicard and vouchers line dial the numbers they show, the e-mail line writes to the address it shows
            for (int number : new int[] {R.string.call_center_number_ph, R.string.multicard_voucher_support_number_ph}) {
                com.garsalio.mpay.ShopTest.tapLabelled(support.findViewById(android.R.id.content), support.getString(number));
                // getNextStartedActivity consumes the intent, so each pass of the loop sees only
                // the one its own tap started.
                assertEquals("tel:" + support.getString(number), shadowOf(support).getNextStartedActivity().getDataString());
            }
            TextView mail = support.findViewById(R.id.fragment_support_app_enilive_email_cta);
            assertEquals(support.getString(R.string.app_enilive_support_email), mail.getText().toString());
            com.garsalio.mpay.StartTest.tap(mail);
            // The mail line starts an ACTION_SENDTO intent with a mailto: URI for the address it
            // shows.
            Intent write = shadowOf(support).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, write.getAction());
            assertEquals("mailto:" + support.getString(R.string.app_enilive_support_email), write.getDataString());
        } finally {
            // Runs even if an assertion above fails, restoring the settings saved before the test.
            AppSession.getInstance().setApplicationSettings(before);
        }
    }

    @Test
    public void supportOnADeviceWithoutAPhoneAppStaysOpen() {
        InfoSubMenuActivity info = Robolectric.buildActivity(InfoSubMenuActivity.class).setup().get();
        tapRow(find(info.findViewById(R.id.activity_single_fragment_container), ListView.class), info.getString(R.string.menu_support));
        InfoSubMenuActivity support = start(InfoSubMenuActivity.class, awaitStarted(info, InfoSubMenuActivity.class.getName()));
        // a tablet: no app takes a phone number, so the dialer cannot open
        shadowOf(support.getApplication()).checkActivities(true);
        com.garsalio.mpay.ShopTest.tapLabelled(support.findViewById(android.R.id.content), support.getString(R.string.call_center_number_ph));
        // The screen reports the failure with a toast, whose latest text is read through
        // ShadowToast.
        assertEquals("Impossibile aprire il telefono", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The FAQ button still being shown proves the page did not close on the failure.
        assertTrue(support.findViewById(R.id.fragment_support_faq_button).isShown());
    }

    /** The billing screen with its business section on and filled up to the VAT number. */
    private static ProfileBillingActivity businessBilling() {
        // The screen is built directly and turned to its business section before the business
        // fields are filled.
        ProfileBillingActivity billing = Robolectric.buildActivity(ProfileBillingActivity.class).setup().get();
        ((CompoundButton) billing.findViewById(R.id.fragment_user_registration_billing_business_switch)).setChecked(true);
        type(billing, R.id.fragment_user_registration_billing_business_owner, "Rossi Srl");
        type(billing, R.id.fragment_user_registration_billing_business_address_text, "Via Torino");
        type(billing, R.id.fragment_user_registration_billing_business_address_number_text, "5");
        type(billing, R.id.fragment_user_registration_billing_business_city_text, "Milano");
        type(billing, R.id.fragment_user_registration_billing_business_province_text, "MI");
        type(billing, R.id.fragment_user_registration_billing_business_cap_text, "20100");
        // The VAT number is the last field filled; each caller completes the form in its own way.
        type(billing, R.id.fragment_user_registration_billing_business_vat_number_text, "12345678903");
        return billing;
    }

    /**
     * Saves business billing data with the fiscal code taken from the VAT number and a PEC
     * address, then reopens the screen and expects the same data shown.
     */
    @Test
    public void businessBillingDataSavedAndShownAgain() {
        ProfileBillingActivity billing = businessBilling();
        // the fiscal code is the VAT number
        ((CompoundButton) billing.findViewById(R.id.fragment_user_registration_billing_business_fiscal_code_check)).setChecked(true);
        // With a PEC address given, the SDI code can stay empty.
        type(billing, R.id.fragment_user_registration_billing_business_pec_text, "rossi@pec.example.com");
        billing.findViewById(R.id.fragment_user_registration_next_step_button).performClick();

        // The backend keeps the data as a businessData section.
        waitFor("the billing data kept", () -> {
            synchronized (account) {
                return account.userData.has("businessData");
            }
        });
        synchronized (account) {
            String kept = account.userData.get("businessData").toString();
            // The fiscal code stored is the VAT number, and no sdiCode key is sent when a PEC
            // address is given.
            assertTrue(kept, kept.contains("\"businessName\":\"Rossi Srl\"") && kept.contains("\"fiscalCode\":\"12345678903\"")
                    && kept.contains("\"pecEmail\":\"rossi@pec.example.com\"") && kept.contains("\"zipCode\":\"20100\"") && !kept.contains("sdiCode"));
        }
        // after the closing animation, the user's data refreshed and the screen closed
        waitWithClock("the screen closed", billing::isFinishing);

        // A fresh screen built after the save loads the stored data, proving it is read back and
        // not left over from the first screen.
        ProfileBillingActivity again = Robolectric.buildActivity(ProfileBillingActivity.class).setup().get();
        assertEquals("Rossi Srl", ((EditText) again.findViewById(R.id.fragment_user_registration_billing_business_owner)).getText().toString());
        // The checkbox tying the fiscal code to the VAT number is restored as checked.
        assertTrue(((CompoundButton) again.findViewById(R.id.fragment_user_registration_billing_business_fiscal_code_check)).isChecked());
    }

    @Test
    public void businessDataGoesOnlyWithAPecAddressOrAnSdiCode() {
        ProfileBillingActivity billing = businessBilling();
        // A separate fiscal code is typed, so the VAT-number checkbox stays off.
        type(billing, R.id.fragment_user_registration_billing_business_fiscal_code_text, "RSSMRC80A01H501U");

        // the form stops at the SDI code, the last of the two missing
        billing.findViewById(R.id.fragment_user_registration_next_step_button).performClick();
        // Focus on the SDI field is how the form marks the field still missing.
        assertTrue(billing.findViewById(R.id.fragment_user_registration_billing_business_sdi_text).hasFocus());

        type(billing, R.id.fragment_user_registration_billing_business_sdi_text, "ABC1234");
        billing.findViewById(R.id.fragment_user_registration_next_step_button).performClick();
        waitFor("the billing data kept", () -> {
            synchronized (account) {
                // The saved section must contain the SDI code typed.
                return account.userData.has("businessData") && account.userData.get("businessData").toString().contains("\"sdiCode\":\"ABC1234\"");
            }
        });
    }

    /**
     * Sets the text of the EditText with the given id on the screen; the view must exist and be an
     * EditText or the cast fails.
     */
    static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Starts the code screen with a code in its intent and expects the code shown both as text and
     * as a barcode that decodes back to it.
     */
    @Test
    public void theCodeHandedInIsShownAsABarcode() throws Exception {
        Intent intent = new Intent().setClassName(ApplicationProvider.getApplicationContext(), QRCodeActivity.class.getName())
                .putExtra("com.garsalio.mpay.BARCODE_CODE", "7700123456789");
        QRCodeActivity code = start(QRCodeActivity.class, intent);

        assertEquals("7700123456789", ((TextView) code.findViewById(R.id.activity_code_number)).getText().toString());
        ImageView image = code.findViewById(R.id.activity_code_image);
        assertEquals(View.VISIBLE, image.getVisibility());
        // The image is expected to hold a BitmapDrawable, so its bitmap can be read pixel by
        // pixel.
        Bitmap barcode = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // One int per pixel, width times height, in row order as getPixels writes them with the
        // row stride equal to the width.
        int[] pixels = new int[barcode.getWidth() * barcode.getHeight()];
        barcode.getPixels(pixels, 0, barcode.getWidth(), 0, 0, barcode.getWidth(), barcode.getHeight());
        // ZXing's Code128Reader decodes the binarized pixels; it throws if no Code 128 barcode is
        // found, which is why the test declares Exception.
        String read = new Code128Reader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(barcode.getWidth(), barcode.getHeight(), pixels)))).getText();
        // The decoded text must equal the code passed in the intent.
        assertEquals("7700123456789", read);
    }

    /**
     * A valid password opens the shuffled keyboard; the same PIN typed twice closes it with no
     * error dialog.
     */
    @Test
    public void pinRecoveryChoosesANewPinRepeatedTwice() {
        ProfileSubMenuActivity host = pinRecovery("Segreta-2024!");
        View keyboard = host.findViewById(R.id.layout_shuffle_keyboard_container);
        assertEquals(View.VISIBLE, keyboard.getVisibility());

        // The first entry chooses the PIN, the second repeats it.
        enterPin(host, "2580");
        enterPin(host, "2580");

        // The keyboard goes to GONE only after the animation the clock runs through.
        waitWithClock("the keyboard closed", () -> keyboard.getVisibility() == View.GONE);
        assertEquals(null, RegistrationTestSupport.dialog(host));
    }

    /**
     * A too-short password, a PIN the screen judges weak, and two differing PINs are each refused,
     * and the keyboard stays open after the mismatch.
     */
    @Test
    public void pinRecoveryRefusesAShortInputAWeakPinAndAMismatch() {
        ProfileSubMenuActivity host = pinRecovery("abc");
        // The short input gets an error on the password field.
        assertTrue(((EditText) host.findViewById(R.id.fragment_profile_security_pin_recovery_password_text)).getError() != null);
        // The keyboard container does not exist yet, so findViewById returns null.
        assertEquals(null, host.findViewById(R.id.layout_shuffle_keyboard_container));

        ((EditText) host.findViewById(R.id.fragment_profile_security_pin_recovery_password_text)).setText("Segreta-2024!");
        host.findViewById(R.id.fragment_profile_security_pin_recovery_continue_button).performClick();
        // A weak PIN is refused with a message dialog, which closeMessage waits for and closes.
        enterPin(host, "1234");
        closeMessage(host, host.getString(R.string.pin_strongness_error));

        enterPin(host, "2580");
        // Two PINs that differ in the last digit give the mismatch message.
        enterPin(host, "2581");
        closeMessage(host, host.getString(R.string.pin_mismatch));
        assertEquals(View.VISIBLE, host.findViewById(R.id.layout_shuffle_keyboard_container).getVisibility());
    }

    /** The PIN recovery (nothing hosts it) over the profile menu, its input filled and confirmed. */
    static ProfileSubMenuActivity pinRecovery(String input) {
        // The fragment has no activity of its own, so it is hosted by a built profile menu screen.
        ProfileSubMenuActivity host = Robolectric.buildActivity(ProfileSubMenuActivity.class).setup().get();
        // commitNow adds the fragment at once, so its views can be found on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ProfileSecurityPinRecoveryFragment()).commitNow();
        ((EditText) host.findViewById(R.id.fragment_profile_security_pin_recovery_password_text)).setText(input);
        host.findViewById(R.id.fragment_profile_security_pin_recovery_continue_button).performClick();
        return host;
    }

    /** Taps the PIN's digits on the shuffled keyboard, then its confirm key. */
    static void enterPin(android.app.Activity host, String pin) {
        // Looks up the keyboard root afresh on each call, because it exists only after the
        // password step.
        View keyboard = host.findViewById(R.id.layout_shuffle_keyboard);
        // Each digit becomes a one-character label, so a PIN of 2580 taps the keys labelled 2, 5,
        // 8 and 0 in that order.
        for (char digit : pin.toCharArray()) key(keyboard, String.valueOf(digit)).performClick();
        // The confirm key is found by the same label search, using the confirm-pin string.
        key(keyboard, host.getString(R.string.confirm_pin_button)).performClick();
    }

    /**
     * Depth-first search for the keyboard key whose text view shows the label; returns the first
     * match in child order, or null when none is found.
     */
    static View key(View root, String label) {
        // A match needs both the key-text id and the exact label; the view with that id is treated
        // as a TextView.
        if (root.getId() == R.id.layout_shuffle_keyboard_key_button_text && label.equals(((TextView) root).getText().toString())) {
            // The parent of the text is returned, since that is the view that takes the click.
            return (View) root.getParent();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = key(((ViewGroup) root).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        // Nothing matched in this branch, so the caller tries the next child, and a caller that
        // gets null at the top cannot click.
        return null;
    }

    /** Waits for the dialog with the message, then closes it. */
    static void closeMessage(androidx.fragment.app.FragmentActivity screen, String message) {
        // Waits until a dialog is shown and its window's texts contain the message, so a dialog
        // with other text does not count.
        waitFor(message, () -> RegistrationTestSupport.dialog(screen) != null
                && DocumentsTest.textsOf(RegistrationTestSupport.dialog(screen).getDialog().getWindow().getDecorView()).contains(message));
        // The message dialog is closed with its close button.
        tapDialogButton(screen, R.string.close);
    }
}
