/*
 * Holds a card's dpan and seed strings, which Gson reads and writes under the JSON keys "dpan" and
 * "seed".
 */
package it.reply.loyalty.card.sdk.manager.storage.model;

import com.google.gson.annotations.SerializedName;

public class Card {

    @SerializedName("dpan")
    private String dpan;

    @SerializedName("seed")
    private String seed;

    public String getDpan() {
        return dpan;
    }

    public String getSeed() {
        return seed;
    }

    public void setDpan(String dpan) {
        this.dpan = dpan;
    }

    public void setSeed(String seed) {
        this.seed = seed;
    }
}
