/*
 * Declares the body of a response that carries one ParkingZonePriceInfo under the JSON key
 * "parkingZonePriceInfo", and binds it to GenericResponse as its payload type.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.ParkingZonePriceInfo;
import com.google.gson.annotations.SerializedName;

public class EstimateParkingPriceResponse extends GenericResponse<EstimateParkingPriceResponse.ResponseBody> {

    // Response Body
    public class ResponseBody extends ResponsePayload {

        // Fields
        @SerializedName("parkingZonePriceInfo")
        private ParkingZonePriceInfo parkingZonePriceInfo;

        // Getters and setters
        public ParkingZonePriceInfo getParkingZonePriceInfo() {
            // Null until deserialization or the setter assigns it, so callers should check before
            // reading price data.
            return parkingZonePriceInfo;
        }

        public void setParkingZonePriceInfo(final ParkingZonePriceInfo parkingZonePriceInfo) {
            this.parkingZonePriceInfo = parkingZonePriceInfo;
        }
    }
}
