/*
 * Pairs a voucher status id with its status text as a mutable, serializable bean. Both fields
 * start null, and no toString is declared, so printing an instance shows only the default class
 * name and hash.
 */
package it.reply.loyalty.card.sdk.manager.network.dto;

import java.io.Serializable;

public class DtoVoucherStatusObj implements Serializable {

    protected String voucherStatusId;
    protected String voucherStatus;

    public String getVoucherStatus() {
        return voucherStatus;
    }

    public String getVoucherStatusId() {
        return voucherStatusId;
    }

    public void setVoucherStatus(String voucherStatus) {
        this.voucherStatus = voucherStatus;
    }

    public void setVoucherStatusId(String voucherStatusId) {
        this.voucherStatusId = voucherStatusId;
    }
}
