/*
 * Models the reply that lists other payment methods as a payload with a maxSelectable count and a
 * list of CardCopyResult entries read from the key otherPaymentMethods.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.CardCopyResult;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListOtherPaymentMethodsResponse extends GenericResponse<ListOtherPaymentMethodsResponse.ResponseBody> {
    public static class ResponseBody extends ResponsePayload {
        /**
         * Both fields have package access, so other classes in this package can read them without
         * the getters. A missing key leaves 0 here and null for the list.
         */
        @SerializedName("maxSelectable")
        int maxSelectable;

        @SerializedName("otherPaymentMethods")
        List<CardCopyResult> otherPaymentMethods;

        public int getMaxSelectable() {
            return maxSelectable;
        }

        public List<CardCopyResult> getOtherPaymentMethods() {
            return otherPaymentMethods;
        }

        public void setMaxSelectable(int maxSelectable) {
            this.maxSelectable = maxSelectable;
        }

        public void setOtherPaymentMethods(List<CardCopyResult> otherPaymentMethods) {
            this.otherPaymentMethods = otherPaymentMethods;
        }
    }
}
