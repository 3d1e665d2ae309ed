/*
 * Holds a prefix code, a digit count to return, a range and a seed string. These can be set all at
 * once through the four-argument constructor or one at a time through the setters. The class
 * implements Serializable.
 */
package it.reply.loyalty.card.sdk.manager.storage.model;

import java.io.Serializable;

public class NfcData implements Serializable {

    private String prefixCode;

    private int returnDigits;

    private double range;

    private String seed;

    public NfcData(String prefixCode, int returnDigits, double range, String seed) {
        this.prefixCode = prefixCode;
        this.returnDigits = returnDigits;
        this.range = range;
        this.seed = seed;
    }

    public String getPrefixCode() {
        return prefixCode;
    }

    public double getRange() {
        return range;
    }

    public int getReturnDigits() {
        return returnDigits;
    }

    public String getSeed() {
        return seed;
    }

    public void setPrefixCode(String prefixCode) {
        this.prefixCode = prefixCode;
    }

    public void setRange(double range) {
        this.range = range;
    }

    public void setReturnDigits(int returnDigits) {
        this.returnDigits = returnDigits;
    }

    public void setSeed(String seed) {
        this.seed = seed;
    }

    /**
     * Includes all four fields, the seed among them.
     */
    @Override
    public String toString() {
        return "NfcData{" +
                "prefixCode='" + prefixCode + '\'' +
                ", returnDigits=" + returnDigits +
                ", range=" + range +
                ", seed='" + seed + '\'' +
                '}';
    }

    /**
     * Leaves returnDigits and range at 0 and both strings null until the setters run. Gson can use
     * this constructor when reading JSON.
     */
    public NfcData() {
    }
}
