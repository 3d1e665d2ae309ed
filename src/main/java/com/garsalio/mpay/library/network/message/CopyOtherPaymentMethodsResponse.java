/*
 * Reads the reply to copying payment methods: a list of CardCopyResult entries taken from the
 * "cardsCopyResult" key.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.CardCopyResult;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CopyOtherPaymentMethodsResponse extends GenericResponse<CopyOtherPaymentMethodsResponse.ResponseBody> {

    public static class ResponseBody extends ResponsePayload {

        /**
         * Null, not an empty list, when the key is missing, so check for null before iterating.
         * Its order follows the order of the JSON array.
         */
        @SerializedName("cardsCopyResult")
        List<CardCopyResult> cardsCopyResult;

        public List<CardCopyResult> getCardsCopyResult() {
            return cardsCopyResult;
        }

        public void setCardsCopyResult(List<CardCopyResult> cardsCopyResult) {
            this.cardsCopyResult = cardsCopyResult;
        }
    }
}
