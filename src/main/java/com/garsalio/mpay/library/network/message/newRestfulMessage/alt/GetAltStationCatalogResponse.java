/*
 * Typed response holding a station catalog as a list of categories, which Gson reads from the
 * "categories" key into the inner ResponseBody that parameterizes GenericResponse.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage.alt;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.alt.AltCategory;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAltStationCatalogResponse extends GenericResponse<GetAltStationCatalogResponse.ResponseBody> {

    /**
     * The list is null when the payload has no "categories" key, so callers check it before
     * iterating.
     */
    public class ResponseBody extends ResponsePayload {

        @SerializedName("categories")
        private List<AltCategory> categories;

        public List<AltCategory> getCategories() {
            return categories;
        }

        public void setCategories(List<AltCategory> categories) {
            this.categories = categories;
        }
    }
}
