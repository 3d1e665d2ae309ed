/*
 * Parsed end-parking reply holding one ParkingZonePriceInfo, read from the key
 * "parkingZonePriceInfo".
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.ParkingZonePriceInfo;
import com.google.gson.annotations.SerializedName;

public class EndParkingResponse extends GenericResponse<EndParkingResponse.ResonseBody> {

    public class ResonseBody extends ResponsePayload {
        /**
         * Null when the reply lacks the key, so check for null before dereferencing it.
         */
        @SerializedName("parkingZonePriceInfo")
        private ParkingZonePriceInfo parkingZonePriceInfo;

        public ParkingZonePriceInfo getParkingZonePriceInfo() {
            return parkingZonePriceInfo;
        }

        public void setParkingZonePriceInfo(ParkingZonePriceInfo parkingZonePriceInfo) {
            this.parkingZonePriceInfo = parkingZonePriceInfo;
        }
    }
}
