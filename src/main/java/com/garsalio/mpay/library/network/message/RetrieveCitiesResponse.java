/*
 * Maps the city lookup reply. Gson fills the body's citiesList from the key of the same name.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.AutocompleteCity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RetrieveCitiesResponse extends GenericResponse<RetrieveCitiesResponse.ResonseBody> {
    public class ResonseBody extends ResponsePayload {

        /**
         * Package-private, so other classes in this package can read or replace it directly,
         * bypassing the accessors. It stays null when the key is absent.
         */
        @SerializedName("citiesList")
        List<AutocompleteCity> citiesList;

        public List<AutocompleteCity> getCitiesList() {
            return citiesList;
        }

        public void setCitiesList(List<AutocompleteCity> citiesList) {
            this.citiesList = citiesList;
        }
    }
}
