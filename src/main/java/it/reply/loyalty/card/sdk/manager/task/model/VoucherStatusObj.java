/*
 * VoucherStatusObj is a mutable pair of status strings with only getters and setters. Both fields
 * start null under the implicit default constructor.
 */
package it.reply.loyalty.card.sdk.manager.task.model;

public class VoucherStatusObj {
    protected String voucherStatus;
    protected String voucherStatusId;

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
