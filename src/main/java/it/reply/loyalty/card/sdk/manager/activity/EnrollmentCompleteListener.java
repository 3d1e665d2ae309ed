/*
 * Handles the outcome of the card enrollment request started from McCardEnrollmentActivity and
 * decides how that screen ends. It first re-enables the activity's back handling, then branches on
 * the status code. On success with a masked PAN it stores the card through the activity and
 * returns the whole result. When a card driver step is required it launches
 * McCardDriverEnrollmentActivity with the session data, cryptogram and key it was built with. Any
 * other code is copied into a fresh Result and returned; both returning branches use RESULT_OK
 * with the MC_CARD_ENROLLMENT_RESULT extra, so callers must read the status code, not the result
 * code.
 */
package it.reply.loyalty.card.sdk.manager.activity;

import android.app.Activity;
import android.content.Intent;

import it.reply.loyalty.card.sdk.OnCompleteListener;
import it.reply.loyalty.card.sdk.Result;
import it.reply.loyalty.card.sdk.manager.network.dto.SecurityCryptogram;
import it.reply.loyalty.card.sdk.manager.task.model.McCardEnrollmentResponse;
import it.reply.loyalty.card.sdk.manager.utility.statuscode.StatusCode;

class EnrollmentCompleteListener implements OnCompleteListener {

    /**
     * The activity's userId, sessionToken, operationId and PAN fill the driver intent, and it is
     * the screen finished with the outcome.
     */
    final McCardEnrollmentActivity activity;
    /**
     * Kept so that the same cryptogram and public key can be forwarded unchanged to the driver
     * enrollment step.
     */
    final SecurityCryptogram securityCryptogram;
    final String mcIdPublicKey;

    EnrollmentCompleteListener(McCardEnrollmentActivity activity, SecurityCryptogram securityCryptogram, String mcIdPublicKey) {
        this.activity = activity;
        this.securityCryptogram = securityCryptogram;
        this.mcIdPublicKey = mcIdPublicKey;
    }

    @Override
    public void onComplete(Result result) {
        // Set before any branch, so back navigation works again whatever the outcome, including a
        // null result or null status code, where nothing else happens.
        activity.lockButton = true;
        if (result != null && result.getStatusCode() != null) {
            if (result.getStatusCode().equals(StatusCode.Mobile.OK.getStatusCode())) {
                // Success is accepted only if the response carries a masked PAN; the cast assumes
                // the OK payload is a McCardEnrollmentResponse.
                if (result.getResult() != null && ((McCardEnrollmentResponse) result.getResult()).getMcMaskedPan() != null) {
                    // Saves the card into the stored card list before the result is handed back to
                    // the caller.
                    activity.setMcCardResult((McCardEnrollmentResponse) result.getResult());
                    Intent intent = new Intent();
                    intent.putExtra("MC_CARD_ENROLLMENT_RESULT", result);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                    return;
                }
            } else if (result.getStatusCode().equals(StatusCode.Server.ENROLLMENT_CARD_DRIVER_REQUIRED.getStatusCode())) {
                Intent intent = new Intent(activity, McCardDriverEnrollmentActivity.class);
                intent.putExtra("userId", activity.userId);
                intent.putExtra("sessionToken", activity.sessionToken);
                intent.putExtra("cardPan", activity.getPan());
                intent.putExtra("securityCryptogram", securityCryptogram);
                intent.putExtra("mcIdPublicKey", mcIdPublicKey);
                intent.putExtra("operationId", activity.operationId);
                // The driver screen's result goes to cardDriverResult in the activity, which
                // finishes this screen only when the driver screen returns RESULT_OK.
                activity.cardDriverResult.launch(intent);
                return;
            } else {

                // Only the status code and its detail are copied; the payload of the failed call
                // is not passed on. The three named gateway branches set the same value as the
                // fallback branch, so every failure code reaches the caller unchanged.
                Result resultData = new Result();
                if (result.getStatusCode().equals(StatusCode.Gateway.ENROLLMENT_PIN_WRONG.getStatusCode())) {
                    resultData.setStatusCode(StatusCode.Gateway.ENROLLMENT_PIN_WRONG.getStatusCode());
                    resultData.setStatusCodeDetail(result.getStatusCodeDetail());
                } else if (result.getStatusCode().equals(StatusCode.Gateway.ENROLLMENT_DUPLICATED_CARD.getStatusCode())) {
                    resultData.setStatusCode(StatusCode.Gateway.ENROLLMENT_DUPLICATED_CARD.getStatusCode());
                    resultData.setStatusCodeDetail(result.getStatusCodeDetail());
                } else if (result.getStatusCode().equals(StatusCode.Gateway.ENROLLMENT_CARD_PIN_DIGITAL_NOT_READY.getStatusCode())) {
                    resultData.setStatusCode(StatusCode.Gateway.ENROLLMENT_CARD_PIN_DIGITAL_NOT_READY.getStatusCode());
                    resultData.setStatusCodeDetail(result.getStatusCodeDetail());
                } else {
                    resultData.setStatusCode(result.getStatusCode());
                    resultData.setStatusCodeDetail(result.getStatusCodeDetail());
                }
                Intent intent = new Intent();
                intent.putExtra("MC_CARD_ENROLLMENT_RESULT", resultData);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }

    }
}
