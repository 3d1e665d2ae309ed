/*
 * Pairs a driver code with a PAN string through plain accessors. It has no toString of its own, so
 * it prints in the default Object form of class name and hash.
 */
package it.reply.loyalty.card.sdk.manager.task.model;

import java.io.Serializable;

public class PinCard implements Serializable {

    private String driverCode;

    private String pan;

    public String getDriverCode() {
        return driverCode;
    }

    public String getPan() {
        return pan;
    }

    public void setDriverCode(String driverCode) {
        this.driverCode = driverCode;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }
}
