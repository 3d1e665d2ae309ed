/*
 * Lazily created singleton whose getNfcState maps the default NFC adapter to one of four
 * Init.NfcState values: NOT_PRESENT with no adapter, ON or OFF by isEnabled, and UNKNOWN if any
 * exception is thrown.
 */
package it.reply.loyalty.card.sdk.manager.utility;

import android.nfc.NfcAdapter;

import it.reply.loyalty.card.sdk.SdkApplication;
import it.reply.loyalty.card.sdk.manager.task.model.Init;

/**
 * Reports the device's NFC state for the init result.
 */
public class NfcStateManager {

    private static NfcStateManager instance;

    private NfcStateManager() {
    }

    /**
     * Synchronized so two threads calling first at once still share one instance.
     */
    public static synchronized NfcStateManager getInstance() {
        if (instance == null) {
            instance = new NfcStateManager();
        }
        return instance;
    }

    public Init.NfcState getNfcState() {
        try {
            // getDefaultAdapter returns null on a device without NFC hardware.
            NfcAdapter adapter = NfcAdapter.getDefaultAdapter(SdkApplication.getAppContext());
            if (adapter == null) {
                return Init.NfcState.NOT_PRESENT;
            }
            return adapter.isEnabled() ? Init.NfcState.ON : Init.NfcState.OFF;
        } catch (Exception e) {
            return Init.NfcState.UNKNOWN;
        }
    }
}
