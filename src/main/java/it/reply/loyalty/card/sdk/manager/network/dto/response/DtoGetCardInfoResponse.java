/*
 * Payload of card info: an apan string, a service code string and two boolean flags. All four are
 * private and are reached only through the accessors.
 */
package it.reply.loyalty.card.sdk.manager.network.dto.response;

import java.io.Serializable;

public class DtoGetCardInfoResponse implements Serializable {

    private String apan;

    /**
     * Both flags are primitives, so an unset flag reads false.
     */
    private  boolean infoReq;

    private boolean kmReq;

    private String svcCode;

    public String getApan() {
        return apan;
    }

    public String getSvcCode() {
        return svcCode;
    }

    /**
     * The getters for the two flags use the is prefix instead of get.
     */
    public boolean isInfoReq() {
        return infoReq;
    }

    public boolean isKmReq() {
        return kmReq;
    }

    public void setApan(String apan) {
        this.apan = apan;
    }

    public void setInfoReq(boolean infoReq) {
        this.infoReq = infoReq;
    }

    public void setKmReq(boolean kmReq) {
        this.kmReq = kmReq;
    }

    public void setSvcCode(String svcCode) {
        this.svcCode = svcCode;
    }
}
