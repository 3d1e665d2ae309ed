/*
 * Builds the updateBusinessData request. Its body carries two BusinessData objects, one under
 * businessData and one under customerBusinessData. Both start null until callers set them.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.message.model.BusinessData;
import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

public class UpdateBusinessDataRequest extends RestRequest<UpdateBusinessDataRequest.RequestBody> {

    public static class RequestBody implements RequestPayload {
        @SerializedName("businessData")
        private BusinessData businessData;

        /**
         * Same type as businessData but a separate field and key, so setting one leaves the other
         * unchanged.
         */
        @SerializedName("customerBusinessData")
        private BusinessData customerBusinessData;

        public BusinessData getBusinessData() {
            return businessData;
        }

        public BusinessData getCustomerBusinessData() {
            return customerBusinessData;
        }

        public void setBusinessData(BusinessData businessData) {
            this.businessData = businessData;
        }

        public void setCustomerBusinessData(BusinessData customerBusinessData) {
            this.customerBusinessData = customerBusinessData;
        }
    }

    public UpdateBusinessDataRequest() {
        super("updateBusinessData", false);
        super.setBody(new RequestBody());
    }
}
