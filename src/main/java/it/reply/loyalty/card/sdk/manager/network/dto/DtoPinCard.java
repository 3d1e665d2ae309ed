/*
 * Serializable pair of a driver code and a pan string for one PIN card, both null until set.
 * DtoMulticard carries a driverCode field of the same name.
 */
package it.reply.loyalty.card.sdk.manager.network.dto;

import java.io.Serializable;

/**
 * Entity containing information about a pin card
 */

public class DtoPinCard implements Serializable {
    protected String driverCode;
    protected String pan;

    public String getDriverCode() {
        return driverCode;
    }

    public String getPan() {
        return pan;
    }

    /**
     * @see #getDriverCode()
     */
    public void setDriverCode(String driverCode) {
        this.driverCode = driverCode;
    }

    /**
     * @see #getPan()
     */
    public void setPan(String pan) {
        this.pan = pan;
    }

    /**
     * Prints pan before driverCode, the reverse of the order the fields are declared in.
     */
    @Override
    public String toString() {
        return "DtoPinCard{" +
            "pan='" + pan + '\'' +
            ", driverCode='" + driverCode + '\'' +
            '}';
    }
}
