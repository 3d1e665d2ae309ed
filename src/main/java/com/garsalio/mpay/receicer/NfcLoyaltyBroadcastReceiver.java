package com.garsalio.mpay.receicer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast Receiver for eni loyalty information
 */
public class NfcLoyaltyBroadcastReceiver extends BroadcastReceiver {

    /**
     * Receives broadcasts but takes no action on any intent.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Intentionally does nothing.
    }
}
