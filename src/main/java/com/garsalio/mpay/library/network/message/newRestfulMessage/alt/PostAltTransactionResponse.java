/*
 * Typed response for creating a transaction. Its inner ResponseBody carries the new transaction,
 * the cart product reports and a timeslot flag, and Gson reads each from the JSON key named in its
 * annotation. GenericResponse is parameterized with that body.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.alt;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.alt.AltCartProductRemoved;
import com.garsalio.mpay.library.network.message.model.alt.AltTransaction;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostAltTransactionResponse extends GenericResponse<PostAltTransactionResponse.ResponseBody> {
    public class ResponseBody extends ResponsePayload {

        @SerializedName("cart_product_reports")
        private List<AltCartProductRemoved> cartProductRemovedList;

        /**
         * Stored as the raw integer from the JSON with no setter; a missing key leaves it 0.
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
         * Maps the integer to a boolean by equality with 1, so 0, a missing key or 2 all give
         * false.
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
