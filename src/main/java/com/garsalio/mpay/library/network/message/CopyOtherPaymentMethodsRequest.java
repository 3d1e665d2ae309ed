/*
 * Builds the copyOtherPaymentMethods request, whose body holds the list of CardToCopy entries
 * under the key "cardsToCopy". The constructor attaches a body with that list unset.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.message.model.CardToCopy;
import com.google.gson.annotations.SerializedName;

import app.network.RestRequest;
import app.network.RequestPayload;

import java.util.List;

public class CopyOtherPaymentMethodsRequest extends RestRequest<CopyOtherPaymentMethodsRequest.RequestBody> {

    public CopyOtherPaymentMethodsRequest() {
        super("copyOtherPaymentMethods", false);
        super.setBody(new RequestBody());
    }

    public static class RequestBody implements RequestPayload {

        /**
         * Stays null until setCardsToCopy is called. The setter stores the caller's list
         * reference, so later changes the caller makes to that list show up in the body.
         */
        @SerializedName("cardsToCopy")
        private List<CardToCopy> cardsToCopy;

        public List<CardToCopy> getCardsToCopy() {
            return cardsToCopy;
        }

        public void setCardsToCopy(List<CardToCopy> cardsToCopy) {
            this.cardsToCopy = cardsToCopy;
        }
    }
}
