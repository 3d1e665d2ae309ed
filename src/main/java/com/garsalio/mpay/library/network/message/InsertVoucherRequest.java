package com.garsalio.mpay.library.network.message;

import app.network.RequestPayload;
import app.network.RestRequest;

/**
 * Adds a voucher to the user.
 * Sent as "insertVoucher" to the v3/UserJson servlet.
 */
public class InsertVoucherRequest extends RestRequest<InsertVoucherRequest.RequestBody> {

    public InsertVoucherRequest() {
        super("insertVoucher", false);
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {
    }
}
