/*
 * Request for the "estimateExtendedParkingPrice" operation, sending a requested end time and a
 * transaction ID.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.message.model.DateTime;
import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

public class EstimateExtendParkingPriceRequest extends RestRequest<EstimateExtendParkingPriceRequest.RequestBody> {

    public EstimateExtendParkingPriceRequest() {
        super("estimateExtendedParkingPrice", false);
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {
        /**
         * This is a DateTime object, not a string or number, so its JSON form is the set of fields
         * that DateTime itself declares.
         */
        @SerializedName("requestedEndTime")
        private DateTime requestedEndTime;
        /**
         * The Java name ends in "Id", but the JSON key is "transactionID". The annotation sets the
         * name that is sent.
         */
        @SerializedName("transactionID")
        private String transactionId;
        
        public DateTime getRequestedEndTime() {
            return requestedEndTime;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public void setRequestedEndTime(DateTime requestedEndTime) {
            this.requestedEndTime = requestedEndTime;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }
    }
}
