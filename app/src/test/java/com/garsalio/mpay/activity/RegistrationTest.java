package com.garsalio.mpay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.garsalio.enilive.R;
import com.gigya.android.sdk.ui.plugin.GigyaPluginBaseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.session.SessionManager;

/**
 * Registering from the login screen: email and password on the sign-in service's registration
 * screen, the code it mails, then the backend account whose next step is the personal data.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest extends RegistrationTestSupport {

    @Test
    public void registersConfirmsTheMailedCodeAndGoesOnToThePersonalData() {
        backend.state().settings.addProperty("disableClienteUnicoSocial", true);
        loadSettings();

        SingleCustomerLoginActivity login = Robolectric.buildActivity(SingleCustomerLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.fragment_single_customer_email_email_text)).setText(EMAIL);
        login.findViewById(R.id.fragment_single_customer_email_registration_button).performClick();

        Intent screenSetIntent = awaitStarted(login, BaseGigyaScreensetActivity.class.getName());
        BaseGigyaScreensetActivity screenSet = start(BaseGigyaScreensetActivity.class, screenSetIntent);
        GigyaPluginBaseFragment<?> form = (GigyaPluginBaseFragment<?>) screenSet.getSupportFragmentManager()
                .findFragmentById(R.id.activity_base_screenset_fragment_container);
        assertEquals("gigya-leo-std-reg", form.getScreen());
        form.submit(EMAIL, PASSWORD);

        assertEquals("gigya-email-code-verification-screen", form.getScreen());
        assertTrue(gigya.hasAccount(EMAIL));
        form.submit(EMAIL, "000000".equals(gigya.sentCode(EMAIL)) ? "111111" : "000000");
        assertEquals("gigya-email-code-verification-screen", form.getScreen());
        form.submit(EMAIL, gigya.sentCode(EMAIL));

        Intent successIntent = awaitStarted(screenSet, CESuccessActivity.class.getName());
        CESuccessActivity success = start(CESuccessActivity.class, successIntent);
        success.findViewById(R.id.activity_ce_success_button).performClick();

        awaitStarted(success, "com.garsalio.mpay.activity.UserRegistrationPersonalDataActivity");
        assertNotNull(SessionManager.getInstance().getUserTicket());
        assertFalse(SessionManager.getInstance().getUserData().getUserStatus().isRegistrationCompleted());
    }
}
