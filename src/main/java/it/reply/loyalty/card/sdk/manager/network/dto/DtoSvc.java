/*
 * Request body that LoyaltyServer.handleRequest posts. Gson, the converter LoyaltyServerApi
 * registers, writes each field under its own name, so the JSON keys are s and b, and renaming
 * either field changes what is sent.
 */
package it.reply.loyalty.card.sdk.manager.network.dto;

import java.io.Serializable;

public class DtoSvc implements Serializable {

    protected String s;
    protected String b;

    public String getB() {
        return b;
    }

    public String getS() {
        return s;
    }

    /**
     * @see #getB()
     */
    public void setB(String b) {
        this.b = b;
    }

    /**
     * @see #getS()
     */
    public void setS(String s) {
        this.s = s;
    }

    @Override
    public String toString() {
        return "DtoSvc{" +
            "s='" + s + '\'' +
            ", b='" + b + '\'' +
            '}';
    }
}
