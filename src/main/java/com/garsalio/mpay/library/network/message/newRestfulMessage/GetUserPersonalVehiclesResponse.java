/*
 * Describes the payload of the personal vehicles reply. A ResonseBody, given to GenericResponse as
 * its type argument, returns vehicles and plate numbers as two independent lists.
 */
package com.garsalio.mpay.library.network.message.newRestfulMessage;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.Plate;
import com.garsalio.mpay.library.network.message.model.Vehicle;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
* Summary: Response from get personal users vehicle.
* <p>
* Description: Response from get personal users vehicle.
*/
public class GetUserPersonalVehiclesResponse extends GenericResponse<GetUserPersonalVehiclesResponse.ResonseBody> {

    // ==========================================
    // Protected members: Serialized
    // ==========================================

    public class ResonseBody extends ResponsePayload {

        /**
         * The JSON key "plate_numbers" fills the field named plates, so the annotation value must
         * match the server key.
         */
        @SerializedName("plate_numbers")
        private List<Plate> plates;

        /**
         * Either list stays null when its key is missing, and nothing here links the entries of
         * one list to the other.
         */
        @SerializedName("vehicles")
        private List<Vehicle> vehicles;

        public List<Plate> getPlates() {
            return plates;
        }

        public List<Vehicle> getVehicles() {
            return vehicles;
        }

        public void setPlates(List<Plate> plates) {
            this.plates = plates;
        }

        public void setVehicles(List<Vehicle> vehicles) {
            this.vehicles = vehicles;
        }
    }

}
