/*
 * Typed response whose inner ResponseBody carries a transaction, a list of cart product reports
 * and a timeslot flag, all read by Gson from the payload. GenericResponse is parameterized with
 * that body. GetAltTransactionIdResponse and PostAltTransactionIdProductsResponse extend this
 * class to reuse the same shape.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.alt;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.alt.AltCartProductRemoved;
import com.garsalio.mpay.library.network.message.model.alt.AltTransaction;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostAltTransactionIdResponse extends GenericResponse<PostAltTransactionIdResponse.ResponseBody> {
    public class ResponseBody extends ResponsePayload {

        @SerializedName("cart_product_reports")
        private List<AltCartProductRemoved> cartProductRemovedList;

        /**
         * Kept as the raw integer from the JSON, with no setter; a missing key leaves it 0.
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
         * Only the value 1 counts as valid, so 0, a missing key, or any other number such as 2
         * yields false.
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
