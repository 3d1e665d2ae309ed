package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.Country;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to GET user/personal/vehicles/country: the countries a plate can belong to.
 */
public class GetVehiclesCountryResponse extends GenericResponse<GetVehiclesCountryResponse.ResonseBody> {

    public class ResonseBody extends ResponsePayload {

        @SerializedName("countries")
        private List<Country> countries;

        public List<Country> getCountries() {
            return countries;
        }
    }
}
