/*
 * Describes the payload of the stations catalog reply. A ResonseBody, passed to GenericResponse as
 * its type argument, holds three lists that Gson fills from the keys "categories", "products" and
 * "subcategories". Categories and subcategories share the EmporiumCategory type and are told apart
 * only by the key they came from. Each getter returns the list it holds, so a caller that changes
 * the list changes the body.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.EmporiumCategory;
import com.garsalio.mpay.library.network.message.model.EmporiumProduct;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
* Summary: Response from get list the Emporium stations catalog.
* <p>
* Description: Response from get list the Emporium stations catalog.
*/
public class GetEmporiumStationsCatalogResponse extends GenericResponse<GetEmporiumStationsCatalogResponse.ResonseBody> {

    // ==========================================
    // Protected members: Serialized
    // ==========================================

    public class ResonseBody extends ResponsePayload {

        /**
         * A key absent from the JSON leaves its list null rather than empty, so callers must check
         * for null before iterating.
         */
        @SerializedName("categories")
        private List<EmporiumCategory> categories;
        @SerializedName("products")
        private List<EmporiumProduct> products;
        @SerializedName("subcategories")
        private List<EmporiumCategory> subcategories;

        public List<EmporiumCategory> getCategories() {
            return categories;
        }

        public List<EmporiumProduct> getProducts() {
            return products;
        }

        public List<EmporiumCategory> getSubcategories() {
            return subcategories;
        }

        public void setCategories(List<EmporiumCategory> categories) {
            this.categories = categories;
        }

        public void setProducts(List<EmporiumProduct> products) {
            this.products = products;
        }

        public void setSubcategories(List<EmporiumCategory> subcategories) {
            this.subcategories = subcategories;
        }

    }

}
