/*
 * Carries one NfcState value in a serializable holder with a getter, a setter and a one-field
 * toString.
 */
package it.reply.loyalty.card.sdk.manager.task.model;

import java.io.Serializable;

public class Init implements Serializable{

    public enum NfcState {
        UNKNOWN,
        ON,
        OFF,
        NOT_PRESENT
    }

    /**
     * Null until setNfcState is called, which is not the same as the UNKNOWN constant.
     */
    private NfcState nfcState;

    public NfcState getNfcState() {
        return nfcState;
    }

    public void setNfcState(NfcState nfcState) {
        this.nfcState = nfcState;
    }
    @Override
    public String toString() {
        return "Init{" +
                "nfcState=" + nfcState +
                '}';
    }
}
