/*
 * Drives the registration wizard from the login's registration button to its personal data step,
 * opens the promo code screen from there, applies a code the backend holds and checks that the
 * step shows it. Backend settings and codes are set before any screen starts, and each screen is
 * built from the intent the screen before it launched.
 */
package com.garsalio.mpay.activity;

import static com.garsalio.mpay.activity.RegistrationWizardTest.step;
import static com.garsalio.mpay.activity.RegistrationWizardTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.garsalio.enilive.R;
import com.garsalio.mpay.fragment.UserRegistrationCredentialFragment;
import com.garsalio.mpay.fragment.UserRegistrationPersonalDataFragment;
import com.garsalio.mpay.ui.FormEditTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.databinding.UserRegistrationCredentialBinding;

/**
 * A promo code added from the registration wizard's personal data step: its link opens the promo
 * code screen, the backend accepts the code and the step shows it (its link drawn in its font).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PromoCodeTest extends RegistrationTestSupport {

    @Test
    public void aPromoCodeAddedFromThePersonalDataStepIsShownThere() {
        // The operator's promo is on and holds one code (backend settings no screen changes).
        backend.state().settings.addProperty("promoGestoreActive", true);
        backend.state().settings.addProperty("disableClienteUnico", true);
        backend.state().settings.addProperty("disableClienteUnicoSocial", true);
        // Loaded after the three properties are added, so the app reads them.
        loadSettings();
        backend.state().promoCodes.add("BENVENUTO");
        SingleCustomerLoginActivity login = Robolectric.buildActivity(SingleCustomerLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.fragment_single_customer_email_email_text)).setText(EMAIL);
        tap(login.findViewById(R.id.fragment_single_customer_email_registration_button));
        UserRegistrationActivity wizard = start(UserRegistrationActivity.class, awaitStarted(login, UserRegistrationActivity.class.getName()));
        UserRegistrationCredentialBinding names = step(wizard, UserRegistrationCredentialFragment.class);
        // The credential step's two inputs take the first name and the surname.
        names.passwordInput.setInputText("Giulia");
        names.codeInput.setInputText("Bianchi");
        tap(names.loginButton);
        step(wizard, UserRegistrationPersonalDataFragment.class);

        // Tapping the promo code container launches AddPromoCodeActivity, and its intent is kept
        // so the result can be delivered back later.
        tap(wizard.findViewById(R.id.fragment_user_registration_personal_data_promo_code_container));
        Intent opened = awaitStarted(wizard, AddPromoCodeActivity.class.getName());
        // The code is typed in lower case with a trailing space, unlike the stored BENVENUTO; the
        // test still expects it to be accepted and shown on the step as benvenuto.
        AddPromoCodeActivity screen = start(AddPromoCodeActivity.class, opened);
        ((FormEditTextView) screen.findViewById(R.id.input_field)).setInputText("benvenuto ");
        com.garsalio.mpay.StartTest.tap(com.garsalio.mpay.LoyaltyScreensTest.withText(screen.getWindow().getDecorView(), screen.getString(R.string.apply)));
        // Applying finishes the screen once the backend accepts, so its finishing marks the
        // answer.
        waitFor("the code accepted", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // The result is not delivered on its own here, so it is passed to the wizard with the same
        // intent that opened the screen.
        shadowOf(wizard).receiveResult(opened, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        waitFor("the code on the step", () -> "benvenuto".equals(((TextView) wizard.findViewById(
                R.id.fragment_user_registration_personal_data_promo_code_set_code_text)).getText().toString()));
    }
}
