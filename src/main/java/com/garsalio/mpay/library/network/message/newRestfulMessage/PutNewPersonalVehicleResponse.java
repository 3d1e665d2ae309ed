package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.Vehicle;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to adding or changing a personal vehicle: the user's vehicles.
 */
public class PutNewPersonalVehicleResponse extends GenericResponse<PutNewPersonalVehicleResponse.ResonseBody> {

    public class ResonseBody extends ResponsePayload {

        @SerializedName("vehicles")
        private List<Vehicle> vehicles;

        public List<Vehicle> getVehicles() {
            return vehicles;
        }
    }
}
