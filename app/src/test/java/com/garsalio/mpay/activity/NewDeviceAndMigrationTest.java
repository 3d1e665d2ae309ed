package com.garsalio.mpay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.provider.Settings;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.AnimationDialog;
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
 * SMS to the account's phone, or a new code is asked for when none came.
 */
@RunWith(RobolectricTestRunner.class)
public class NewDeviceAndMigrationTest extends RegistrationTestSupport {

    /** This device has an id (the session reads it at its start), one the account doesn't know yet. */
    @Before
    @Override
    public void startBackend() throws Exception {
        Settings.Secure.putString(ApplicationProvider.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID, "new-device");
        super.startBackend();
    }

    /** Logs in with the backend's password an account that knows another device: its check opens. */
    private NewDeviceActivity loginFromANewDevice() {
        backend.state().settings.addProperty("disableClienteUnico", true);
        loadSettings();
        Account account = backend.state().addAccount(EMAIL, PASSWORD);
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
        SingleCustomerLoginActivity login = Robolectric.buildActivity(SingleCustomerLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.fragment_single_customer_email_email_text)).setText(EMAIL);
        login.findViewById(R.id.fragment_single_customer_email_continue_button).performClick();
        waitFor("the password step", () -> login.findViewById(R.id.input_field) != null);
        ((EditText) login.findViewById(R.id.input_field)).setText(PASSWORD);
        login.findViewById(R.id.fragment_single_customer_password_login_button).performClick();
        return start(NewDeviceActivity.class, awaitStarted(login, NewDeviceActivity.class.getName()));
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
        newDevice.findViewById(R.id.fragment_new_device_continue).performClick();

        awaitStarted(newDevice, BaseFlowActivity.HOME);
        assertEquals(0, SessionManager.getInstance().getUserData().getUserStatus().getStatus());
    }

    @Test
    public void aCodeNotReceivedIsSentAgain() {
        NewDeviceActivity newDevice = loginFromANewDevice();
        String first = deviceCode();

        newDevice.findViewById(R.id.fragment_new_device_not_received).performClick();

        waitFor("the sent animation", () -> newDevice.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof AnimationDialog));
        assertNotNull(deviceCode());
        assertNotEquals(first, deviceCode());
        assertEquals(false, newDevice.findViewById(R.id.fragment_new_device_not_received).isEnabled());
    }
}
