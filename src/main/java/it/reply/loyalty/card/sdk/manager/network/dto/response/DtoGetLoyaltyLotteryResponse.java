/*
 * Payload with an OTP code string, a type string and an int validity. The validity reads 0 when
 * unset.
 */
package it.reply.loyalty.card.sdk.manager.network.dto.response;

import java.io.Serializable;

public class DtoGetLoyaltyLotteryResponse implements Serializable {

    /**
     * Kept as a String, so any leading zeros in a code are preserved.
     */
    protected String otpCode;
    protected String type;
    /**
     * This class states no unit for the value; it is stored and returned as given.
     */
    protected int validity;

    public String getOtpCode() {
        return otpCode;
    }

    public String getType() {
        return type;
    }

    public int getValidity() {
        return validity;
    }

    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }

    public void setType(String type) {
        this.type = type;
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
