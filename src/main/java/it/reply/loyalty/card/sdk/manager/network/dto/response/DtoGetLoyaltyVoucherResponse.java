/*
 * Payload with an OTP code string and an int validity that reads 0 until set.
 */
package it.reply.loyalty.card.sdk.manager.network.dto.response;

import java.io.Serializable;

public class DtoGetLoyaltyVoucherResponse implements Serializable {
    /**
     * A String keeps any leading zeros, which a numeric type would drop.
     */
    protected String otpCode;
    protected int validity;

    public String getOtpCode() {
        return otpCode;
    }


    /**
     * No range check is done, so any int, negative included, is returned as stored.
     */
    public int getValidity() {
        return validity;
    }


    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }

    public void setValidity(int validity) {
        this.validity = validity;
    }

    @Override
    public String toString() {
        return "DtoGetOtpTransactionResponse{" +
                "otpCode='" + otpCode + '\'' +
                ", validity=" + validity +
                '}';
    }
}
