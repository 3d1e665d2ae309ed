/*
 * Builds the updateResidAddress request, whose body sends one BillingAddressData object under the
 * key address.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.message.model.BillingAddressData;
import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

@SuppressWarnings("WeakerAccess")
public class UpdateResidAddressRequest extends RestRequest<UpdateResidAddressRequest.RequestBody> {

    public static class RequestBody implements RequestPayload {
        @SerializedName("address")
        private BillingAddressData address;

        /**
         * An explicit empty constructor, equivalent to the default one; it leaves address null
         * until setAddress is called.
         */
        public RequestBody() {}

        public BillingAddressData getAddress() {
            return address;
        }

        public void setAddress(BillingAddressData address) {
            this.address = address;
        }
    }


    public UpdateResidAddressRequest() {
        super("updateResidAddress", false);
        super.setBody(new RequestBody());
    }
}
