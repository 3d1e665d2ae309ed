package com.garsalio.mpay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.garsalio.enilive.R;
import com.garsalio.mpay.ui.FormEditTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A promo code added on its screen, as the personal data step opens it (openPromoCodeScreen; the
 * step's own link, bound to a container with no size in this build, is not tapped): the backend
 * accepts it and the screen hands it back.
 */
@RunWith(RobolectricTestRunner.class)
public class PromoCodeTest extends RegistrationTestSupport {

    @Test
    public void aPromoCodeAcceptedIsHandedBack() {
        backend.state().promoCodes.add("BENVENUTO");
        AddPromoCodeActivity screen = start(AddPromoCodeActivity.class, new Intent(ApplicationProvider.getApplicationContext(), AddPromoCodeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        ((FormEditTextView) screen.findViewById(R.id.input_field)).setInputText("benvenuto ");
        View submit = screen.findViewById(R.id.action_button);
        assertTrue(submit.isShown() && submit.isEnabled() && submit.getWidth() > 0 && submit.getHeight() > 0);
        submit.performClick();

        waitFor("the code accepted", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("benvenuto", shadowOf(screen).getResultIntent().getStringExtra("com.garsalio.mpay.CODE"));
    }
}
