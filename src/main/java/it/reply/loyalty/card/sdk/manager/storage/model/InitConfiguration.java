/*
 * Holds the settings handed over at init. These are digit counts and ranges for the Totp and Dpan
 * codes, the Dpan length, an account id, two public key strings and voucher digit bounds. It also
 * holds three nested objects: HsmVoucher, NfcData and TotpData. Gson fills it by the JSON key
 * named on each field and maps the nested objects the same way. No method checks any value; each
 * is stored exactly as given.
 */
package it.reply.loyalty.card.sdk.manager.storage.model;

import com.google.gson.annotations.SerializedName;

public class InitConfiguration {

    /**
     * The primitive fields without an initializer read 0 (or 0.0) when their key is missing from
     * the JSON.
     */
    @SerializedName("codeDigitsTotp")
    private int codeDigitsTotp;

    @SerializedName("codeDigitsDpan")
    private int codeDigitsDpan;

    @SerializedName("rangeTotp")
    private double rangeTotp;

    @SerializedName("rangeDpan")
    private double rangeDpan;

    @SerializedName("userAccountId")
    private String userAccountId;

    @SerializedName("lengthDpan")
    private int lengthDpan;

    @SerializedName("mcRsaPublicKey")
    private String mcRsaPublicKey;

    @SerializedName("mcIdPublicKey")
    private String mcIdPublicKey;

    /**
     * Defaults to 14. The class has only its implicit no-argument constructor, so Gson keeps this
     * value when the JSON lacks the key, while an explicit 0 in the JSON replaces it.
     */
    @SerializedName("minCodeDigitsVoucher")
    private int minCodeDigitsVoucher = 14;

    /**
     * Has the same default of 14 as the minimum, so without either key the voucher length range is
     * exactly 14 to 14. The setters do not compare the two bounds.
     */
    @SerializedName("maxCodeDigitsVoucher")
    private int maxCodeDigitsVoucher = 14;

    /**
     * The nested objects stay null when their keys are absent, so callers of getHsmVoucher,
     * getNfcData and getTotpData must handle null.
     */
    @SerializedName("hsmVoucher")
    private HsmVoucher hsmVoucher;

    @SerializedName("nfcData")
    private NfcData nfcData;

    @SerializedName("totpData")
    private TotpData totpData;

    public int getCodeDigitsDpan() {
        return codeDigitsDpan;
    }

    public int getCodeDigitsTotp() {
        return codeDigitsTotp;
    }

    public HsmVoucher getHsmVoucher() {
        return hsmVoucher;
    }

    public int getLengthDpan() {
        return lengthDpan;
    }

    public int getMaxCodeDigitsVoucher() {
        return maxCodeDigitsVoucher;
    }

    public String getMcIdPublicKey() {
        return mcIdPublicKey;
    }

    public String getMcRsaPublicKey() {
        return mcRsaPublicKey;
    }

    public int getMinCodeDigitsVoucher() {
        return minCodeDigitsVoucher;
    }

    public NfcData getNfcData() {
        return nfcData;
    }

    public double getRangeDpan() {
        return rangeDpan;
    }

    public double getRangeTotp() {
        return rangeTotp;
    }

    public TotpData getTotpData() {
        return totpData;
    }

    public String getUserAccountId() {
        return userAccountId;
    }

    public void setCodeDigitsDpan(int codeDigitsDpan) {
        this.codeDigitsDpan = codeDigitsDpan;
    }

    public void setCodeDigitsTotp(int codeDigitsTotp) {
        this.codeDigitsTotp = codeDigitsTotp;
    }

    public void setHsmVoucher(HsmVoucher hsmVoucher) {
        this.hsmVoucher = hsmVoucher;
    }

    public void setLengthDpan(int lengthDpan) {
        this.lengthDpan = lengthDpan;
    }

    public void setMaxCodeDigitsVoucher(int maxCodeDigitsVoucher) {
        this.maxCodeDigitsVoucher = maxCodeDigitsVoucher;
    }

    public void setMcIdPublicKey(String mcIdPublicKey) {
        this.mcIdPublicKey = mcIdPublicKey;
    }

    public void setMcRsaPublicKey(String mcRsaPublicKey) {
        this.mcRsaPublicKey = mcRsaPublicKey;
    }

    public void setMinCodeDigitsVoucher(int minCodeDigitsVoucher) {
        this.minCodeDigitsVoucher = minCodeDigitsVoucher;
    }

    public void setNfcData(NfcData nfcData) {
        this.nfcData = nfcData;
    }

    public void setRangeDpan(double rangeDpan) {
        this.rangeDpan = rangeDpan;
    }

    public void setRangeTotp(double rangeTotp) {
        this.rangeTotp = rangeTotp;
    }

    public void setTotpData(TotpData totpData) {
        this.totpData = totpData;
    }

    public void setUserAccountId(String userAccountId) {
        this.userAccountId = userAccountId;
    }

    @Override
    public String toString() {
        // Prints only the eight scalar fields. The two voucher bounds and the three nested objects
        // are left out of the text.
        return "InitConfiguration{" +
                "codeDigitsTotp=" + codeDigitsTotp +
                ", codeDigitsDpan=" + codeDigitsDpan +
                ", rangeTotp=" + rangeTotp +
                ", rangeDpan=" + rangeDpan +
                ", userAccountId='" + userAccountId + '\'' +
                ", lengthDpan=" + lengthDpan +
                ", mcRsaPublicKey='" + mcRsaPublicKey + '\'' +
                ", mcIdPublicKey='" + mcIdPublicKey + '\'' +
                '}';
    }
}
