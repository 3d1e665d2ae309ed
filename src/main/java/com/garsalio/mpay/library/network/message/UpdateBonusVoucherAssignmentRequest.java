/*
 * Builds the request with its operation name and an empty body. The caller puts the voucher id on
 * that body, where it is serialized under bonusVoucherId.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RequestPayload;
import app.network.RestRequest;

/**
 * Assigns the user's pending bonus voucher with the given id.
 * Sent as "updateBonusVoucherAssignment" to the v3/UserJson servlet.
 */
public class UpdateBonusVoucherAssignmentRequest extends RestRequest<UpdateBonusVoucherAssignmentRequest.RequestBody> {

    public UpdateBonusVoucherAssignmentRequest() {
        super("updateBonusVoucherAssignment", false);
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {
        /**
         * This is a primitive long, so an id that is never set goes out as 0.
         */
        @SerializedName("bonusVoucherId")
        private long bonusVoucherId;

        /**
         * Reads back the id set on the body, or 0 if none was set.
         */
        public long getBonusVoucherId() {
            return bonusVoucherId;
        }

        public void setBonusVoucherId(long bonusVoucherId) {
            this.bonusVoucherId = bonusVoucherId;
        }
    }
}
