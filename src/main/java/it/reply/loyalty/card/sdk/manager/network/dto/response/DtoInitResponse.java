/*
 * Configuration payload returned at initialization. It extends DtoDematerializedLoyaltyCard and
 * adds an account identifier, a key, digit counts and ranges for TOTP and DPAN codes, a DPAN
 * length, two public key strings, voucher code digit bounds, a new-loyalty configuration object
 * and a list of DtoMulticard entries. The accessors copy fields as they are with no validation, so
 * consistency between related values, such as the two voucher bounds, is left to whoever fills the
 * object.
 */
package it.reply.loyalty.card.sdk.manager.network.dto.response;

import it.reply.loyalty.card.sdk.manager.network.dto.DtoDematerializedLoyaltyCard;
import it.reply.loyalty.card.sdk.manager.network.dto.DtoMulticard;
import it.reply.loyalty.card.sdk.manager.network.dto.DtoNewLoyaltyConfig;

import java.io.Serializable;
import java.util.List;

public class DtoInitResponse extends DtoDematerializedLoyaltyCard implements Serializable {
    protected String key;
    protected String userAccountId;
    /**
     * Primitive ints and doubles read 0 until set.
     */
    protected int codeDigitsTotp;
    protected int codeDigitsDpan;
    /**
     * The ranges are doubles while the digit counts are ints; neither is checked or converted
     * here.
     */
    protected double rangeTotp;
    protected double rangeDpan;
    protected int lengthDpan;
    /**
     * The public keys are plain strings; no key object is built or parsed in this class.
     */
    protected String mcRsaPublicKey;
    protected String mcIdPublicKey;
    /**
     * Both voucher bounds start at 14 and keep it unless a setter overwrites them, so an object
     * filled without these fields still reports min 14 and max 14.
     */
    protected int minCodeDigitsVoucher = 14;
    protected int maxCodeDigitsVoucher = 14;
    protected DtoNewLoyaltyConfig newLoyaltyConfig;
    /**
     * Null until setMcCardList is called; unlike the card and transaction payloads, no empty list
     * is created on demand.
     */
    protected List<DtoMulticard> mcCardList;

    public int getCodeDigitsDpan() {
        return codeDigitsDpan;
    }

    public int getCodeDigitsTotp() {
        return codeDigitsTotp;
    }

    public String getKey() {
        return key;
    }

    public int getLengthDpan() {
        return lengthDpan;
    }

    public int getMaxCodeDigitsVoucher() {
        return maxCodeDigitsVoucher;
    }

    public List<DtoMulticard> getMcCardList() {
        return mcCardList;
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

    public DtoNewLoyaltyConfig getNewLoyaltyConfig() {
        return newLoyaltyConfig;
    }

    public double getRangeDpan() {
        return rangeDpan;
    }

    public double getRangeTotp() {
        return rangeTotp;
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

    public void setKey(String key) {
        this.key = key;
    }

    public void setLengthDpan(int lengthDpan) {
        this.lengthDpan = lengthDpan;
    }

    public void setMaxCodeDigitsVoucher(int maxCodeDigitsVoucher) {
        this.maxCodeDigitsVoucher = maxCodeDigitsVoucher;
    }

    public void setMcCardList(List<DtoMulticard> mcCardList) {
        this.mcCardList = mcCardList;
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

    public void setNewLoyaltyConfig(DtoNewLoyaltyConfig newLoyaltyConfig) {
        this.newLoyaltyConfig = newLoyaltyConfig;
    }

    public void setRangeDpan(double rangeDpan) {
        this.rangeDpan = rangeDpan;
    }

    public void setRangeTotp(double rangeTotp) {
        this.rangeTotp = rangeTotp;
    }

    public void setUserAccountId(String userAccountId) {
        this.userAccountId = userAccountId;
    }

    @Override
    public String toString() {
        // Prints the fields declared in this class except the two voucher bounds; inherited card
        // fields are not included.
        return "DtoInitResponse{" +
                "key='" + key + '\'' +
                ", userAccountId='" + userAccountId + '\'' +
                ", codeDigitsTotp=" + codeDigitsTotp +
                ", codeDigitsDpan=" + codeDigitsDpan +
                ", rangeTotp=" + rangeTotp +
                ", rangeDpan=" + rangeDpan +
                ", lengthDpan=" + lengthDpan +
                ", mcRsaPublicKey='" + mcRsaPublicKey + '\'' +
                ", mcIdPublicKey='" + mcIdPublicKey + '\'' +
                ", newLoyaltyConfig=" + newLoyaltyConfig +
                ", mcCardList=" + mcCardList +
                '}';
    }
}
