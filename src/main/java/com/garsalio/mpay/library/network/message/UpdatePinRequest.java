/*
 * Builds the updatePin request, whose body carries the old and the new PIN as strings, plus a
 * PaymentMethod field.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.message.model.PaymentMethod;
import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

@SuppressWarnings("WeakerAccess")
public class UpdatePinRequest extends RestRequest<UpdatePinRequest.RequestBody> {

    public static class RequestBody implements RequestPayload {

        @Deprecated
        @SerializedName("paymentMethod")
        private PaymentMethod paymentMethod;

        /**
         * Both PINs are plain strings stored as given, and the body applies no length or format
         * checks.
         */
        @SerializedName("oldPin")
        private String oldPin;

        @SerializedName("newPin")
        private String newPin;

        public String getNewPin() {
            return newPin;
        }

        public String getOldPin() {
            return oldPin;
        }

        public PaymentMethod getPaymentMethod() {
            return paymentMethod;
        }

        public void setNewPin(String newPin) {
            this.newPin = newPin;
        }

        public void setOldPin(String oldPin) {
            this.oldPin = oldPin;
        }

        public void setPaymentMethod(PaymentMethod paymentMethod) {
            this.paymentMethod = paymentMethod;
        }
    }


    public UpdatePinRequest() {
        super("updatePin", false);
        super.setBody(new RequestBody());
    }
}
