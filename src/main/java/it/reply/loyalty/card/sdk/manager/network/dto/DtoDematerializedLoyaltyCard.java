package it.reply.loyalty.card.sdk.manager.network.dto;

import java.io.Serializable;

/**
 * Entity containing a virtual card and seeds
 */
public class DtoDematerializedLoyaltyCard implements Serializable {

    /**
     * Same dpan/seed pair as in DtoLoyaltyCard, without the other card fields. Both may be null.
     */
    protected String dpan;
    protected String seed;

    /**
     * @return virtual card dpan
     */

    public String getDpan() {
        return dpan;
    }

    /**
     * @return virtual card seed
     */

    public String getSeed() {
        return seed;
    }

    /**
     * @see #getDpan()
     */

    public void setDpan(String dpan) {
        this.dpan = dpan;
    }

    /**
     * @see #getSeed()
     */

    public void setSeed(String seed) {
        this.seed = seed;
    }

    /**
     * Prints the seed in full.
     */
    @Override
    public String toString() {
        return "DtoDematerializedLoyaltyCard{" +
            "dpan='" + dpan + '\'' +
            ", seed='" + seed + '\'' +
            '}';
    }
}
