package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.EmporiumProduct;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
* Summary: Response from get list the Emporium Products.
* <p>
* Description: Response from get list the Emporium Products.
*/
public class GetEmporiumProductsResponse extends GenericResponse<GetEmporiumProductsResponse.ResonseBody> {

    // ==========================================
    // Protected members: Serialized
    // ==========================================

    public class ResonseBody extends ResponsePayload {

        /**
         * products maps the JSON key products. When that key is absent the list stays null rather
         * than empty, so check for null before iterating.
         */
        @SerializedName("products")
        private List<EmporiumProduct> products;

        public List<EmporiumProduct> getProducts() {
            return products;
        }

        public void setProducts(List<EmporiumProduct> products) {
            this.products = products;
        }

    }
}
