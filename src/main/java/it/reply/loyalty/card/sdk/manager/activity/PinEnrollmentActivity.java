/*
 * Turns a confirmed PIN and the caller's card PAN into a security cryptogram, returns it under
 * PIN_ENROLLMENT_RESULT with RESULT_OK, then closes.
 */
package it.reply.loyalty.card.sdk.manager.activity;

import android.content.Intent;

import it.reply.loyalty.card.sdk.manager.network.dto.SecurityCryptogram;
import it.reply.loyalty.card.sdk.manager.security.CryptogramManager;

public class PinEnrollmentActivity extends PinActivity {

    String pan;

    @Override
    void onSuccess(String pin) {
        // The PAN is read only once a PIN arrives; a missing cardPan extra gives null.
        pan = getIntent().getStringExtra("cardPan");
        SecurityCryptogram securityCryptogram = CryptogramManager.getSecurityCryptogram(pan, pin);

        Intent returnIntent = new Intent();
        returnIntent.putExtra("PIN_ENROLLMENT_RESULT", securityCryptogram);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

}
