/*
 * Request for the "epipoli" operation, sending a voucher code and a voucher outcome as two
 * strings.
 */
package com.garsalio.mpay.library.network.message;

import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

public class EpipoliRequest extends RestRequest<EpipoliRequest.RequestBody> {

    /**
     * The body is attached empty here, so both strings read null until their setters run.
     */
    public EpipoliRequest() {
        super("epipoli", false);
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {
        /**
         * Both values are free-form strings. Nothing here checks either one or pairs the code with
         * the outcome.
         */
        @SerializedName("voucherCode")
        private String voucherCode;

        @SerializedName("voucherOutcome")
        private String voucherOutcome;

        public String getVoucherCode() {
            return voucherCode;
        }

        public String getVoucherOutcome() {
            return voucherOutcome;
        }

        public void setVoucherCode(String voucherCode) {
            this.voucherCode = voucherCode;
        }

        public void setVoucherOutcome(String voucherOutcome) {
            this.voucherOutcome = voucherOutcome;
        }
    }
}
