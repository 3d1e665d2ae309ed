/*
 * Parsed extended-parking estimate reply carrying one ParkingZonePriceInfo. It has the same body
 * shape as EstimateEndParkingResponse and EndParkingResponse.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.ParkingZonePriceInfo;
import com.google.gson.annotations.SerializedName;

public class EstimateExtendParkingPriceResponse extends GenericResponse<EstimateExtendParkingPriceResponse.ResponseBody> {

    public class ResponseBody extends ResponsePayload {
        /**
         * Null when the reply has no "parkingZonePriceInfo" key.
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
