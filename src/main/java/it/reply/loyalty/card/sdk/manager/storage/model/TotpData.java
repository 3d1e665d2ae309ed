/*
 * Holds a digit count, a range, a seed and a userFiscalCodeId, with getters and setters only. A
 * new instance has 0 digits, a range of 0.0 and null strings until set. The class implements
 * Serializable.
 */
package it.reply.loyalty.card.sdk.manager.storage.model;

import java.io.Serializable;

public class TotpData implements Serializable {

    private int codeDigits;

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
