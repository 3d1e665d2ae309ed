/*
 * Builds the updateMobilePhone request, whose body wraps a single MobilePhone object under the key
 * mobilePhone.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.message.model.MobilePhone;
import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

public class UpdateMobilePhoneRequest extends RestRequest<UpdateMobilePhoneRequest.RequestBody> {

    public static class RequestBody implements RequestPayload {
        /**
         * Null until setMobilePhone is called; the setter stores the given object as is, without
         * copying it.
         */
        @SerializedName("mobilePhone")
        private MobilePhone mobilePhone;

        public MobilePhone getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(MobilePhone mobilePhone) {
            this.mobilePhone = mobilePhone;
        }
    }


    public UpdateMobilePhoneRequest() {
        super("updateMobilePhone", false);
        super.setBody(new RequestBody());
    }
}
