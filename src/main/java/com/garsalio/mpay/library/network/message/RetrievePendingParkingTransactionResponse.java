/*
 * Parses a pending parking transaction reply into a status string and a ParkingZonePriceInfo,
 * which Gson fills from their matching keys and leaves null when a key is absent.
 */
package com.garsalio.mpay.library.network.message;

import com.garsalio.mpay.library.network.GenericResponse;
import com.garsalio.mpay.library.network.ResponsePayload;
import com.garsalio.mpay.library.network.message.model.ParkingZonePriceInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RetrievePendingParkingTransactionResponse extends GenericResponse<RetrievePendingParkingTransactionResponse.ResonseBody> implements Serializable {

    /**
     * Non-static inner class, so Java serialization of a body also writes its enclosing response,
     * which implements Serializable as well.
     */
    public class ResonseBody extends ResponsePayload implements Serializable {

        @SerializedName("status")
        private String status;

        @SerializedName("parkingZonePriceInfo")
        private ParkingZonePriceInfo parkingZonePriceInfo;

        public ParkingZonePriceInfo getParkingZonePriceInfo() {
            return parkingZonePriceInfo;
        }

        public String getStatus() {
            return status;
        }

        public void setParkingZonePriceInfo(ParkingZonePriceInfo parkingZonePriceInfo) {
            this.parkingZonePriceInfo = parkingZonePriceInfo;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

}
