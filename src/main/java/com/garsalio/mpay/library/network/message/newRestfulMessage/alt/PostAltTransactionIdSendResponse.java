/*
 * Typed response for sending a transaction. The inner ResonseBody holds the updated transaction,
 * the cart product reports and a timeslot flag, and GenericResponse is parameterized with that
 * body. Gson fills each field from the JSON key named in its annotation.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.alt;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.alt.AltCartProductRemoved;
import com.garsalio.mpay.library.network.message.model.alt.AltTransaction;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostAltTransactionIdSendResponse extends GenericResponse<PostAltTransactionIdSendResponse.ResonseBody> {

    public class ResonseBody extends ResponsePayload {

        @SerializedName("cart_product_reports")
        private List<AltCartProductRemoved> cartProductRemovedList;

        /**
         * Raw integer from the JSON with no setter; it stays 0 when the key is absent.
         */
        @SerializedName("timeslot_valid")
        private int timeslotValid;

        @SerializedName("transaction")
        private AltTransaction transaction;

        public List<AltCartProductRemoved> getCartProductRemovedList() {
            return cartProductRemovedList;
        }

        public AltTransaction getTransaction() {
            return transaction;
        }

        /**
         * True only for exactly 1; 0, a missing key or any other value such as 2 reads as false.
         */
        public boolean isTimeslotValid() {
            return timeslotValid == 1;
        }

        public void setCartProductRemovedList(List<AltCartProductRemoved> cartProductRemovedList) {
            this.cartProductRemovedList = cartProductRemovedList;
        }

        public void setTransaction(AltTransaction transaction) {
            this.transaction = transaction;
        }
    }
}
