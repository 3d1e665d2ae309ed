package com.garsalio.mpay.library.network.message;

import app.network.RequestPayload;
import app.network.RestRequest;

/**
 * Assigns the pending bonus voucher of the user.
 * Sent as "updateBonusVoucherAssignment" to the v3/UserJson servlet.
 */
public class UpdateBonusVoucherAssignmentRequest extends RestRequest<UpdateBonusVoucherAssignmentRequest.RequestBody> {

    public UpdateBonusVoucherAssignmentRequest() {
        super("updateBonusVoucherAssignment", false);
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {
    }
}
