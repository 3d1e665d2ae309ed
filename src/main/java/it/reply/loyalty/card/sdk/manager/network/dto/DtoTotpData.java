/*
 * Serializable TOTP parameters: a digit count, a range held as a double, a seed and a user fiscal
 * code id. DtoNewLoyaltyConfig nests one of these beside the NFC data.
 */
package it.reply.loyalty.card.sdk.manager.network.dto;

import java.io.Serializable;

public class DtoTotpData implements Serializable {

    private int codeDigits;
    /**
     * A double, unlike the int range in DtoNfcData, so fractional values pass through unchanged;
     * an unset range reads 0.0.
     */
    private double rangeTotp;
    private String seed;
    private String userFiscalCodeId;

    public int getCodeDigits() {
        return codeDigits;
    }

    public double getRangeTotp() {
        return rangeTotp;
    }

    public String getSeed() {
        return seed;
    }

    public String getUserFiscalCodeId() {
        return userFiscalCodeId;
    }

    public void setCodeDigits(int codeDigits) {
        this.codeDigits = codeDigits;
    }

    public void setRangeTotp(double rangeTotp) {
        this.rangeTotp = rangeTotp;
    }

    public void setSeed(String seed) {
        this.seed = seed;
    }

    public void setUserFiscalCodeId(String userFiscalCodeId) {
        this.userFiscalCodeId = userFiscalCodeId;
    }
}
