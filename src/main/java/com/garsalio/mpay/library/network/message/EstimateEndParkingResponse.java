/*
 * Parsed estimate reply holding one ParkingZonePriceInfo, the same body shape as in
 * EndParkingResponse.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.ParkingZonePriceInfo;
import com.google.gson.annotations.SerializedName;

public class EstimateEndParkingResponse extends GenericResponse<EstimateEndParkingResponse.ResonseBody> {

    public class ResonseBody extends ResponsePayload {
        /**
         * Null when the key "parkingZonePriceInfo" is absent, so callers must check for null
         * before dereferencing.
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
