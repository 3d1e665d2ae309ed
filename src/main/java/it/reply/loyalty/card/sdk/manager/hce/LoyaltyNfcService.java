/*
 * Answers every APDU a reader sends with the current dPan stream from DinamicPanManager followed
 * by a success status word. Each exchange is reported to the app through a broadcast carrying a
 * Result, whose status code tells success from failure. Deactivation is only logged.
 */
package it.reply.loyalty.card.sdk.manager.hce;

import android.annotation.TargetApi;
import android.content.Intent;
import android.nfc.cardemulation.HostApduService;
import android.os.Build;
import android.os.Bundle;

import it.reply.loyalty.card.sdk.Result;
import it.reply.loyalty.card.sdk.SdkApplication;
import it.reply.loyalty.card.sdk.manager.utility.CustomLogger;
import it.reply.loyalty.card.sdk.manager.utility.bertlv.Utility;
import it.reply.loyalty.card.sdk.manager.utility.statuscode.StatusCode;

/**
 * HostApduService acting as the bridge between the terminal and the DPan stream.
 *
 * Every command APDU is answered with the current DPan stream followed by the
 * 9000 status word, or with 0000 on error.
 */

@TargetApi(Build.VERSION_CODES.KITKAT)
public class LoyaltyNfcService extends HostApduService {
    private static String TAG = LoyaltyNfcService.class.getSimpleName();

    private static final byte[] SELECT_OK_SW = Utility.buildByteArrayFromHexString("9000");
    private static final byte[] UNKNOWN_CMD_SW = Utility.buildByteArrayFromHexString("0000");

    @Override
    public void onDeactivated(int reason) {
        // Reasons other than the two known constants are logged as their numeric value.
        String reasonName = reason + "";

        switch (reason) {
            case DEACTIVATION_DESELECTED: {
                reasonName = "DEACTIVATION_DESELECTED";
                break;
            }
            case DEACTIVATION_LINK_LOSS: {
                reasonName = "DEACTIVATION_LINK_LOSS";
                break;
            }
        }
        CustomLogger.i(TAG, "onDeactivated: " + reasonName);
    }

    @Override
    public byte[] processCommandApdu(byte[] commandApdu, Bundle extras) {
        String apduCommandStr = Utility.buildHexStringFromByteArray(commandApdu);
        byte[] message;
        CustomLogger.i(TAG, "Current commandApdu: " + apduCommandStr);

        Result nfcTransactionResult = new Result();
        try {
            // Any exception while obtaining the stream is caught here, so the reader gets the
            // two-byte 0000 reply instead of the service failing.
            message = Utility.concatArrays(DinamicPanManager.getInstance().getStreamToSend(), SELECT_OK_SW);
            nfcTransactionResult.setStatusCode(StatusCode.Mobile.OK.getStatusCode());
        } catch (Exception exception) {
            //on error the mobile status is GENERIC_ERROR.
            message = UNKNOWN_CMD_SW;
            nfcTransactionResult.setStatusCode(StatusCode.Mobile.GENERIC_ERROR.getStatusCode());
        }

        //populate the Intent with the results of the Transaction.
        Intent i = new Intent("it.reply.loyalty.card.sdk.NFC_TRANSACTION_COMPLETED");
        i.putExtra("NFC_TRANSACTION_RESULT_KEY", nfcTransactionResult);
        SdkApplication.getAppContext().sendBroadcast(i);


        CustomLogger.i(TAG, "Current message sended: " +
                Utility.buildHexStringFromByteArray(message));
        return message;
    }
}
