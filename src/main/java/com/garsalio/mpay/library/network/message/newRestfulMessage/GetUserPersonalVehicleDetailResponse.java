package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.Vehicle;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to GET user/personal/vehicles/{id}: the vehicle.
 */
public class GetUserPersonalVehicleDetailResponse extends GenericResponse<GetUserPersonalVehicleDetailResponse.ResonseBody> {

    public class ResonseBody extends ResponsePayload {

        @SerializedName("vehicle")
        private Vehicle vehicle;

        public Vehicle getVehicle() {
            return vehicle;
        }
    }
}
