/*
 * Serializable NFC parameters: three int settings named after a fiscal code, plus a seed string
 * and a user fiscal code id. The int fields read 0 when never set.
 */
package it.reply.loyalty.card.sdk.manager.network.dto;

import java.io.Serializable;

public class DtoNfcData implements Serializable {
    /**
     * These three fields are int, so 0 also stands for unset.
     */
    private int codeDigitsDFiscalCode;
    private int lengthDFiscalCode;
    /**
     * This range is an int, while the matching rangeTotp in DtoTotpData is a double, so the two
     * kinds of data do not share one range type.
     */
    private int rangeDFiscalCode;
    private String seed;
    private String userFiscalCodeId;

    public int getCodeDigitsDFiscalCode() {
        return codeDigitsDFiscalCode;
    }

    public int getLengthDFiscalCode() {
        return lengthDFiscalCode;
    }

    public int getRangeDFiscalCode() {
        return rangeDFiscalCode;
    }

    public String getSeed() {
        return seed;
    }

    public String getUserFiscalCodeId() {
        return userFiscalCodeId;
    }

    public void setCodeDigitsDFiscalCode(int codeDigitsDFiscalCode) {
        this.codeDigitsDFiscalCode = codeDigitsDFiscalCode;
    }

    public void setLengthDFiscalCode(int lengthDFiscalCode) {
        this.lengthDFiscalCode = lengthDFiscalCode;
    }

    public void setRangeDFiscalCode(int rangeDFiscalCode) {
        this.rangeDFiscalCode = rangeDFiscalCode;
    }

    public void setSeed(String seed) {
        this.seed = seed;
    }

    public void setUserFiscalCodeId(String userFiscalCodeId) {
        this.userFiscalCodeId = userFiscalCodeId;
    }
}
