/*
 * Typed response for a product list: GenericResponse is parameterized with the inner ResponseBody,
 * whose products list Gson fills from the "products" key.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.alt;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.alt.AltProduct;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAltProductsResponse extends GenericResponse<GetAltProductsResponse.ResponseBody> {

    /**
     * Inner, non-static class; the list stays null, not empty, when the payload has no "products"
     * key.
     */
    public class ResponseBody extends ResponsePayload {
        @SerializedName("products")
        private List<AltProduct> products;

        public List<AltProduct> getProducts() {
            return products;
        }

        public void setProducts(List<AltProduct> products) {
            this.products = products;
        }

    }
}
